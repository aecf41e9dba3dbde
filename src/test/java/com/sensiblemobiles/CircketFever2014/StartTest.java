/*
 * Starts the emulator and checks that the menu is on screen with its background loaded. Then up
 * from Play wraps to Exit, and fire there ends the MIDlet.
 */
package com.sensiblemobiles.CircketFever2014;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.Emulator;

public class StartTest {
	@Test
	public void startShowsMenuAndExitEndsTheMidlet() throws Exception
	{
		Emulator.start();
		assertSame(CircketFever2014.midlet.mainCanvas, Emulator.current());
		assertNotNull(GameAssets.backgroundImage);
		Emulator.key(-1);
		Emulator.key(-5);
		// Once notifyDestroyed has run, the emulator no longer reports this MIDlet as current.
		assertNotSame(CircketFever2014.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
