/*
 * Lays out one page of level buttons on a 1280-wide reference grid and draws each one dimmed or
 * normal from the shared GameProgress. createButtons must run before drawButtons, because it
 * stores the progress and fills the button list. rescale scales those buttons and sets the page
 * width that every page shares.
 */
package com.zenrovex.comepuffy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;

import java.util.ArrayList;

public class LevelPage {
	/**
	 * Static, so the last rescale on any page sets the width used for all pages.
	 */
	public static int pageWidth = 1280;
	public ArrayList<MenuButton> buttons = new ArrayList<MenuButton>();
	GameProgress progress = null;
	int pageNumber = 0;
	int levelCount = 0;
	int comingCount = 0;
	int buyCount = 0;
	
	public LevelPage(int a_pageIndex, int a_levelCount, int a_comingCount, int a_buyCount) {
		pageNumber = a_pageIndex;
		levelCount = a_levelCount;
		comingCount = a_comingCount;
		buyCount = a_buyCount;
	}
	
	public void rescale(double a_scaleX, double a_scaleY) {
		// Example: a scale of 0.75 gives a width of 960.
		pageWidth = (int)(1280 * a_scaleX);
		rescaleButtons(a_scaleX, a_scaleY);	
	}

	public void createButtons(Context a_ct, GameProgress a_progress) {
		progress = a_progress;
	
		// The grid starts at (320, 200). Each button moves x by 150, and an x past 920 wraps to a
		// new row 150 lower, giving five columns at 320, 470, 620, 770 and 920.
		int inX = 320;
		int inY = 200;

		
		for(int j = 0 ; j < levelCount; j++) {
			int baseY = inY;
			int baseX = inX;
			// Labels are global level numbers at 15 per page, so slot 0 on page 2 is 30. Global
			// level 0 is labelled Learn in smaller text.
			String levelName = String.valueOf(j + (pageNumber * 15));
			int textSize = 40;
			if((j + (pageNumber * 15)) == 0) {
				levelName = "Learn";
				textSize = 26;
			}
			MenuButton btn = new MenuButton(levelName,
					new Point(baseX, baseY), textSize, "level_icon.png");
			buttons.add(btn);
			inX = inX + 150;
			if (inX > 920) {
				inX = 320;
				inY = inY + 150;
			}
		}

		// Placeholder slots continue the same grid after the levels. This loop only runs when
		// comingCount exceeds levelCount, so a page built as (1,15,15,0) adds none.
		for(int j = levelCount; j < comingCount; j++) {
			int baseY = inY;
			int baseX = inX;
			MenuButton btn = new MenuButton("Coming",
					new Point(baseX, baseY), 24, "level_icon.png");
			buttons.add(btn);
			inX = inX + 150;
			if (inX > 920) {
				inX = 320;
				inY = inY + 150;
			}
		}
		for(int j = levelCount; j < buyCount; j++) {
			int baseY = inY;
			int baseX = inX;
			MenuButton btn = new MenuButton("BuyFull",
					new Point(baseX, baseY), 24, "level_icon.png");
			buttons.add(btn);
			inX = inX + 150;
			if (inX > 920) {
				inX = 320;
				inY = inY + 150;
			}
		}
		
		// Only the first button's image is loaded here, and an empty list makes get(0) throw.
		buttons.get(0).loadImage(a_ct);
	}

	public void drawButtons(Canvas a_canvas, Point a_point) {

		try {
			for(int j = 0 ; j < buttons.size() ; j++) {
				MenuButton btn = buttons.get(j);
				int levelIndex = (pageNumber * 15) + j;
				// Indices at or past progress.unlocked.length are always dimmed; a null progress
				// throws, the catch ends the loop and nothing more is drawn.
				if(progress.unlocked.length <= levelIndex) {
					btn.dimmed = true;
				} else {
				
					if (progress.isUnlocked(levelIndex) == false)
						btn.dimmed = true;
					else
						btn.dimmed = false;
				}
				btn.draw(a_canvas, 255,a_point);
			}
		} catch(Exception ex) {
		}

	}
	
	void rescaleButtons(double a_scaleX, double a_scaleY) {
        for(int q = 0; q < buttons.size(); q++) { 
			MenuButton mb = buttons.get(q);
			mb.scale(a_scaleX,a_scaleY);
		}
	}
}
