package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The ball. A delivered ball rises from the bowler toward the batter on one of three lines; a struck
 * ball flies away from the batter, and the shot's result is applied to the match when it is struck.
 */
class BallSprite {
	// x of the left, middle and right delivery lines, in percent of the width
	private static final int[] LINES = {40, 51, 61};
	// runs for lastShotResult 0 (one run), 1 (four) and 2 (six); 3 is out
	private static final int[] RUNS = {1, 4, 6};
	int x, y;
	boolean hit;
	private int dx, dy;

	// direction: the delivery line, or for a struck ball 0 left, 1 straight, 2 right
	BallSprite(int width, int height, int x, int y, int direction, boolean struck)
	{
		this.y = y;
		if (struck)
		{
			this.x = x;
			dx = (direction - 1) * width / 80;
			dy = height / 40;
			CricketGameCanvas game = CricketGameCanvas.instance;
			game.lastShotResult = GameUtil.random(0, 4);
			if (game.lastShotResult == 3) {
				game.wickets++;
			} else {
				game.runs += RUNS[game.lastShotResult];
			}
			game.runner.running = game.lastShotResult == 0;
			game.resultPending = true;
		}
		else
		{
			this.x = width * LINES[direction] / 100;
			dy = -height / 80;
		}
	}

	void paint(Graphics g)
	{
		x += dx;
		y += dy;
		g.setColor(0xFFFFFF);
		g.fillArc(x - 3, y - 3, 6, 6, 0, 360);
	}
}
