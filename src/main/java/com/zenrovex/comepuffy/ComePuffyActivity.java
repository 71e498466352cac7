package com.zenrovex.comepuffy;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

public class ComePuffyActivity extends Activity 
{
    public static Activity instance = null;
	private ComePuffyView view=null;
	private GameThread game;
	
	/**
	 * view is set in onCreate and onResume, and every caller runs after onCreate.
	 */
	void stopSounds()
	{
        view.getGameThread().musicPlayer.stop();
        
        view.getGameThread().treasureSound.stop();
        
        view.getGameThread().crabSound.stop();
        
        view.getGameThread().bloweySound.stop();
	}
	    
    /**
     * Invoked during init
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        instance = this;
        
        // Guarded by a flag, so a later onCreate does not refill the size table.
        ResourceCache.initSizes();
        
        //Ensure game view always stays in landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Disable the title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE); 

        setContentView(R.layout.lunar_layout);

        view = findViewById(R.id.lunar);
        game = view.getGameThread();

        view.setStatusText(findViewById(R.id.text));

        game.initGame();
        
        // A null bundle means a fresh launch, which starts in STATE_READY; otherwise the state
        // comes from the bundle.
        if (savedInstanceState == null) 
        {
            // If we were just launched -- set nice startup mode
            game.setGameState(GameThread.STATE_READY);
            Log.w(this.getClass().getName(), "SIS is null");
        }
        else
        {
            game.restoreState(savedInstanceState);
            Log.w(this.getClass().getName(), "SIS is nonnull");
        }
    }

    /**
     * Invoked when the Activity loses user focus.
     */
    @Override
    protected void onPause() 
    {
        super.onPause();

        stopSounds();
    }

    /**
     * Notification that something is about to happen, to give the Activity a
     * chance to save state.
     *
     * @param outState a Bundle into which this Activity should save its state
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) 
    {
        // Just have the View's thread save its state into our Bundle.
        super.onSaveInstanceState(outState);
        game.saveState(outState);
        game.flushState();
        Log.w(this.getClass().getName(), "SIS called");
    }

    @Override
    protected void onStart() 
    {
        super.onStart();
    }

    @Override
    protected void onStop() 
    {
        super.onStop();
        
        stopSounds();
    }

    @Override
    protected void onResume() 
    {
        super.onResume();
        
        // The new thread's initGame reads what the thread of onCreate or of the pause keeps here
        game.flushState();

        // Inflate the main UI from XML
        setContentView(R.layout.lunar_layout);

        view = findViewById(R.id.lunar);
        game = view.getGameThread();

        view.setStatusText(findViewById(R.id.text));

        game.initGame();
        
        game.resumeGame();
    }

    @Override
    protected void onDestroy() 
    {
        super.onDestroy();

        stopSounds();
    }

    /**
    * Click handler referenced from the XML layout.
    */
    public void onPopupButtonClick(View button) 
    {
    }

    /**
     * The items that onOptionsItemSelected handles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        super.onCreateOptionsMenu(menu);
        menu.add(0, 4, 0, "Pause");
        menu.add(0, 5, 0, "Restart");
        menu.add(0, 6, 0, "Menu");
        menu.add(0, 7, 0, "Stop");
        menu.add(0, 8, 0, "HUD on/off");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
        boolean result = true;

        switch (item.getItemId()) 
        {
        // Returning false for unknown ids lets the framework handle the item.
        case 4:
            game.pause();
            break;

        case 5:
            game.restartLevel();
            break;

        case 6:
            game.showMenu();
            break;

        case 7: //Stop level
            game.showMessage(GameThread.STATE_STOPPED, getText(R.string.message_stopped));
            break;

        case 8:
            game.toggleHud();
            break;

        default:
            result = false;
        }

        return result;
    }
}
