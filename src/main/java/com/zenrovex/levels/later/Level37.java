/*
 * Sits in the later package, so it imports Level; the constructor sets background and number, and
 * getCount returns 0.
 */
package com.zenrovex.levels.later;

import com.zenrovex.levels.Level;

/**
 * Level 37: its own background; no walls, crabs or treasures of its own, so Level's defaults
 * apply.
 */
public class Level37 extends Level {
	public Level37() {
		background = "level_37.jpg";
		levelNumber = 37;
	}

	public static int getCount() {
		return 0;
	}
}
