/*
 * Runs the paged level picker: it tracks the current page and turns a horizontal offset into draw
 * positions for each page. show loads the background and makes the screen visible, and load builds
 * and scales the buttons once. onScroll flips pages and starts an eased return of scrollX to zero,
 * which updateScroll advances on each call. findButtonAt maps a touch on the current page to a
 * global level number.
 */
package com.zenrovex.comepuffy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

import com.zenrovex.text.TextDrawer;

import java.util.ArrayList;

public class LevelSelectScreen {
	public Bitmap background;
	ArrayList<LevelPage> pages = new ArrayList<LevelPage>();
	public MenuButton backButton = new MenuButton(" Back", new Point(100,660), 32, "level_icon.png");
	GameProgress progress = null;
	/**
	 * Pixel offset added to every page's position; at zero the current page sits exactly on
	 * screen.
	 */
	int scrollX = 0;
	int scrollVelocity = 0;
	ScrollState scrollState = ScrollState.ApproachZero;
	int pageIndex = 0;
	boolean visible = false;
	boolean loaded = false;
	
	public LevelSelectScreen() {
		// When the view reports running there is one page of 10 levels. Otherwise there are 40
		// levels over three pages, and the last page gets five Coming slots.
		if (ComePuffyView.isRunning) {
		 this.pages.add(new LevelPage(0,10,0,0));
		} else {
			 this.pages.add(new LevelPage(0,15,0,0));
			 this.pages.add(new LevelPage(1,15,15,0));
			 this.pages.add(new LevelPage(2,10,15,0));
		}
	}

	public String getBackgroundName() {
		return "screen_level_select.jpg";
	}

	public void scaleTo(double a_scaleX, double a_scaleY) {
		for(int i = 0 ; i < pages.size() ; i++) {
			pages.get(i).rescale(a_scaleX, a_scaleY);
		}
		backButton.scale(a_scaleX,a_scaleY);
	}

	public void onScroll(float a_deltaX) {
		if(a_deltaX < 0) {
			if(pageIndex < (pages.size() - 1)) {
				pageIndex = pageIndex + 1;
				// Adding a full page width keeps the new page where the old one was drawn, so the
				// snap back animates the slide. With width 1280, moving from page 0 turns scrollX
				// 0 into 1280, and page 1 still draws at x 1280.
				scrollX = scrollX + LevelPage.pageWidth;
				startSnapBack();
			}
		} else if (a_deltaX > 0) {
			if(pageIndex > 0) {
				pageIndex = pageIndex - 1;
				scrollX = scrollX - LevelPage.pageWidth;
				startSnapBack();
			}	
		}
	}

	public void loadBackground(int a_width, int a_height) {
		ResourceCache.loadScaledBitmap(getBackgroundName(),a_width,a_height);
		background = ResourceCache.getBitmap(getBackgroundName());
	}

	
	public void load(Context a_ct, GameProgress a_progress) {
		if(!loaded) {
			try {
				for(int j = 0 ; j < pages.size() ; j++) {
					pages.get(j).createButtons(a_ct, a_progress);
				}
				scaleTo(TextDrawer.scaleX, TextDrawer.scaleY);
			} catch (Exception ex) {
			}
			// Set even when button creation throws, so a failed load is not retried.
			loaded = true;
		}
	}

	public void draw(Canvas canvas) {
		try {
			if(visible) {
				canvas.drawBitmap(background, 0, 0, null);
				for(int i = 0 ; i < pages.size(); i++) {
					int baseX = (i - pageIndex) * LevelPage.pageWidth;
					baseX = baseX + scrollX;
					pages.get(i).drawButtons(canvas, new Point(baseX,0));
				}
				backButton.draw(canvas);
			}
		} catch(Exception ex) {
		}
	}

	public int findButtonAt(int a_x, int a_y) {
		int localSlot = -1;
		int result = -1;
		ArrayList<MenuButton> buttons = pages.get(pageIndex).buttons;
		try {
			for(int i = 0 ; i < buttons.size(); i++) {
				if (buttons.get(i).contains(a_x, a_y)) {
					localSlot = i;
					break;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}
		// No button on this page was hit
		if (localSlot == -1)
			return -1;
		try {
			// Example: slot 3 on page 2 gives level 33.
			result = pageIndex * 15 + localSlot;
		} catch(Exception ex) {
			ex.printStackTrace();
			return localSlot;
		}
		return result;
	}

	public void unload() {
		try {
			ResourceCache.recycleBitmap(getBackgroundName());
			visible = false;
		} catch(Exception ex) {

		}
	}

	public void scrollBy(float a_deltaX) {
		scrollX = (int)(scrollX + a_deltaX);
		// Drags are held to half a page each way, which is 640 at the reference width.
		if (scrollX > (LevelPage.pageWidth /  2))
			scrollX = (LevelPage.pageWidth /  2);
		if (scrollX < -(LevelPage.pageWidth /  2))
			scrollX = -(LevelPage.pageWidth /  2);
	}
	
	public void show(Context a_ct, GameProgress a_progress) {
		progress = a_progress;
		try {
			ResourceCache.loadBitmap(a_ct, getBackgroundName());
			loadBackground(TextDrawer.screenWidth,TextDrawer.screenHeight);
			visible = true;
		} catch(Exception ex) {

		}
	}

	public void startSnapBack() {
		// The return starts at one eighth of the distance to zero, so a scrollX of 1280 gives a
		// velocity of -160.
		scrollVelocity = -scrollX / 8;
		scrollState = ScrollState.ApproachZero;
	}
	
	public void updateScroll() {
		if (scrollState == ScrollState.ApproachZero) {
			scrollX = scrollX + scrollVelocity;
			if (Math.abs(scrollVelocity) > 10) {
				// Decay stops once the speed is 10 or less, so the offset still reaches zero at a
				// constant speed.
				scrollVelocity = (int)(scrollVelocity * 0.94);
			}

			// Passing zero in the direction of travel clamps the offset to zero and ends the
			// animation.
			if (scrollVelocity > 0)
				if (scrollX > 0) {
					scrollX = 0;
					scrollState = ScrollState.DoNothing;
				}
			if (scrollVelocity < 0)
				if (scrollX < 0) {
					scrollX = 0;
					scrollState = ScrollState.DoNothing;
				}
		}
	}

}
