/*
 * Holds the help texts that the HUD box shows.
 */
package com.sensiblemobiles.CircketFever2014;

/**
 * The texts the HUD box shows.
 */
public class GameConfig {
	/**
	 * The text is split at each "\n" into lines when it is painted.
	 */
	public static String defaultContent = "Fire or BALL: bowl\nLeft, down, right: bat\nBeat the target\nwithin five overs";
	public static String[] contents = {"Win to go on:\nfour league matches,\nthen semifinal and final"};
}
