/*
 * Builds a level with twelve wall segments, five obstacle layouts, a Blowey path and a single
 * treasure. Slots in the arrays from createBodies and createTargets start null and must be filled
 * before setStartAngles and placeObjects read them.
 */
package com.zenrovex.levels2;

import com.zenrovex.levels.Level;
import com.zenrovex.comepuffy.World;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.geometry.Vec2;

public class Level17 extends Level {
	public Level17() {
		background = "level_17.jpg";
		crabImage = "crab_v4.png";bloweyImage = "blowey.png";
		treasureImage = "treasure_chest.png";
		flipped = false;
		
		levelNumber = 17;
	}
	
	public static int getCount() { return 1; }
	
	@Override
	public void addWalls(World world){
	

		// Taken as start plus offset, the left walls join up: -9,117 to 377,353, then 73 down to
		// 377,426, then out to -16,660.
		world.space.addWall(-9, 117, 386, 236);
		
		world.space.addWall(998, 0, -270, 199);
		
		world.space.addWall(865, 353, 445, -242);
		
		world.space.addWall(377, 426, -393, 234);
		
		world.space.addWall(1292, 609, -428, -183);
		
		world.space.addWall(267, 764, 225, -174);
		
		world.space.addWall(377, 353, 0, 73);
		
		world.space.addWall(492, 590, 236, 0);
		
		world.space.addWall(728, 199, -236, 0);
		
		world.space.addWall(492, 199, -240, -199);
		
		world.space.addWall(864, 426, 1, -73);
		
		world.space.addWall(728, 590, 227, 172);
	}
	
	@Override
	public void setStartAngles(ObstacleLayout[] p){
		// Math.PI/40f divides a double by a float, so the result is a double of about 0.0785
		// radians.
		p[0].startAngle = Math.PI/40f; p[1].startAngle = 0;
		p[2].startAngle = 0.3926990816987242; p[3].startAngle = 1.3351768777756623;
		p[4].startAngle = 0.942477796076938;
	}
	

	@Override
	public void placeObjects(ObstacleLayout [] p, TreasureFade[] treasures, BloweyLevel blowey){
		p[0].setPath(587, 372, 742, 381, 688, 235, 828, 295);
		p[1].setPath(876, 199, 1036, 188, 1088, 111, 1080, 50);
		p[2].setPath(374, 282, 483, 317, 433, 206, 622, 303);
		p[3].setPath(179, 726, 227, 689, 275, 651, 516, 333);
		p[4].setPath(508, 520, 832, 537, 548, 434, 779, 403);
		blowey.setPath(1076,694,1097,646,987,644,1059, 576);
		// Only index 0 is used, which matches the one-slot treasure array and getCount.
		treasures[0].place(new Vec2(1171, 38), 30);
	
	}
	
	@Override
	public ObstacleLayout[] createBodies(){
		return new ObstacleLayout[5];
	}
	
	@Override
	public TreasureFade[] createTargets(){
		return new TreasureFade[1];
	}
	
}
