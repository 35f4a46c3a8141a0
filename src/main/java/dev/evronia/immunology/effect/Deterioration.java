/*
 * Defines Deterioration as a harmful status effect with colour 0 and no added behaviour.
 */
package dev.evronia.immunology.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class Deterioration extends MobEffect {
    public Deterioration() {
        super(MobEffectCategory.HARMFUL, 0);
    }
}
