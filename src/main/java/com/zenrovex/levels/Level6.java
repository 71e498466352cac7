/*
 * Sets up stage six: its image names and number, a layout of four obstacles and two treasure
 * targets, and the fixed walls it adds to the world. createBodies and createTargets only return
 * arrays of the right size with empty slots. setStartAngles and placeObjects then read each slot
 * through rects[i] and targets[i], so the caller has to fill the slots before calling them.
 */
package com.zenrovex.levels;

import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;
import com.zenrovex.geometry.Vec2;

public class Level6 extends Level{
	
	public Level6(){
		background = "level_6.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey.png";
		treasureImage = "treasure_chest.png";
		levelNumber=6;
	}
	
	@Override
	public ObstacleLayout[] createBodies(){		
		return new ObstacleLayout[4];
	}

	@Override
	public TreasureFade[] createTargets(){
		return new TreasureFade[2];
	}
	
	/**
	 * Returns 2, the same as the length of the array from createTargets.
	 */
	public static int getCount(){
		return 2;
	}
	
	/**
	 * Each wall reads as a start point plus an offset. The third group closes an eight-sided loop:
	 * (601,681) plus (-40,-46) reaches (561,635), where the next wall starts, and the last wall
	 * ends back at (601,681).
	 */
	@Override
	public void addWalls(World w){
		w.space.addWall(376,442,-380,0);
		w.space.addWall(1286,441,-395,0);
		w.space.addWall(-3,226,379,0);
		w.space.addWall(891,226,398,0);
		w.space.addWall(376,226,0,216);
		w.space.addWall(891,441,0,-215);
		
		w.space.addWall(579,186,-152,-186);
		w.space.addWall(859,0,-151,186);
		w.space.addWall(708,186,-129,0);
		
		w.space.addWall(601,681,-40,-46);
		w.space.addWall(561,635,0,-77);
		w.space.addWall(561,558,45,-52);
		w.space.addWall(678,681,-77,0);
		w.space.addWall(720,631,-42,50);
		w.space.addWall(720,560,0,71);
		w.space.addWall(670,506,50,54);
		w.space.addWall(606,506,64,0);
		
	}
	
	@Override
	public void setStartAngles(ObstacleLayout [] rects){
		rects[0].startAngle=.942477796076938  ;
		rects[1].startAngle=1.1780972450961724 ;
		rects[2].startAngle=.3926990816987242 ;
		rects[3].startAngle=0 ;
	}
	
	@Override
	public void placeObjects(ObstacleLayout [] rects,TreasureFade[] targets, BloweyLevel blower){
		
		rects[0].setPath(267,129,382,132,504,256,633,249);
		rects[1].setPath(640,352,712,287,849,120,1011,157);
		rects[2].setPath(198,604,307,517,438,536,536,449);
		rects[3].setPath(809,652,857,615,854,508,764,434);
		
		
		blower.setPath(1075,666,1072,625, 1115,616, 1076,571);
		targets[0].place(new Vec2(108,479),30);
		targets[1].place(new Vec2(1091,33),30);
	}

}
