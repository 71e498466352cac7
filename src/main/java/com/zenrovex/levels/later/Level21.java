/*
 * Sits in the later package, so it imports Level; the constructor sets background and number, and
 * getCount returns 0.
 */
package com.zenrovex.levels.later;

import com.zenrovex.levels.Level;

/**
 * Level 21: its own background; no walls, crabs or treasures of its own, so Level's defaults
 * apply.
 */
public class Level21 extends Level {
	public Level21() {
		background = "level_21.jpg";
		levelNumber = 21;
	}

	public static int getCount() {
		return 0;
	}
}
