package dev.evronia.immunology;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the stand-in game in a JVM of its own, as the README's start command does, types the
 * actions and returns what it printed. A JVM per start keeps the mod's static state apart.
 */
final class StandInGame {
	static String play(Path gameDir, String actions, String... players) throws IOException, InterruptedException {
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "standin.game.Game", gameDir.toString()));
		command.addAll(players.length == 0 ? List.of("Steve") : List.of(players));
		Process game = new ProcessBuilder(command).redirectErrorStream(true).start();
		try (OutputStream input = game.getOutputStream()) {
			input.write((actions + "\nquit\n").getBytes(UTF_8));
		}
		String output = new String(game.getInputStream().readAllBytes(), UTF_8);
		game.waitFor();
		return output;
	}

	/** Writes settings into config/immunology/config.toml before the start. */
	static void settings(Path gameDir, String toml) throws IOException {
		Path file = gameDir.resolve("config/immunology/config.toml");
		Files.createDirectories(file.getParent());
		Files.writeString(file, toml);
	}
}
