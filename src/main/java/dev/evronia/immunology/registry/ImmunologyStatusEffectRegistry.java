/*
 * Declares the mod's two status effects, deterioration and insanity, in a deferred register keyed
 * to the mod id. The RegistryObject fields resolve only after init has attached the register to
 * the mod event bus and registration has run.
 */
package dev.evronia.immunology.registry;

import dev.evronia.immunology.Immunology;
import dev.evronia.immunology.effect.Deterioration;
import dev.evronia.immunology.effect.Insanity;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ImmunologyStatusEffectRegistry {
    private static final DeferredRegister<MobEffect> STATUS_EFFECT_REGISTER = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, Immunology.MOD_ID);

    public static final RegistryObject<MobEffect> DETERIORATION = STATUS_EFFECT_REGISTER.register(
        "deterioration", Deterioration::new
    );

    public static final RegistryObject<MobEffect> INSANITY = STATUS_EFFECT_REGISTER.register(
        "insanity", Insanity::new
    );

    public static void init() {
        // The loading context's mod event bus is only available while the mod is being
        // constructed, so init must be called then.
        STATUS_EFFECT_REGISTER.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
