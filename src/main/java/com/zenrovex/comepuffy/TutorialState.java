/*
 * Tutorial lessons, declared in the order Tutorial moves through them.
 */
package com.zenrovex.comepuffy;

enum TutorialState {
	NotTraining,
	ShowPuffy,
	MoveRight,
	MoveLeft,
	MoveUp,
	MoveDown,
	CollectTreasure,
	AvoidStingray,
	FindBlowey
	}
