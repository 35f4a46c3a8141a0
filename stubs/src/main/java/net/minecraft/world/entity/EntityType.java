// Stand-in for Minecraft's entity type, known by its id.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public record EntityType<T extends Entity>(ResourceLocation id) {
	public boolean m_204039_(TagKey<EntityType<?>> tag) {
		return tag.contains(id);
	}
}
