/*
 * Plays levels through GameHost: the tests start a level, run its countdown, then move Puffy by
 * strokes, keys or by placing the player body directly. They check the resulting screen mode and
 * the GameProgress counters. In these tests a larger y is higher, since a tap raises y and a
 * downward stroke gives negative y velocity. Panels are tapped only after 25 frames have passed,
 * and levels run from 0 to 39.
 */
package com.zenrovex.comepuffy;

import com.zenrovex.geometry.Actor;
import com.zenrovex.geometry.Space;
import com.zenrovex.geometry.Vec2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Playing levels, from the title screen to their end panels, through the activity, its view and
 * GameThread.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayLevelTest
{
	GameHost host = new GameHost();
	GameThread game;

	@Before
	public void launch()
	{
		host.launch();
		game = host.game();
	}

	@After
	public void close()
	{
		host.close();
	}

	/** Runs the countdown until the level is being played. */
	void countIn()
	{
		// Ready, Set and Go take about 63 frames each, so the 400-frame bound leaves ample room
		// before the assert reports a stuck countdown.
		for (int i = 0; i < 400 && host.view.mode != GameScreen.Game; i++)
			host.frames(1);
		assertEquals(GameScreen.Game, host.view.mode);
	}

	void playLevel(int index)
	{
		// Unlocks the level and starts it directly, bypassing the title and level-select taps.
		game.progress.unlock(index);
		game.startLevel(index);
		countIn();
	}

	Vec2 puffy()
	{
		return new Vec2(game.progress.getPlayerPosition());
	}

	void touchPuffyTo(Actor body)
	{
		// Puts the player body on the actor's position at Puffy's radius; the following frame
		// finds the contact.
		Space.instance.player.place(body.getPosition(), GameThread.PUFFY_RADIUS);
		host.frames(1);
	}

	@Test
	public void playStartsTheHighestUnlockedLevelWithReadySetGo()
	{
		host.step("tap 640 400");
		assertEquals(GameScreen.Ready, host.view.mode);
		assertEquals(1, game.levelPack.stageIndex);
		// Each stage lasts 63 frames, about a second at 16 ms a frame.
		host.frames(63);
		assertEquals(GameScreen.Set, host.view.mode);
		host.frames(63);
		assertEquals(GameScreen.Go, host.view.mode);
		host.frames(63);
		assertEquals(GameScreen.Game, host.view.mode);
	}

	@Test
	public void levelsOpensLevelSelectOverAnUnlockedLevelAndATapThereStartsIt()
	{
		game.progress.unlock(4);
		game.progress.unlock(12);
		host.step("tap 640 490");
		assertEquals(GameScreen.LevelSelect, host.view.mode);
		assertEquals(0, game.levelSelectScreen.pageIndex);
		host.step("tap 920 200");
		assertEquals(GameScreen.Ready, host.view.mode);
		assertEquals(4, game.levelPack.stageIndex);
		assertEquals(4, game.progress.selectedSlot);
	}

	@Test
	public void puffyFallsRisesOnATapIsPushedFurtherByLongerStrokesAndKeys()
	{
		playLevel(8);
		// Puffy starts at x 100 within 1 px, and after 10 frames y is below 90, so it has fallen.
		assertEquals(100, puffy().x, 1);
		host.frames(10);
		assertTrue(puffy().y < 90);

		double before = puffy().y;
		host.step("tap 640 400");
		host.frames(5);
		assertTrue(puffy().y > before);

		host.frames(60);
		before = puffy().x;
		// Strokes of 100 and 300 px; the longer one must push Puffy more than twice as far in the
		// same 40 frames.
		host.step("swipe 300 400 400 400");
		host.frames(40);
		double shortStroke = puffy().x - before;
		before = puffy().x;
		host.step("swipe 300 400 600 400");
		host.frames(40);
		assertTrue(puffy().x - before > 2 * shortStroke);

		before = puffy().x;
		host.step("key LEFT 30");
		assertTrue(puffy().x < before);
		assertTrue(game.progress.getPlayerDirection() < 0);
		host.step("tap 640 400");
		host.step("swipe 640 200 640 500");
		assertTrue(Space.instance.player.velocity.y < 0);
	}

	@Test
	public void puffyStaysOnTheField()
	{
		playLevel(8);
		host.step("swipe 1000 400 0 400");
		host.frames(60);
		// A full-width leftward stroke stops Puffy exactly at x = PUFFY_RADIUS, and twelve taps
		// keep its top within the 752 px height.
		assertEquals(GameThread.PUFFY_RADIUS, puffy().x, 0.001);
		for (int i = 0; i < 12; i++)
			host.step("tap 640 400");
		host.frames(20);
		assertTrue(puffy().y <= 752 - GameThread.PUFFY_RADIUS);
	}

	@Test
	public void takingATreasureCountsItShowsTheBubbleAndFadesTheChest()
	{
		playLevel(8);
		TreasureFade chest = game.levelPack.treasures[0];
		touchPuffyTo(chest);
		assertEquals(1, game.progress.treasureCount);
		assertTrue(chest.collected);
		assertEquals(ChatState.ShowingChat, game.overlay.chatState);
		host.frames(20);
		// The chest fades after it is taken, and the count staying 1 shows it is not counted
		// twice.
		assertTrue(chest.alpha < 255);
		assertEquals(1, game.progress.treasureCount);
	}

	@Test
	public void aCrabFailsTheLevelAndReplayOrMenuLeaveTheFailedPanel()
	{
		playLevel(8);
		touchPuffyTo(game.levelPack.crabs[0]);
		assertEquals(GameScreen.LevelFailed, host.view.mode);
		assertEquals(1, game.progress.deathCount);
		host.frames(25);

		// (640, 410) replays the failed level and (640, 340) leaves for the menu.
		host.step("tap 640 410");
		assertEquals(GameScreen.Ready, host.view.mode);
		assertEquals(8, game.levelPack.stageIndex);
		countIn();
		touchPuffyTo(game.levelPack.crabs[0]);
		host.frames(25);
		host.step("tap 640 340");
		assertEquals(GameScreen.Menu, host.view.mode);
	}

	@Test
	public void losingLevelNineQuicklyIsASnooze()
	{
		playLevel(9);
		touchPuffyTo(game.levelPack.crabs[0]);
		assertEquals(GameScreen.LevelFailed, host.view.mode);
		assertEquals(9, game.levelPack.stage.levelNumber);
		// Dying quickly means the lap took under 2500 ms.
		assertTrue(game.progress.lapElapsed < 2500);
	}

	@Test
	public void reachingBloweyPassesTheLevelUnlocksTheNextAndNextStartsIt()
	{
		playLevel(8);
		touchPuffyTo(game.levelPack.treasures[0]);
		host.frames(30);
		touchPuffyTo(game.levelPack.blowey);
		assertEquals(GameScreen.LevelPassed, host.view.mode);
		assertTrue(game.progress.isCompleted(8));
		assertTrue(game.progress.isUnlocked(9));
		assertTrue(game.progress.bestTimes[8] > 0);
		host.frames(25);

		// (640, 270) is Next on the passed panel, and it starts level 9.
		host.step("tap 640 270");
		assertEquals(GameScreen.Ready, host.view.mode);
		assertEquals(9, game.levelPack.stageIndex);
	}

	@Test
	public void bouncyLevelsDescribeThemselvesFirstAndBounceHarder()
	{
		game.progress.unlock(19);
		game.startLevel(19);
		assertEquals(GameScreen.LevelDescribe, host.view.mode);
		// The description is still shown after 200 frames and has given way to Ready by 260;
		// bouncy levels use a space bounce of 1.8.
		host.frames(200);
		assertEquals(GameScreen.LevelDescribe, host.view.mode);
		host.frames(60);
		assertEquals(GameScreen.Ready, host.view.mode);
		assertEquals(1.8, game.levelPack.scene.space.bounce, 0);
		game.startLevel(20);
		assertEquals(GameScreen.LevelDescribe, host.view.mode);
	}

	@Test
	public void theHudMenuPausesAndResumesWherePuffyWas()
	{
		playLevel(8);
		host.frames(10);
		// (1240, 40) opens the HUD menu; while it is open Puffy's height does not change, and
		// (640, 270) resumes play.
		host.step("tap 1240 40");
		assertEquals(GameScreen.HudMenu, host.view.mode);
		Vec2 paused = puffy();
		host.frames(30);
		assertEquals(paused.y, puffy().y, 0);

		host.step("tap 640 270");
		assertEquals(GameScreen.Game, host.view.mode);
		assertEquals(paused.x, puffy().x, 1);
		host.step("tap 1240 40");
		host.frames(25);
		host.step("tap 640 340");
		assertEquals(GameScreen.Menu, host.view.mode);
	}

	@Test
	public void passingTheLastLevelCongratulatesAndSeeStatsShowsTheFinishedStats()
	{
		// Level 39 is the last one, so passing it shows FinishedAllLevels instead of LevelPassed.
		playLevel(39);
		touchPuffyTo(game.levelPack.blowey);
		assertEquals(GameScreen.FinishedAllLevels, host.view.mode);
		host.frames(25);
		host.step("tap 640 410");
		assertEquals(GameScreen.PageMore, host.view.mode);
		assertEquals(ScreenState.FinishedAllLevelsShowStats, game.pageMore.screen);
	}

	@Test
	public void everyLevelBuildsAndStarts()
	{
		for (int i = 0; i < 40; i++)
		{
			game.startLevel(i);
			host.frames(1);
			assertFalse(game.levelPack.scene.space.bodies.isEmpty());
			// Each level uses level_<index>.jpg, except level 12, which uses level_2.jpg.
			assertEquals("level_" + (i == 12 ? 2 : i) + ".jpg", game.levelPack.getBackgroundPath());
		}
	}
}
