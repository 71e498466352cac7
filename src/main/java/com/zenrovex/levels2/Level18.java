/*
 * Builds a level whose constructor sets flipped to true and uses blowey_right.png, with seventeen
 * wall segments, seven obstacle layouts, a Blowey path and two treasures. The create methods
 * return arrays of null slots, and those slots must be filled before setStartAngles and
 * placeObjects dereference them.
 */
package com.zenrovex.levels2;

import com.zenrovex.levels.Level;
import com.zenrovex.comepuffy.World;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.geometry.Vec2;

public class Level18 extends Level {
	public Level18() {
		background = "level_18.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey_right.png";
		
		treasureImage = "treasure_chest.png";
		flipped = true;
		
		levelNumber = 18;
	}
	
	public static int getCount() { return 2; }
	
	@Override
	public void addWalls(World world){
	

		// As start plus offset, these walls close a strip 25 high: -8,188 to 416,188, down to
		// 416,213, then back to -6,213.
		world.space.addWall(-8, 188, 424, 0);
		
		world.space.addWall(624, 363, 0, -363);
		
		world.space.addWall(416, 213, -422, 0);
		
		world.space.addWall(416, 188, 0, 25);
		
		world.space.addWall(224, 363, 400, 0);
		
		world.space.addWall(224, 388, 0, -25);
		
		world.space.addWall(656, 388, -432, 0);
		
		world.space.addWall(-9, 564, 1039, 0);
		
		world.space.addWall(856,403, 0, -197);
		
		world.space.addWall(656,0, 	0, 388);
		
		world.space.addWall(1062,378, 2, 211);
		
		world.space.addWall(1064,589, -1076, 0);
		
		world.space.addWall(888,378,	 174, 0);
		
		world.space.addWall(888,206,	 0, 172);
		
		world.space.addWall(856,206,	 32, 0);
		
		world.space.addWall(1030,403,	 -174, 0);
		
		world.space.addWall(1030,564,	 0, -161);
		
		
	}
	
	@Override
	public void setStartAngles(ObstacleLayout[] p){
		// Only six of the seven slots get a start angle; p[6] keeps what it held. Math.PI/5f is
		// π/5, about 0.628 radians.
		p[0].startAngle = Math.PI/40f; p[1].startAngle = 0;
		p[2].startAngle = 0.3926990816987242; p[3].startAngle = 1.3351768777756623; p[4].startAngle = 0.942477796076938;
		p[5].startAngle = Math.PI/5f; 
	}
	

	@Override
	public void placeObjects(ObstacleLayout [] p, TreasureFade[] treasures, BloweyLevel blowey){
		p[0].setPath(441, 258, 572, 224, 561, 31, 305, 78);
		p[1].setPath(94, 408, 51, 334, 112, 253, 214, 282);
		p[2].setPath(825, 513, 689, 441, 868, 456, 748, 345);
		p[3].setPath(379, 511, 611, 510, 539, 438, 697, 429);
		p[4].setPath(1062, 215, 1084, 345, 1579, 376, 1163, 663);
		p[5].setPath(286, 259, 360, 307, 456, 302, 542, 305);
		// Index 6 requires the full seven-slot array from createBodies.
		p[6].setPath(960, 193, 1017, 150, 1104, 135, 1206, 185);
		blowey.setPath(324,695,252,660,372,659,302, 626);
		treasures[0].place(new Vec2(947, 444), 30); treasures[1].place(new Vec2(1184, 38), 30);
	
	}
	
	@Override
	public ObstacleLayout[] createBodies(){
		return new ObstacleLayout[7];
	}
	
	@Override
	public TreasureFade[] createTargets(){
		return new TreasureFade[2];
	}
	
}
