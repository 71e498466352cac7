/*
 * Shows the title menu: a full-screen background and four buttons at x 640, spaced 90 apart from y
 * 400 in the order Play, Levels, Music, More. load caches and scales the background and buttons,
 * draw paints them in that order, and unload recycles the background bitmap.
 */
package com.zenrovex.comepuffy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.Log;

import com.zenrovex.text.TextDrawer;

public class TitleScreen {
	public Bitmap background;
	public MenuButton playButton = new MenuButton("Play", new Point(640,400), 50, "button_menu.png");
	/**
	 * Built with both an on label and an off label.
	 */
	public MenuButton musicButton = new MenuButton("Music On", "Music Off", new Point(640,580), 40, "button_menu.png");
	MenuButton levelsButton = new MenuButton("Levels", new Point(640,490), 40, "button_menu.png");
	MenuButton moreButton = new MenuButton("More", new Point(640,670), 40, "button_menu.png");


	boolean firstLoad = true;

	public String getBackgroundName() {
		return "screen_title_come_puffy.jpg";
	}

	public void rescale(double a_scaleX, double a_scaleY) {
		playButton.scale(a_scaleX,a_scaleY);
		levelsButton.scale(a_scaleX,a_scaleY);
		musicButton.scale(a_scaleX,a_scaleY);
		moreButton.scale(a_scaleX,a_scaleY);
	}

	public void loadBackground(int a_width, int a_height) {
		ResourceCache.loadScaledBitmap(getBackgroundName(), a_width, a_height);
		background = ResourceCache.getBitmap(getBackgroundName());
	}

	public void load(Context a_ct) {
		try {
			ResourceCache.loadBitmap(a_ct, getBackgroundName());
			// Only the levels button image is loaded here.
			levelsButton.loadImage(a_ct);
			loadBackground(TextDrawer.screenWidth, TextDrawer.screenHeight);
			// Buttons are rescaled only once
			if (firstLoad) {
				// The flag is only cleared after the loads above succeed, so an earlier exception
				// leaves it set and the next load tries again.
				firstLoad = false;
				rescale(TextDrawer.scaleX, TextDrawer.scaleY);
			}
		} catch (Exception ex) {
			Log.d("Level", "Exception - " + ex.getMessage());
		}
	}

	public void draw(Canvas a_canvas) {
		try {
			// Any exception skips whatever is still left to draw in this frame.
			a_canvas.drawBitmap(background, 0, 0, null);
			playButton.draw(a_canvas);
			levelsButton.draw(a_canvas);
			musicButton.draw(a_canvas);
			moreButton.draw(a_canvas);
		} catch (Exception ex) {
		}
	}

	public void unload() {
		try {
			ResourceCache.recycleBitmap(getBackgroundName());
		} catch (Exception ex) {
			Log.d("Menu", "Exception - " + ex.getMessage());
		}
	}
}
