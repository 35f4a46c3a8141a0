// Stand-in for Minecraft's living entity: health, effects that count down each tick, hurt and death.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.PotionEvent;

public class LivingEntity extends Entity {
	private static final float MAX_HEALTH = 20;
	private float health = MAX_HEALTH;
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();

	public LivingEntity(EntityType<?> type, Level level) {
		super(type, level);
	}

	public boolean m_21023_(MobEffect effect) {
		return effects.containsKey(effect);
	}

	public void m_147215_(MobEffectInstance instance, Entity source) {
		// An instance of the same effect is replaced and the source is ignored, whereas
		// Minecraft's merges the new instance into the existing one.
		effects.put(instance.effect, instance);
	}

	public void m_21195_(MobEffect effect) {
		// Nothing here lets the event stop the removal, unlike Forge, where cancelling it keeps
		// the effect.
		MinecraftForge.EVENT_BUS.post(new PotionEvent.PotionRemoveEvent(this));
		effects.remove(effect);
	}

	/** Death shows its message and, as no respawn is modelled, gives the health back. */
	public void m_6469_(DamageSource source, float amount) {
		MinecraftForge.EVENT_BUS.post(new LivingDamageEvent(this, source));
		health = Math.max(health - amount, 0);
		if (health == 0) {
			MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
			System.out.println(new TranslatableComponent("death.attack." + source.id, m_7755_()).getString());
			health = MAX_HEALTH;
		}
	}

	public void tickEffects() {
		effects.values().removeIf(instance -> --instance.duration <= 0);
	}

	public float getHealth() {
		return health;
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return effects.values();
	}
}
