/*
 * Sets up stage ten from the second level package, reusing the base Level class from the first
 * package. It has nine obstacles, three targets, and the default flip and physics values.
 * setStartAngles fills slots 0 to 8, and placeObjects sets every path and target, both indexing
 * the arrays sized by createBodies and createTargets. Those sizes and these indices therefore have
 * to change together.
 */
package com.zenrovex.levels2;

import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;
import com.zenrovex.geometry.Vec2;
import com.zenrovex.levels.Level;

public class Level10 extends Level{
	
	public Level10(){
		background = "level_10.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey.png";
		treasureImage = "treasure_chest.png";
		levelNumber=10;
	}

	@Override
	public ObstacleLayout[] createBodies(){		
		return new ObstacleLayout[9];
	}

	@Override
	public TreasureFade[] createTargets(){
		return new TreasureFade[3];
	}
	
	/**
	 * Returns 3, matching the three targets placed in placeObjects.
	 */
	public static int getCount(){
		return 3;
	}
	
	@Override
	public void setStartAngles(ObstacleLayout [] rects){
		rects[0].startAngle=1.5550883635269477 ;
		rects[1].startAngle=.15707963267948966  ;
		rects[2].startAngle=.3926990816987242 ;
		rects[3].startAngle=.6283185307179586 ;
		rects[4].startAngle=1.0210176124166828 ;
		rects[5].startAngle=1.2566370614359172 ;
		rects[6].startAngle=0 ;
		rects[7].startAngle=.3141592653589793 ;
		rects[8].startAngle=1.0995574287564276 ;
	}
	
	/**
	 * Walls read as a start point plus an offset. The third group closes a loop: (934,564) plus
	 * (-32,0) ends at (902,564), where the next wall rises 186 to (902,378).
	 */
	@Override
	public void addWalls(World w){

		w.space.addWall(211,564,0,-376);
		w.space.addWall(211,188,209,0);
		w.space.addWall(640,538,0,-350);
		w.space.addWall(420,210,-171,0);
		w.space.addWall(249,210,0,328);
		w.space.addWall(420,188,0,22);
		
		w.space.addWall(672,564,-461,0);
		w.space.addWall(249,538,391,0);
		w.space.addWall(673,214,-1,350);
		w.space.addWall(640,188,424,0);
		
		w.space.addWall(902,378,381,0);
		w.space.addWall(1064,214,-391,0);
		w.space.addWall(1064,188,0,26);
		w.space.addWall(902,564,0,-186);
		w.space.addWall(934,409,0,155);
		w.space.addWall(1302,409,-368,0);
		w.space.addWall(934,564,-32,0);

	}
	
	@Override
	public void placeObjects(ObstacleLayout [] rects,TreasureFade[] targets, BloweyLevel blower){
		
		rects[0].setPath(1584,-53,726,26,1000,99,417,131);
		rects[1].setPath(344,476,368,411,227,261,544,250);
		rects[2].setPath(916,310,1361,204,1364,151,436,43);
		rects[3].setPath(488,676,665,629,840,698,792,363);
		rects[4].setPath(320,660,40,705,142,547,136,228);
		rects[5].setPath(62,694,54,209,56,124,52,110);
		rects[6].setPath(395,708,403,660,449,629,499,606);
		rects[7].setPath(745,256,812,282,737,330,851,349);
		rects[8].setPath(528,482,536,407,673,214,452,248);
		
		blower.setPath(1068,629, 1043,576, 1108,600, 1065,527);
		targets[0].place(new Vec2(320,253),30);
		targets[1].place(new Vec2(329,603),30);
		targets[2].place(new Vec2(875,253),30);
	}

}
