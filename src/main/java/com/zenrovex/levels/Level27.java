/*
 * The constructor sets only the background image and level number; the static getCount returns 0.
 */
package com.zenrovex.levels;

/**
 * Level 27: its own background; no walls, crabs or treasures of its own, so Level's defaults
 * apply.
 */
public class Level27 extends Level {
	public Level27() {
		background = "level_27.jpg";
		levelNumber = 27;
	}

	public static int getCount() {
		return 0;
	}
}
