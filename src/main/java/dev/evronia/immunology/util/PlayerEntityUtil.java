/*
 * Thin accessors for two other mods' player capabilities: diet tracking and fatigue. Both return a
 * LazyOptional, so callers must handle an empty result when the player lacks that capability.
 */
package dev.evronia.immunology.util;

import dev.su5ed.somnia.capability.CapabilityFatigue;
import dev.su5ed.somnia.capability.Fatigue;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;

import top.theillusivec4.diet.api.DietCapability;
import top.theillusivec4.diet.api.IDietTracker;

public class PlayerEntityUtil {
    public static LazyOptional<IDietTracker> getDietTracker(Player player) {
        return DietCapability.get(player);
    }

    public static LazyOptional<Fatigue> getFatigue(Player player) {
        return player.getCapability(CapabilityFatigue.INSTANCE);
    }
}
