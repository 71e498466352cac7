/*
 * Sets up stage nine, a mirrored stage with four obstacles and two targets. It also raises
 * speedScale to 1.5 and jumpScale to 2, above the base defaults of 1. Its static count method is
 * named getSpawnCount rather than getCount, so any caller that looks the count up by class has to
 * use this name.
 */
package com.zenrovex.levels;

import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;
import com.zenrovex.geometry.Vec2;

public class Level9 extends Level {
	
	public Level9(){
		background = "level_9.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey_right.png";
		treasureImage = "treasure_chest.png";
		flipped=true;
		levelNumber=9;
		speedScale=1.5;
		jumpScale=2;
	}
	
	@Override
	public ObstacleLayout[] createBodies(){		
		return new ObstacleLayout[4];
	}

	@Override
	public TreasureFade[] createTargets(){
		return new TreasureFade[2];
	}
	
	public static int getSpawnCount(){
		return 2;
	}
	
	/**
	 * The first five walls join end to start: (-14,188) plus (1081,0) ends at (1067,188), where
	 * the next wall drops 194 to (1067,382).
	 */
	@Override
	public void addWalls(World w){
		w.space.addWall(-14,188,1081,0);
		w.space.addWall(1067,188,0,194);
		w.space.addWall(1067,557,235,0);
		w.space.addWall(1299,576,-232,0);
		w.space.addWall(1067,576,0,-19);
		
		w.space.addWall(1032,208,-1046,0);
		w.space.addWall(1032,382,0,-174);
		w.space.addWall(1067,382,-35,0);

		w.space.addWall(838,388,0,369);
		w.space.addWall(811,760,0,-372);
		w.space.addWall(811,388,27,0);

		w.space.addWall(433,564,0,191);
		w.space.addWall(643,388,0,176);
		w.space.addWall(643,564,-210,0);
		w.space.addWall(353,388,290,0);
		w.space.addWall(353,759,0,-371);
	}
	
	@Override
	public void setStartAngles(ObstacleLayout [] rects){
		rects[0].startAngle=1.5550883635269477  ;
		rects[1].startAngle=.15707963267948966 ;
		rects[2].startAngle=.3926990816987242  ;
		rects[3].startAngle=.6283185307179586  ;
	}
	
	@Override
	public void placeObjects(ObstacleLayout [] rects,TreasureFade[] targets, BloweyLevel blower){

		rects[0].setPath(-8,-105,171,349,393,-2,1046,102);
		rects[1].setPath(1147,674,664,570,1067,602,1195,398);
		rects[2].setPath(539,655,750,684,681,594,763,393);
		rects[3].setPath(960,477,960,260,819,265,308,269);		
		
		// Like each obstacle path, the blower path is given as four x,y pairs.
		blower.setPath(86,611, 156,595, 57,528, 105,500);
		targets[0].place(new Vec2(531,602),30);
		targets[1].place(new Vec2(1182,617),30);
	}
}
