/*
 * Runs the game on its own thread. Each pass of run locks the surface canvas, then calls update
 * and draw under lock. Both switch on view.mode, the screen it shares with ComePuffyView. Touches,
 * keys and lifecycle calls from other threads take the same lock, so they never land mid-frame.
 * They change view.mode, build a level through startLevel, or push Puffy through Space.instance.
 * Progress is packed into one string by writeProgress and parsed back by readProgress, stored
 * either in a Bundle or in SharedPreferences. initGame and restoreState set the screen to open,
 * and the first setSize opens it.
 */
package com.zenrovex.comepuffy;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import com.zenrovex.geometry.Actor;
import com.zenrovex.geometry.Space;
import com.zenrovex.geometry.SpriteType;
import com.zenrovex.geometry.Vec2;
import com.zenrovex.text.TextDrawer;

/**
 * The game loop. Each frame it updates and draws the screen of view.mode on the surface; it takes
 * every touch and key, and loads each screen's images when the screen is entered.
 */
class GameThread extends Thread
{
	/** Game states: a stopped level stands still and shows its message in the status text. */
	static final int STATE_STOPPED = 1;
	/**
	 * Only STATE_READY makes setGameState send the next start back to the title. Any state except
	 * STATE_STOPPED lets updateLevel and game input run.
	 */
	static final int STATE_READY = 3;
	static final int STATE_RUNNING = 4;

	/**
	 * Puffy's starting centre in level coordinates. drawLevel offsets the sprite by 35 and 25 from
	 * the centre, which is half of its 70 by 51 size.
	 */
	static final Vec2 PUFFY_START = new Vec2(100, 90);
	static final double PUFFY_RADIUS = 22;
	/** Upward speed that a tap gives Puffy, before the level's jump scale. */
	static final double TAP_PUSH = 6;
	/** Speed that each pixel of a swipe gives Puffy, before the level's scale. */
	static final double STROKE_PUSH = 0.03;
	/** A stroke shorter than this both ways is a tap. */
	static final int TAP_SLOP = 30;
	/** A downward stroke this long counts as a move down in the tutorial; an arrow key pushes as far. */
	static final int LONG_STROKE = 200;

	/**
	 * Every frame, input handler and lifecycle call holds this monitor, so a touch is never
	 * handled halfway through update or draw. The monitor is reentrant, so startLevel and pause
	 * lock again without blocking when touch calls them.
	 */
	final Object lock = new Object();
	/** The sound players: the music loop, and the effects for a treasure, a crab and Blowey. */
	MediaPlayer musicPlayer, treasureSound, crabSound, bloweySound;

	final ComePuffyView view;
	final SurfaceHolder holder;
	final Context context;
	final ViewHandler handler;
	/**
	 * run keeps looping while this is true. setRunning(false) ends the loop after the frame in
	 * progress.
	 */
	boolean running = false;
	/**
	 * False until the first setSize. flushState uses it to choose between the live screen and the
	 * screen still waiting to open.
	 */
	boolean sized = false;
	/**
	 * Surface size in pixels, set by setSize and passed to pageMore when that screen is entered.
	 */
	int width = 0;
	int height = 0;
	/**
	 * STATE_STOPPED freezes updateLevel and makes touchGame and keyDown ignore input. It changes
	 * only through showMessage.
	 */
	int gameState = STATE_READY;
	/**
	 * When false, the timer and the HUD menu button are not drawn, and touchGame does not test
	 * presses against that button.
	 */
	boolean hudVisible = true;
	boolean musicOn = false;
	/**
	 * play checks this flag before each effect. musicOn starts false, so the music plays only
	 * after toggleMusic.
	 */
	boolean sfxOn = true;

	/**
	 * Holds unlocks, times and the current attempt. It also serves as the level space's bounds and
	 * holds its player. 752 and 1280 are the same sizes that setSize divides by.
	 */
	GameProgress progress = new GameProgress(0, 752, 1280, 0);
	TitleScreen titleScreen = new TitleScreen();
	LevelSelectScreen levelSelectScreen = new LevelSelectScreen();
	LevelSelectScreen2 pageMore = new LevelSelectScreen2();
	GameOverlay overlay = new GameOverlay();
	Tutorial tutorial = new Tutorial();
	/**
	 * Null until the first startLevel. The level screens, leaveGameplay and push all read it, so
	 * they rely on a level having been built.
	 */
	LevelRegistry levelPack = null;

	/** The screen and level that the surface opens on, once its size is known. */
	GameScreen startScreen = GameScreen.Menu;
	/**
	 * -1 means no level. It is read only when startScreen is a level screen.
	 */
	int startLevel = -1;

