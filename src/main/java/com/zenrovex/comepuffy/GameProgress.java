/*
 * Tracks a player's progress over 40 level slots (which are unlocked, visited and completed, the
 * most treasure gathered in each, and lap and best times) plus run-wide counters for treasure,
 * deaths, hints and undos. A lap runs from startLap to endAttempt. endAttempt first checks
 * completion through checkCompletion and then, unless the attempt timed out, stores the lap
 * through recordLap and updateElapsed. Best times are kept only for completed levels, and a stored
 * time of zero means none yet. The selected methods read whichever slot selectedSlot names.
 */
package com.zenrovex.comepuffy;

import com.zenrovex.engine.Region;
import com.zenrovex.geometry.Actor;
import com.zenrovex.geometry.SpriteType;
import com.zenrovex.geometry.Vec2;

public class GameProgress extends Region {
	public long selectedSlot = 0;
	public boolean[] unlocked = new boolean[40];
	public boolean[] visited = new boolean[40];
	long treasureCount = 0;
	public long[] bestTreasureCounts = new long[40];
	public boolean[] completed = new boolean[40];
	boolean solved = false;
	long deathCount = 0;
	long hintCount = 0;
	long undoCount = 0;

	long lapStartMillis = 0;
	long lapEndMillis = 0;
	long lapElapsed = 0;
	long reserved = 0;

	String elapsedText = "";
	public long[] lapTimes = new long[40];
	public long[] bestTimes = new long[40];
	public boolean[] newBest = new boolean[40];

	long startMillis = 0;

	// Set by the tutorial's last lesson: the sprite to go to next, and that the lessons are over.
	public SpriteType nextSprite = null;
	public boolean leaveTutorial = false;
	// True while an arrow key pushes Puffy that way.
	public boolean movedLeft = false;
	public boolean movedRight = false;
	Actor player = new Actor();
	int playerDirection = 1;

	public GameProgress(double argLeft, double argTop, double argRight, double argBottom) {
		super(argLeft, argTop, argRight, argBottom);
		// Slots 0 and 1 start open, and reset leaves unlocked untouched, so they stay open after
		// it.
		unlocked[0] = true;
		unlocked[1] = true;
		for (int i = 0; i < bestTimes.length; i++) {
			bestTimes[i] = 0;
		}
		for (int i = 0; i < lapTimes.length; i++) {
			lapTimes[i] = 0;
		}
		for (int i = 0; i < bestTreasureCounts.length; i++) {
			bestTreasureCounts[i] = 0;
		}
		for (int i = 0; i < completed.length; i++) {
			completed[i] = false;
		}
		for (int i = 0; i < newBest.length; i++) {
			newBest[i] = false;
		}
		reset();
	}

	public long elapsedMillis() {
		return System.currentTimeMillis() - startMillis;
	}

	public boolean hasOneSecondPassed() {
		return elapsedMillis() >= 1000;
	}

	String formatTime(long milliseconds) {
		// Splits the milliseconds into minutes, seconds and milliseconds: 65432 gives 65 seconds,
		// so 1 minute, 5 seconds and 432 ms, printed as "1:05.432".
		int totalSeconds = (int) (milliseconds / 1000);
		int minutes = totalSeconds / 60;
		int seconds = totalSeconds % 60;
		long millis = milliseconds % 1000;
		return String.format("%d:%02d.%03d", minutes, seconds, millis);
	}

	public void unlock(int argSlot) {
		// Only the upper bound is checked, so a slot of 40 or more is ignored.
		if (argSlot < unlocked.length) {
			unlocked[argSlot] = true;
		}
	}

	public void endAttempt(int argSlot, boolean argTimedOut) {
		boolean levelSolved = checkCompletion(argSlot);
		// Completion is checked even on a timeout, so the treasure best and solved still update.
		if (!argTimedOut) {
			recordLap(argSlot, levelSolved);
		}
	}

	public void recordLap(int levelKey, boolean levelCompleted) {
		// only record when a lap was started
		if (lapStartMillis != 0) {
			updateElapsed();
			lapTimes[levelKey] = lapElapsed;
			// Zero stands for no best yet, so the first lap recorded for a slot always counts as a
			// new best.
			if (bestTimes[levelKey] > lapElapsed || bestTimes[levelKey] == 0) {
				newBest[levelKey] = true;
				// The flag is raised whenever the lap beats the best, but the stored best changes
				// only when the level is completed.
				if (levelCompleted && completed[levelKey]) {
					bestTimes[levelKey] = lapElapsed;
				}
			}
		}
	}

