package unnamed;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.sensiblemobiles.CircketFever2014.CircketFever2014;

/**
 * Starts the game once in MicroEmulator's headless device (240x320, records in memory). Keys, taps,
 * frames and test steps all go through the device's event queue, in turn with its own repaints.
 */
public class Emulator {
	public static final int WIDTH = 240, HEIGHT = 320;

	public static void start() throws InterruptedException
	{
		if (CircketFever2014.midlet != null) {
			return;
		}
		Headless.main(new String[] {"--resizableDevice", "240", "320", "--appclassloader", "system",
				CircketFever2014.class.getName()});
		for (int i = 0; i < 100 && (CircketFever2014.display == null || current() != CircketFever2014.midlet.mainCanvas); i++)
		{
			Thread.sleep(50);
		}
	}

	private static DisplayAccess display()
	{
		return MIDletBridge.getMIDletAccess(CircketFever2014.midlet).getDisplayAccess();
	}

	public static Object current() throws InterruptedException
	{
		run(null);
		return display().getCurrent();
	}

	// runs a step on the event thread, after everything queued before it; an ended MIDlet runs none
	public static void run(Runnable step) throws InterruptedException
	{
		CountDownLatch done = new CountDownLatch(1);
		Throwable[] failure = new Throwable[1];
		CircketFever2014.display.callSerially(() -> {
			try {
				if (step != null) {
					step.run();
				}
			} catch (Throwable e) {
				failure[0] = e;
			}
			done.countDown();
		});
		done.await(2, TimeUnit.SECONDS);
		if (failure[0] != null) {
			throw new AssertionError(failure[0]);
		}
	}

	public static void key(int keyCode) throws InterruptedException
	{
		display().keyPressed(keyCode);
		run(null);
	}

	public static void tap(int x, int y) throws InterruptedException
	{
		display().pointerPressed(x, y);
		run(null);
	}

	// paints one frame of the current screen onto an image
	public static Image frame() throws InterruptedException
	{
		Image image = Image.createImage(WIDTH, HEIGHT);
		run(() -> display().paint(image.getGraphics()));
		return image;
	}

	// the Play item: a new match screen, taken past the splash and match-up screens when they show
	public static CricketGameCanvas play() throws InterruptedException
	{
		run(() -> CircketFever2014.midlet.callMainCanvas());
		tap(WIDTH / 2, HEIGHT / 3 + 2);
		key(48);
		key(48);
		return CricketGameCanvas.instance;
	}

	// paints frames of the match screen, as its timer would
	public static void frames(CricketGameCanvas game, int count) throws InterruptedException
	{
		Graphics g = Image.createImage(WIDTH, HEIGHT).getGraphics();
		run(() -> {
			for (int i = 0; i < count; i++) {
				game.paint(g);
			}
		});
	}

	// reads a field that the match screen keeps to itself
	public static Object field(CricketGameCanvas game, String name) throws Exception
	{
		Field field = CricketGameCanvas.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(game);
	}

	public static int pixel(Image image, int x, int y)
	{
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}
}
