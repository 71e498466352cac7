/*
 * Each test drives one GameProgress through laps built by lap, then reads its completion flags,
 * best times and best treasure counts.
 */
package com.zenrovex.comepuffy;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules of a level's end: completion needs every treasure, and only a completed, faster lap
 * becomes the best time.
 */
public class GameProgressRulesTest
{
	GameProgress progress = new GameProgress(0, 752, 1280, 0);

	void lap(int level, int treasures, long millis)
	{
		progress.resetAttempt(level);
		progress.startLap(level);
		// Moving the lap start back by millis makes endAttempt measure a lap about that long
		// without the test having to wait.
		progress.lapStartMillis -= millis;
		for (int i = 0; i < treasures; i++)
			progress.incrementTreasures();
		progress.markVisited(level);
		progress.endAttempt(level, false);
	}

	@Test
	public void aLevelCompletesOnlyWithEveryTreasure()
	{
		// Level 1 with one treasure is not completed: its best time stays 0, yet the test expects
		// its newBest flag to be set. Two treasures complete it.
		lap(1, 1, 5000);
		assertFalse(progress.isCompleted(1));
		assertEquals(0, progress.bestTimes[1]);
		assertTrue(progress.newBest[1]);
		lap(1, 2, 5000);
		assertTrue(progress.isCompleted(1));
		assertEquals(2, progress.bestTreasureCounts[1]);
	}

	@Test
	public void theBestTimeIsKeptUntilAFasterCompletedLap()
	{
		lap(8, 1, 5000);
		long best = progress.bestTimes[8];
		// The bound runs to 5500 to allow for the real time that passes between startLap and
		// endAttempt.
		assertTrue(best >= 5000 && best < 5500);
		lap(8, 1, 7000);
		assertEquals(best, progress.bestTimes[8]);
		lap(8, 1, 3000);
		assertTrue(progress.bestTimes[8] < best);
	}
}
