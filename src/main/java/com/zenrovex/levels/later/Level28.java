/*
 * Sits in the later package, so it imports Level; the constructor sets background and number, and
 * getCount returns 0.
 */
package com.zenrovex.levels.later;

import com.zenrovex.levels.Level;

/**
 * Level 28: its own background; no walls, crabs or treasures of its own, so Level's defaults
 * apply.
 */
public class Level28 extends Level {
	public Level28() {
		background = "level_28.jpg";
		levelNumber = 28;
	}

	public static int getCount() {
		return 0;
	}
}
