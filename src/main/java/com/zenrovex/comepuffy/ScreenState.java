/*
 * Names which view LevelSelectScreen2 shows; touches and setScreen switch between them.
 */
package com.zenrovex.comepuffy;

enum ScreenState
{
	ShowButtons,
	ShowCredits,
	ShowStats,
	ShowLevelStats,
	ShowStatsAreYouSure,
	FinishedAllLevelsShowStats,
	FinishedAllTrialLevelsShowStats,
}
