/*
 * Starts the game and shows the menu. The first startApp builds the menu canvas and makes it the
 * ad controller. It also loads into GameAssets the stored sound setting, whether the canvas takes
 * touch, and the background scaled to the canvas. Later startApp calls skip that setup and only
 * show the menu again.
 */
package com.sensiblemobiles.CircketFever2014;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import unnamed.GameUtil;

/**
 * The MIDlet: creates the main menu once, sets the shared GameAssets and shows the menu.
 */
public class CircketFever2014 extends MIDlet {
	public static CircketFever2014 midlet;
	public static Display display;
	public static boolean isRFWP;
	public MainCanvas mainCanvas;
	public int fulladSkipAction;

	// true only on the Nokia Asha 501, whose platform name starts with "Nokia501"
	public static boolean isNokiaAsha501()
	{
		String platform = System.getProperty("microedition.platform");
		return platform != null && platform.startsWith("Nokia501");
	}

	protected void startApp()
	{
		// startApp can run again after a pause, so this check keeps the canvas and the settings
		// from being built twice.
		if (mainCanvas == null)
		{
			midlet = this;
			display = Display.getDisplay(this);
			mainCanvas = new MainCanvas(this);
			GameAssets.adController = mainCanvas;
			// read gives "" when no setting is stored, so sound starts on until "Off" has been
			// written.
			GameAssets.soundOn = !RecordStorage.read(GameAssets.soundKey).equalsIgnoreCase("Off");
			GameAssets.touchEnabled = mainCanvas.hasPointerEvents();
			try {
				GameAssets.backgroundImage = GameUtil.resizeImage(Image.createImage("/res/game/background.png"),
						mainCanvas.getWidth(), mainCanvas.getHeight());
			} catch (IOException e) {
				// If the image fails to load, backgroundImage stays null.
				e.printStackTrace();
			}
		}
		callMainCanvas();
	}

	public void callMainCanvas()
	{
		display.setCurrent(mainCanvas);
	}

	protected void pauseApp() {}

	protected void destroyApp(boolean unconditional) {}
}
