/*
 * Applies a synced capability tag to the local client player, replacing its immunology state. The
 * null check skips the update when no client player exists yet.
 */
package dev.evronia.immunology.util;

import dev.evronia.immunology.capability.ImmunologyCapabilityProvider;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;

public class CapabilitySyncUtil {
    public static void readImmunologyCapabilityFromServer(CompoundTag nbt) {
        if (Minecraft.m_91087_().f_91074_ != null) {
            ImmunologyCapabilityProvider.getCapability(Minecraft.m_91087_().f_91074_)
                .ifPresent(cap -> {
                    cap.deserializeNBT(nbt);
                });
        }
    }
}
