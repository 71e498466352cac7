/*
 * Builds a playfield with 21 wall segments, five obstacle layouts that each get a start angle and
 * a path, a Blowey path and three treasures. The create methods return arrays whose slots start
 * null. setStartAngles dereferences indexes 0 to 4 and placeObjects dereferences treasures 0 to 2,
 * so those slots must be filled first.
 */
package com.zenrovex.levels2;

import com.zenrovex.levels.Level;
import com.zenrovex.comepuffy.World;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.geometry.Vec2;

public class Level16 extends Level {
	public Level16() {
		background = "level_16.jpg";
		crabImage = "crab_v4.png";bloweyImage = "blowey.png";
		treasureImage = "treasure_chest.png";
		flipped = false;
		
		levelNumber = 16;
	}
	
	public static int getCount() { return 3; }
	
	@Override
	public void addWalls(World world){
	

		// Read as start plus offset, these walls close a thin strip: -14,376 to 384,376, down 25
		// to 384,401, then back to -14,401.
		world.space.addWall(-14, 376, 398, 0);
		
		world.space.addWall(636, 369, -196, -369);
		
		world.space.addWall(-14, 564, 446, 0);
		
		world.space.addWall(384, 401, -398, 0);
		
		world.space.addWall(384, 376, 0, 25);
		
		world.space.addWall(792, 0, 97, 315);
		
		world.space.addWall(739, 409, -103, -40);
		
		world.space.addWall(432, 589, -444, 0);
		
		world.space.addWall(432, 564, 0, 25);
		
		// The same pattern on the right: 1310,188 back to 1072,188, up 26 to 1072,162, then out to
		// 1326,162.
		world.space.addWall(1310, 188, -238, 0);
		
		world.space.addWall(1072, 162, 254, 0);
		
		world.space.addWall(1072, 188, 0, -26);
	
		
		world.space.addWall(809, 576, 91, -69);
		world.space.addWall(1097, 537, -30, 72);
		world.space.addWall(1064, 475, 33, 62);
		
		world.space.addWall(790, 621, 19, -45);
		
		
		world.space.addWall(900, 507, 164, -32);
		
		world.space.addWall(844, 759, -54, -138);
		
		world.space.addWall(1067, 609, -165, 154);
		
		world.space.addWall(824, 399, -85, 10);
		
		world.space.addWall(884, 322, -60, 77);
	}
	
	@Override
	public void setStartAngles(ObstacleLayout[] p){
		// In radians, 0.785... is π/4 and 0.392... is π/8; all five slots get a value.
		p[0].startAngle = 0.7853981633974484; p[1].startAngle = 0;
		p[2].startAngle = 0.3926990816987242; p[3].startAngle = 0.3926990816987242;
		p[4].startAngle = 0.7853981633974484;
	}
	

	@Override
	public void placeObjects(ObstacleLayout [] p, TreasureFade[] treasures, BloweyLevel blowey){
		p[0].setPath(136,516,222, 468,384,508,497, 408);
		p[1].setPath(548,354,339, 324,505,271,139, 275);
		p[2].setPath(585,416,739,512,878, 464,1008,352);
		 p[3].setPath(171,700,214,625,456,680,582, 580);  
		 
		 p[4].setPath(419,512,548, 432,758,527,734, 691);
		blowey.setPath(1180,680,1164,636,1216,619,1188, 560);
		treasures[0].place(new Vec2(1206, 38), 30); treasures[1].place(new Vec2(96, 629), 30); treasures[2].place(new Vec2(91, 441), 30);
	
	}
	
	@Override
	public ObstacleLayout[] createBodies(){
		return new ObstacleLayout[5];
	}
	
	@Override
	public TreasureFade[] createTargets(){
		return new TreasureFade[3];
	}
	
}