	/**
	 * downX and downY hold where the current touch went down. lastX holds the x of the previous
	 * event, so a move scrolls by the step since that event.
	 */
	float downX, downY, lastX;
	/**
	 * Set on a press that the tutorial used, so the release of that press does not push Puffy.
	 */
	boolean strokeTaken = false;
	/** True while the rest of a touch whose press changed the screen comes in: it is ignored. */
	boolean pressChangedScreen = false;

	GameThread(ComePuffyView view, SurfaceHolder holder, Context context, ViewHandler handler)
	{
		this.view = view;
		this.holder = holder;
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run()
	{
		while (running)
		{
			// lockCanvas returns null while the surface is not ready. The loop then sleeps about
			// one frame (16 ms) and tries again instead of spinning.
			Canvas c = holder.lockCanvas();
			if (c == null)
			{
				// no surface to draw on yet
				try { Thread.sleep(16); } catch (InterruptedException e) { }
				continue;
			}
			try
			{
				doFrame(c);
			}
			finally
			{
				// Runs in finally, so the canvas is always posted back, even if doFrame throws.
				holder.unlockCanvasAndPost(c);
			}
		}
	}

	/**
	 * One frame: the screen's update, then its drawing.
	 */
	void doFrame(Canvas c)
	{
		// update and draw share one hold of the lock, so input cannot change view.mode between
		// them and the frame draws the state it just stepped.
		synchronized (lock)
		{
			update();
			draw(c);
		}
	}

	public void setRunning(boolean run)
	{
		running = run;
	}

	/**
	 * Reads the kept progress and the screen to open on, and makes the sound players.
	 */
	public void initGame()
	{
		synchronized (lock)
		{
			// TextDrawer is static, so its context and font are set for everyone who uses it.
			TextDrawer.setContext(context);
			TextDrawer.loadFont(context);
			SharedPreferences prefs = prefs();
			// An empty stored string leaves progress as it was constructed.
			readProgress(prefs.getString("progress", ""));
			// valueOf throws IllegalArgumentException if the stored name is not a GameScreen
			// constant.
			startScreen = GameScreen.valueOf(prefs.getString("screen", GameScreen.Menu.name()));
			startLevel = prefs.getInt("level", -1);

			musicPlayer = MediaPlayer.create(context, R.raw.music);
			// Only the music loops. play rewinds each effect before starting it.
			musicPlayer.setLooping(true);
			treasureSound = MediaPlayer.create(context, R.raw.treasure);
			crabSound = MediaPlayer.create(context, R.raw.crab);
			bloweySound = MediaPlayer.create(context, R.raw.blowey);
		}
	}

	SharedPreferences prefs()
	{
		// Progress, screen and level share one private preferences file, named progress.
		return context.getSharedPreferences("progress", Context.MODE_PRIVATE);
	}

	/**
	 * A fresh launch (STATE_READY) opens on the title screen, and so does the thread that onResume
	 * hands the state to.
	 */
	public void setGameState(int state)
	{
		// Other states keep whatever screen initGame or restoreState set.
		if (state == STATE_READY)
		{
			startScreen = GameScreen.Menu;
			startLevel = -1;
		}
		showMessage(state, "");
	}

	/**
	 * Sets the game state and shows the text in the status line; an empty text hides it.
	 */
	public void showMessage(int state, CharSequence text)
	{
		synchronized (lock)
		{
			gameState = state;
			Message msg = handler.obtainMessage();
			Bundle b = new Bundle();
			b.putString("text", text.toString());
			// INVISIBLE hides the status line but keeps its space in the layout.
			b.putInt("viz", text.length() > 0 ? View.VISIBLE : View.INVISIBLE);
			msg.setData(b);
			handler.sendMessage(msg);
		}
	}

	public void saveState(Bundle map)
	{
		synchronized (lock)
		{
			map.putString("progress", writeProgress());
			// Uses the same keys and formats as flushState, so restoreState and initGame read
			// either source the same way.
			map.putString("screen", view.mode.name());
			map.putInt("level", levelPack == null ? -1 : (int) levelPack.stageIndex);
		}
	}

	/**
	 * Takes the saved progress, screen and level; onResume hands them to its new thread.
	 */
	public void restoreState(Bundle map)
	{
		synchronized (lock)
		{
			readProgress(map.getString("progress", ""));
			startScreen = GameScreen.valueOf(map.getString("screen", GameScreen.Menu.name()));
			startLevel = map.getInt("level", -1);
		}
	}

	/**
	 * Keeps the progress, the screen and the level where the next initGame reads them.
	 */
	public void flushState()
	{
		synchronized (lock)
		{
			// Before the first setSize, the start screen has not been opened, so view.mode and
			// levelPack do not reflect it yet. The pending startScreen and startLevel are kept
			// instead, so a restored screen that was never shown is not lost.
			GameScreen screen = sized ? view.mode : startScreen;
			int level = sized ? (levelPack == null ? -1 : (int) levelPack.stageIndex) : startLevel;
			// commit writes before it returns, unlike apply.
			prefs().edit().putString("progress", writeProgress()).putString("screen", screen.name())
					.putInt("level", level).commit();
		}
	}

	/**
	 * The progress as one line: per level, unlocked, visited, completed, treasures, best time and
	 * last time, then the deaths.
	 */
	String writeProgress()
	{
		// Example with two levels and 7 deaths, where the first level is unlocked, visited and
		// completed with 3 treasures, best 1200 and last 1500: "1,1,1,3,1200,1500;0,0,0,0,0,0;7".
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < progress.unlocked.length; i++)
		{
			sb.append(progress.unlocked[i] ? 1 : 0).append(',').append(progress.visited[i] ? 1 : 0).append(',')
					.append(progress.completed[i] ? 1 : 0).append(',').append(progress.bestTreasureCounts[i]).append(',')
					.append(progress.bestTimes[i]).append(',').append(progress.lapTimes[i]).append(';');
		}
		return sb.append(progress.deathCount).toString();
	}

