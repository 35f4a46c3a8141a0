// Stand-in for Minecraft's damage source: its id, which keys the death message, its marks and the entity behind it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
	public final String id;
	private final Entity entity;
	private boolean bypassArmor;
	private boolean bypassMagic;

	public DamageSource(String id) {
		this(id, null);
	}

	public DamageSource(String id, Entity entity) {
		this.id = id;
		this.entity = entity;
	}

	public DamageSource m_19380_() {
		bypassArmor = true;
		return this;
	}

	public DamageSource m_19389_() {
		bypassMagic = true;
		return this;
	}

	public Entity m_7639_() {
		return entity;
	}
}
