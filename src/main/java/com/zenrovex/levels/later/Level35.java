/*
 * Sits in the later package, so it imports Level; the constructor sets background and number, and
 * getCount returns 0.
 */
package com.zenrovex.levels.later;

import com.zenrovex.levels.Level;

/**
 * Level 35: its own background; no walls, crabs or treasures of its own, so Level's defaults
 * apply.
 */
public class Level35 extends Level {
	public Level35() {
		background = "level_35.jpg";
		levelNumber = 35;
	}

	public static int getCount() {
		return 0;
	}
}
