/*
 * Plays through the tournament from the batting state: level-up after a win, the following matches
 * with their rising targets, the final win, losing with try-again, and the back controls. States
 * are read from the screen's private fields, and screens are checked by a pixel colour.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import javax.microedition.lcdui.Command;

import org.junit.Before;
import org.junit.Test;

import com.sensiblemobiles.CircketFever2014.CircketFever2014;
import com.sensiblemobiles.CircketFever2014.RecordStorage;

public class TournamentTest {
	private CricketGameCanvas game;

	@Before
	public void batting() throws Exception
	{
		start();
		game = play();
	}

	private int state() throws Exception
	{
		return (Integer) field(game, "currentState");
	}

	// holds a winning score for the 40 frames and the ad's frame
	private void win(int runs) throws Exception
	{
		game.runs = runs;
		frames(game, 41);
	}

	private void awaitLevelUpTicks() throws Exception
	{
		// State 4 is the level-up screen, which the real timer moves on, so this sleeps for up to
		// five seconds.
		for (int i = 0; i < 50 && state() == 4; i++) {
			Thread.sleep(100);
		}
	}

	@Test
	public void winShowsLevelUpThenNextMatchAgainstNewTarget() throws Exception
	{
		win(81);
		assertEquals(4, state());
		assertEquals(0x00A000, pixel(frame(), WIDTH / 2, HEIGHT / 2));
		awaitLevelUpTicks();
		assertEquals(7, state());
		// Key 48 leaves the screen shown after level-up, and the next frame starts batting with
		// zero runs.
		key(48);
		frames(game, 1);
		assertEquals(1, state());
		assertEquals(0, game.runs);
		assertEquals(105, field(game, "targetScore"));
		assertEquals("MI", field(game, "teamLabel"));
	}

	@Test
	public void leagueThenSemifinalAndFinalCompleteTheTournament() throws Exception
	{
		// Five more wins bring the targets 105, 120, 130, 140 and 150. The match after them is the
		// last one.
		for (int target : new int[] {105, 120, 130, 140, 150})
		{
			win(1000);
			awaitLevelUpTicks();
			key(48);
			frames(game, 1);
			assertEquals(target, field(game, "targetScore"));
		}
		assertEquals(3, field(game, "roundIndex"));
		win(1000);
		// Winning that last match shows state 5 in gold.
		assertEquals(5, state());
		assertEquals(0xDCB400, pixel(frame(), WIDTH / 2, HEIGHT / 2));
		// Soft key -7 goes back to the menu.
		key(-7);
		frames(game, 1);
		assertSame(CircketFever2014.midlet.mainCanvas, current());
	}

	@Test
	public void lostMatchShowsGameOverAndTryAgainRestartsAtZero() throws Exception
	{
		// Eleven wickets lose the match, and the score of 0 is stored under highScore.
		game.wickets = 11;
		frames(game, 2);
		assertEquals(2, state());
		assertEquals(0xC80000, pixel(frame(), WIDTH / 2, HEIGHT / 2));
		assertEquals("0", RecordStorage.read("highScore"));
		// A tap at the bottom left restarts the match with no wickets.
		tap(10, HEIGHT - 5);
		assertEquals(1, state());
		assertEquals(0, game.wickets);
	}

	@Test
	public void backLeavesForMenuAndPlayReturnsStraightToBatting() throws Exception
	{
		key(-7);
		frames(game, 1);
		assertSame(CircketFever2014.midlet.mainCanvas, current());
		// Play goes straight back to batting, state 1.
		tap(WIDTH / 2, HEIGHT / 3 + 2);
		assertEquals(1, state());
	}

	@Test
	public void nokiaAsha501BackCommandReplacesTheBackImage() throws Exception
	{
		String platform = System.getProperty("microedition.platform");
		// This platform value makes isNokiaAsha501 true, so the new match screen uses a back
		// command instead of the purple back image.
		System.setProperty("microedition.platform", "Nokia501/14.0.4");
		try {
			game = play();
			Command back = (Command) field(game, "backCommand");
			assertNotEquals(0x960096, pixel(frame(), WIDTH - 5, HEIGHT - 5));
			run(() -> game.commandAction(back, game));
			frames(game, 1);
			assertSame(CircketFever2014.midlet.mainCanvas, current());
		} finally {
			// Restoring the property keeps later play() calls on the normal back image.
			System.setProperty("microedition.platform", platform);
		}
	}
}
