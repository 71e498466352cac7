/*
 * Sits in the later package, so it imports Level; the constructor sets background and number, and
 * getCount returns 0.
 */
package com.zenrovex.levels.later;

import com.zenrovex.levels.Level;

/**
 * Level 38: its own background; no walls, crabs or treasures of its own, so Level's defaults
 * apply.
 */
public class Level38 extends Level {
	public Level38() {
		background = "level_38.jpg";
		levelNumber = 38;
	}

	public static int getCount() {
		return 0;
	}
}