	public boolean isUnlocked(int argSlot) {
		return argSlot < unlocked.length ? unlocked[argSlot] : false;
	}

	public void markVisited(int argSlot) {
		visited[argSlot] = true;
	}

	public boolean isVisited(int argSlot) {
		return visited[argSlot];
	}

	public boolean isCompleted(int argSlot) {
		// A slot counts as completed only if it was also visited.
		return completed[argSlot] && visited[argSlot];
	}

	public void resetAttempt(int argSlot) {
		treasureCount = 0;
		solved = false;
	}

	/**
	 * A level completes only when the treasure count equals the required count exactly, so
	 * overshooting never completes it. solved stays true until resetAttempt.
	 */
	public boolean checkCompletion(int argSlot) {
		// Keeps the highest treasure count seen for the slot.
		if (treasureCount > bestTreasureCounts[argSlot]) {
			bestTreasureCounts[argSlot] = treasureCount;
		}
		if (treasureCount == LevelRegistry.requiredCount(argSlot)) {
			completed[argSlot] = true;
			solved = true;
		}
		return solved;
	}

	public void startLap(int argSlot) {
		lapStartMillis = System.currentTimeMillis();
		// Clears the slot's new-best flag so that an earlier lap's record does not show for this
		// one.
		newBest[argSlot] = false;
	}

	public String formatBestTime(int argSlot) {
		return formatTime(bestTimes[argSlot]);
	}

	/**
	 * Clears times, visits, treasure bests, completions and counters, but not unlocks, lap times
	 * or new-best flags.
	 */
	public void reset() {
		for (int i = 0; i < bestTimes.length; i++) {
			bestTimes[i] = 0;
		}
		for (int i = 0; i < visited.length; i++) {
			visited[i] = false;
		}
		for (int i = 0; i < bestTreasureCounts.length; i++) {
			bestTreasureCounts[i] = 0;
		}
		for (int i = 0; i < completed.length; i++) {
			completed[i] = false;
		}
		treasureCount = 0;
		deathCount = 0;
		hintCount = 0;
		undoCount = 0;
	}

	public int countVisited() {
		int totalVisits = 0;
		// Starts at slot 1, so slot 0 is never counted; countCompleted does the same.
		for (int i = 1; i < visited.length; i++) {
			if (isVisited(i)) {
				totalVisits++;
			}
		}
		return totalVisits;
	}

	public void incrementTreasures() {
		treasureCount++;
	}

	public boolean isSolved() {
		return solved;
	}

	public long sumBestTreasureCounts() {
		long totalCount = 0;
		// Covers all 40 slots, since completed and bestTreasureCounts have the same length.
		for (int i = 0; i < completed.length; i++) {
			totalCount += bestTreasureCounts[i];
		}
		return totalCount;
	}

	public void incrementHints() {
		hintCount++;
	}

	public void incrementUndos() {
		undoCount++;
	}

	public void incrementDeaths() {
		deathCount++;
	}

	public int countCompleted() {
		int totalCompletions = 0;
		for (int i = 1; i < visited.length; i++) {
			if (isCompleted(i)) {
				totalCompletions++;
			}
		}
		return totalCompletions;
	}

	public void updateElapsed() {
		lapEndMillis = System.currentTimeMillis();
		lapElapsed = lapEndMillis - lapStartMillis;
		elapsedText = formatTime(lapElapsed);
	}

	public String formatSelectedBestTime() {
		// selectedSlot is a long, cast to int to index the arrays.
		return formatTime(bestTimes[(int) selectedSlot]);
	}

	public String formatSelectedLapTime() {
		return formatTime(lapTimes[(int) selectedSlot]);
	}

	public boolean isSelectedNewBest() {
		return newBest[(int) selectedSlot];
	}

	public String formatTotalBestTime() {
		long total = 0;
		// Slots with no best add zero, so the total covers only the bests that were recorded.
		for (int i = 0; i < bestTimes.length; i++) {
			total += bestTimes[i];
		}
		return formatTime(total);
	}

	public Vec2 getPlayerPosition() {
		return player.getPosition();
	}

	/**
	 * Negative while Puffy faces left.
	 */
	public int getPlayerDirection() {
		return playerDirection;
	}

	public void startTimer() {
		startMillis = System.currentTimeMillis();
	}
}
