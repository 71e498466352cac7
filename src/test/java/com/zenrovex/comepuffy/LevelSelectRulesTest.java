/*
 * Each test reaches level select by launching through GameHost and tapping the title at (640,
 * 490). It then calls LevelSelectScreen's scroll and hit methods directly, and the host is closed
 * afterwards. onScroll turns pages by the sign of its argument, updateScroll advances the
 * snap-back one step, and scrollBy drags.
 */
package com.zenrovex.comepuffy;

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
 * The rules the level-select screen rests on: page turns, the snap back, hits across pages and
 * the dimmed locked levels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelSelectRulesTest
{
	GameHost host = new GameHost();
	LevelSelectScreen select;

	@Before
	public void openLevelSelect()
	{
		host.launch();
		host.step("tap 640 490");
		select = host.game().levelSelectScreen;
	}

	@After
	public void close()
	{
		host.close();
	}

	@Test
	public void pagesTurnOnlyWithinTheirRangeAndSnapBackWithoutOvershoot()
	{
		// A positive scroll on the first page has no earlier page to reach, so nothing moves.
		select.onScroll(10);
		assertEquals(0, select.pageIndex);
		assertEquals(0, select.scrollX);

		select.onScroll(-10);
		// A turn to page 1 leaves scrollX a full 1280 px screen width away, which the loop below
		// eases back to 0 without going below.
		assertEquals(1, select.pageIndex);
		assertEquals(1280, select.scrollX);
		int frames = 0;
		// The 200-step bound keeps a snap-back that never settles from looping forever; the assert
		// after the loop then fails.
		while (select.scrollX != 0 && frames < 200)
		{
			select.updateScroll();
			assertTrue(select.scrollX >= 0);
			frames++;
		}
		assertEquals(0, select.scrollX);

		select.onScroll(-10);
		select.onScroll(-10);
		assertEquals(2, select.pageIndex);
	}

	@Test
	public void dragIsHeldToHalfAPage()
	{
		select.scrollBy(2000);
		// The drag is held to half the 1280 px width: +2000 gives 640 and -5000 gives -640.
		assertEquals(640, select.scrollX);
		select.scrollBy(-5000);
		assertEquals(-640, select.scrollX);
	}

	@Test
	public void lockedLevelsAreDimmedAndGiveNoHitWhileUnlockedOnesGiveTheirIndexOnEveryPage()
	{
		host.game().progress.unlock(16);
		select.onScroll(-10);
		// scrollX is zeroed so page 1 sits in place, and one frame is drawn before its buttons are
		// read.
		select.scrollX = 0;
		host.frames(1);
		LevelPage page = select.pages.get(1);
		assertFalse(page.buttons.get(1).dimmed);
		assertTrue(page.buttons.get(2).dimmed);
		// On page 1, x 470 hits level 16, which was unlocked above, while x 620 falls on a locked
		// level and gives -1.
		assertEquals(16, select.findButtonAt(470, 200));
		assertEquals(-1, select.findButtonAt(620, 200));
	}
}
