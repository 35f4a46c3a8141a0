/*
 * Raises a player's immunology value each time a tamable animal gets that player as its owner, by
 * injecting at the return of the animal's setOwner. The player's capability is looked up,
 * increased by the configured tame-restore amount, then synced to the client.
 */
package dev.evronia.immunology.mixin;

import dev.evronia.immunology.ImmunologyConfig;
import dev.evronia.immunology.capability.ImmunologyCapabilityProvider;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TamableAnimal.class)
public class TameableEntityMixin {
    private static final Logger log = LogManager.getLogger(TameableEntityMixin.class);

    @Inject(at = {@At("RETURN")}, method = "setOwner")
    public void immunology$setOwner(Player player, CallbackInfo callbackInfo) {
        ImmunologyCapabilityProvider.getCapability(player).ifPresent(cap -> {
            cap.setImmunologyValue(cap.getImmunologyValue() + ImmunologyConfig.IMMUNOLOGY_TAME_RESTORE.get());
            // Sync runs after the setter so the packet carries the updated value.
            cap.sync(player);
        });
    }
}
