/*
 * Builds and holds one stage. The constructor picks the Level for the index and has it size the
 * crab and treasure arrays. It then adds the stage's bounce and walls to scene, fills the arrays
 * with new actors that also go into scene.space.bodies, and lets the Level place and angle them.
 * loadImages and unloadImages fetch and release the stage's icons and background through
 * ResourceCache, using the paths the Level names. update steps the space and then every actor once
 * a frame. The static methods map indexes to Level classes for counts without building a stage,
 * and size the game by ComePuffyView.isRunning.
 */
package com.zenrovex.comepuffy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.zenrovex.geometry.Space;
import com.zenrovex.levels.Level;
import com.zenrovex.levels2.Level10;
import com.zenrovex.b.levels.Level11;
import com.zenrovex.levels.Level12;
import com.zenrovex.levels2.Level13;
import com.zenrovex.levels2.Level14;
import com.zenrovex.levels2.Level16;
import com.zenrovex.levels2.Level17;
import com.zenrovex.levels2.Level19;
import com.zenrovex.levels2.Level20;
import com.zenrovex.levels.Level22;
import com.zenrovex.levels.Level23;
import com.zenrovex.levels.Level25;
import com.zenrovex.levels.Level26;
import com.zenrovex.levels.Level27;
import com.zenrovex.levels.Level34;
import com.zenrovex.levels2.Level1;
import com.zenrovex.levels.Level2;
import com.zenrovex.levels2.Level3;
import com.zenrovex.b.levels.Level4;
import com.zenrovex.levels2.Level5;
import com.zenrovex.levels.Level6;
import com.zenrovex.levels.Level7;
import com.zenrovex.levels.Level8;
import com.zenrovex.levels2.Level9;
import com.zenrovex.levels2.Level15;
import com.zenrovex.levels2.Level18;
import com.zenrovex.levels.later.Level21;
import com.zenrovex.levels.later.Level24;
import com.zenrovex.levels.later.Level28;
import com.zenrovex.levels.later.Level29;
import com.zenrovex.levels.later.Level30;
import com.zenrovex.levels.later.Level31;
import com.zenrovex.levels.later.Level32;
import com.zenrovex.levels.later.Level33;
import com.zenrovex.levels.later.Level35;
import com.zenrovex.levels.later.Level36;
import com.zenrovex.levels.later.Level37;
import com.zenrovex.levels.later.Level38;
import com.zenrovex.levels.later.Level39;
import com.zenrovex.b.levels.Level0;
import com.zenrovex.text.TextDrawer;

/**
 * Owns one stage (index 0–39): picks its Level, fills its actor arrays into scene, and loads or
 * releases that stage's images in ResourceCache.
 */
public class LevelRegistry {
	// Graphics
	public Drawable crabImage, treasureImage, bloweyImage;
	/**
	 * Set by loadImages. unloadImages and unloadBackground do not clear it.
	 */
	public Bitmap background;
	BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
	
	/**
	 * Holds the Space that GameThread makes Space.instance. The constructor adds walls and bodies
	 * to it.
	 */
	World scene = new World();

	// Actor pointers 
	ObstacleLayout[] crabs = null;
	/**
	 * Made once in the initializer and added to bodies on every stage. setBloweyEnabled decides
	 * whether it is drawn.
	 */
	BloweyLevel blowey = new BloweyLevel();
	TreasureFade[] treasures = null;
        
        // Level state
	long stageIndex = 0;
	Level stage = null;


	/**
	 * Highest stage index: 9 when ComePuffyView.isRunning, else 39, always one less than
	 * getRowCount.
	 */
	public static int getSlotCount() {
		if (ComePuffyView.isRunning)
			return 9;
		else
			return 39;
	}
	
	/**
	 * Number of stages: 10 when ComePuffyView.isRunning, else 40.
	 */
	public static int getRowCount() {
		if (ComePuffyView.isRunning)
			return 10;
		else
			return 40;
	}
	
