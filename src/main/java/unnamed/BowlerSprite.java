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
		g.setColor(0xC02020);
		g.fillArc(x - 4, y - 8, 8, 8, 0, 360);
		g.fillRect(x - 3, y, 6, height * 6 / 100);
	}
}
