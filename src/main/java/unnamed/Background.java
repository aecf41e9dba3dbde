/*
 * Loads the ground image and scales it to the given size into the one slot of images. The
 * constructor stores nothing, so images[0] stays null until init runs.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * The ground, drawn under the match.
 */
class Background {
	Image[] images = new Image[1];

	Background(int height, int width) {}

	void init(int width, int height) throws IOException
	{
		images[0] = GameUtil.resizeImage(Image.createImage("/res/game/ground.png"), width, height);
	}
}
