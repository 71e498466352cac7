/*
 * Drives the title, level-select and More screens by taps through GameHost. After each step the
 * tests read the screen mode, the screens' state or pixels of the shared frame bitmap. All
 * coordinates are on the 1280 x 752 surface, and (100, 660) serves as the back button on each of
 * these screens. Every test launches in @Before and closes in @After.
 */
package com.zenrovex.comepuffy;

import android.content.Intent;
import android.graphics.Color;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The title, level-select and More screens, played through the activity, its view and GameThread.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuScreensTest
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

	/**
	 * Counts exactly white pixels in a w x h box from the button's top-left corner. Callers use
	 * 253 x 95 and want more than 100, which shows a light label was drawn on the fill.
	 */
	int whitePixels(MenuButton b, int w, int h)
	{
		int count = 0;
		for (int x = b.position.x; x < b.position.x + w; x++)
			for (int y = b.position.y; y < b.position.y + h; y++)
				if (host.frame.getPixel(x, y) == Color.WHITE)
					count++;
		return count;
	}

	@Test
	public void launchShowsTheTitleButtonsOnScreenAndReadable()
	{
		TitleScreen title = host.game().titleScreen;
		assertEquals(GameScreen.Menu, host.view.mode);
		for (MenuButton b : new MenuButton[] { title.playButton, title.levelsButton, title.musicButton, title.moreButton })
		{
			// A pixel 12 px inside each button's corner must be the green button fill.
			assertEquals(Color.rgb(30, 90, 60), host.frame.getPixel(b.position.x + 12, b.position.y + 12));
			assertTrue(whitePixels(b, 253, 95) > 100);
		}
		assertEquals("Music On", title.musicButton.text);
		// The corner pixel checks the title background colour.
		assertEquals(Color.rgb(15, 40, 80), host.frame.getPixel(5, 5));
	}

	@Test
	public void levelSelectTurnsPagesIgnoresLockedLevelsAndGoesBack()
	{
		host.step("tap 640 490");
		LevelSelectScreen select = host.game().levelSelectScreen;
		assertEquals(GameScreen.LevelSelect, host.view.mode);
		assertEquals("Learn", select.pages.get(0).buttons.get(0).text);
		assertEquals("14", select.pages.get(0).buttons.get(14).text);

		// Two right-to-left strokes turn to page 2; the 60 frames let the snap-back settle so
		// scrollX ends at 0.
		host.step("swipe 900 400 200 400");
		host.step("swipe 900 400 200 400");
		host.frames(60);
		assertEquals(2, select.pageIndex);
		assertEquals(0, select.scrollX);

		// A tap on a locked level on page 2 leaves the screen where it was.
		host.step("tap 470 350");
		assertEquals(GameScreen.LevelSelect, host.view.mode);
		host.step("tap 100 660");
		assertEquals(GameScreen.Menu, host.view.mode);
	}

	@Test
	public void moreScreenOpensAddressesCreditsStatsAndScrollsLevelStats()
	{
		host.step("tap 640 670");
		LevelSelectScreen2 more = host.game().pageMore;
		assertEquals(GameScreen.PageMore, host.view.mode);

		host.step("tap 640 325");
		// Robolectric records started activities instead of opening them. getNextStartedActivity
		// takes the oldest recorded one, so each check consumes one intent.
		Intent visit = shadowOf(host.controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, visit.getAction());
		assertEquals("http://www.game-site.example", visit.getDataString());
		host.step("tap 1150 100");
		assertEquals("http://www.facebook.com/pages/example-game-page",
				shadowOf(host.controller.get()).getNextStartedActivity().getDataString());

		host.step("tap 640 425");
		assertEquals(ScreenState.ShowCredits, more.screen);
		host.step("tap 100 660");
		host.step("tap 640 525");
		assertEquals(ScreenState.ShowLevelStats, more.screen);
		int offset = more.levelScroller.offset;
		// A leftward stroke must carry the level stats more than 600 px within 30 frames.
		host.step("swipe 900 300 300 300");
		host.frames(30);
		assertTrue(more.levelScroller.offset < offset - 600);

		host.step("tap 100 660");
		assertEquals(ScreenState.ShowButtons, more.screen);
		host.step("tap 100 660");
		assertEquals(GameScreen.Menu, host.view.mode);
	}

	@Test
	public void resetAllAsksFirstThenResetsOnlyOnYes()
	{
		GameProgress progress = host.game().progress;
		// A visited level gives the reset something to clear.
		progress.markVisited(3);
		host.step("tap 640 670");
		host.step("tap 640 625");
		LevelSelectScreen2 more = host.game().pageMore;
		assertEquals(ScreenState.ShowStats, more.screen);

		host.step("tap 640 600");
		assertEquals(ScreenState.ShowStatsAreYouSure, more.screen);
		// (800, 550) answers no and (500, 550) answers yes on the confirm panel; both return to
		// ShowStats, and only yes clears level 3.
		host.step("tap 800 550");
		assertEquals(ScreenState.ShowStats, more.screen);
		assertTrue(progress.isVisited(3));

		host.step("tap 640 600");
		host.step("tap 500 550");
		assertEquals(ScreenState.ShowStats, more.screen);
		assertFalse(progress.isVisited(3));
	}

	@Test
	public void moreScreenKeepsItsScaleWhenEnteredAgain()
	{
		host.step("tap 640 670");
		host.step("tap 100 660");
		host.step("tap 640 670");
		LevelSelectScreen2 more = host.game().pageMore;
		// Entering More a second time keeps title size 60 and centres the 253 px button: 640 - 253
		// / 2 = 514 in integer division.
		assertEquals(60, more.titleSize);
		assertEquals(640 - 253 / 2, more.visitUsButton.position.x);
		assertEquals(Color.rgb(30, 90, 60), host.frame.getPixel(more.visitUsButton.position.x + 12, more.visitUsButton.position.y + 12));
	}
}