	void readProgress(String kept)
	{
		if (kept.isEmpty())
		{
			return;
		}
		// Entry i is level i, and the entry after the last level holds the deaths. Fewer level
		// entries than progress.unlocked.length throws ArrayIndexOutOfBoundsException. More
		// entries make the death parse read a level entry and throw NumberFormatException.
		String[] levels = kept.split(";");
		for (int i = 0; i < progress.unlocked.length; i++)
		{
			String[] v = levels[i].split(",");
			// Any flag text other than "1" reads as false.
			progress.unlocked[i] = v[0].equals("1");
			progress.visited[i] = v[1].equals("1");
			progress.completed[i] = v[2].equals("1");
			progress.bestTreasureCounts[i] = Long.parseLong(v[3]);
			progress.bestTimes[i] = Long.parseLong(v[4]);
			progress.lapTimes[i] = Long.parseLong(v[5]);
		}
		progress.deathCount = Long.parseLong(levels[progress.unlocked.length]);
	}

	/**
	 * Sets the text scale from the surface size; the first size opens the start screen.
	 */
	public void setSize(int w, int h)
	{
		synchronized (lock)
		{
			width = w;
			height = h;
			TextDrawer.screenWidth = w;
			TextDrawer.screenHeight = h;
			// Drawing is scaled against a 1280 by 752 reference. For example, a 1920 by 1128
			// surface gives scaleX = scaleY = 1.5.
			TextDrawer.scaleX = w / 1280.0;
			TextDrawer.scaleY = h / 752.0;
			// Later size changes only rescale, so a resize never resets the current screen.
			if (!sized)
			{
				sized = true;
				openStartScreen();
			}
		}
	}

	void openStartScreen()
	{
		// Any level screen restarts its level at Ready. A saved Game reopens paused at HudMenu. A
		// screen at or after HudMenu in GameScreen's declared order reopens as a panel over the
		// level, so that order matters.
		if (view.isGameplayMode(startScreen) || startScreen == GameScreen.LevelDescribe)
		{
			startLevel(startLevel);
			// a panel skips Go, where the lap and Blowey's bubble start
			progress.startLap(startLevel);
			overlay.showOtherChat();
			if (startScreen == GameScreen.Game)
			{
				panel(GameScreen.HudMenu);
			}
			else if (startScreen.ordinal() >= GameScreen.HudMenu.ordinal())
			{
				panel(startScreen);
			}
			return;
		}
		// view.mode is set directly and the screen's enter method is called here. Every screen
		// other than Menu and LevelSelect falls through to PageMore.
		view.mode = startScreen;
		if (startScreen == GameScreen.Menu)
			enterMenu();
		else if (startScreen == GameScreen.LevelSelect)
			enterLevelSelect();
		else
			enterPageMore();
	}

	public void resumeGame()
	{
		// A stopped level stays stopped across a resume. Otherwise the state becomes running, and
		// the empty message that goes with it hides the status line.
		if (gameState != STATE_STOPPED)
		{
			setGameState(STATE_RUNNING);
		}
	}

