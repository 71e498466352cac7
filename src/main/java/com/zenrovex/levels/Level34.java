/*
 * The constructor sets only the background image and level number; the static getCount returns 0.
 */
package com.zenrovex.levels;

/**
 * Level 34: its own background; no walls, crabs or treasures of its own, so Level's defaults
 * apply.
 */
public class Level34 extends Level {
	public Level34() {
		background = "level_34.jpg";
		levelNumber = 34;
	}

	public static int getCount() {
		return 0;
	}
}
