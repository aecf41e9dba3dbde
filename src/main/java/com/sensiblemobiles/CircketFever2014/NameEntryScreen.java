package com.sensiblemobiles.CircketFever2014;

/**
 * Saves a score under the player's name.
 */
public class NameEntryScreen {
	public NameEntryScreen(MainCanvas mainCanvas) {}

	public void save(long score, String name, String name2)
	{
		RecordStorage.write(name, "" + score);
	}
}
