/*
 * The constructor sets only the background image and level number; the static getCount returns 0.
 */
package com.zenrovex.levels;

/**
 * Level 26: its own background; no walls, crabs or treasures of its own, so Level's defaults
 * apply.
 */
public class Level26 extends Level {
	public Level26() {
		background = "level_26.jpg";
		levelNumber = 26;
	}

	public static int getCount() {
		return 0;
	}
}
