/*
 * Defines Insanity as a harmful status effect with colour 0 and no added behaviour.
 */
package dev.evronia.immunology.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class Insanity extends MobEffect {
    public Insanity() {
        super(MobEffectCategory.HARMFUL, 0);
    }

}
