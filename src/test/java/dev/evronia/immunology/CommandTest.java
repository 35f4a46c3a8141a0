/*
 * Drives the /immunology command through StandInGame, a fresh game per test, and checks the chat
 * lines that come back. A bracketed name starts each line a player receives, so "[Steve]" against
 * "[Alex]" shows who was answered. Steve may set values and query others; Alex may not.
 */
package dev.evronia.immunology;

import static dev.evronia.immunology.StandInGame.play;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandTest {
	@TempDir
	Path dir;

	@Test
	void queryTellsThePlayerItsValue() throws Exception {
		assertTrue(play(dir, "as Alex\n/immunology query", "Steve", "Alex").contains("[Alex] The immunology of Alex is 100."));
	}

	@Test
	void operatorQueryOfAnotherPlayerAnswersTheOperator() throws Exception {
		// Steve asks about Alex, so only Steve is told, and no line may be addressed to Alex.
		String out = play(dir, "/immunology query Alex", "Steve", "Alex");
		assertTrue(out.contains("[Steve] The immunology of Alex is 100."), out);
		assertFalse(out.contains("[Alex]"), out);
	}

	@Test
	void operatorSetsAPlayersValue() throws Exception {
		// The "set to" message goes to Alex, the target, not to Steve, who ran it.
		String out = play(dir, "/immunology set 30 Alex\nas Alex\n/immunology query", "Steve", "Alex");
		assertTrue(out.contains("[Alex] The immunology of Alex set to 30."), out);
		assertTrue(out.contains("[Alex] The immunology of Alex is 30."), out);
	}

	@Test
	void setKeepsTheValueWithin0To100() throws Exception {
		// 150 is kept as 100 and -5 as 0.
		String out = play(dir, "/immunology set 150\n/immunology query\n/immunology set -5\n/immunology query");
		assertTrue(out.contains("Steve is 100."), out);
		assertTrue(out.contains("Steve is 0."), out);
	}

	@Test
	void refusesANonOperatorAnUnknownNameAndANonNumber() throws Exception {
		String out = play(dir, "as Alex\n/immunology set 10\n/immunology query Steve\nas Steve\n/immunology query Nobody\n/immunology set ten\n/immunology query", "Steve", "Alex");
		// Alex fails the requirement of the set node, so CommandDispatcher skips that node and
		// reports 'set' as the word it could not match; the same happens at 'Steve' for Alex's
		// query of another player.
		assertTrue(out.contains("Unknown or incomplete command at 'set'"), out);
		assertTrue(out.contains("Unknown or incomplete command at 'Steve'"), out);
		assertTrue(out.contains("Invalid integer 'ten'"), out);
		assertTrue(out.contains("[Steve] The immunology of Steve is 100."), out);
		assertFalse(out.contains("Nobody") || out.contains("set to"), out);
	}
}
