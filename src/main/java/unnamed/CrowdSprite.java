/*
 * Paints a brown band over the top tenth of the screen, with a small head every 10 pixels.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The crowd along the top of the ground.
 */
class CrowdSprite extends Sprite {
	CrowdSprite(int width, int height)
	{
		super(width, height);
	}

	void paint(Graphics g)
	{
		g.setColor(0x604020);
		g.fillRect(0, 0, width, height * 10 / 100);
		for (int x = 2; x < width; x += 10)
		{
			// x runs 2, 12, 22 and so on, so x % 20 == 2 switches the colour head by head.
			g.setColor(x % 20 == 2 ? 0xFFD080 : 0x80C0FF);
			g.fillArc(x, height * 3 / 100, 7, 7, 0, 360);
		}
	}
}
