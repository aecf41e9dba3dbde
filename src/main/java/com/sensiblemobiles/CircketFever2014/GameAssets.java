package com.sensiblemobiles.CircketFever2014;

import javax.microedition.lcdui.Image;

/**
 * Values shared by the menu and the match screen; the MIDlet sets them at start.
 */
public class GameAssets {
	// record name of the sound setting, stored as "On" or "Off"
	public static String soundKey = "sound";
	public static Image backgroundImage;
	public static MainCanvas adController;
	public static boolean soundOn;
	public static boolean touchEnabled;
}
