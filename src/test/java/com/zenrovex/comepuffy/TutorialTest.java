/*
 * Runs the level 0 lessons through GameHost: the @Before taps Levels and then Learn at (320, 200),
 * and counts in until play begins. Tests then advance Tutorial by strokes, by taps on the
 * next-lesson button at (140, 50), or by calling its methods directly. They read its state,
 * poseState and strokeState. ResourceCache shows whether the lesson images are loaded.
 */
package com.zenrovex.comepuffy;

import com.zenrovex.geometry.Space;
import com.zenrovex.geometry.SpriteType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The lessons of level 0, started from the level-select screen and played through the activity,
 * GameThread and Tutorial.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TutorialTest
{
	GameHost host = new GameHost();
	GameThread game;
	Tutorial tutorial;

	@Before
	public void startLearn()
	{
		host.launch();
		game = host.game();
		tutorial = game.tutorial;
		host.step("tap 640 490");
		host.step("tap 320 200");
		for (int i = 0; i < 400 && host.view.mode != GameScreen.Game; i++)
			host.frames(1);
	}

	@After
	public void close()
	{
		host.close();
	}

	void skipTo(TutorialState state)
	{
		// Each tap on (140, 50) moves one lesson on, so the loop stops on the first lesson equal
		// to state.
		while (tutorial.state != state)
			host.step("tap 140 50");
	}

	@Test
	public void learnStartsWithShowPuffyThenBlinksTapToContinue()
	{
		assertEquals(0, game.levelPack.stageIndex);
		assertEquals(TutorialState.ShowPuffy, tutorial.state);
		assertEquals(PoseState.NoSubstate, tutorial.poseState);
		// After 252 frames, about 4 s, the tap-to-continue hint blinks on, and 26 frames later it
		// is off.
		host.frames(252);
		assertEquals(PoseState.TapToContinueOn, tutorial.poseState);
		host.frames(26);
		assertEquals(PoseState.TapToContinueOff, tutorial.poseState);
	}

	@Test
	public void moveRightShowsItsArrowHintsAtWrongWaysAndShortStrokesAndPassesOnALongSwipe()
	{
		host.step("tap 640 400");
		assertEquals(TutorialState.MoveRight, tutorial.state);
		assertEquals(PoseState.MoveRight, tutorial.poseState);
		// In MoveRight a leftward stroke gives WrongDirection, four taps in a row give
		// TryLongerStrokes, and a 400 px rightward stroke passes the lesson.
		host.step("swipe 700 400 500 400");
		assertEquals(StrokeState.WrongDirection, tutorial.strokeState);
		host.step("tap 640 400");
		host.step("tap 640 400");
		host.step("tap 640 400");
		host.step("tap 640 400");
		assertEquals(StrokeState.TryLongerStrokes, tutorial.strokeState);
		host.step("swipe 300 400 700 400");
		assertEquals(TutorialState.MoveLeft, tutorial.state);
		assertEquals(PoseState.MoveLeft, tutorial.poseState);
	}

	@Test
	public void moveLeftMoveUpAndMoveDownLeadToTheTreasureAvoidingCrabsAndBlowey()
	{
		host.step("tap 640 400");
		host.step("swipe 300 400 700 400");
		host.step("tap 640 400");
		host.step("swipe 700 400 300 400");
		assertEquals(TutorialState.MoveUp, tutorial.state);
		assertTrue(tutorial.poseState.name().startsWith("Middle"));
		// Five taps in MoveUp lead on to MoveDown.
		for (int i = 0; i < 5; i++)
			host.step("tap 640 400");
		assertEquals(TutorialState.MoveDown, tutorial.state);

		// Two 100 px downward strokes are too short; the 300 px stroke after them passes and
		// enables the treasure.
		host.step("swipe 640 300 640 400");
		host.step("swipe 640 300 640 400");
		assertEquals(StrokeState.TryLongerStrokes, tutorial.strokeState);
		host.step("swipe 640 200 640 500");
		assertEquals(TutorialState.CollectTreasure, tutorial.state);
		assertTrue(game.levelPack.treasures[0].enabled);

		Space.instance.player.place(game.levelPack.treasures[0].getPosition(), GameThread.PUFFY_RADIUS);
		host.frames(1);
		assertEquals(1, game.progress.treasureCount);
		assertEquals(TutorialState.AvoidStingray, tutorial.state);
		// AvoidStingray gives way to FindBlowey within 320 frames, about 5 s, and Blowey is
		// enabled then.
		host.frames(320);
		assertEquals(TutorialState.FindBlowey, tutorial.state);
		assertTrue(game.levelPack.blowey.enabled);
	}

	@Test
	public void moveUpMovesOnByItselfAfterTwoSeconds()
	{
		skipTo(TutorialState.MoveUp);
		// 130 frames are about 2.08 s, just past the two seconds after which MoveUp ends by
		// itself.
		host.frames(130);
		assertEquals(TutorialState.MoveDown, tutorial.state);
	}

	@Test
	public void slowTapsInMoveUpTakeTooLong()
	{
		skipTo(TutorialState.MoveUp);
		// Shifting moveUpStartTime by 10000 stops MoveUp from ending by itself during the test's
		// 130 frames; the two taps that far apart then count as too slow, and the lesson stays.
		tutorial.moveUpStartTime += 10000;
		host.step("tap 640 400");
		host.frames(130);
		host.step("tap 640 400");
		assertEquals(StrokeState.TookTooLong, tutorial.strokeState);
		assertEquals(TutorialState.MoveUp, tutorial.state);
	}

	@Test
	public void nextLessonWalksTheLessonsInOrderAndTheLastEndsThemForBlowey()
	{
		host.step("tap 640 400");
		TutorialState[] order = { TutorialState.MoveLeft, TutorialState.MoveUp, TutorialState.MoveDown,
				TutorialState.CollectTreasure, TutorialState.AvoidStingray, TutorialState.FindBlowey };
		for (TutorialState next : order)
		{
			host.step("tap 140 50");
			assertEquals(next, tutorial.state);
		}
		// leaveTutorial is set only by the tap past FindBlowey, which also points nextSprite at
		// Blowey and ends the lessons.
		assertFalse(game.progress.leaveTutorial);
		host.step("tap 140 50");
		assertTrue(game.progress.leaveTutorial);
		assertEquals(SpriteType.Blowey, game.progress.nextSprite);
		assertEquals(TutorialState.NotTraining, tutorial.state);

		Space.instance.player.place(game.levelPack.blowey.getPosition(), GameThread.PUFFY_RADIUS);
		host.frames(1);
		assertEquals(GameScreen.LevelPassed, host.view.mode);
		host.frames(25);
		host.step("tap 640 270");
		assertEquals(1, game.levelPack.stageIndex);
	}

	@Test
	public void leavingByMenuUnloadsTheLessonsAndLearnStartsThemAgain()
	{
		skipTo(TutorialState.MoveDown);
		// The lesson images stay cached while the lessons run. Leaving through the HUD menu
		// removes them, and starting Learn again reloads them and restarts at ShowPuffy.
		assertNotNull(ResourceCache.getBitmap("tutorial_move_down.png"));
		host.step("tap 1240 40");
		host.frames(25);
		host.step("tap 640 340");
		assertEquals(GameScreen.Menu, host.view.mode);
		assertNull(ResourceCache.getBitmap("tutorial_move_down.png"));

		startLearn();
		assertEquals(TutorialState.ShowPuffy, tutorial.state);
		assertNotNull(ResourceCache.getBitmap("tutorial_move_down.png"));
	}

	@Test
	public void swipeTotalsCountOnlyTheLessonsDirection()
	{
		tutorial.enterState(TutorialState.MoveRight);
		// In MoveRight, positiveSwipeX sums the rightward parts (5 + 6 = 11) and netSwipeX sums
		// everything (5 - 2 + 6 = 9). After the switch to MoveLeft, positiveSwipeX holds only the
		// leftward -5, and the hand-zeroed netSwipeX becomes -5 + 2 = -3.
		tutorial.trackSwipe(5);
		tutorial.trackSwipe(-2);
		tutorial.trackSwipe(6);
		assertEquals(11, tutorial.positiveSwipeX, 0);
		assertEquals(9, tutorial.netSwipeX, 0);
		tutorial.enterState(TutorialState.MoveLeft);
		tutorial.netSwipeX = 0;
		tutorial.trackSwipe(-5);
		tutorial.trackSwipe(2);
		assertEquals(-5, tutorial.positiveSwipeX, 0);
		assertEquals(-3, tutorial.netSwipeX, 0);
	}
}
