/*
 * Sets up stage fourteen with eight obstacles and three targets, and sets flipped to false
 * explicitly, the same as the base default. Its walls are mostly slanted segments that trace
 * closed outlines rather than boxes.
 */
package com.zenrovex.levels2;

import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;
import com.zenrovex.geometry.Vec2;
import com.zenrovex.levels.Level;

public class Level14 extends Level {

	public Level14(){
		background = "level_14.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey.png";
		treasureImage = "treasure_chest.png";
		flipped=false;
		levelNumber=14;
	}

	@Override
	public ObstacleLayout[] createBodies(){		
		return new ObstacleLayout[8];
	}

	@Override
	public TreasureFade[] createTargets(){
		return new TreasureFade[3];
	}
	
	public static int getCount(){
		return 3;
	}
	
	/**
	 * The angles set here range from 0 to about 1.56.
	 */
	@Override
	public void setStartAngles(ObstacleLayout [] rects){
		rects[0].startAngle = 0  ;
		rects[1].startAngle = .3926990816987242 ;
		rects[2].startAngle = 1.1780972450961724 ;
		rects[3].startAngle = 1.5550883635269477 ;
		rects[4].startAngle = 0 ;
		rects[5].startAngle = .7853981633974484 ;
		rects[6].startAngle = .5497787143782138 ;
	}
	
	/**
	 * The first two groups form one closed outline of eight walls, each starting where the
	 * previous one ended. (396,459) plus (-132,-41) reaches (264,418). Going on through (246,314),
	 * (344,240), (484,226), (542,276), (561,364) and (494,436), the last wall ends back at
	 * (396,459).
	 */
	@Override
	public void addWalls(World w){
		w.space.addWall(396,459,-132,-41);
		w.space.addWall(264,418,-18,-104);
		w.space.addWall(246,314,98,-74);
		w.space.addWall(344,240,140,-14);
		w.space.addWall(484,226,58,50);
		
		w.space.addWall(494,436,-98,23);
		w.space.addWall(561,364,-67,72);
		w.space.addWall(542,276,19,88);
		
		w.space.addWall(918,151,142,-51);
		w.space.addWall(921,249,-3,-98);
		w.space.addWall(1001,298,-80,-49);
		w.space.addWall(1081,292,-80,6);
		w.space.addWall(1060,100,87,77);
		w.space.addWall(1147,177,-66,115);

		w.space.addWall(652,606,76,-135);
		w.space.addWall(692,656,-40,-50);
		w.space.addWall(849,656,-157,0);
		w.space.addWall(896,606,-47,50);
		w.space.addWall(840,471,56,135);
		w.space.addWall(728,471,112,0);

		// The last three walls run from (-14,545) right to (104,545), then down to (104,589), then
		// back left to (-12,589).
		w.space.addWall(212,753,64,-123);
		w.space.addWall(276,630,92,-36);
		w.space.addWall(368,594,108,32);
		w.space.addWall(476,626,79,133);
		w.space.addWall(104,589,-116,0);
		w.space.addWall(-14,545,118,0);
		w.space.addWall(104,545,0,44);

	}
	
	@Override
	public void placeObjects(ObstacleLayout [] rects,TreasureFade[] targets, BloweyLevel blower){
		rects[0].setPath(592,215,520,162,360,95,241,164);
		rects[1].setPath(286,551,310,481,188,423,99,449);
		rects[2].setPath(1017,348,1099,406,1251,271,1224,144);
		rects[3].setPath(777,198,705,13,822,107,1017,53);
		rects[4].setPath(504,-96,-16,58,75,-15,59,381);
		rects[5].setPath(251,75,331,50,435,30,600,104);
		rects[6].setPath(619,276,681,151,849,355,862,276);
		rects[7].setPath(492,576,393,553,515,495,390,493);
		
		blower.setPath(1059,673, 1004,621, 1105,636, 1036,571);
		targets[0].place(new Vec2(52,629),30);
		targets[1].place(new Vec2(1148,33),30);
		targets[2].place(new Vec2(769,697),30);
	}
}
