/*
 * Checks what the HUD prints through the renderer's draw lines: the frame image, the number drawn
 * under it, the O-key toggle and the red number once the value can no longer recover.
 */
package dev.evronia.immunology;

import static dev.evronia.immunology.StandInGame.play;
import static dev.evronia.immunology.StandInGame.settings;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HudTest {
	@TempDir
	Path dir;

	@Test
	void theClientCopyGetsTheServersValue() throws Exception {
		// Only Steve's single hit reaches the HUD, 100 − 5 = 95; Alex's two hits take Alex to 90,
		// which must not be shown.
		String out = play(dir, "hurt minecraft:zombie\nas Alex\nhurt minecraft:zombie\nhurt minecraft:zombie\nhud", "Steve", "Alex");
		assertTrue(out.contains("text \"95\" centred at 213,50 colour #FFFFFF"), out);
	}

	@Test
	void drawsTheFrameOfTheValueAndTheNumberUnderIt() throws Exception {
		String out = play(dir, "/immunology set 35\nhud");
		// The Window gives a 427×240 scaled screen, and 427 / 2 = 213 is the number's centre,
		// while the 32-wide frame starts 16 to its left, at 197.
		assertTrue(out.contains("blit immunology:hud/sprite/4.png at 197,14 size 32x32\ntext \"35\" centred at 213,50 colour #FFFFFF"), out);
	}

	@Test
	void keyOHidesAndShowsTheHud() throws Exception {
		String out = play(dir, "key 79\ntick\nhud\nkey 79\ntick\nhud");
		// Exactly one "blit " must appear: the HUD drawn after the first press shows no frame, and
		// the one after the second press draws it again.
		assertEquals(1, out.split("blit ", -1).length - 1, out);
	}

	@Test
	void framesAt0And50And100AndRedOnceUnrecoverable() throws Exception {
		settings(dir, "[diet]\ntick = 100000\n");
		String out = play(dir, "hud\n/immunology set 50\nhud\n/immunology set 0\nhud\ntick 301\nhud");
		assertTrue(out.contains("sprite/12.png"), out);
		assertTrue(out.contains("sprite/6.png"), out);
		assertTrue(out.contains("sprite/0.png at 197,14 size 32x32\ntext \"0\" centred at 213,50 colour #FFFFFF"), out);
		// #FF5555 is the RED of ChatFormatting, in place of WHITE's #FFFFFF.
		assertTrue(out.contains("text \"0\" centred at 213,50 colour #FF5555"), out);
	}
}
