package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The catcher behind the stumps, arms up, shown after a bowled wicket.
 */
class CatchSprite extends Sprite {
	CatchSprite(int width, int height)
	{
		super(width, height);
	}

	void paint(Graphics g)
	{
		int x = width * 52 / 100, y = height * 14 / 100;
		g.setColor(0xFF8000);
		g.fillRect(x - 3, y, 6, height * 6 / 100);
		g.fillRect(x - 8, y - 6, 3, 8);
		g.fillRect(x + 5, y - 6, 3, 8);
	}
}