	/**
	 * Count comes from the matching LevelN class; a world outside 0–39 returns 0.
	 */
	public static int getStageCount(long a_stageIndex) {
		int count = 0;
		if (a_stageIndex == 0) 
			count = Level0.getCount();
		else if (a_stageIndex == 1) 
			count = Level1.getCount();
		else if (a_stageIndex == 2)
			count = Level2.getCount();
		else if (a_stageIndex == 3) 
			count = Level3.getCount();
		else if (a_stageIndex == 4)
			count = Level4.getCount();
		else if (a_stageIndex == 5) 
			count = Level5.getCount();
		else if (a_stageIndex == 6) 
			count = Level6.getCount();
		else if (a_stageIndex == 7) 
			count = Level7.getCount();
		else if (a_stageIndex == 8) 
			count = Level8.getCount();
		else if (a_stageIndex == 9) 
			count = Level9.getCount();
		else if (a_stageIndex == 10)
			count = Level10.getCount();
		else if (a_stageIndex == 11) 
			count = Level11.getCount();
		else if (a_stageIndex == 12)
			count = Level12.getCount();
		else if (a_stageIndex == 13)
			count = Level13.getCount();
		else if (a_stageIndex == 14)
			count = Level14.getCount();
		else if (a_stageIndex == 15)
			count = Level15.getCount();
		else if (a_stageIndex == 16) 
			count = Level16.getCount();
		else if (a_stageIndex == 17) 
			count = Level17.getCount();
		else if (a_stageIndex == 18) 
			count = Level18.getCount();
		else if (a_stageIndex == 19) 
			count = Level19.getCount();
		else if (a_stageIndex == 20) 
			count = Level20.getCount();
		else if (a_stageIndex == 21)
			count = Level21.getCount();
		else if (a_stageIndex == 22) 
			count = Level22.getCount();
		else if (a_stageIndex == 23) 
			count = Level23.getCount();
		else if (a_stageIndex == 24)
			count = Level24.getCount();
		else if (a_stageIndex == 25) 
			count = Level25.getCount();
		else if (a_stageIndex == 26) 
			count = Level26.getCount();
		else if (a_stageIndex == 27) 
			count = Level27.getCount();
		else if (a_stageIndex == 28) 
			count = Level28.getCount();
		else if (a_stageIndex == 29) 
			count = Level29.getCount();
		else if (a_stageIndex == 30) 
			count = Level30.getCount();
		else if (a_stageIndex == 31) 
			count = Level31.getCount();
		else if (a_stageIndex == 32) 
			count = Level32.getCount();
		else if (a_stageIndex == 33) 
			count = Level33.getCount();
		else if (a_stageIndex == 34) 
			count = Level34.getCount();
		else if (a_stageIndex == 35) 
			count = Level35.getCount();
		else if (a_stageIndex == 36) 
			count = Level36.getCount();
		else if (a_stageIndex == 37) 
			count = Level37.getCount();
		else if (a_stageIndex == 38) 
			count = Level38.getCount();
		else if (a_stageIndex == 39)
			count = Level39.getCount();
		// Each Level class answers getCount statically, so no stage is built here.
		return count;
	}

	/**
	 * Treasures a stage needs to count as completed: all of them.
	 */
	public static int requiredCount(long a_stageIndex) {
		return getStageCount(a_stageIndex);
	}

	/**
	 * Sums all 40 worlds whatever isRunning is, so it can exceed what getRowCount allows.
	 */
	public static int getTotalCount() {
		int total = 0;
		for(int i = 0 ; i < 40 ; i++) {
			total += getStageCount(i);
		}
		return total;
	}

