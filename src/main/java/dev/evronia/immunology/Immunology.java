/*
 * Mod entry point that does all wiring during construction. It registers the common config, adds
 * common and client setup onto the mod event bus, adds command registration and this instance onto
 * the Forge game bus, and initializes capabilities and registries. Common setup then opens the
 * network channel. Client setup adds the HUD overlay and the key binding with its tick listener.
 */
package dev.evronia.immunology;

import dev.evronia.immunology.capability.ImmunologyCapabilityProvider;
import dev.evronia.immunology.network.ImmunologyNetworkChannel;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.OverlayRegistry;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

@Mod(Immunology.MOD_ID)
public class Immunology {

	private static final Logger log = LogManager.getLogger(Immunology.class);
	public static final String MOD_ID = "immunology";

	public Immunology() {
		// The COMMON type means this spec is loaded on both the client and the server side.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ImmunologyConfig.SPEC,
				ImmunologyConfig.FILE);

		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		modBus.addListener(this::commonSetup);
		modBus.addListener(this::clientSetup);

		MinecraftForge.EVENT_BUS.addListener(ImmunologyCommand::registerCommand);
		MinecraftForge.EVENT_BUS.register(this);

		ImmunologyCapabilityProvider.init();
		ImmunologyRegistries.init();
	}

	private void commonSetup(final FMLCommonSetupEvent event) {
		ImmunologyNetworkChannel.init();
	}

	private void clientSetup(FMLClientSetupEvent event) {
		OverlayRegistry.registerOverlayTop("ImmunologyHUD", ImmunologyOverlay::render);
		OverlayRegistry.enableOverlay(ImmunologyOverlay::render, true);

		ImmunologyKeyMap.init();
		// FMLClientSetupEvent fires only on the client, so a dedicated server never adds the key
		// tick listener.
		MinecraftForge.EVENT_BUS.addListener(ImmunologyKeyMap::onClientTick);
	}

	/**
	 * Namespaces a path under the mod id, e.g. id("hud") gives immunology:hud.
	 */
	@Contract("_ -> new")
	public static @NotNull ResourceLocation id(String path) {
		return new ResourceLocation(MOD_ID, path);
	}
}
