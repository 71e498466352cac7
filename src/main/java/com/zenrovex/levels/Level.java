package com.zenrovex.levels;

import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;

public abstract class Level {
	
	//stage info	
	public String background = "level_0.jpg";
	public String crabImage = "crab_v4.png";
	public String bloweyImage = "blowey.png";
	public String treasureImage = "treasure_chest.png";
	public int levelNumber=0;
	
	public boolean flipped=false;
	
	//these are default values if I havent specified them in the level
	public boolean hidden=false;
	public double bounce=.7;
	public double speedScale=1;
	public double jumpScale=1;
	
	//returns default rectangles for this level
	public ObstacleLayout[] createBodies(){
		// Without an override this returns no array at all. Subclasses return empty slots, and the
		// length must cover every index they later fill.
		return null;
	}
	
	//returns default targets for this level
	public TreasureFade[] createTargets(){
		return null;
	}
	
	//returns default n spawns
	public static int getDefaultSpawnCount(){
		// Static, so it is never dispatched through a Level reference. Each level declares its own
		// static getCount, called on its class.
		return 0;
	}
	
	//places walls for this level
	public void addWalls(World w) {
		
	}
	
	public void setStartAngles(ObstacleLayout [] rects){
		
	}
	
	public void placeObjects(ObstacleLayout [] rects,TreasureFade[] targets,BloweyLevel blower){
		
	}
}
