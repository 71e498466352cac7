/*
 * Sits in the later package, so it imports Level; the constructor sets background and number, and
 * getCount returns 0.
 */
package com.zenrovex.levels.later;

import com.zenrovex.levels.Level;

/**
 * Level 32: its own background; no walls, crabs or treasures of its own, so Level's defaults
 * apply.
 */
public class Level32 extends Level {
	public Level32() {
		background = "level_32.jpg";
		levelNumber = 32;
	}

	public static int getCount() {
		return 0;
	}
}
