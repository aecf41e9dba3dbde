package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A figure on the field, placed by the screen's size.
 */
abstract class Sprite {
	protected int width, height;

	Sprite(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	abstract void paint(Graphics g);

	// a player: a head above a body of the given height, standing at (x, y)
	protected void figure(Graphics g, int colour, int x, int y, int bodyHeight)
	{
		g.setColor(colour);
		g.fillArc(x - 4, y - 8, 8, 8, 0, 360);
		g.fillRect(x - 3, y, 6, bodyHeight);
	}
}
