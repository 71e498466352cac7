/*
 * Launches ComePuffyActivity under Robolectric and drives it with text steps. launch builds the
 * activity and hands its view a surface. step turns one command into touch, key, menu or lifecycle
 * calls, then re-attaches the surface in case the activity now shows a new view. frames runs
 * GameThread.doFrame and moves the main looper's clock 16 ms per frame. Every frame draws into one
 * shared canvas, so report and the other tests read the latest picture from the frame bitmap.
 * launch must come before any other call, and close ends the run.
 */
package com.zenrovex.comepuffy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.locks.LockSupport;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host that stands in for the phone: it takes ComePuffyActivity through its lifecycle, gives
 * the game view a 1280 x 752 surface, plays the steps of -Dsteps through the view and the
 * activity, and runs GameThread's frame code at about 60 frames a second between them. After each
 * step it prints the screen, the level, Puffy's place, the treasures and the time, and writes the
 * frame as a PNG under target/frames.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameHost
{
	static final int WIDTH = 1280;
	static final int HEIGHT = 752;

	ActivityController<ComePuffyActivity> controller;
	ComePuffyView view;
	/**
	 * Shared by every doFrame call through canvas below, so this bitmap always holds the last
	 * drawn frame that report saves and tests read with getPixel.
	 */
	Bitmap frame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
	Canvas canvas = new Canvas(frame);
	int stepCount = 0;
	/**
	 * Only play sets this; tests that call launch themselves run their frames without sleeping.
	 */
	boolean realTime = false;

	@Test
	public void play() throws Exception
	{
		realTime = true;
		launch();
		report("launch");
		// Steps are split on semicolons, for example -Dsteps="tap 640 400;wait 60". An unset
		// property yields one empty string, which the isEmpty check skips, so the run only
		// launches, reports and closes.
		for (String step : System.getProperty("steps", "").split(";"))
		{
			if (!step.trim().isEmpty())
			{
				step(step.trim());
				report(step.trim());
			}
		}
		close();
	}

	/**
	 * Ends the activity and its surface, whose thread then stops.
	 */
	void close()
	{
		controller.pause().stop().destroy();
		// Pairs with the surfaceCreated call in attachSurface, since the host rather than a real
		// window gave the view its surface.
		view.surfaceDestroyed(view.getHolder());
	}

	/**
	 * Starts the activity as a phone would, sound players included.
	 */
	void launch()
	{
		// Every media source reports a 1000 ms duration and no preparation delay, so the sound
		// players made during setup can be prepared under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(ComePuffyActivity.class).setup();
		attachSurface();
	}

	GameThread game()
	{
		return view.getGameThread();
	}

	/**
	 * The surface goes with the view that the activity shows: the replaced view's surface is
	 * destroyed, and the new one gets a surface of the screen's size.
	 */
	void attachSurface()
	{
		ComePuffyView shown = controller.get().findViewById(R.id.lunar);
		// step calls this after every command, so it returns at once when the activity still shows
		// the same view.
		if (shown == view)
			return;
		if (view != null)
			view.surfaceDestroyed(view.getHolder());
		view = shown;
		view.surfaceCreated(view.getHolder());
		view.surfaceChanged(view.getHolder(), PixelFormat.RGBA_8888, WIDTH, HEIGHT);
		// Draws one frame at once so the bitmap holds a picture before the first report.
		frames(1);
	}

	void step(String step)
	{
		// w[0] names the action and the later words are its numbers; a missing number throws
		// ArrayIndexOutOfBoundsException and a bad one throws NumberFormatException.
		String[] w = step.split("\\s+");
		switch (w[0])
		{
		case "tap":
			// A tap is a stroke that starts and ends at one point, so swipe sends it with no moves
			// in between.
			swipe(f(w[1]), f(w[2]), f(w[1]), f(w[2]));
			break;
		case "swipe":
			swipe(f(w[1]), f(w[2]), f(w[3]), f(w[4]));
			break;
		case "wait":
			frames(Integer.parseInt(w[1]));
			break;
		case "key":
			// The word is a direction such as LEFT, giving KEYCODE_DPAD_LEFT. "key LEFT 30" holds
			// the key for 30 frames before the key-up; with no count it is held for one frame.
			int code = KeyEvent.keyCodeFromString("KEYCODE_DPAD_" + w[1]);
			view.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
			frames(w.length > 2 ? Integer.parseInt(w[2]) : 1);
			view.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
			break;
		case "menu":
			shadowOf(controller.get()).clickMenuItem(Integer.parseInt(w[1]));
			break;
		case "recreate":
			controller.recreate();
			break;
		case "pause":
			controller.windowFocusChanged(false);
			// Focus is lost first, then pause, stop and state saving follow in the order an
			// activity leaves the screen; resume undoes this in reverse order.
			controller.pause().stop().saveInstanceState(new Bundle());
			break;
		case "resume":
			controller.restart().resume();
			controller.windowFocusChanged(true);
			break;
		default:
			throw new IllegalArgumentException("unknown step: " + step);
		}
		// recreate and resume can leave the activity showing a new view, so the surface is
		// re-attached before the closing frame.
		attachSurface();
		frames(1);
	}

	static float f(String s)
	{
		return Float.parseFloat(s);
	}

	/**
	 * A press, moves along the stroke and a release, 16 ms apart.
	 */
	void swipe(float x1, float y1, float x2, float y2)
	{
		long start = SystemClock.uptimeMillis();
		// A tap sends no moves; a stroke sends six evenly spaced ones. For x 300 to 600 they fall
		// at x 350, 400, …, 600 at 16 to 96 ms, and the up comes at 112 ms.
		int moves = (x1 == x2 && y1 == y2) ? 0 : 6;
		view.onTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x1, y1, 0));
		for (int i = 1; i <= moves; i++)
		{
			view.onTouchEvent(MotionEvent.obtain(start, start + 16 * i, MotionEvent.ACTION_MOVE,
					x1 + (x2 - x1) * i / moves, y1 + (y2 - y1) * i / moves, 0));
		}
		view.onTouchEvent(MotionEvent.obtain(start, start + 16 * (moves + 1), MotionEvent.ACTION_UP, x2, y2, 0));
	}

	/**
	 * Runs the game's frame code n times. Each frame moves the device's clock on by 16 ms; the
	 * start also waits that long in real time.
	 */
	void frames(int n)
	{
		for (int i = 0; i < n; i++)
		{
			// The wall-clock millisecond at which this frame's 16 ms slot ends.
			long due = System.nanoTime() / 1000000 + 16;
			game().doFrame(canvas);
			// Moves the emulated clock that SystemClock.uptimeMillis reads on by 16 ms and runs
			// main-thread work due by then, so game time advances per frame, not per real
			// millisecond.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			// What is left of the 16 ms slot after drawing. With realTime it is slept off, so a
			// watched run goes at about 60 frames a second; a frame that runs over is not made up.
			long rest = due - System.nanoTime() / 1000000;
			if (realTime && rest > 0)
				LockSupport.parkNanos(rest * 1000000);
		}
	}

	void report(String step) throws Exception
	{
		GameThread g = game();
		GameProgress p = g.progress;
		// levelPack is null until a level has been started, and the line then shows "-".
		String level = g.levelPack == null ? "-" : String.valueOf(g.levelPack.stageIndex);
		// The status text joins the line only while it is visible.
		String status = view.statusText.getVisibility() == View.VISIBLE ? " status=" + view.statusText.getText() : "";
		System.out.println(String.format(Locale.ROOT, "%03d %-28s screen=%s level=%s puffy=(%.0f,%.0f) treasures=%d time=%s%s",
				stepCount, step, view.mode, level, p.getPlayerPosition().x, p.getPlayerPosition().y, p.treasureCount,
				p.elapsedText, status));
		File dir = new File("target/frames");
		dir.mkdirs();
		// stepCount numbers both the printed line and the PNG, so 000.png is the launch frame and
		// line n matches n.png.
		try (FileOutputStream out = new FileOutputStream(new File(dir, String.format(Locale.ROOT, "%03d.png", stepCount))))
		{
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		stepCount++;
	}
}
