// Stand-in for Minecraft's item tags, with the create method that Forge adds.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
	public static TagKey<Item> create(ResourceLocation name) {
		return TagKey.m_203882_(new ResourceKey<Registry<Item>>(new ResourceLocation("item")), name);
	}
}
