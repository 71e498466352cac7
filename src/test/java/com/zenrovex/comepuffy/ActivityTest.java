/*
 * Runs the activity under Robolectric with native graphics and drives it through GameHost's step
 * and frames calls. It then checks the view's mode and status text, a frame pixel, the media
 * players' states and GameProgress. A host is launched before each test and closed after it.
 */
package com.zenrovex.comepuffy;

import android.graphics.Color;
import android.view.Menu;
import android.view.View;

import com.zenrovex.geometry.Space;
import com.zenrovex.geometry.Vec2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The activity's options menu, pausing, saved state and sound, through the activity, its view and
 * GameThread.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityTest
{
	GameHost host = new GameHost();

	@Before
	public void launch()
	{
		host.launch();
	}

	@After
	public void close()
	{
		host.close();
	}

	GameThread game()
	{
		return host.game();
	}

	/**
	 * Unlocks first so any index can be started whatever the earlier progress; the assert fails
	 * the test if 190 frames do not reach Game mode.
	 */
	void playLevel(int index)
	{
		game().progress.unlock(index);
		game().startLevel(index);
		host.frames(190);
		assertEquals(GameScreen.Game, host.view.mode);
	}

	@Test
	public void theOptionsMenuHasItsFiveItems()
	{
		Menu menu = new RoboMenu(host.controller.get());
		assertTrue(host.controller.get().onCreateOptionsMenu(menu));
		assertEquals(5, menu.size());
		// Ids 4 to 8 must each exist with a non-empty title; a missing id makes findItem return
		// null and the test fail.
		for (int id = 4; id <= 8; id++)
			assertFalse(menu.findItem(id).getTitle().toString().isEmpty());
	}

	@Test
	public void menuItemsPauseRestartLeaveStopAndHideTheHud()
	{
		playLevel(8);
		host.step("menu 4");
		assertEquals(GameScreen.HudMenu, host.view.mode);
		host.step("menu 5");
		assertEquals(GameScreen.Ready, host.view.mode);
		host.frames(190);

		// Only the change of this pixel across the first menu 8 is tested, not what it shows; the
		// second menu 8 comes before menu 7.
		assertEquals(Color.rgb(30, 90, 60), host.frame.getPixel(1220, 20));
		host.step("menu 8");
		assertFalse(Color.rgb(30, 90, 60) == host.frame.getPixel(1220, 20));
		host.step("menu 8");

		host.step("menu 7");
		assertEquals(View.VISIBLE, host.view.statusText.getVisibility());
		assertEquals("Stopped", host.view.statusText.getText().toString());
		// Copied so the check after 20 frames compares with values taken now; delta 0 below means
		// y must not move at all.
		Vec2 stopped = new Vec2(game().progress.getPlayerPosition());
		host.frames(20);
		assertEquals(stopped.y, game().progress.getPlayerPosition().y, 0);

		host.step("menu 6");
		assertEquals(GameScreen.Menu, host.view.mode);
		assertEquals(View.INVISIBLE, host.view.statusText.getVisibility());
	}

	@Test
	public void resumeAfterPausingWithItemFourDoesNotPushPuffy()
	{
		playLevel(8);
		host.step("tap 640 400");
		host.step("menu 4");
		host.frames(25);
		Vec2 paused = new Vec2(Space.instance.player.velocity);
		// Y grows upward, so a strictly smaller y speed after this tap than during the pause means
		// no upward push was added.
		host.step("tap 640 270");
		assertEquals(GameScreen.Game, host.view.mode);
		assertTrue(Space.instance.player.velocity.y < paused.y);
	}

	@Test
	public void pausingStopsTheSoundAndResumingBringsBackTheScreen()
	{
		// This tap starts the music, as the music test shows, so isPlaying holds once the level
		// runs.
		host.step("tap 640 580");
		playLevel(8);
		GameThread before = game();
		assertTrue(before.musicPlayer.isPlaying());
		host.step("pause");
		assertEquals(GameScreen.HudMenu, host.view.mode);
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(before.musicPlayer).getState());
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(before.bloweySound).getState());

		host.step("resume");
		// Resuming yields a different GameThread that still holds stage 8 and opens on HudMenu.
		assertNotSame(before, game());
		assertEquals(GameScreen.HudMenu, host.view.mode);
		assertEquals(8, game().levelPack.stageIndex);

		host.step("tap 640 270");
		playLevel(9);
		// A controller pause and resume plus a new surface must also land on HudMenu, with stage 9
		// still unlocked.
		host.controller.pause().resume();
		host.attachSurface();
		assertEquals(GameScreen.HudMenu, host.view.mode);
		assertEquals(9, game().levelPack.stageIndex);
		assertTrue(game().progress.isUnlocked(9));
	}

	@Test
	public void recreatingKeepsTheProgressTheLevelAndTheScreen()
	{
		// All of these are set on the old progress object; after recreate a different object must
		// report the same values.
		GameProgress progress = game().progress;
		progress.unlock(12);
		progress.markVisited(5);
		progress.bestTimes[5] = 4321;
		progress.bestTreasureCounts[5] = 2;
		progress.completed[5] = true;
		progress.incrementDeaths();
		playLevel(6);
		host.step("tap 1240 40");

		host.step("recreate");
		GameProgress kept = game().progress;
		assertNotSame(progress, kept);
		assertTrue(kept.isUnlocked(12));
		assertTrue(kept.isCompleted(5));
		assertEquals(4321, kept.bestTimes[5]);
		assertEquals(2, kept.bestTreasureCounts[5]);
		assertEquals(1, kept.deathCount);
		assertEquals(GameScreen.HudMenu, host.view.mode);
		assertEquals(6, game().levelPack.stageIndex);
	}

	@Test
	public void aLevelBroughtBackByRecreateTimesItsLapFromTheRestore()
	{
		playLevel(39);
		host.frames(120);
		host.step("recreate");
		host.step("tap 640 270");
		assertEquals(GameScreen.Game, host.view.mode);
		host.frames(30);
		Space.instance.player.place(game().levelPack.blowey.getPosition(), GameThread.PUFFY_RADIUS);
		host.frames(1);
		assertEquals(GameScreen.FinishedAllLevels, host.view.mode);
		long lap = game().progress.lapTimes[39];
		// At 16 per frame the bounds allow 30 to just under 60 frames; counting the 310 frames
		// played before recreate would give at least 4960.
		assertTrue(lap >= 30 * 16 && lap < 60 * 16);
		assertEquals(lap, game().progress.bestTimes[39]);
	}

	@Test
	public void theNextLaunchShowsTheKeptProgressUntilResetAll()
	{
		game().progress.unlock(3);
		game().progress.markVisited(2);
		// Each host is paused and then closed before the next launch, and the relaunch checks
		// depend on what that sequence leaves behind.
		host.step("pause");
		host.close();

		host = new GameHost();
		host.launch();
		assertEquals(GameScreen.Menu, host.view.mode);
		host.step("tap 640 490");
		// Button 3 on the first page is not dimmed because level 3 was unlocked before the
		// relaunch.
		assertFalse(host.game().levelSelectScreen.pages.get(0).buttons.get(3).dimmed);
		assertTrue(host.game().progress.isVisited(2));
		// These five taps, ending at (500,550), must leave progress such that visited level 2 is
		// gone after the next relaunch.
		host.step("tap 100 660");
		host.step("tap 640 670");
		host.step("tap 640 625");
		host.step("tap 640 600");
		host.step("tap 500 550");
		host.step("pause");
		host.close();

		host = new GameHost();
		host.launch();
		assertFalse(host.game().progress.isVisited(2));
	}

	@Test
	public void theMusicButtonsStartAndStopTheLoopInStep()
	{
		// Kept in a local so every check reads the same GameThread's players and buttons.
		GameThread game = game();
		assertFalse(game.musicPlayer.isPlaying());
		host.step("tap 640 580");
		assertTrue(game.musicPlayer.isPlaying());
		assertEquals(ButtonState.Pressed, game.overlay.musicButton.state);
		playLevel(8);
		host.step("tap 1240 40");
		host.frames(25);
		host.step("tap 640 410");
		assertFalse(game.musicPlayer.isPlaying());
		// Stopping the music from the level must also leave the title screen's music button
		// unpressed, keeping the two buttons in step.
		assertEquals(ButtonState.NotPressed, game.titleScreen.musicButton.state);
	}

	@Test
	public void effectsPlayForTreasureCrabAndBloweyUntilTurnedOff()
	{
		playLevel(8);
		GameThread game = game();
		// Placing the player on the target's position with its own radius makes the next single
		// frame register contact.
		Space.instance.player.place(game.levelPack.treasures[0].getPosition(), GameThread.PUFFY_RADIUS);
		host.frames(1);
		assertTrue(game.treasureSound.isPlaying());
		Space.instance.player.place(game.levelPack.blowey.getPosition(), GameThread.PUFFY_RADIUS);
		host.frames(1);
		assertTrue(game.bloweySound.isPlaying());

		host.frames(25);
		// After 25 frames and this tap the level is replayed; the crab check expects this tap to
		// have left the effects silent.
		host.step("tap 640 480");
		playLevel(8);
		Space.instance.player.place(game.levelPack.crabs[0].getPosition(), GameThread.PUFFY_RADIUS);
		host.frames(1);
		assertEquals(GameScreen.LevelFailed, host.view.mode);
		assertFalse(game.crabSound.isPlaying());
	}
}
