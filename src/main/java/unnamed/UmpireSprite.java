/*
 * Draws the umpire as a black hat over a white coat, at 64% of the width and 56% of the height.
 * The coat's length scales with the height.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The umpire at the bowler's end.
 */
class UmpireSprite extends Sprite {
	UmpireSprite(int width, int height)
	{
		super(width, height);
	}

	void paint(Graphics g)
	{
		int x = width * 64 / 100, y = height * 56 / 100;
		g.setColor(0x000000);
		g.fillRect(x - 5, y - 9, 10, 4);
		g.setColor(0xFFFFFF);
		g.fillRect(x - 4, y - 5, 8, height * 8 / 100);
	}
}
