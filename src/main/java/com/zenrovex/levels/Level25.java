/*
 * The constructor sets only the background image and level number; the static getCount returns 0.
 */
package com.zenrovex.levels;

/**
 * Level 25: its own background; no walls, crabs or treasures of its own, so Level's defaults
 * apply.
 */
public class Level25 extends Level {
	public Level25() {
		background = "level_25.jpg";
		levelNumber = 25;
	}

	public static int getCount() {
		return 0;
	}
}
