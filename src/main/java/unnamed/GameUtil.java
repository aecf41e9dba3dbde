/*
 * Helpers for percentage scaling, nearest-pixel image resizing, and random ints drawn from one
 * shared Random.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Image;

/**
 * Sizes, images and random numbers for the game's screens.
 */
public class GameUtil {
	private static Random random = new Random();

	public static int percent(int value, int percent)
	{
		// Multiplying first keeps precision; for example, percent(240, 46) is 11040 / 100 = 110.
		return value * percent / 100;
	}

	// nearest-pixel resize
	public static Image resizeImage(Image image, int width, int height)
	{
		int sourceWidth = image.getWidth(), sourceHeight = image.getHeight();
		int[] source = new int[sourceWidth * sourceHeight];
		image.getRGB(source, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
		int[] target = new int[width * height];
		for (int y = 0; y < height; y++)
		{
			for (int x = 0; x < width; x++)
			{
				// Each target pixel takes the source pixel at the row and column scaled in
				// proportion. Shrinking a width of 480 to 240, target x 10 reads source x 20.
				target[y * width + x] = source[(y * sourceHeight / height) * sourceWidth + x * sourceWidth / width];
			}
		}
		// Passing true keeps the source pixels' alpha.
		return Image.createRGBImage(target, width, height, true);
	}

	// from min up to, not including, max
	public static int random(int min, int max)
	{
		// nextInt needs max greater than min.
		return min + random.nextInt(max - min);
	}
}
