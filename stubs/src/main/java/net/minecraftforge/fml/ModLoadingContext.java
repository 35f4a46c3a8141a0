// Stand-in for FML's loading context: the mod being constructed, its language extension and its settings files.
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	static ModLoadingContext current;
	private final Object extension;
	final Map<ForgeConfigSpec, String> configs = new LinkedHashMap<>();

	ModLoadingContext(Object extension) {
		this.extension = extension;
	}

	public static ModLoadingContext get() {
		return current;
	}

	@SuppressWarnings("unchecked")
	public <T> T extension() {
		return (T) extension;
	}

	/** The file name is relative to the game's config folder. */
	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
		configs.put(spec, fileName);
	}
}