	/**
	 * An index outside 0–39 leaves stage null and the createBodies call below throws
	 * NullPointerException.
	 */
	public LevelRegistry(long a_stageIndex) {
		stageIndex = a_stageIndex;

		// The constructor and getStageCount each keep their own index-to-class chain, so adding a
		// stage means editing both.
		if (stageIndex == 0)
			stage = new Level0();
		else if(stageIndex == 1)
			stage = new Level1();
		else if(stageIndex == 2)
			stage = new Level2();
		else if(stageIndex == 3)
			stage = new Level3();
		else if(stageIndex == 4)
			stage = new Level4();
		else if(stageIndex == 5)
			stage = new Level5();
		else if(stageIndex == 6)
			stage = new Level6();
		else if(stageIndex == 7)
			stage = new Level7();
		else if(stageIndex == 8)
			stage = new Level8();
		else if(stageIndex == 9)
			stage = new Level9();
		else if(stageIndex == 10)
			stage = new Level10();
		else if(stageIndex == 11)
			stage = new Level11();
		else if(stageIndex == 12)
			stage = new Level12();
		else if(stageIndex == 13)
			stage = new Level13();
		else if(stageIndex == 14)
			stage = new Level14();
		else if(stageIndex == 15)
			stage = new Level15();
		else if(stageIndex == 16)
			stage = new Level16();
		else if(stageIndex == 17)
			stage = new Level17();
		else if(stageIndex == 18)
			stage = new Level18();
		else if(stageIndex == 19)
			stage = new Level19();
		else if(stageIndex == 20)
			stage = new Level20();
		else if(stageIndex == 21)
			stage = new Level21();
		else if(stageIndex == 22)
			stage = new Level22();
		else if(stageIndex == 23)
			stage = new Level23();
		else if(stageIndex == 24)
			stage = new Level24();
		else if(stageIndex == 25)
			stage = new Level25();
		else if(stageIndex == 26)
			stage = new Level26();
		else if(stageIndex == 27)
			stage = new Level27();
		else if(stageIndex == 28)
			stage = new Level28();
		else if(stageIndex == 29)
			stage = new Level29();
		else if(stageIndex == 30)
			stage = new Level30();
		else if(stageIndex == 31)
			stage = new Level31();
		else if(stageIndex == 32)
			stage = new Level32();
		else if(stageIndex == 33)
			stage = new Level33();
		else if(stageIndex == 34)
			stage = new Level34();
		else if(stageIndex == 35)
			stage = new Level35();
		else if(stageIndex == 36)
			stage = new Level36();
		else if(stageIndex == 37)
			stage = new Level37();
		else if(stageIndex == 38)
			stage = new Level38();
		else if(stageIndex == 39)
			stage = new Level39();


		// The stage sizes these arrays; their slots stay empty until createActors fills them.
		crabs = stage.createBodies();
		treasures = stage.createTargets();

		// Order matters: walls first, then actors are created and added, then placed, then angled;
		// placeObjects and setStartAngles need the filled arrays.
		applyStage(a_stageIndex);
		createActors();
		placeObjects();
		setStartAngles();
	}


	public void loadImages(Context ct) {
		// Sets the shared gravity for every Space, not just this stage.
		Space.gravity.set(0.0, -0.3);
		crabImage = ResourceCache.loadDrawable(ct, getCrabImagePath());
		bloweyImage = ResourceCache.loadDrawable(ct, getBloweyImagePath());
		treasureImage = ResourceCache.loadDrawable(ct, getTreasureImagePath());
		// The background must be in the cache before the scaled copy is made and fetched.
		ResourceCache.loadBitmap(ct, getBackgroundPath());
		ResourceCache.loadScaledBitmap(getBackgroundPath(),TextDrawer.screenWidth,TextDrawer.screenHeight);
		// The field keeps the bitmap fetched from the cache under the original path.
		background = ResourceCache.getBitmap(getBackgroundPath());
	}

	/**
	 * Releases all three icons and the background; unloadBackground drops only the background.
	 */
	public void unloadImages() {
		ResourceCache.releaseDrawable(getCrabImagePath());
		ResourceCache.releaseDrawable(getBloweyImagePath());
		ResourceCache.releaseDrawable(getTreasureImagePath());
		ResourceCache.recycleBitmap(getBackgroundPath());
	}

	public void unloadBackground() {
		ResourceCache.recycleBitmap(getBackgroundPath());
	}

	public void setBloweyEnabled(boolean a_enabled) {
		if (blowey != null)
			blowey.enabled = a_enabled;
	}

