// Stand-in for Forge's registries: each entry under its id, the vanilla effects that the mod gives among them.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;

public class ForgeRegistries {
	public static final Registry<MobEffect> MOB_EFFECTS = new Registry<>();

	static {
		// Only two vanilla effects are present, where Forge's registry holds all; getKey gives
		// null for the rest.
		MOB_EFFECTS.register(new ResourceLocation("mining_fatigue"), MobEffects.f_19599_);
		MOB_EFFECTS.register(new ResourceLocation("weakness"), MobEffects.f_19613_);
	}

	public static class Registry<T> {
		private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

		void register(ResourceLocation id, T value) {
			entries.put(id, value);
		}

		public ResourceLocation getKey(T value) {
			return entries.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
		}
	}
}
