/*
 * Drives the menu in the headless emulator: the sound item, by keys and by tap, and Play up to the
 * batting screen. Each screen is checked by a pixel colour.
 */
package com.sensiblemobiles.CircketFever2014;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import javax.microedition.lcdui.Font;

import org.junit.Before;
import org.junit.Test;

import unnamed.CricketGameCanvas;

public class MenuTest {
	private int rowHeight;

	@Before
	public void startGame() throws Exception
	{
		start();
		// Each test starts from the menu, since an earlier test may have left a match on screen.
		run(() -> CircketFever2014.midlet.callMainCanvas());
		rowHeight = Font.getDefaultFont().getHeight() * 2;
	}

	@Test
	public void soundSettingIsStoredAndTapChoosesIt() throws Exception
	{
		assertTrue(GameAssets.soundOn);
		// Down, down, up lands on row 1, the sound item, and fire toggles it.
		key(-2);
		key(-2);
		key(-1);
		key(-5);
		assertFalse(GameAssets.soundOn);
		assertEquals("Off", RecordStorage.read(GameAssets.soundKey));
		// The +2 offset puts the tap inside row 1, which switches sound back on.
		tap(WIDTH / 2, HEIGHT / 3 + rowHeight + 2);
		assertTrue(GameAssets.soundOn);
		assertEquals("On", RecordStorage.read(GameAssets.soundKey));
	}

	@Test
	public void playGoesThroughSplashAndMatchUpToBatting() throws Exception
	{
		tap(WIDTH / 2, HEIGHT / 3 + 2);
		assertTrue(current() instanceof CricketGameCanvas);
		assertEquals(0x781E0A, pixel(frame(), WIDTH / 2, HEIGHT / 2));
		// Key 48 moves past the splash, and a second 48 moves past the match-up screen.
		key(48);
		assertEquals(0x14285A, pixel(frame(), WIDTH / 2, HEIGHT * 3 / 4));
		key(48);
		assertEquals(0x288C28, pixel(frame(), 200, 120));
		assertEquals(0x0000FF, pixel(frame(), WIDTH / 2, HEIGHT - 38 - 28));
	}
}
