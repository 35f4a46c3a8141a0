// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;

public record ItemStack(Item item) {
	public boolean m_204117_(TagKey<Item> tag) {
		return tag.contains(item.id());
	}
}
