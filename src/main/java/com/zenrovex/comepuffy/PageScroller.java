/*
 * Slides one LevelPage2 per level row sideways, by changing a single offset that is added to every
 * page's x position. handleTouch turns drags into offset changes and releases into a velocity.
 * update moves the offset by that velocity, decays it, and clamps the offset between minOffset and
 * maxOffset. draw does nothing until load has set ready, and the first load also builds the pages
 * and fixes the bounds.
 */
package com.zenrovex.comepuffy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.Log;
import android.view.MotionEvent;

import com.zenrovex.text.TextDrawer;

import java.util.ArrayList;

public class PageScroller
{
	ArrayList<LevelPage2> pages = new ArrayList<LevelPage2>();
	
	ScrollMode scrollMode = ScrollMode.ApproachZero;
	GameProgress progress = null;
	Context context = null;
	boolean ready = false;
	boolean firstLoad = true;
	/**
	 * Placeholder bounds, replaced on the first load.
	 */
	int maxOffset = -310;
	int minOffset = -32947;
	int offset = maxOffset;
	int velocity = 0;
	int pendingMove = 0;
	float lastX = 0;
	long lastTime = 0;
	
	public PageScroller()
	{
		
	}
	
	public void deactivate()
	{
		try
		{
			ready = false;
		}
		catch (Exception e)
		{
			Log.d("PageMore", "Exception - " + e.getMessage());
		}
	}

	public void onResize(double scaleX, double scaleY)
	{
		
	}

	public void fling(float velocityY)
	{
		// Keeps 5 percent of the speed in pixels per second as the per-update step: 40 pixels
		// moved in 20 ms is 2000 px/s, which gives 100 pixels per update.
		velocity = (int) (velocityY * .05);
	}

	public void onSizeChanged(int width, int height)
	{
	}

	public void load(Context context, GameProgress progress)
	{
		this.progress = progress;
		this.context = context;
		try
        {
			onResize(TextDrawer.screenWidth, TextDrawer.screenHeight);
			ready = true;
			
			if (firstLoad)
			{
				for (int i = 0; i < LevelRegistry.getRowCount(); ++i)
				{
					LevelPage2 page = new LevelPage2(i);
					page.attachProgress(context, progress);
					pages.add(page);
					page.scale(TextDrawer.scaleX, TextDrawer.scaleY);
				}
				
				firstLoad = false;
				onResize(TextDrawer.scaleX, TextDrawer.scaleY);
		        maxOffset = -320;
		        // Each slot takes 640 pixels. With 10 slots, minOffset is -6400 + 320 = -6080.
		        minOffset = (-640 * LevelRegistry.getSlotCount()) + 320;
			}
        }
        catch (Exception e)
        {
        	Log.d("PageMore", "Exception - " + e.getMessage());
        }
	}

	public void draw(Canvas canvas)
	{
		try
        {
			if (ready)
			{
				// Page 0 is skipped, and page i is drawn 640 * i pixels right of the offset. With
				// offset -320, page 1 sits at 320, and adding the page's textOrigin centres its
				// text at 640.
				for (int i = 1; i < pages.size(); ++i)
				{
					LevelPage2 levelPage = pages.get(i);
					levelPage.drawInfo(canvas, new Point(offset + (640 * i), 0), i);
				}
			}
        }
        catch (Exception e)
        {
        	Log.d("PageMore", "Exception - " + e.getMessage());
        }
	}

	/**
	 * A press stops a fling, a move drags the pages along, and the release flings them on at the
	 * speed of the last move.
	 */
	public void handleTouch(MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			stopFling();
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// lastX is updated on every event, including the press, so the first move is measured
			// from where the finger went down.
			pendingMove = (int) (event.getX() - lastX);
			drag(pendingMove);
		}
		else if (event.getAction() == MotionEvent.ACTION_UP)
		{
			// At least 1 ms, so a release with the same timestamp as the last move does not divide
			// by zero.
			long millis = Math.max(1, event.getEventTime() - lastTime);
			fling(pendingMove * 1000f / millis);
			// Cleared so that a later tap with no move flings at zero speed.
			pendingMove = 0;
		}
		lastX = event.getX();
		lastTime = event.getEventTime();
	}

	public void stopFling()
	{
		velocity = 0;
	}

	public void drag(float f)
	{
		// Adding a float to the int offset truncates, dropping any fractional part.
		offset += f;
	}

	public void update()
	{
		offset += velocity;
		// The velocity is an int, so each decay truncates: 100 becomes 94, then 88, and small
		// speeds fall to 0 because 1 * 0.94 truncates.
		velocity *= 0.94;
		
		if (offset > maxOffset)
		{
			offset = maxOffset;
		}
		if (offset < minOffset)
		{
			offset = minOffset;
		}
	}
}
