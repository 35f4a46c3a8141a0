// Stand-in for Minecraft's fishing hook: whether it lies in open water.
package net.minecraft.world.entity.projectile;

public record FishingHook(boolean openWater) {
	public boolean m_37166_() {
		return openWater;
	}
}
