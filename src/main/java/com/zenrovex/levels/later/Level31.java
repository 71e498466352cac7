/*
 * Sits in the later package, so it imports Level; the constructor sets background and number, and
 * getCount returns 0.
 */
package com.zenrovex.levels.later;

import com.zenrovex.levels.Level;

/**
 * Level 31: its own background; no walls, crabs or treasures of its own, so Level's defaults
 * apply.
 */
public class Level31 extends Level {
	public Level31() {
		background = "level_31.jpg";
		levelNumber = 31;
	}

	public static int getCount() {
		return 0;
	}
}
