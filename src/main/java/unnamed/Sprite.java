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
}
