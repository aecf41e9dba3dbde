package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The batter at the top of the pitch, in front of the stumps. A shot key swings the bat for a few
 * frames.
 */
class BattingSprite extends Sprite {
	boolean swinging;
	private int swingFrames;

	BattingSprite(int height, int width)
	{
		super(width, height);
	}

	// left (-3), down (-2, straight) and right (-4) start a swing
	void handleKey(int keyCode)
	{
		if (keyCode == -3 || keyCode == -2 || keyCode == -4)
		{
			swinging = true;
			swingFrames = 0;
		}
	}

	void paint(Graphics g)
	{
		// a swing ends by itself after four frames
		if (swinging && ++swingFrames > 4) {
			swinging = false;
		}
		int x = width * 44 / 100, y = height * 28 / 100;
		g.setColor(0xF0E0B0);
		g.fillRect(width * 49 / 100, height * 24 / 100, width * 5 / 100, height * 7 / 100);
		figure(g, 0x2040C0, x, y, height * 12 / 100);
		g.setColor(0xC08040);
		if (swinging) {
			g.fillRect(x, height * 40 / 100, width * 10 / 100, 3);
		} else {
			g.fillRect(x + 3, height * 34 / 100, 3, height * 8 / 100);
		}
	}
}