	/**
	 * An index at or past the end is ignored, but a negative one throws; disabling a target also
	 * resets it.
	 */
	public void setTreasureEnabled(boolean a_enabled, int a_treasureIndex) {
		if (treasures != null) {
			if (a_treasureIndex < treasures.length) {
				treasures[a_treasureIndex].enabled = a_enabled;
				if (a_enabled == false) 
					treasures[a_treasureIndex].reset();
			}
		}
	}

	void applyStage(long a_stageIndex) {
		// Copies the stage's bounce into the space before the stage adds its walls.
		scene.space.bounce = stage.bounce;
		stage.addWalls(scene);
	}
	
	public void setCrabsEnabled(boolean a_enabled) {
		if (crabs != null) {
			// Every crab is switched together; there is no per-crab switch here.
			for(int k = 0; k < crabs.length; k++) { 
				crabs[k].enabled = a_enabled;
			}
		}
	}

	/**
	 * Only rewinds the index; stage, actors and scene are not rebuilt.
	 */
	public void reset() {
		stageIndex = 0;
	}

	/**
	 * Returns true only on wrap-around, e.g. 39 becomes 40 and is set back to 0.
	 */
	public boolean advance() {
		stageIndex++;
		if (stageIndex >= 40) {
			stageIndex = 0;
			return true;
		}
		return false;
	}

	/**
	 * True from index 9 on.
	 */
	public boolean isAlmostDone() {
		// Index 9 is the last of the 10 short-game stages. GameThread checks this only when
		// ComePuffyView.isRunning.
		return (stageIndex + 1) >= 10;
	}

	/**
	 * True only at index 39 or higher.
	 */
	public boolean isFinished() {
		// Compares against the full 40 stages, whatever getRowCount returns.
		return (stageIndex + 1) >= 40;
	}
    
	public boolean isEnabled() {
		// A hidden stage reports itself as disabled.
		return !stage.hidden;
	}

	public void placeObjects() {
		// Must run after createActors, because the stage places the objects already in the arrays.
		stage.placeObjects(crabs,treasures,blowey);
	}

	public void setStartAngles() {
		// Only crabs get start angles.
		stage.setStartAngles(crabs);
	}

	public String getBackgroundPath() {
		return stage.background;
	}

	public String getCrabImagePath() {
		return stage.crabImage;
	}

	public String getBloweyImagePath() {
		return stage.bloweyImage;
	}

	public String getTreasureImagePath() {
		return stage.treasureImage;
	}

	public double getSpeedScale() {
		return stage.speedScale;
	}

	public double getJumpScale() {
		return stage.jumpScale;
	}

	/**
	 * Every call puts new objects into each slot and adds them and blowey to scene.space.bodies
	 * again, so a second call leaves duplicates in bodies.
	 */
	public void createActors() {
		// Create the crabs
		if (crabs != null) {
			for(int k = 0; k < crabs.length; k++) {
				// Each slot gets a new actor, added to bodies in array order.
				crabs[k] = new ObstacleLayout();
				scene.space.bodies.add(crabs[k]);
			}
		}

		// Create the treasures
		if (treasures != null) {
			for(int i = 0; i < treasures.length; i++) {
				// Treasures are always TreasureFade, which GameThread.meet relies on when it
				// casts.
				treasures[i] = new TreasureFade();
				scene.space.bodies.add(treasures[i]);
			}
		}
		// The same blowey object every call, since it is made once in the field initializer.
		scene.space.bodies.add(blowey);
	}


	/**
	 * Steps scene.space once, then updates the crabs, the treasures and Blowey, in that order.
	 */
	public void update() {
		scene.space.update();

		if (crabs != null) {
			for(int i = 0; i < crabs.length; i++) {
				crabs[i].update();
			}
		}

		if (treasures != null) {
			for(int i = 0; i < treasures.length; i++) {
				treasures[i].update();
			}
		}

		// blowey is updated every frame, even while disabled.
		blowey.update();
	}

	/**
	 * Resets every target without changing its enabled flag.
	 */
	public void resetTreasures() {
		if (treasures != null) {
			for(int i = 0; i < treasures.length; i++) {
				treasures[i].reset();
			}
		}
	}
}
