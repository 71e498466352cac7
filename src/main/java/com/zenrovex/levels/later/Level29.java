/*
 * Sits in the later package, so it imports Level; the constructor sets background and number, and
 * getCount returns 0.
 */
package com.zenrovex.levels.later;

import com.zenrovex.levels.Level;

/**
 * Level 29: its own background; no walls, crabs or treasures of its own, so Level's defaults
 * apply.
 */
public class Level29 extends Level {
	public Level29() {
		background = "level_29.jpg";
		levelNumber = 29;
	}

	public static int getCount() {
		return 0;
	}
}
