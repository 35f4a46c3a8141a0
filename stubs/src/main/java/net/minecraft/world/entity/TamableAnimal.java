// Stand-in for Minecraft's tamable animal; setOwner runs the mods' RETURN injections after its body.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;

public class TamableAnimal extends LivingEntity {
	private Player owner;

	public TamableAnimal(EntityType<?> type, Level level) {
		super(type, level);
	}

	public void setOwner(Player player) {
		owner = player;
		ModLoader.injectAtReturn(TamableAnimal.class, "setOwner", player);
	}
}
