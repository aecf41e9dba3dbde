package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The bowler below the batter. While bowling it runs up five frames, then delivers the ball.
 */
class BowlerSprite extends Sprite {
	boolean bowling;
	private int runUp;

	BowlerSprite(int width, int height)
	{
		super(width, height);
	}

	void paint(Graphics g)
	{
		int x = width / 2, y = height * (60 - runUp * 2) / 100;
		if (bowling && ++runUp == 6)
		{
			CricketGameCanvas.instance.ball = new BallSprite(width, height, x, y, GameUtil.random(0, 3), false);
			bowling = false;
			runUp = 0;
		}
		figure(g, 0xC02020, x, y, height * 6 / 100);
	}
}
