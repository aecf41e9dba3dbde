/*
 * The main menu, with Play, Sound and Exit. Up and down keys move the yellow highlight, and fire
 * or a tap on a row chooses it. Play shows a new match canvas, Sound flips the setting and stores
 * it, and Exit ends the MIDlet. handleResult brings the menu back after a full ad.
 */
package com.sensiblemobiles.CircketFever2014;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.CricketGameCanvas;

/**
 * The main menu: Play, Sound On/Off and Exit. It is also the ad controller the match screen reports to.
 */
public class MainCanvas extends Canvas {
	public long[] timestamps = new long[1];
	private CircketFever2014 midlet;
	private int selected = 0;
	/**
	 * Rows are two font heights apart, and pointerPressed maps a tap to a row with this same
	 * height.
	 */
	private int rowHeight = Font.getDefaultFont().getHeight() * 2;

	public MainCanvas(CircketFever2014 midlet)
	{
		this.setFullScreenMode(true);
		this.midlet = midlet;
	}

	protected void paint(Graphics g)
	{
		g.drawImage(GameAssets.backgroundImage, 0, 0, 0);
		String[] items = {"Play", "Sound " + (GameAssets.soundOn ? "On" : "Off"), "Exit"};
		for (int i = 0; i < items.length; i++)
		{
			g.setColor(i == selected ? 0xFFFF00 : 0xFFFFFF);
			g.drawString(items[i], getWidth() / 2, getHeight() / 3 + i * rowHeight, Graphics.TOP | Graphics.HCENTER);
		}
	}

	protected void keyPressed(int keyCode)
	{
		if (keyCode == -1) {
			// Adding 2 mod 3 steps up and wraps, so from 0 it goes to 2.
			selected = (selected + 2) % 3;
		} else if (keyCode == -2) {
			selected = (selected + 1) % 3;
		} else if (keyCode == -5) {
			choose();
		}
		repaint();
	}

	protected void pointerPressed(int x, int y)
	{
		// Integer division rounds toward zero, so a tap just above the first row also gives row 0.
		// The y check below rejects such taps.
		int row = (y - getHeight() / 3) / rowHeight;
		if (y >= getHeight() / 3 && row < 3)
		{
			selected = row;
			choose();
		}
		repaint();
	}

	private void choose()
	{
		if (selected == 0) {
			// A new match canvas is created on every Play.
			CircketFever2014.display.setCurrent(new CricketGameCanvas(midlet));
		} else if (selected == 1) {
			GameAssets.soundOn = !GameAssets.soundOn;
			// The stored value is the same text that startApp compares with "Off".
			RecordStorage.write(GameAssets.soundKey, GameAssets.soundOn ? "On" : "Off");
		} else {
			midlet.notifyDestroyed();
		}
	}

	public void refresh()
	{
		repaint();
	}

	// the full ad's result: back to the menu
	public void handleResult(int result)
	{
		midlet.callMainCanvas();
	}
}
