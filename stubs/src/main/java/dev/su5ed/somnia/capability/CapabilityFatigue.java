// Stand-in for the Somnia mod: its fatigue capability, attached to every player.
package dev.su5ed.somnia.capability;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.Mod;

@Mod("somnia")
public class CapabilityFatigue {
	public static final Capability<Fatigue> INSTANCE = CapabilityManager.get(new CapabilityToken<>() {
	});

	public CapabilityFatigue() {
		MinecraftForge.EVENT_BUS.addGenericListener(Entity.class, (AttachCapabilitiesEvent<Entity> event) -> {
			if (event.getObject() instanceof Player) {
				event.addCapability(new ResourceLocation("somnia", "fatigue"), ICapabilityProvider.of(INSTANCE, LazyOptional.of(Fatigue::new)));
			}
		});
	}
}
