package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The non-striker at the bowler's end. After a single it runs to the batter's end and back.
 */
class RunnerSprite extends Sprite {
	boolean running;
	private int distance;

	RunnerSprite(int width, int height)
	{
		super(width, height);
	}

	void paint(Graphics g)
	{
		if (running)
		{
			distance += 4;
			if (distance == 64)
			{
				running = false;
				distance = 0;
			}
		}
		int x = width * 38 / 100, y = height * (58 - (distance <= 32 ? distance : 64 - distance)) / 100;
		figure(g, 0x2040C0, x, y, height * 6 / 100);
	}
}
