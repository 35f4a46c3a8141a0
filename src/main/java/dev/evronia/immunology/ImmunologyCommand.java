/*
 * Builds and serves the /immunology command tree. "query" reports a player's immunology value and
 * "set <count>" overwrites it, each acting on the sender or on an optional "player" argument. An
 * executor returns 0 with no error text when no Player is found, and 1 once a player is found,
 * even if that player lacks the capability. Both paths go through the capability from
 * ImmunologyCapabilityProvider and do nothing when it is absent. The set path also syncs the new
 * value back.
 */
package dev.evronia.immunology;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import dev.evronia.immunology.capability.ImmunologyCapabilityProvider;

import java.util.Optional;

import lombok.SneakyThrows;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.RegisterCommandsEvent;

public class ImmunologyCommand {

	public static void registerCommand(RegisterCommandsEvent event) {
		register(event.getDispatcher());
	}

	private static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		// The "player" branches and the whole "set" branch are gated by the same m_6761_(2)
		// predicate on the source, while bare "query" has no requires check at all.
		LiteralArgumentBuilder<CommandSourceStack> command = Commands
				.m_82127_("immunology")
				.then(
						Commands
								.m_82127_("query")
								.executes(ImmunologyCommand::immunologyQuery)
								.then(
										Commands
												.m_82129_("player", EntityArgument.m_91470_())
												.requires(serverCommandSource -> serverCommandSource.m_6761_(2))
												.executes(ImmunologyCommand::immunologyQueryPlayer)
								)
				)
				.then(
						Commands
								.m_82127_("set")
								.requires(serverCommandSource -> serverCommandSource.m_6761_(2))
								.then(
										Commands
												.m_82129_("count", IntegerArgumentType.integer())
												.executes(ImmunologyCommand::immunologySet)
												.then(
														Commands
																.m_82129_("player", EntityArgument.m_91470_())
																.requires(serverCommandSource -> serverCommandSource.m_6761_(2))
																.executes(ImmunologyCommand::immunologySetPlayer)
												)
								)
				);

		dispatcher.register(command);
	}

	private static int immunologyQuery(CommandContext<CommandSourceStack> command) {
		// Succeeds only when m_81373_() on the source yields a Player; any other source gets 0.
		if (command.getSource().m_81373_() instanceof Player player) {
			immunologyQueryExecute(command.getSource(), player);
			return 1;
		} else {
			return 0;
		}
	}

	private static int immunologyQueryPlayer(CommandContext<CommandSourceStack> command) {
		// Resolves to the first Player among the argument's matches; an empty result returns 0
		// silently.
		Optional<Player> optionalPlayer = extractPlayerEntity(command);
		if (optionalPlayer.isEmpty()) {
			return 0;
		} else {
			immunologyQueryExecute(command.getSource(), optionalPlayer.get());
			return 1;
		}
	}

	/**
	 * Does nothing if the player lacks the capability. The reply goes to the command sender.
	 */
	private static void immunologyQueryExecute(CommandSourceStack source, Player player) {
		ImmunologyCapabilityProvider.getCapability(player).ifPresent(cap -> {
			var message = Component.m_130674_(
					String.format("The immunology of %s is %d.", player.m_7755_().m_6111_(), cap.getImmunologyValue()));
			source.m_81354_(message, false);
		});
	}

	private static int immunologySet(CommandContext<CommandSourceStack> command) {
		if (command.getSource().m_81373_() instanceof Player player) {
			// IntegerArgumentType.integer() sets no bounds, so negative or very large counts reach
			// setImmunologyValue unchanged.
			int count = IntegerArgumentType.getInteger(command, "count");
			immunologySetExec(player, count);
			return 1;
		} else {
			return 0;
		}
	}

	private static int immunologySetPlayer(CommandContext<CommandSourceStack> command) {
		var optionalPlayer = extractPlayerEntity(command);
		// count is read before the player check and is simply unused when no Player matched.
		int count = IntegerArgumentType.getInteger(command, "count");

		if (optionalPlayer.isEmpty()) {
			return 0;
		} else {
			immunologySetExec(optionalPlayer.get(), count);
			return 1;
		}
	}

	private static void immunologySetExec(Player player, int immunology) {
		ImmunologyCapabilityProvider.getCapability(player).ifPresent(cap -> {
			cap.setImmunologyValue(immunology);

			Component message = Component.m_130674_(
					String.format("The immunology of %s set to %d.", player.m_7755_().m_6111_(), immunology));
			// The confirmation goes to the affected player, not to the command source, so a sender
			// targeting someone else gets no reply.
			player.m_5661_(message, false);

			// Sync runs after the set so the synced state carries the new value.
			cap.sync(player);
		});
	}

	@SneakyThrows
	private static Optional<Player> extractPlayerEntity(CommandContext<CommandSourceStack> command) {
		return EntityArgument.m_91467_(command, "player")
				.stream()
				.filter(entity -> entity instanceof Player)
				.map(entity -> (Player) entity)
				.findFirst();
	}
}
