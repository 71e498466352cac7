/*
 * Lists the screen modes. ComePuffyView counts every mode from Game onward as gameplay, except
 * LevelDescribe.
 */
package com.zenrovex.comepuffy;

/**
 * GameScreen
 * {@hide}
 */
enum GameScreen
{
    Menu,
    LevelSelect,
    PageMore,
    Game,
    LevelDescribe,
    Ready,
    Set,
    Go,
    HudMenu,
    LevelFailed,
    LevelPassed,
    FinishedAllLevels,
    FinishedAllTrialLevels
}
