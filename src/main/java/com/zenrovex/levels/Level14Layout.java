/*
 * Sets up level 14 with four obstacles and three targets, so createTargets returns a longer array
 * here. The walls are built as separate closed loops and open chains rather than one corridor. As
 * in the other layouts, the arrays from createBodies and createTargets must be filled before
 * setStartAngles and placeObjects dereference their slots.
 */
package com.zenrovex.levels;

import com.zenrovex.geometry.Vec2;
import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;

public class Level14Layout extends Level
{

	public Level14Layout()
	{
		background = "level_14.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey.png";
		treasureImage = "treasure_chest.png";
		flipped = false;
		levelNumber = 14;
	}
	
	public static int getVariant()
	{
		return 3;
	}
	
	@Override
	public void addWalls(World world)
	{
		
		// The first eight segments close into a loop. The first one ends at 396 - 132 = 264, 459 -
		// 41 = 418, where the next one starts, and the loop returns to (396,459) from (494,436)
		// plus (-98,23).
		world.space.addWall(396, 459, -132, -41);
		world.space.addWall(264, 418, -18, -104);
		world.space.addWall(246, 314, 98, -74);
		world.space.addWall(344, 240, 140, -14);
		world.space.addWall(484, 226, 58, 50);
		world.space.addWall(494, 436, -98, 23);
		world.space.addWall(561, 364, -67, 72);
		world.space.addWall(542, 276, 19, 88);
		// These six segments close a second loop through (918,151), (1060,100), (1147,177) and
		// (1081,292).
		world.space.addWall(918, 151, 142, -51);
		world.space.addWall(921, 249, -3, -98);
		world.space.addWall(1001, 298, -80, -49);
		world.space.addWall(1081, 292, -80, 6);
		world.space.addWall(1060 ,100, 87, 77);
		world.space.addWall(1147, 177, -66, 115);
		// Another closed six-sided loop, running from (652,606) through (728,471), (840,471),
		// (896,606) and (849,656).
		world.space.addWall(652, 606, 76, -135);
		world.space.addWall(692, 656, -40, -50);
		world.space.addWall(849, 656, -157, 0);
		world.space.addWall(896, 606, -47, 50);
		world.space.addWall(840, 471, 56, 135);
		world.space.addWall(728, 471, 112, 0);
		// This is an open chain of four segments, ending at 476 + 79 = 555, 626 + 133 = 759.
		world.space.addWall(212, 753, 64, -123);
		world.space.addWall(276, 630, 92, -36);
		world.space.addWall(368, 594, 108, 32);
		world.space.addWall(476, 626, 79, 133);
		// These form three sides of a box between y = 545 and 589 with its wall at x = 104; the
		// far ends stop at -12 and -14, so it stays open to the left.
		world.space.addWall(104, 589, -116, 0);
		world.space.addWall(-14, 545, 118, 0);
		world.space.addWall(104, 545, 0, 44);	
		
	}

	@Override
	public void setStartAngles(ObstacleLayout[] obstacles)
	{
		obstacles[0].startAngle = Math.PI * 0;
		obstacles[1].startAngle = Math.PI * 0.125;
		obstacles[2].startAngle = Math.PI * 0.375;
		obstacles[3].startAngle = Math.PI * 0.495;
	}

	@Override
	public void placeObjects(ObstacleLayout[] obstacles, TreasureFade[] targets, BloweyLevel blowey)
	{

		obstacles[0].setPath(555, 541, 712, 369, 859, -20, 200, 160);
		obstacles[1].setPath(286, 551,  310, 481, 188.0, 423, 99, 449);
		obstacles[2].setPath(827, 312, 934, 551, 1203, 423, 1224, 144);
		obstacles[3].setPath(777, 198, 705, 13, 822, 107, 1017, 53);

		blowey.setPath(1059, 673, 1004, 621, 1105, 636, 1036, 571);		
		// There are three targets, so an array of length 2 from createTargets would throw on the
		// third.
		targets[0].place(new Vec2(52, 629), 30);
		targets[1].place(new Vec2(1148, 33), 30);
		targets[2].place(new Vec2(769, 697), 30);

	}

	@Override
	public ObstacleLayout[] createBodies()
	{
		return new ObstacleLayout[4];
	}
	
	@Override
	public TreasureFade[] createTargets()
	{
		return new TreasureFade[3];
	}
	
}