	/**
	 * A level being played opens its HudMenu panel.
	 */
	public void pause()
	{
		synchronized (lock)
		{
			// Menus and panels that are already showing are left as they are.
			if (view.mode == GameScreen.Game)
			{
				panel(GameScreen.HudMenu);
			}
		}
	}

	public void restartLevel()
	{
		synchronized (lock)
		{
			// Ignored when no level exists or a menu screen is showing.
			if (levelPack != null && view.isGameplayMode(view.mode))
			{
				setGameState(STATE_RUNNING);
				startLevel((int) levelPack.stageIndex);
			}
		}
	}

	public void showMenu()
	{
		synchronized (lock)
		{
			// Clears any stopped state first, so the next level runs.
			setGameState(STATE_RUNNING);
			view.setMode(GameScreen.Menu);
		}
	}

	public void toggleHud()
	{
		hudVisible = !hudVisible;
	}

	void enterMenu()
	{
		titleScreen.load(context);
	}

	void leaveMenu()
	{
		titleScreen.unload();
	}

	void enterLevelSelect()
	{
		levelSelectScreen.load(context, progress);
		levelSelectScreen.show(context, progress);
	}

	void leaveLevelSelect()
	{
		levelSelectScreen.unload();
	}

	void enterPageMore()
	{
		pageMore.load(context, progress);
		// pageMore gets the current surface size to lay itself out.
		pageMore.onSizeChanged(width, height);
	}

	void leavePageMore()
	{
		pageMore.unload();
	}

	/**
	 * Releases the level's images, the tutorial's and the panels'.
	 */
	void leaveGameplay()
	{
		// Tutorial images are loaded only for stage 0, so only stage 0 releases them. levelPack
		// must be non-null.
		levelPack.unloadImages();
		if (levelPack.stageIndex == 0)
		{
			tutorial.unloadImages();
		}
		overlay.releaseAssets();
	}

	/**
	 * Scans 0 through getSlotCount inclusive and keeps the last unlocked index, so gaps don't
	 * matter. With 0, 1 and 3 unlocked it returns 3. With none unlocked it returns 0.
	 */
	int highestUnlocked()
	{
		int highest = 0;
		for (int i = 0; i <= LevelRegistry.getSlotCount(); i++)
		{
			if (progress.isUnlocked(i))
				highest = i;
		}
		return highest;
	}

	/**
	 * Builds the level and lays it out, Puffy in the bottom-left corner, then counts it in with
	 * Ready.
	 */
	void startLevel(int index)
	{
		synchronized (lock)
		{
			// The old level's images are released only while a level screen shows.
			if (levelPack != null && view.isGameplayMode(view.mode))
			{
				leaveGameplay();
			}
			levelPack = new LevelRegistry(index);
			levelPack.loadImages(context);
			Space space = levelPack.scene.space;
			// Space.instance is the static that push acts on, so it must point at the new space
			// before any force is applied.
			Space.instance = space;
			space.bounds = progress;
			// Puffy is placed before the bodies run setUpLayout.
			space.player.place(PUFFY_START, PUFFY_RADIUS);
			progress.player = space.player;
			progress.playerDirection = 1;
			progress.selectedSlot = index;
			progress.resetAttempt(index);
			for (Actor body : space.bodies)
			{
				body.setUpLayout();
			}
			ResourceCache.loadBitmap(context, "pufferfish.png");
			// Both facings are scaled to 70 by 51 reference pixels times the screen scale. At a
			// 1.5 scale that gives 105 by 76.
			ResourceCache.loadScaledBitmap("pufferfish.png", (int) (70 * TextDrawer.scaleX), (int) (51 * TextDrawer.scaleY));
			ResourceCache.loadBitmap(context, "pufferfish_left.png");
			ResourceCache.loadScaledBitmap("pufferfish_left.png", (int) (70 * TextDrawer.scaleX), (int) (51 * TextDrawer.scaleY));
			overlay.load(context, progress);
			// Both chats stay hidden during the countdown; Go brings back the other chat.
			overlay.hideChatBubble();
			overlay.hideOtherChat();
			// The tutorial is off unless index 0 starts it below.
			tutorial.state = TutorialState.NotTraining;
			if (index == 0)
			{
				// the lessons decide when the treasure, the crabs and Blowey come into play
				progress.leaveTutorial = false;
				progress.nextSprite = null;
				levelPack.setTreasureEnabled(false, 0);
				levelPack.setCrabsEnabled(false);
				levelPack.setBloweyEnabled(false);
				tutorial.start(context, progress);
				tutorial.enterState(TutorialState.ShowPuffy);
			}
			// Starts the one second that countDown measures for Ready.
			progress.startTimer();
			view.setMode(GameScreen.Ready);
		}
	}

