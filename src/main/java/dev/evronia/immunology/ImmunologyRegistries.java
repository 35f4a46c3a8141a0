/*
 * Sets up the mod's registries by calling ImmunologyStatusEffectRegistry.init().
 */
package dev.evronia.immunology;

import dev.evronia.immunology.registry.ImmunologyStatusEffectRegistry;

public class ImmunologyRegistries {
    public static void init() {
        ImmunologyStatusEffectRegistry.init();
    }
}
