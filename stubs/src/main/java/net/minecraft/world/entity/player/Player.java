// Stand-in for Minecraft's player: name, chat, fishing hook, sleep and food.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final String name;
	private final FoodData foodData = new FoodData();
	public FishingHook f_36083_;
	public boolean sleeping;

	public Player(Level level, String name) {
		super(new EntityType<>(new ResourceLocation("player")), level);
		this.name = name;
	}

	@Override
	public Component m_7755_() {
		return Component.m_130674_(name);
	}

	/** The game prints what the player is shown, with its colour where one is set. */
	public void m_5661_(Component message, boolean actionBar) {
		TextColor color = message.getStyle().color();
		System.out.println("[" + name + "] " + message.getString() + (color == null ? "" : " (" + color + ")"));
	}

	public boolean m_5803_() {
		return sleeping;
	}

	public FoodData m_36324_() {
		return foodData;
	}
}
