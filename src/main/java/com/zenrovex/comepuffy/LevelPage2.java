/*
 * Draws the statistics text for one level and holds the scaled text size for it. PageScroller
 * creates one page per level row, attaches the shared GameProgress, scales each page once, then
 * calls drawInfo every frame with a shifted offset. The rows are drawn below textOrigin moved by
 * that offset, textSize + 4 pixels apart.
 */
package com.zenrovex.comepuffy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;

import com.zenrovex.text.TextDrawer;

import java.util.ArrayList;

public class LevelPage2 {
	
	public static int pageWidth = 1280;
	
	public ArrayList<MenuButton> buttons = new ArrayList<MenuButton>();
	
	GameProgress progress = null;
	int pageIndex = 0;
	
	/**
	 * Scaled in place by scale, so every further call multiplies it again.
	 */
	public int textSize = 50;
	Point textOrigin = new Point(320, 500);
	
	public LevelPage2(int i)
	{
		pageIndex = i;
	}
	
	public void scale(double scaleX, double scaleY)
	{
		
		pageWidth = 1280;
		
		// The compound assignment truncates to int: 50 scaled by 1.5 gives 75, and scaled by 1.33
		// gives 66.
		textSize *= scaleX;

		scaleButtons(scaleX, scaleY);
	}
	
	public void attachProgress(Context context, GameProgress progress)
	{
		this.progress = progress;
	}
	
	public void drawInfo(Canvas canvas, Point offset, int level)
	{
		try
        {
			// Works on a copy so that adding textOrigin leaves the caller's Point unchanged.
			Point textPoint = new Point(offset);
			textPoint.x += textOrigin.x;
			textPoint.y += textOrigin.y;
			
			TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.level, " = " + level, 0, textPoint, textSize);
			// Which rows follow the level number depends on progress. A visited level shows its
			// treasures and then either the best time or two hint rows, an unlocked but unvisited
			// level gets one row, and a locked level gets another. A null progress or an
			// out-of-range level throws, and the empty catch leaves the remaining rows undrawn.
			if (progress.isVisited(level))
			{
				TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.treasure, " = " + progress.bestTreasureCounts[level] + "/" + LevelRegistry.getStageCount(level), textSize + 4, textPoint, textSize);
				
				if (progress.completed[level])
				{
					TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.best_time, " = " + progress.formatBestTime(level), (textSize + 4) * 2, textPoint, textSize);
				}
				else
				{
					TextDrawer.drawResource(canvas, R.string.need_all_treasures, (textSize + 4) * 2, textPoint, textSize);
					TextDrawer.drawResource(canvas, R.string.for_best_time, (textSize + 4) * 3, textPoint, textSize);
				}
			}
			else if (progress.isUnlocked(level))
			{
				TextDrawer.drawResource(canvas, R.string.level_incomplete, (textSize + 4) * 2, textPoint, textSize);
			}
			else
			{
				TextDrawer.drawResource(canvas, R.string.level_locked, (textSize + 4) * 2, textPoint, textSize);
			}
        }
        catch (Exception e)
        {
        }
	}
	
	void scaleButtons(double scaleX, double scaleY)
	{
		for (int i = 0; i < buttons.size(); ++i)
		{
			MenuButton button = buttons.get(i);
			button.scale(scaleX, scaleY);
		}
	}
}
