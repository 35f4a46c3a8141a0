/*
 * Checks start-up and saving: the command, the player's stored data and the HUD are present, the
 * settings file is written and read again at the next start, and a player's data outlives a quit.
 */
package dev.evronia.immunology;

import static dev.evronia.immunology.StandInGame.play;
import static dev.evronia.immunology.StandInGame.settings;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadingTest {
	@TempDir
	Path dir;

	@Test
	void loadsTheModWithItsCommandCapabilityAndOverlay() throws Exception {
		String out = play(dir, "/immunology query\nstatus\nhud");
		assertTrue(out.contains("[Steve] The immunology of Steve is 100."), out);
		assertTrue(out.contains("ForgeCaps {immunology:capability:{ImmunologyValue:100,"), out);
		assertTrue(out.contains("blit immunology:hud/sprite/12.png at 197,14 size 32x32"), out);
	}

	@Test
	void writesTheSettingsFileAndUsesAnEditedValueAtTheNextStart() throws Exception {
		play(dir, "");
		String toml = Files.readString(dir.resolve("config/immunology/config.toml"));
		// Each section header and two of the file's comment lines must be in the written file.
		for (String section : new String[] {"[immunology]", "[insanity]", "[sleep]", "[diet]", "[food_level]", "# 与饮食模组联动", "# 通过食用健康食物恢复的免疫力"}) {
			assertTrue(toml.contains(section), toml);
		}
		Files.writeString(dir.resolve("config/immunology/config.toml"), toml.replace("food_increase = 5", "food_increase = 20"));
		// With food_increase at 20 an apple takes 50 to 70, not the 55 that ImmunityTest gets with
		// the default 5.
		assertTrue(play(dir, "/immunology set 50\neat minecraft:apple\n/immunology query").contains("Steve is 70."));
	}

	@Test
	void replacesAnOutOfRangeSettingByItsDefault() throws Exception {
		settings(dir, "[immunology]\nfishing_restore_chance = 5000\n");
		play(dir, "");
		String toml = Files.readString(dir.resolve("config/immunology/config.toml"));
		// The newline after 5 makes the match fail for a longer number such as 50.
		assertTrue(toml.contains("fishing_restore_chance = 5\n"), toml);
	}

	@Test
	void savesTheValueAtQuitAndLoadsItAtTheNextStart() throws Exception {
		play(dir, "/immunology set 42\nfood 3 2\ntick 3", "Steve", "Alex");
		// Steve's 42 and food count must survive the restart, while Alex, left alone in the first
		// run, stays at 100.
		String out = play(dir, "/immunology query\nstatus\nas Alex\n/immunology query", "Steve", "Alex");
		assertTrue(out.contains("Steve is 42."), out);
		assertTrue(out.contains("FoodLevelTicked:6,"), out);
		assertTrue(out.contains("Alex is 100."), out);
		assertFalse(out.contains("error"), out);
	}
}