	void panel(GameScreen screen)
	{
		// The backdrop is set up before the switch, so the panel's first frame can draw it.
		overlay.configureBackground();
		view.setMode(screen);
	}

	void play(MediaPlayer sound)
	{
		if (sfxOn)
		{
			// Rewinding replays an effect from its start, even if it is still sounding.
			sound.seekTo(0);
			sound.start();
		}
	}

	void toggleMusic()
	{
		musicOn = !musicOn;
		// Both music buttons flip together, so the title screen and the HUD match musicOn.
		titleScreen.musicButton.toggle();
		overlay.musicButton.toggle();
		if (musicOn)
			musicPlayer.start();
		else
			musicPlayer.pause();
	}

	void update()
	{
		switch (view.mode)
		{
		case LevelSelect:
			levelSelectScreen.updateScroll();
			break;
		case PageMore:
			pageMore.update();
			break;
		case LevelDescribe:
			overlay.update();
			// The level's intro text ends when the overlay's bubble closes.
			if (overlay.bubbleState == ChatState.NotShowingChat)
			{
				// straight to Ready: setMode(Ready) would show this text again
				view.mode = GameScreen.Ready;
				progress.startTimer();
			}
			break;
		// Ready, Set and Go each last one second, and countDown restarts the timer at each step.
		case Ready:
			countDown(GameScreen.Set);
			break;
		case Set:
			countDown(GameScreen.Go);
			break;
		case Go:
			if (countDown(GameScreen.Game))
			{
				// The lap starts only as Go gives way to Game, so the three countdown seconds are
				// not timed.
				progress.startLap((int) levelPack.stageIndex);
				overlay.showOtherChat();
				if (levelPack.stageIndex == 0)
					tutorial.setState(TutorialState.ShowPuffy);
			}
			break;
		case Game:
			// A stopped level freezes: no physics, no timer and no contacts.
			if (gameState != STATE_STOPPED)
			{
				updateLevel();
			}
			break;
		case HudMenu:
		case LevelFailed:
		case LevelPassed:
		case FinishedAllLevels:
		case FinishedAllTrialLevels:
			overlay.update();
			break;
		default:
			break;
		}
	}

	/**
	 * Returns true only on the frame the second runs out. Before returning, it restarts the timer
	 * for the next screen's second.
	 */
	boolean countDown(GameScreen next)
	{
		if (!progress.hasOneSecondPassed())
			return false;
		progress.startTimer();
		view.setMode(next);
		return true;
	}

	void updateLevel()
	{
		// Order: physics step, overlay, elapsed time, tutorial, then contacts, so contact checks
		// see this frame's positions.
		levelPack.update();
		overlay.update();
		progress.updateElapsed();
		if (levelPack.stageIndex == 0)
		{
			updateTutorial();
		}
		// At most one body is met per frame; null means none.
		Actor body = levelPack.scene.space.findContact();
		if (body != null)
		{
			meet(body);
		}
	}

	void updateTutorial()
	{
		// Lessons only ever turn bodies on, so a later lesson keeps what earlier ones enabled.
		// Blowey also appears when progress names it as the next sprite.
		tutorial.update();
		tutorial.checkMoveUpTimeout();
		if (tutorial.isCollecting())
			levelPack.treasures[0].enabled = true;
		if (tutorial.isAvoidingStingray())
			levelPack.setCrabsEnabled(true);
		if (tutorial.isFindingBlowey() || progress.nextSprite == SpriteType.Blowey)
			levelPack.setBloweyEnabled(true);
		if (progress.leaveTutorial)
			tutorial.state = TutorialState.NotTraining;
	}

	/**
	 * What touching a body does: a treasure is taken, a crab fails the level, Blowey passes it.
	 */
	void meet(Actor body)
	{
		int index = (int) levelPack.stageIndex;
		if (body.spriteType == SpriteType.Treasure)
		{
			// The cast relies on createActors making every treasure slot a TreasureFade.
			body.collected = true;
			((TreasureFade) body).startFadeOut();
			progress.incrementTreasures();
			overlay.startChatBubble();
			play(treasureSound);
			if (index == 0)
				tutorial.onRelease();
		}
		else if (body.spriteType == SpriteType.Crab)
		{
			progress.incrementDeaths();
			// Takes the time once more, so the failed panel shows the time of the fatal touch.
			progress.updateElapsed();
			play(crabSound);
			panel(GameScreen.LevelFailed);
		}
		else if (body.spriteType == SpriteType.Blowey)
		{
			// Passing marks the level visited, ends the attempt and unlocks index + 1.
			progress.markVisited(index);
			progress.endAttempt(index, false);
			progress.unlock(index + 1);
			play(bloweySound);
			// isFinished is checked before the trial limit, so the last of 40 shows the final
			// congratulations. The trial ending needs ComePuffyView.isRunning and index 9 or
			// higher.
			if (levelPack.isFinished())
				panel(GameScreen.FinishedAllLevels);
			else if (ComePuffyView.isRunning && levelPack.isAlmostDone())
				panel(GameScreen.FinishedAllTrialLevels);
			else
				panel(GameScreen.LevelPassed);
		}
	}

