/*
 * Holds one shared damage source with id "disease", configured by two chained calls.
 */
package dev.evronia.immunology;

import net.minecraft.world.damagesource.DamageSource;

public class ImmunologyDamageSource
{
    public static final DamageSource DISEASE = new DamageSource("disease").m_19380_().m_19389_();
}
