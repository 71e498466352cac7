/*
 * The constructor sets only the background image and level number; the static getCount returns 0.
 */
package com.zenrovex.levels;

/**
 * Level 23: its own background; no walls, crabs or treasures of its own, so Level's defaults
 * apply.
 */
public class Level23 extends Level {
	public Level23() {
		background = "level_23.jpg";
		levelNumber = 23;
	}

	public static int getCount() {
		return 0;
	}
}