	/**
	 * A push on Puffy, scaled by the level; a sideways push turns it that way.
	 */
	void push(double x, double y)
	{
		// The x part uses the level's speed scale and the y part its jump scale. For example, a
		// tap's 6 at jump scale 1.5 gives 9.
		Space.instance.applyForce(x * levelPack.getSpeedScale(), y * levelPack.getJumpScale());
		// A purely vertical push keeps Puffy's facing.
		if (x != 0)
			progress.playerDirection = x < 0 ? -1 : 1;
	}

	void draw(Canvas c)
	{
		switch (view.mode)
		{
		// These screens draw only themselves. Every other screen draws the level first and its
		// overlay on top.
		case Menu:
			titleScreen.draw(c);
			return;
		case LevelSelect:
			levelSelectScreen.draw(c);
			return;
		case PageMore:
			pageMore.draw(c, levelPack);
			return;
		default:
			break;
		}
		drawLevel(c);
		switch (view.mode)
		{
		case LevelDescribe:
			overlay.drawBouncyLevel(c);
			break;
		case Ready:
			overlay.drawReady(c);
			break;
		case Set:
			overlay.drawSet(c);
			break;
		case Go:
			overlay.drawGo(c);
			break;
		case Game:
			overlay.drawChatBubble(c);
			overlay.drawBloweyChat(c, levelPack);
			// The HUD button is drawn under the same hudVisible condition that touchGame tests.
			if (hudVisible)
			{
				overlay.drawTime(c);
				overlay.hudMenuButton.draw(c);
			}
			if (levelPack.stageIndex == 0)
				tutorial.draw(c);
			break;
		case HudMenu:
			overlay.drawHudMenu(c, true);
			break;
		case LevelFailed:
			overlay.drawLose(c, true, levelPack);
			break;
		case LevelPassed:
			overlay.drawLevelEnd(c, true, levelPack.stageIndex == 0);
			break;
		case FinishedAllLevels:
			overlay.drawCongrats(c, true);
			break;
		case FinishedAllTrialLevels:
			overlay.drawTrialCongrats(c, true);
			break;
		default:
			break;
		}
	}

	void drawLevel(Canvas c)
	{
		c.drawBitmap(levelPack.background, 0, 0, null);
		for (Actor body : levelPack.scene.space.bodies)
		{
			// Disabled or fully faded bodies are skipped, so a collected treasure disappears once
			// its fade reaches zero.
			if (!body.enabled || body.alpha <= 0)
				continue;
			// Any body that is not a crab or Blowey is drawn with the treasure image.
			Drawable image = body.spriteType == SpriteType.Crab ? levelPack.crabImage
					: body.spriteType == SpriteType.Blowey ? levelPack.bloweyImage : levelPack.treasureImage;
			Point size = ResourceCache.getDrawablePoint(image);
			// The corner comes from the body's centre: half the width is subtracted from x and
			// half the height added to y. The size is in reference pixels, and setBounds scales
			// it.
			Point p = GameOverlay.toScreenPoint(new Point((int) (body.getPosition().x - size.x / 2),
					(int) (body.getPosition().y + size.y / 2)));
			image.setAlpha(body.alpha);
			image.setBounds(p.x, p.y, p.x + (int) (size.x * TextDrawer.scaleX), p.y + (int) (size.y * TextDrawer.scaleY));
			image.draw(c);
		}
		Vec2 puffy = progress.getPlayerPosition();
		Bitmap image = ResourceCache.getBitmap(progress.getPlayerDirection() < 0 ? "pufferfish_left.png" : "pufferfish.png");
		// 35 and 25 are half of Puffy's 70 by 51 sprite, placing it about its position the same
		// way.
		Point p = GameOverlay.toScreenPoint(new Point((int) puffy.x - 35, (int) puffy.y + 25));
		c.drawBitmap(image, p.x, p.y, null);
	}

