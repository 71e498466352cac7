/*
 * The constructor sets only the background image and level number; the static getCount returns 0.
 */
package com.zenrovex.levels;

/**
 * Level 22: its own background; no walls, crabs or treasures of its own, so Level's defaults
 * apply.
 */
public class Level22 extends Level {
	public Level22() {
		background = "level_22.jpg";
		levelNumber = 22;
	}

	public static int getCount() {
		return 0;
	}
}
