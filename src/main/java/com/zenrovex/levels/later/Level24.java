/*
 * Sits in the later package, so it imports Level; the constructor sets background and number, and
 * getCount returns 0.
 */
package com.zenrovex.levels.later;

import com.zenrovex.levels.Level;

/**
 * Level 24: its own background; no walls, crabs or treasures of its own, so Level's defaults
 * apply.
 */
public class Level24 extends Level {
	public Level24() {
		background = "level_24.jpg";
		levelNumber = 24;
	}

	public static int getCount() {
		return 0;
	}
}
