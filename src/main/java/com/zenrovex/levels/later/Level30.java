/*
 * Sits in the later package, so it imports Level; the constructor sets background and number, and
 * getCount returns 0.
 */
package com.zenrovex.levels.later;

import com.zenrovex.levels.Level;

/**
 * Level 30: its own background; no walls, crabs or treasures of its own, so Level's defaults
 * apply.
 */
public class Level30 extends Level {
	public Level30() {
		background = "level_30.jpg";
		levelNumber = 30;
	}

	public static int getCount() {
		return 0;
	}
}
