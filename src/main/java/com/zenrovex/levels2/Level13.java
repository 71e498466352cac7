/*
 * Sets up stage thirteen, a mirrored stage with seven obstacles and two targets. Besides the start
 * angles, setStartAngles gives obstacle 4 its own angularSpeed, the only obstacle in these levels
 * that gets one.
 */
package com.zenrovex.levels2;

import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;
import com.zenrovex.geometry.Vec2;
import com.zenrovex.levels.Level;

public class Level13 extends Level{
	
	public Level13(){
		background = "level_13.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey_right.png";
		treasureImage = "treasure_chest.png";
		flipped=true;
		levelNumber=13;
	}

	@Override
	public ObstacleLayout[] createBodies(){		
		return new ObstacleLayout[7];
	}

	@Override
	public TreasureFade[] createTargets(){
		return new TreasureFade[2];
	}
	
	public static int getCount(){
		return 2;
	}
	
	/**
	 * Read as a start point plus an offset, the outer walls join up. (208,564) plus (0,-564)
	 * reaches (208,0), and (1088,564) plus (-880,0) ends back at (208,564).
	 */
	@Override
	public void addWalls(World w){
		w.space.addWall(208,564,0,-564);
		w.space.addWall(1088,564,-880,0);
		w.space.addWall(1088,188,0,376);
		w.space.addWall(432,188,656,0);
		w.space.addWall(432,401,0,-213);
		w.space.addWall(864,401,-432,0);
		
		w.space.addWall(464,376,400,0);
		w.space.addWall(464,213,0,163);
		w.space.addWall(864,376,0,25);
		w.space.addWall(1056,213,-592,0);
		w.space.addWall(1056,538,0,-325);
		w.space.addWall(240,538,816,0);
		w.space.addWall(240,0,0,538);
	}
	
	@Override
	public void setStartAngles(ObstacleLayout [] rects){
		rects[0].startAngle=1.5550883635269477 ;
		rects[1].startAngle=1.5550883635269477 ;
		rects[2].startAngle=1.1780972450961724 ;
		rects[3].startAngle=0.15707963267948966 ;
		rects[4].startAngle=0.3926990816987242  ;
		rects[5].startAngle=0.7853981633974484  ;
		rects[6].startAngle=0;
	
		// Works out to about -0.0157, which is negative, while every start angle set in this
		// method is zero or positive.
		rects[4].angularSpeed=-.7853981633974484/50;
	}
	
	@Override
	public void placeObjects(ObstacleLayout [] rects,TreasureFade[] targets, BloweyLevel blower){
		
		// The first four paths start from points with negative or far coordinates, such as
		// (603,-81) and (1572,-95).
		rects[0].setPath(603,-81,-16,10,38,-82,120,617);
		rects[1].setPath(1348,402,1265,764,790,543,204,679);
		rects[2].setPath(619,478,152,467,104,-66,1144,102);
		rects[3].setPath(1572,-95,960,275,1412,388,1177,530);
		rects[4].setPath(62,690,60,614,158,615,131,162);
		rects[5].setPath(387,694,958,711,1089,678,1195,685);
		rects[6].setPath(302,41,355,95,451,61,467,147);
		
		
		blower.setPath(563,333, 505,282, 619,314, 558,253);
		targets[0].place(new Vec2(1182,33),30);
		targets[1].place(new Vec2(305,604),30);
	}
	

}
