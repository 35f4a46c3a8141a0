/*
 * Plays short scenes in the game and checks how each one moves a player's immunology value, or
 * which effects it gives. Most tests set the value to 50 first, so a rise or fall of 5 or 10 reads
 * plainly in the queried value.
 */
package dev.evronia.immunology;

import static dev.evronia.immunology.StandInGame.play;
import static dev.evronia.immunology.StandInGame.settings;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImmunityTest {
	/**
	 * The diet tick is raised far above the 600 ticks any test here runs.
	 */
	private static final String STEADY = "[diet]\ntick = 100000\n";

	@TempDir
	Path dir;

	private void assertValue(String out, int value) {
		assertTrue(out.contains("[Steve] The immunology of Steve is " + value + "."), out);
	}

	@Test
	void fishingInOpenWaterRestores() throws Exception {
		settings(dir, "[immunology]\nfishing_restore_chance = 1000\n");
		// The value must climb from 50 to 60 across the two ticks.
		assertValue(play(dir, "/immunology set 50\nfish on\ntick\nfish off\ntick\n/immunology query"), 60);
	}

	@Test
	void aBalancedDietRestoresAndAnUnbalancedOneLowers() throws Exception {
		// A balanced diet gives 50 + 5 = 55 after 201 ticks; with grains cut to 49 the next 201
		// ticks bring it back to 50.
		String out = play(dir, "/immunology set 50\ndiet fruits 50\ndiet grains 70\ntick 201\n/immunology query\ndiet grains 49\ntick 201\n/immunology query");
		assertValue(out, 55);
		assertValue(out, 50);
	}

	@Test
	void eachPlayersDietIsCountedApart() throws Exception {
		settings(dir, "[diet]\ntick = 3\n");
		// Both players start at 50 and each must reach 55 after two ticks with the diet tick at 3.
		String out = play(dir, "/immunology set 50\n/immunology set 50 Alex\ntick 2\n/immunology query\n/immunology query Alex", "Steve", "Alex");
		assertValue(out, 55);
		assertTrue(out.contains("The immunology of Alex is 55."), out);
	}

	@Test
	void fatigueLowersAndRestfulSleepRestores() throws Exception {
		// Fatigue 80 costs 10 in one tick, 50 to 40; then 11 sleeping ticks add 22, the 2 per tick
		// of the next test, plus 5.
		String out = play(dir, "/immunology set 50\nfatigue 80\ntick\n/immunology query\nfatigue 50\nsleep on\ntick 11\n/immunology query");
		assertValue(out, 40);
		assertValue(out, 40 + 22 + 5);
	}

	@Test
	void sleepingRestoresOneEachCall() throws Exception {
		// Five sleeping ticks add 10, that is 2 per tick.
		assertValue(play(dir, "/immunology set 50\nsleep on\ntick 5\n/immunology query"), 60);
	}

	@Test
	void hungerLowersAfterEightyCounts() throws Exception {
		// LoadingTest sees FoodLevelTicked reach 6 after 3 ticks, 2 per tick, so 40 ticks give the
		// eighty counts; the first run takes 50 to 45, and no later run may reach 40.
		String out = play(dir, "/immunology set 50\nfood 4 5\ntick 40\n/immunology query\nfood 4 6\ntick 40\n/immunology query\nfood 5 0\ntick 40\n/immunology query");
		assertValue(out, 45);
		assertFalse(out.contains("Steve is 40."), out);
	}

	@Test
	void effectBands() throws Exception {
		// 49 and 25 must fall in the weakness band, 24 and 2 in the insanity band, and 1 in
		// neither, so E ends with no effects.
		String actions = "/immunology set 49 A\n/immunology set 25 B\n/immunology set 24 C\n/immunology set 2 D\n/immunology set 1 E\ntick\n";
		String out = play(dir, actions + "as A\nstatus\nas B\nstatus\nas C\nstatus\nas D\nstatus\nas E\nstatus", "A", "B", "C", "D", "E");
		String weakened = "effects [minecraft:weakness 1199, minecraft:mining_fatigue 1199]";
		assertTrue(out.contains("A: health 20.0, " + weakened) && out.contains("B: health 20.0, " + weakened), out);
		assertTrue(out.contains("C: health 20.0, effects [immunology:insanity 1199]") && out.contains("D: health 20.0, effects [immunology:insanity 1199]"), out);
		assertTrue(out.contains("E: health 20.0, effects []"), out);
	}

	@Test
	void atZeroDeteriorationReplacesTheOtherEffects() throws Exception {
		// Weakness at 30 and insanity at 10 come first, yet at 0 the list must hold deterioration
		// alone.
		String out = play(dir, "/immunology set 30\ntick\n/immunology set 10\ntick\n/immunology set 0\ntick\nstatus");
		assertTrue(out.contains("Steve: health 20.0, effects [immunology:deterioration 1199]"), out);
	}

	@Test
	void hallucinationsShowATranslatedSubtitleInRed() throws Exception {
		String out = play(dir, "/immunology set 10\ntick 202");
		// The line must start with a capital and hold no dot, so a raw key such as custom.subtitle
		// would not match.
		assertTrue(out.matches("(?s).*\\n\\[Steve] [A-Z][^.\\n]+ \\(red\\)\\n.*"), out);
	}

	@Test
	void anEditedSubtitleListIsUsedAndAnEmptyOneSendsNothing() throws Exception {
		settings(dir, "[insanity]\nsubtitles = [\"custom.subtitle\"]\n");
		assertTrue(play(dir, "/immunology set 10\ntick 202").contains("[Steve] custom.subtitle (red)"));
		settings(dir, "[insanity]\nsubtitles = []\n");
		String out = play(dir, "/immunology set 10\ntick 202");
		assertFalse(out.contains("(red)") || out.contains("error"), out);
	}

	@Test
	void deteriorationKillsByDisease() throws Exception {
		settings(dir, STEADY);
		// The query after 599 ticks must still print 10, and the death message must come only
		// after it.
		String out = play(dir, "/immunology set 10\ntick 599\n/immunology query\ntick");
		assertTrue(out.indexOf("Steve is 10.") < out.indexOf("Steve succumbed to disease"), out);
	}

	@Test
	void deathClearsTheUnrecoverableState() throws Exception {
		settings(dir, STEADY);
		String out = play(dir, "/immunology set 10\ntick 600\nstatus");
		// The 0b is how CompoundTag's toString prints a false boolean, which it keeps as a byte.
		assertTrue(out.contains("DeteriorationUnrecoverableTicked:0,DeteriorationUnrecoverable:0b}"), out);
	}

	@Test
	void healthyAndUnhealthyFood() throws Exception {
		// An apple adds 5, 50 to 55, and each rotten flesh takes 5, 55 to 45.
		String out = play(dir, "/immunology set 50\neat minecraft:apple\n/immunology query\neat minecraft:rotten_flesh\neat minecraft:rotten_flesh\n/immunology query");
		assertValue(out, 55);
		assertValue(out, 45);
	}

	@Test
	void foodOutsideBothTagsAndAMobOutsideTheInfectionTagChangeNothing() throws Exception {
		assertValue(play(dir, "/immunology set 50\neat minecraft:bread\nhurt minecraft:cow\n/immunology query"), 50);
	}

	@Test
	void anInfectedAttackLowers() throws Exception {
		assertValue(play(dir, "/immunology set 50\nhurt minecraft:husk\n/immunology query"), 45);
	}

	@Test
	void tamingRestores() throws Exception {
		assertValue(play(dir, "/immunology set 50\ntame\n/immunology query"), 55);
	}
}
