/*
 * Sets up level 4: three walls bound a horizontal band, and four obstacles, the blowey path and
 * two targets are placed around it. The arrays from createBodies and createTargets start null and
 * must be filled before setStartAngles and placeObjects index them.
 */
package com.zenrovex.levels;

import com.zenrovex.geometry.Vec2;
import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;

public class Level4Layout extends Level
{

	public Level4Layout()
	{
		background = "level_4.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey_right.png";
		treasureImage = "treasure_chest.png";
		flipped = true;
		levelNumber = 4;
	}
	
	public static int getVariant()
	{
		return 2;
	}
	
	@Override
	public void addWalls(World world)
	{

		// The walls bound the band y = 185 to 561, closed at x = 1068 and open past the left edge,
		// where the ends reach -12 and 1068 - 1079 = -11.
		world.space.addWall(-12, 185, 1080, 0);
		world.space.addWall(1068, 561, -1079, 0);
		world.space.addWall(1068, 185, 0, 376);

	}

	@Override
	public void setStartAngles(ObstacleLayout[] obstacles)
	{		
		// 0.3 * PI is about 0.942 radians.
		obstacles[0].startAngle = Math.PI * 0;	
		obstacles[1].startAngle = Math.PI * 0.125;
		obstacles[2].startAngle = Math.PI * 0.375;
		obstacles[3].startAngle = Math.PI * 0.3;
	}

	@Override
	public void placeObjects(ObstacleLayout[] obstacles, TreasureFade[] targets, BloweyLevel blowey)
	{

		obstacles[0].setPath(308, 132, 356, 95, 404, 57, 452, 20);		
		obstacles[1].setPath(880, 642, 1019, 654, 1161, 636, 1214, 473);
		obstacles[2].setPath(577, 710, 596, 668, 553, 646, 572, 601);
		obstacles[3].setPath(892, 111, 940, 73, 1228, 55, 1206, 250);

	
		blowey.setPath(152, 658, 193, 640, 115, 630, 139, 604);
		
		targets[0].place(new Vec2(1172, 33), 30);
		targets[1].place(new Vec2(729, 601), 30);
		
	}
	
	@Override
	public ObstacleLayout[] createBodies()
	{
		// Its four slots match indices 0 to 3 in setStartAngles and placeObjects.
		return new ObstacleLayout[4];
	}
	
	@Override
	public TreasureFade[] createTargets()
	{
		return new TreasureFade[2];
	}
	
}
