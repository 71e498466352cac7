/*
 * Sits in the later package, so it imports Level; the constructor sets background and number, and
 * getCount returns 0.
 */
package com.zenrovex.levels.later;

import com.zenrovex.levels.Level;

/**
 * Level 36: its own background; no walls, crabs or treasures of its own, so Level's defaults
 * apply.
 */
public class Level36 extends Level {
	public Level36() {
		background = "level_36.jpg";
		levelNumber = 36;
	}

	public static int getCount() {
		return 0;
	}
}
