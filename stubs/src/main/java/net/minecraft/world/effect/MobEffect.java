// Stand-in for Minecraft's status effect.
package net.minecraft.world.effect;

/**
 * Only holds its category and colour, unlike Minecraft's effect.
 */
public class MobEffect {
	private final MobEffectCategory category;
	private final int color;

	public MobEffect(MobEffectCategory category, int color) {
		this.category = category;
		this.color = color;
	}
}
