/*
 * Loads one WAV resource into a prefetched player and replays it from the start when asked, if
 * sound is enabled. A failed load is printed and leaves player null.
 */
package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

import com.sensiblemobiles.CircketFever2014.CircketFever2014;

/**
 * Plays the hit sound; a phone without audio plays nothing.
 */
class SoundPlayer {
	Player player;
	private boolean enabled;

	SoundPlayer(CircketFever2014 midlet) {}

	void loadSound(int index, String path, boolean enabled)
	{
		// enabled is set before loading, so it holds even when loading fails.
		this.enabled = enabled;
		try {
			player = Manager.createPlayer(getClass().getResourceAsStream(path), "audio/x-wav");
			player.prefetch();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void play(int index, Player player)
	{
		if (enabled && player != null)
		{
			try {
				// Stopping and rewinding first makes a sound that is still playing start again
				// from its beginning.
				player.stop();
				player.setMediaTime(0);
				player.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
