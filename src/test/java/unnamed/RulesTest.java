/*
 * Checks rules that need little or no screen: record storage, the range of random, how long a
 * swing lasts, where delivery lines fall, and how a struck ball scores.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import com.sensiblemobiles.CircketFever2014.RecordStorage;

public class RulesTest {
	@Before
	public void startGame() throws Exception
	{
		start();
	}

	@Test
	public void recordStorageReadsEmptyForMissingKeyAndWhatWasWritten()
	{
		// A missing key reads as "", not null or an exception.
		assertEquals("", RecordStorage.read("missing"));
		RecordStorage.write("key", "first");
		// The second write replaces record 1 instead of adding a second record.
		RecordStorage.write("key", "second");
		assertEquals("second", RecordStorage.read("key"));
	}

	@Test
	public void randomIncludesMinAndExcludesMax()
	{
		boolean[] seen = new boolean[4];
		// 400 draws over four values make missing 0 or 3 practically impossible, since (3/4)^400
		// is negligible.
		for (int i = 0; i < 400; i++)
		{
			seen[GameUtil.random(0, 4)] = true;
		}
		assertTrue(seen[0] && seen[3]);
	}

	@Test
	public void swingEndsByItselfAfterFourFrames()
	{
		// The constructor takes height before width.
		BattingSprite batter = new BattingSprite(HEIGHT, WIDTH);
		Graphics g = Image.createImage(WIDTH, HEIGHT).getGraphics();
		// Fire (-5) is not a shot key, so no swing starts.
		batter.handleKey(-5);
		assertFalse(batter.swinging);
		batter.handleKey(-2);
		// Four paints take swingFrames to 4, which is still swinging. The fifth makes it 5, above
		// 4, and ends the swing.
		for (int i = 0; i < 4; i++) {
			batter.paint(g);
		}
		assertTrue(batter.swinging);
		batter.paint(g);
		assertFalse(batter.swinging);
	}

	@Test
	public void deliveryLinesFallInsideTheCanvasShotLimits()
	{
		// Covers widths 176 and 240. At 176 the lines fall at 70, 89 and 107, against limits 80,
		// 84 to 95, and 96. At 240 they fall at 96, 122 and 146, against 110, 115 to 129, and 132.
		for (int width = 176; width <= 240; width += 64)
		{
			assertTrue(new BallSprite(width, HEIGHT, 0, 0, 0, false).x < width * 46 / 100);
			int middle = new BallSprite(width, HEIGHT, 0, 0, 1, false).x;
			assertTrue(middle > width * 48 / 100 && middle < width * 54 / 100);
			assertTrue(new BallSprite(width, HEIGHT, 0, 0, 2, false).x > width * 55 / 100);
		}
	}

	@Test
	public void struckBallScoresOneFourSixOrOut() throws Exception
	{
		CricketGameCanvas game = play();
		boolean[] seen = new boolean[4];
		run(() -> {
			for (int i = 0; i < 200; i++)
			{
				int runs = game.runs, wickets = game.wickets;
				// Clearing the flag shows that each strike sets it again.
				game.resultPending = false;
				// Constructing a struck ball applies its result to the game directly.
				new BallSprite(WIDTH, HEIGHT, 0, 0, 1, true);
				int result = game.lastShotResult;
				seen[result] = true;
				// Result 3 is out: no runs and one wicket.
				assertEquals(new int[] {1, 4, 6, 0}[result], game.runs - runs);
				assertEquals(result == 3 ? 1 : 0, game.wickets - wickets);
				assertEquals(result == 0, game.runner.running);
				assertTrue(game.resultPending);
			}
		});
		assertTrue(seen[0] && seen[1] && seen[2] && seen[3]);
	}
}