	public boolean touch(MotionEvent event)
	{
		synchronized (lock)
		{
			int x = (int) event.getX();
			int y = (int) event.getY();
			int action = event.getAction();
			// The screen before handling; it is compared afterwards to set pressChangedScreen.
			GameScreen screen = view.mode;
			if (action == MotionEvent.ACTION_DOWN)
			{
				// Each press records where it started. If that press changed the screen, the rest
				// of its gesture is dropped, so the release of a tap on Play is not also a tap in
				// the new level.
				downX = event.getX();
				downY = event.getY();
				lastX = downX;
			}
			else if (pressChangedScreen)
				return true;
			switch (view.mode)
			{
			case Menu:
				// Menu and panels act on the press alone.
				if (action == MotionEvent.ACTION_DOWN)
					touchMenu(x, y);
				break;
			case LevelSelect:
				touchLevelSelect(event, x, y);
				break;
			case PageMore:
				touchPageMore(event, x, y);
				break;
			case Game:
				touchGame(event, x, y);
				break;
			case HudMenu:
			case LevelFailed:
			case LevelPassed:
			case FinishedAllLevels:
				if (action == MotionEvent.ACTION_DOWN)
					touchPanel(x, y);
				break;
			default:
				break;
			}
			if (action == MotionEvent.ACTION_DOWN)
				pressChangedScreen = view.mode != screen;
			// Updated after handling, so the next move event scrolls by only its own step.
			lastX = event.getX();
			// Every event is consumed, so the rest of the gesture keeps arriving.
			return true;
		}
	}

	void touchMenu(int x, int y)
	{
		// Buttons are tested in order and the first hit wins. Play opens the highest unlocked
		// level.
		if (titleScreen.playButton.contains(x, y))
			startLevel(highestUnlocked());
		else if (titleScreen.levelsButton.contains(x, y))
			view.setMode(GameScreen.LevelSelect);
		else if (titleScreen.moreButton.contains(x, y))
			view.setMode(GameScreen.PageMore);
		else if (titleScreen.musicButton.contains(x, y))
			toggleMusic();
	}

