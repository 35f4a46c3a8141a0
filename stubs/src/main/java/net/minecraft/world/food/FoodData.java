// Stand-in for Minecraft's food data: food level 0..20 and saturation.
package net.minecraft.world.food;

public class FoodData {
	public int foodLevel = 20;
	public float saturation = 5;

	public int m_38702_() {
		return foodLevel;
	}

	public float m_38722_() {
		return saturation;
	}
}
