/*
 * Sits in the later package, so it imports Level; the constructor sets background and number, and
 * getCount returns 0.
 */
package com.zenrovex.levels.later;

import com.zenrovex.levels.Level;

/**
 * Level 33: its own background; no walls, crabs or treasures of its own, so Level's defaults
 * apply.
 */
public class Level33 extends Level {
	public Level33() {
		background = "level_33.jpg";
		levelNumber = 33;
	}

	public static int getCount() {
		return 0;
	}
}
