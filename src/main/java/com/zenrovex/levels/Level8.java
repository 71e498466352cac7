/*
 * Sets up stage eight, the smallest layout here: two obstacles, one target and a single closed box
 * of four walls, with the default physics values and no flip.
 */
package com.zenrovex.levels;

import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;
import com.zenrovex.geometry.Vec2;

public class Level8 extends Level {
	public Level8(){
		background = "level_8.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey.png";
		treasureImage = "treasure_chest.png";
		levelNumber=8;
	}
	
	@Override
	public ObstacleLayout[] createBodies(){		
		return new ObstacleLayout[2];
	}

	@Override
	public TreasureFade[] createTargets(){
		return new TreasureFade[1];
	}
	
	/**
	 * Returns 1, the length of the array from createTargets.
	 */
	public static int getCount(){
		return 1;
	}
	
	/**
	 * Read as a start point plus an offset, the four walls close a loop: (425,562) plus (0,-374)
	 * reaches (425,188), which is where the top wall starts.
	 */
	@Override
	public void addWalls(World w){
		w.space.addWall(425,562,0,-374);
		w.space.addWall(856,188,0,376);
		w.space.addWall(856,564,-431,-2);
		w.space.addWall(425,188,431,0);
	}

	@Override
	public void setStartAngles(ObstacleLayout [] rects){
		rects[0].startAngle=.942477796076938  ;
		rects[1].startAngle=1.5550883635269477  ;
	}
	
	@Override
	public void placeObjects(ObstacleLayout [] rects,TreasureFade[] targets, BloweyLevel blower){
		rects[0].setPath(273,589,324,652,476,709,569,609);
		rects[1].setPath(1116,483,1164,446,1284,80,779,94);
		
		blower.setPath(1057,709,1003,676, 1100,646, 1054,599);
		targets[0].place(new Vec2(476,601),30);
	}

}
