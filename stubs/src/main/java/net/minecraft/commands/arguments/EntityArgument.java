// Stand-in for Minecraft's entity argument: an online player's name, or @s for the one who runs the command.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<String> {
	public static EntityArgument m_91470_() {
		return new EntityArgument();
	}

	@Override
	public String parse(String word) throws CommandSyntaxException {
		// Only @s is accepted here; Minecraft's selectors also include @p, @a, @r and @e.
		if (word.startsWith("@") && !word.equals("@s")) {
			throw new CommandSyntaxException("Unknown selector type '" + word + "'");
		}
		return word;
	}

	public static Collection<? extends Entity> m_91467_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		String selector = context.getArgument(name, String.class);
		Entity self = context.getSource().m_81373_();
		if (selector.equals("@s")) {
			return self == null ? List.of() : List.of(self);
		}
		return context.getSource().getOnlinePlayers().stream().filter(player -> player.m_7755_().m_6111_().equals(selector)).toList();
	}
}
