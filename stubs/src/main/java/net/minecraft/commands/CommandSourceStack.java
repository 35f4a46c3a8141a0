// Stand-in for Minecraft's command source: who runs the command, at which permission level, and who is online.
package net.minecraft.commands;

import java.util.Collection;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CommandSourceStack {
	private final Entity entity;
	private final int permissionLevel;
	private final Collection<? extends Entity> onlinePlayers;

	public CommandSourceStack(Entity entity, int permissionLevel, Collection<? extends Entity> onlinePlayers) {
		this.entity = entity;
		this.permissionLevel = permissionLevel;
		this.onlinePlayers = onlinePlayers;
	}

	public Entity m_81373_() {
		return entity;
	}

	/** Tells the source: a player sees the message, the server console prints it. */
	public void m_81354_(Component message, boolean allowLogging) {
		if (entity instanceof Player player) {
			player.m_5661_(message, false);
		} else {
			System.out.println("[Server] " + message.getString());
		}
	}

	public boolean m_6761_(int level) {
		return permissionLevel >= level;
	}

	public Collection<? extends Entity> getOnlinePlayers() {
		return onlinePlayers;
	}
}
