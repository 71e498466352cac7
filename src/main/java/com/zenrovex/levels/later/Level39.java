/*
 * Sits in the later package, so it imports Level; the constructor sets background and number, and
 * getCount returns 0.
 */
package com.zenrovex.levels.later;

import com.zenrovex.levels.Level;

/**
 * Level 39: its own background; no walls, crabs or treasures of its own, so Level's defaults
 * apply.
 */
public class Level39 extends Level {
	public Level39() {
		background = "level_39.jpg";
		levelNumber = 39;
	}

	public static int getCount() {
		return 0;
	}
}
