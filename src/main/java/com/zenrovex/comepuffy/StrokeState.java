/*
 * Feedback sub-states for the tutorial's swipe and tap lessons; Tutorial picks its hint text from
 * the current value.
 */
package com.zenrovex.comepuffy;

enum StrokeState {
	NoSubstate,
	StartedTaps,
	TookTooLong,
	TryLongerStrokes,
	TryEvenLongerStrokes,
	WrongDirection,
	TapMovesUpSwipeLeft,
	TapMovesUpSwipeRight,
	JustStartedMoveLeftState
	}
