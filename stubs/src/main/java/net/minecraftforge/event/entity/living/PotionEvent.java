// Stand-in for Forge's effect events; PotionRemoveEvent is posted before an effect is removed.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class PotionEvent extends LivingEvent {
	private PotionEvent(LivingEntity entity) {
		super(entity);
	}

	public static class PotionRemoveEvent extends PotionEvent {
		public PotionRemoveEvent(LivingEntity entity) {
			super(entity);
		}
	}
}
