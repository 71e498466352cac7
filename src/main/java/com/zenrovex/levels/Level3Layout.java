/*
 * Sets up level 3 with five obstacles and two targets. The walls form a channel made of two chains
 * plus a small box at the left edge. The arrays from createBodies and createTargets must be filled
 * before they are indexed in setStartAngles and placeObjects.
 */
package com.zenrovex.levels;

import com.zenrovex.geometry.Vec2;
import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;

public class Level3Layout extends Level
{

	public Level3Layout()
	{
		background = "level_3.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey_right.png";
		treasureImage = "treasure_chest.png";
		flipped = true;
		levelNumber = 3;
	}
	
	public static int getVariant()
	{
		return 2;
	}

	@Override
	public void addWalls(World world)
	{

		
		// The outer chain runs from (214,0) down to (216,374), diagonally to (427,562), along to
		// 851, then up to 851 + 216 = 1067, 562 - 185 = 377.
		world.space.addWall(216, 374, -2, -374);
		world.space.addWall(427, 562, -211, -188);
		// The inner chain starts at the top edge and ends at 854 + 213 = 1067, 188 + 189 = 377.
		// That is where the outer chain ends, so the channel between them is closed at the right.
		world.space.addWall(284, 0, 0, 116);
		world.space.addWall(851, 562, -424, 0);
		world.space.addWall(1067, 377, -216, 185);
		world.space.addWall(854, 188, 213, 189);
		world.space.addWall(422, 188, 432, 0);
		world.space.addWall(284, 116, 138, 72);
		// Three sides of a box between y = 500 and 557 with its wall at x = 97, open past the left
		// edge.
		world.space.addWall(-4, 500, 101, 0);
		world.space.addWall(97, 557, -100, 0);
		world.space.addWall(97, 500, 0, 57);

	}

	@Override
	public void setStartAngles(ObstacleLayout[] obstacles)
	{		
		obstacles[0].startAngle = Math.PI * 0;	
		obstacles[1].startAngle = Math.PI * 0.125;
		obstacles[2].startAngle = Math.PI * 0.375;
		obstacles[3].startAngle = Math.PI * 0.3;
		// Index 4 exists only because createBodies returns length 5.
		obstacles[4].startAngle = Math.PI * 0.05;
	}

	@Override
	public void placeObjects(ObstacleLayout[] obstacles, TreasureFade[] targets, BloweyLevel blowey)
	{

		obstacles[0].setPath(156, 491, 241, 468, 377, 516, 336, 581);		
		obstacles[1].setPath(345, 705, 345, 666, 280, 627, 171, 604);
		obstacles[2].setPath(768, 713, 817, 686, 808, 627, 758, 606);
		obstacles[3].setPath(956, 548, 1004, 511, 1052, 473, 1214, 475);
		obstacles[4].setPath(980, 213, 1075, 315, 1136, 340, 1230, 347);

		blowey.setPath(444, 115, 513, 77, 476, 47, 454, 30);
		
		targets[0].place(new Vec2(1172, 33), 30);
		targets[1].place(new Vec2(46, 597), 30);
		
	}
	
	@Override
	public ObstacleLayout[] createBodies()
	{
		return new ObstacleLayout[5];
	}
	
	@Override
	public TreasureFade[] createTargets()
	{
		return new TreasureFade[2];
	}
	
}
