package com.zenrovex.comepuffy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.zenrovex.geometry.Actor;

/**
 * Surface view that owns the game thread, forwards input to it and tracks which screen is showing.
 */
class ComePuffyView extends SurfaceView implements SurfaceHolder.Callback 
{
    public static boolean isRunning = false;
    Context context;
    TextView statusText;

    GameScreen mode = GameScreen.Menu;
    GameScreen previousMode = GameScreen.Menu;

    private GameThread gameThread;

    public ComePuffyView(Context context, AttributeSet attrs) 
    {
        super(context, attrs);

        // register our interest in hearing about changes to our surface
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);

        // create thread only; it's started in surfaceCreated()
        gameThread = new GameThread(this, holder, context, new ViewHandler(this));

        gameThread.setPriority(Thread.MAX_PRIORITY);

        // make sure our GamePlay can have focus
        setFocusable(true);
    }

    public GameThread getGameThread() {
        return gameThread;
    }

    public void setStatusText(TextView stext) {
        statusText = stext;
    }

    /**
     * True for screens that belong to a running level. Leaving one of them for Menu, LevelSelect
     * or PageMore calls leaveGameplay first.
     */
    boolean isGameplayMode(GameScreen mode) 
    {
        boolean result = false;
        switch (mode) {
        case Game:
        case Ready:
        case Set:
        case Go:
        case HudMenu:
        case LevelFailed:
        case LevelPassed:
        case FinishedAllLevels:
        case FinishedAllTrialLevels:

            result = true;
            break;
        }

        return result;
    }
    
    // Switches the screen mode, leaving the previous screen and entering the new one.
    void setMode(GameScreen newmode) 
    {

        // mode and previousMode change together under the game thread's lock, along with the leave
        // and enter calls.
        synchronized (gameThread.lock) {

            // The leave hooks below pick the screen to leave from previousMode, so it must be
            // saved before mode is overwritten.
            previousMode = mode;

            mode = newmode;

            // Switch from the somethings.
            if (previousMode == GameScreen.Menu) {
                gameThread.leaveMenu();
            }
            else if (previousMode == GameScreen.LevelSelect) {
                gameThread.leaveLevelSelect();
            }
            else if (previousMode == GameScreen.PageMore) {
                gameThread.leavePageMore();
            }

            // Go to new stuff
            if (mode == GameScreen.Menu) {
                if (isGameplayMode(previousMode))
                    gameThread.leaveGameplay();

                gameThread.enterMenu();
            }
            else if (mode == GameScreen.LevelSelect) {
                if (isGameplayMode(previousMode))
                    gameThread.leaveGameplay();

                gameThread.enterLevelSelect();
            }
            else if (mode == GameScreen.PageMore) {
                if (isGameplayMode(previousMode))
                    gameThread.leaveGameplay();

                gameThread.enterPageMore();
            }
            // Levels 19 and 20 show their description screen before starting.
            else if (mode == GameScreen.Ready) {
                if (gameThread.levelPack.stageIndex == 19
                        || gameThread.levelPack.stageIndex == 20) {
                    mode = GameScreen.LevelDescribe;
                    gameThread.overlay.showChat();
                }
            }

            // Reset actors when entering the game
            if( newmode == GameScreen.Game )
            {
                Actor.resetMotion();
            }
        } //synchronized
    }

    /**
     * Standard override to get key-press events.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        return gameThread.keyDown(keyCode, msg);
    }

    /**
     * Standard override to get key-press events.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent msg) {
        return gameThread.keyUp(keyCode, msg);
    }

    /**
     * Standard window-focus override. Notice focus lost so we can pause on focus lost. e.g. user
     * switches to take a call.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Only losing focus is handled; regaining it does not resume the game.
        if (!hasWindowFocus)
            gameThread.pause();
    }

    /* Callback invoked when the surface dimensions change. */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        gameThread.setSize(width, height);
    }

    /*
     * Callback invoked when the Surface has been created and is ready to be used.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        // start the thread here so that we don't busy-wait in run()
        // waiting for the surface to be created
        gameThread.setRunning(true);

        // A Thread can be started only once; a second start throws IllegalThreadStateException.
        if (gameThread.getState() == Thread.State.NEW) {
            // Start the GamePlay thread only if it is not started yet
            // (It's not unusual for it to be already started, i.e. when
            // the orientation is changed the very same sequence of calls
            // as for just-launched application is receive: surfaceCreated(..)
            // => surfaceChanged(..), etc)
            gameThread.start();
        }
    }

    /*
     * Callback invoked when the Surface has been destroyed and must no longer be touched.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Blocks until the game thread has ended. An interrupt just retries the join, so this
        // never returns while the thread still runs.
        boolean retry = true;

        gameThread.setRunning(false);

        while (retry) {
            try {
                gameThread.join();
                retry = false;
            }
            catch (InterruptedException e) {
                // naive attempt to join with GamePlay thread
                // => just try once again to shutdown it
            }
        }
    }

    /**
     * Standard override to get touch events.
     */
    @Override
    public boolean onTouchEvent(MotionEvent msg) {
        return gameThread.touch(msg);
    }
}
