/*
 * Sets up level 5, the level with the most obstacles here (six) plus two targets. The walls form a
 * U-shaped corridor, two side bands and two cups near the bottom. The arrays from createBodies and
 * createTargets must be filled before setStartAngles and placeObjects dereference their slots.
 */
package com.zenrovex.levels;

import com.zenrovex.geometry.Vec2;
import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;

public class Level5Layout extends Level
{

	public Level5Layout()
	{
		background = "level_5.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey.png";
		treasureImage = "treasure_chest.png";
		
		// flipped is left unset, so it keeps whatever value Level gives it.
		levelNumber = 5;
	}
	
	public static int getVariant()
	{
		return 2;
	}
	
	@Override
	public void addWalls(World world)
	{

		// With the two walls below at x = 217, this makes a band from y = 186 to 211 that is
		// closed at x = 217 and open past the left edge.
		world.space.addWall(-11, 186, 228, 0);
		// Together with the walls through (684,0), this traces a U-shaped path: down x = 579, left
		// along y = 378 to 224, down to 565, right to 1054, up to 377, left to 684, then up to 0.
		world.space.addWall(579, 378, 0, -378);
		world.space.addWall(224, 378, 361, 0);
		world.space.addWall(217, 211, -226, 0);
		world.space.addWall(217, 186, 0, 25);
		world.space.addWall(224, 565, 0, -187);
		world.space.addWall(1054, 565, -830, 0);
		world.space.addWall(1054, 377, 0, 188);
		world.space.addWall(684, 377, 370, 0);
		world.space.addWall(684, 0, 0, 377);
		// This is the mirrored band on the right, closed at x = 1030 and running past 1297.
		world.space.addWall(1297, 211, -267, 0);
		world.space.addWall(1030, 186, 283, 0);
		world.space.addWall(1030, 211, 0, -25);	
		// These form two three-sided cups opening downward from y = 689, spanning x 355 to 428 and
		// 854 to 924.
		world.space.addWall(355, 763, 0, -74);
		world.space.addWall(428, 689, 0, 65);
		world.space.addWall(355, 689, 73, 0);	
		world.space.addWall(854, 755, 0, -66);
		world.space.addWall(924, 689, 0, 74);
		world.space.addWall(854, 689, 70, 0);
		
	}
	
	@Override
	public void setStartAngles(ObstacleLayout[] obstacles)
	{		
		obstacles[0].startAngle = Math.PI * 0;	
		obstacles[1].startAngle = Math.PI * 0.125;
		obstacles[2].startAngle = Math.PI * 0.375;
		obstacles[3].startAngle = Math.PI * 0.3;
		obstacles[4].startAngle = Math.PI * 0.425;
		// 0.075 * PI is about 0.236 radians.
		obstacles[5].startAngle = Math.PI * 0.075;
	}
	
	@Override
	public void placeObjects(ObstacleLayout[] obstacles, TreasureFade[] targets, BloweyLevel blowey)
	{

		obstacles[0].setPath(262, 195, 310, 157, 432, 150, 518, 185);		
		obstacles[1].setPath(92, 512, 128, 466, 155, 353, 104, 280);
		obstacles[2].setPath(256, 298, 337, 338, 452, 333, 526, 295);
		obstacles[3].setPath(488, 716, 536, 679, 584, 641, 281, 624);
		obstacles[4].setPath(771, 716, 700, 652, 828, 641, 1020, 624);
		obstacles[5].setPath(950, 343, 934, 302, 1001, 288, 1179, 327);
		
		blowey.setPath(1052, 124, 1028, 80, 1091, 75, 1065, 48);
		
		targets[0].place(new Vec2(1070, 252), 30);
		targets[1].place(new Vec2(168, 252), 30);
		
	}

	@Override
	public ObstacleLayout[] createBodies()
	{
		// Six slots cover indices 0 to 5; index 5 would throw with a shorter array.
		return new ObstacleLayout[6];
	}
	
	@Override
	public TreasureFade[] createTargets()
	{
		return new TreasureFade[2];
	}
	
}
