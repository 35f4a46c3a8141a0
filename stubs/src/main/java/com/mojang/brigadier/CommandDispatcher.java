// Stand-in for Brigadier's dispatcher: runs a typed line through the tree of literal and argument nodes.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
	private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

	public void register(LiteralArgumentBuilder<S> command) {
		roots.add(command);
	}

	/** A node whose requirement the source fails is as if absent. */
	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new HashMap<>();
		List<ArgumentBuilder<S, ?>> nodes = roots;
		Command<S> command = null;
		// Splits on whitespace, unlike Brigadier's string reader, which also takes quoted
		// arguments.
		for (String word : input.trim().split("\\s+")) {
			ArgumentBuilder<S, ?> match = null;
			CommandSyntaxException error = null;
			for (ArgumentBuilder<S, ?> node : nodes) {
				if (!node.getRequirement().test(source)) {
					continue;
				}
				try {
					Object value = node.parse(word);
					if (value != null) {
						if (node instanceof RequiredArgumentBuilder<?, ?> argument) {
							arguments.put(argument.getName(), value);
						}
						// The first accepting child in order wins; Brigadier prefers a matching
						// literal over arguments.
						match = node;
						break;
					}
				} catch (CommandSyntaxException e) {
					error = e;
				}
			}
			if (match == null) {
				throw error != null ? error : new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
			}
			nodes = match.getArguments();
			command = match.getCommand();
		}
		if (command == null) {
			throw new CommandSyntaxException("Unknown or incomplete command");
		}
		return command.run(new CommandContext<>(source, arguments));
	}
}