	/**
	 * A drag scrolls the pages, a swipe turns the page, a tap picks a level or Back.
	 */
	void touchLevelSelect(MotionEvent event, int x, int y)
	{
		if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// A move scrolls by the x change since the previous event.
			levelSelectScreen.scrollBy(event.getX() - lastX);
		}
		else if (event.getAction() == MotionEvent.ACTION_UP)
		{
			float stroke = event.getX() - downX;
			// A release more than 30 pixels from the press turns the page by the signed stroke.
			// For example, a release 120 pixels left of the press passes -120.
			if (Math.abs(stroke) > TAP_SLOP)
			{
				levelSelectScreen.onScroll(stroke);
				levelSelectScreen.startSnapBack();
				return;
			}
			// A tap also snaps back before buttons are tested.
			levelSelectScreen.startSnapBack();
			if (levelSelectScreen.backButton.contains(x, y))
			{
				view.setMode(GameScreen.Menu);
				return;
			}
			int level = levelSelectScreen.findButtonAt(x, y);
			// A negative result means no button. Locked levels are ignored.
			if (level >= 0 && progress.isUnlocked(level))
				startLevel(level);
		}
	}

	/**
	 * Back leaves a sub-screen for the buttons, and the buttons for the title screen.
	 */
	void touchPageMore(MotionEvent event, int x, int y)
	{
		if (event.getAction() != MotionEvent.ACTION_DOWN)
		{
			// Only the level-stats page scrolls with moves; other non-press events are dropped.
			if (pageMore.screen == ScreenState.ShowLevelStats)
				pageMore.levelScroller.handleTouch(event);
			return;
		}
		// On the stats page reached from the finished-game panel, Back is skipped, so the press
		// goes to pageMore.onTouch.
		if (pageMore.backButton.contains(x, y) && pageMore.screen != ScreenState.FinishedAllLevelsShowStats)
		{
			if (pageMore.screen == ScreenState.ShowButtons)
				view.setMode(GameScreen.Menu);
			else
				pageMore.setScreen(ScreenState.ShowButtons);
			return;
		}
		pageMore.onTouch(event);
	}

	void touchPanel(int x, int y)
	{
		GameScreen mode = view.mode;
		// The first matching button wins. The finished-game panel answers only its stats button.
		if (mode == GameScreen.FinishedAllLevels)
		{
			if (overlay.statsButton.contains(x, y))
			{
				view.setMode(GameScreen.PageMore);
				pageMore.setScreen(ScreenState.FinishedAllLevelsShowStats);
			}
		}
		else if (mode == GameScreen.HudMenu && overlay.resumeButton.contains(x, y))
			view.setMode(GameScreen.Game);
		else if (mode == GameScreen.LevelPassed && overlay.nextButton.contains(x, y))
			startLevel((int) levelPack.stageIndex + 1);
		else if (overlay.menuButton.contains(x, y))
			view.setMode(GameScreen.Menu);
		else if (mode != GameScreen.HudMenu && overlay.replayButton.contains(x, y))
			startLevel((int) levelPack.stageIndex);
		else if (mode == GameScreen.HudMenu && overlay.musicButton.contains(x, y))
			toggleMusic();
		else if (overlay.sfxButton.contains(x, y))
		{
			sfxOn = !sfxOn;
			overlay.sfxButton.toggle();
		}
	}

	/**
	 * A tap pushes Puffy up, a sideways swipe pushes it sideways by more for a longer stroke, and
	 * a downward swipe pushes it down; the tutorial counts each stroke.
	 */
	void touchGame(MotionEvent event, int x, int y)
	{
		// True only while stage 0's tutorial is active. Afterwards the same strokes move Puffy
		// with no lesson counting.
		boolean learning = levelPack.stageIndex == 0 && tutorial.state != TutorialState.NotTraining;
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			strokeTaken = false;
			// A press never pushes. A press on the HUD button pauses, and its release is dropped
			// because the screen changed.
			if (hudVisible && overlay.hudMenuButton.contains(x, y))
				pause();
			else if (learning)
			{
				// the touch that continues from ShowPuffy, or skips a lesson, moves no one
				strokeTaken = tutorial.state == TutorialState.ShowPuffy || tutorial.menuButton.contains(x, y);
				tutorial.onTouch(event);
			}
			return;
		}
		// Only the release acts, once per stroke, using the whole displacement from the press.
		if (event.getAction() != MotionEvent.ACTION_UP || strokeTaken || gameState == STATE_STOPPED)
			return;
		float dx = event.getX() - downX;
		float dy = event.getY() - downY;
		// Sideways wins ties: with dx 40 and dy 40, the push is 40 × 0.03 = 1.2 sideways.
		if (Math.abs(dx) >= TAP_SLOP && Math.abs(dx) >= Math.abs(dy))
		{
			push(dx * STROKE_PUSH, 0);
			if (learning)
				tutorial.trackSwipe(dx * STROKE_PUSH);
		}
		else if (dy >= TAP_SLOP && dy > Math.abs(dx))
		{
			push(0, -dy * STROKE_PUSH);
			if (learning && dy >= LONG_STROKE)
				tutorial.countDownTap();
			else if (learning)
				tutorial.countDownSwipe();
		}
		else
		{
			// Everything else, including an upward swipe or a stroke under 30 pixels, is a tap: an
			// upward push of 6.
			push(0, TAP_PUSH);
			if (learning)
				tutorial.updateMoveUp();
		}
		// Every stroke kind also counts as a tap for the tutorial.
		if (learning)
			tutorial.countTap();
	}

	/**
	 * The arrow keys push Puffy as a tap or a long stroke would.
	 */
	public boolean keyDown(int keyCode, KeyEvent msg)
	{
		synchronized (lock)
		{
			// Keys act only while a level is in play. Returning false leaves the key unhandled.
			if (view.mode != GameScreen.Game || gameState == STATE_STOPPED)
				return false;
			boolean learning = levelPack.stageIndex == 0 && tutorial.state != TutorialState.NotTraining;
			switch (keyCode)
			{
			case KeyEvent.KEYCODE_DPAD_UP:
				push(0, TAP_PUSH);
				if (learning)
					tutorial.updateMoveUp();
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				// 200 × 0.03 = 6, so each arrow matches a 200-pixel swipe, and the up arrow
				// matches a tap.
				push(0, -LONG_STROKE * STROKE_PUSH);
				if (learning)
					tutorial.onMoveDownDone();
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				push(-LONG_STROKE * STROKE_PUSH, 0);
				// movedLeft and movedRight stay set until any key is released.
				progress.movedLeft = true;
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				push(LONG_STROKE * STROKE_PUSH, 0);
				progress.movedRight = true;
				break;
			default:
				return false;
			}
			return true;
		}
	}

	public boolean keyUp(int keyCode, KeyEvent msg)
	{
		synchronized (lock)
		{
			// Any key release clears both flags. The range check covers the four D-pad codes,
			// which run consecutively from UP to RIGHT.
			progress.movedLeft = false;
			progress.movedRight = false;
			return keyCode >= KeyEvent.KEYCODE_DPAD_UP && keyCode <= KeyEvent.KEYCODE_DPAD_RIGHT;
		}
	}
}
