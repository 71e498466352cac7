/*
 * Sub-states that Tutorial uses to pick its hint image, cycle the move-up animation and blink the
 * tap prompt.
 */
package com.zenrovex.comepuffy;

enum PoseState {
	MoveRight,
	MoveLeft,
	MoveDown,
	LeftUp,
	LeftDown,
	RightDown,
	RightUp,
	MiddleUp,
	MiddleDown,
	MiddleUpTwo,
	MiddleUpLast,
	MiddleDownTwo,
	HoldForASec,
	NotTraining,
	TapToContinueOn,
	TapToContinueOff,
	NoSubstate
	}
