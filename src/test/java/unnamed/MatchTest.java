/*
 * Tests the match screen from the batting state that play() reaches: bowling, shots, bowled
 * wickets, pause and touch controls. Steps that change the game run on the event thread through
 * run, so they do not interleave with the screen's own repaints.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class MatchTest {
	private CricketGameCanvas game;

	@Before
	public void batting() throws Exception
	{
		start();
		game = play();
	}

	private void paintOnce()
	{
		game.paint(Image.createImage(WIDTH, HEIGHT).getGraphics());
	}

	private void awaitDelivery() throws Exception
	{
		// The bowler delivers on its sixth run-up frame, so seven frames are enough.
		for (int i = 0; i < 7 && game.ball == null; i++) {
			frames(game, 1);
		}
		assertNotNull(game.ball);
	}

	private BattingSprite batter() throws Exception
	{
		return (BattingSprite) field(game, "batter");
	}

	@Test
	public void firstFireArmsThenBowlerDeliversAndPassingBallIsCounted() throws Exception
	{
		// The first fire only arms the bowler, so no ball is bowled within ten frames.
		key(-5);
		frames(game, 10);
		assertNull(game.ball);
		key(-5);
		awaitDelivery();
		// The ball starts at the bowler's y: run-up 5 gives 60 - 10, which is 50% of the height.
		// So it is still near the middle.
		assertTrue(game.ball.y > HEIGHT / 2 - 8);
		// A ball on the left line, with no swing, passes without being bowled. That makes it one
		// ball of the over and no wicket.
		run(() -> game.ball = new BallSprite(WIDTH, HEIGHT, 0, HEIGHT / 2, 0, false));
		frames(game, 60);
		assertNull(game.ball);
		assertEquals(1, field(game, "ballsInOver"));
		assertEquals(0, game.wickets);
	}

	@Test
	public void shotKeyStrikesBallInBandOnItsSideAndShowsResult() throws Exception
	{
		run(() -> {
			// A right-line ball with the left shot key is not struck, and the batter is left not
			// swinging.
			game.ball = new BallSprite(WIDTH, HEIGHT, 0, HEIGHT * 40 / 100, 2, false);
			game.keyPressed(-3);
			paintOnce();
		});
		assertFalse(game.ball.hit);
		assertFalse(batter().swinging);
		run(() -> {
			// A left-line ball at 40% of the height, with the left key, is struck and applies a
			// shot result.
			game.ball = new BallSprite(WIDTH, HEIGHT, 0, HEIGHT * 40 / 100, 0, false);
			game.keyPressed(-3);
			paintOnce();
		});
		assertTrue(game.ball.hit);
		assertTrue(game.runs + game.wickets > 0);
		frames(game, 10);
		// Ten frames on, the result's green shows at 35% of the height.
		assertEquals(0x008000, pixel(frame(), WIDTH / 2, HEIGHT * 35 / 100));
	}

	@Test
	public void middleBallPassingWithoutSwingIsBowledAndCatcherShowsTenTicks() throws Exception
	{
		// A middle-line ball at 33% of the height, with no swing, is bowled within three frames.
		run(() -> game.ball = new BallSprite(WIDTH, HEIGHT, 0, HEIGHT * 33 / 100, 1, false));
		frames(game, 3);
		assertNull(game.ball);
		assertEquals(1, game.wickets);
		assertEquals(0xFF8000, pixel(frame(), WIDTH * 52 / 100, HEIGHT * 15 / 100));
		// Ten ticks end the catcher's display.
		run(() -> {
			for (int i = 0; i < 10; i++) {
				game.onTick();
			}
		});
		assertNotEquals(0xFF8000, pixel(frame(), WIDTH * 52 / 100, HEIGHT * 15 / 100));
	}

	@Test
	public void softKeyPausesAndTapOnPauseImageResumes() throws Exception
	{
		// Soft key -6 pauses: the tick timer is dropped and a black pause image shows.
		key(-6);
		assertNull(field(game, "tickTimer"));
		assertEquals(0, pixel(frame(), WIDTH / 4 + 2, HEIGHT / 2 + 2));
		// A tap at the bottom left resumes and restarts the timer.
		tap(10, HEIGHT - 5);
		assertNotNull(field(game, "tickTimer"));
		assertNotEquals(0, pixel(frame(), WIDTH / 4 + 2, HEIGHT / 2 + 2));
	}

	@Test
	public void touchBallButtonBowlsAndArrowsBat() throws Exception
	{
		frames(game, 1);
		// Two taps on the ball button work like two fires: the first arms and the second bowls.
		tap(WIDTH - 10, 25);
		tap(WIDTH - 10, 25);
		awaitDelivery();
		int batLine = (Integer) field(game, "batLineY");
		// A tap on the bat line at the left swings a left shot, and one at the right sets
		// rightShot.
		tap(20, batLine);
		assertTrue(batter().swinging);
		assertTrue((Boolean) field(game, "leftShot"));
		tap(WIDTH - 20, batLine);
		assertTrue((Boolean) field(game, "rightShot"));
	}
}
