/*
 * Sets up level 13: the constructor picks image files and sets the flipped flag, addWalls builds
 * the wall geometry, and setStartAngles and placeObjects fill the slots of the arrays that
 * createBodies and createTargets return. Those arrays start out holding nulls, so their elements
 * must be created before the other two methods read through them. Their lengths (4 and 2) must
 * also cover every index used there.
 */
package com.zenrovex.levels;

import com.zenrovex.geometry.Vec2;
import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;

public class Level13Layout extends Level
{

	public Level13Layout()
	{
		background = "level_13.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey_right.png";
		treasureImage = "treasure_chest.png";
		
		flipped = true;
		levelNumber = 13;
	}
	
	/**
	 * Static, so a call made through a Level reference is resolved by the declared type and never
	 * reaches this subclass.
	 */
	public static int getVariant()
	{
		return 2;
	}
	
	@Override
	public void addWalls(World world)
	{

		// Each wall's start plus its offset lands on another wall's start. For example, the wall
		// below runs from (1088,564) to 1088 - 880 = 208, which is this one's start. All thirteen
		// segments therefore form a single chain from (240,0) to (208,0), with the two strands of
		// the chain running 26 to 32 units apart.
		world.space.addWall(208, 564, 0, -564);
		world.space.addWall(1088, 564, -880, 0);
		world.space.addWall(1088, 188, 0, 376);
		world.space.addWall(432, 188, 656, 0);
		world.space.addWall(432, 401, 0, -213);
		world.space.addWall(864, 401, -432, 0);
		world.space.addWall(464, 376, 400, 0);
		world.space.addWall(464, 213, 0, 163);
		world.space.addWall(864, 376, 0, 25);
		world.space.addWall(1056, 213, -592, 0);
		world.space.addWall(1056, 538, 0, -325);
		world.space.addWall(240, 538, 816, 0);
		world.space.addWall(240, 0, 0, 538);
		
	}

	@Override
	public void setStartAngles(ObstacleLayout[] obstacles)
	{		
		// Angles are in radians: 0.495 * PI is about 1.555, just short of a quarter turn.
		obstacles[0].startAngle = Math.PI * 0.495;	
		obstacles[1].startAngle = Math.PI * 0.495;
		obstacles[2].startAngle = Math.PI * 0.375;
		obstacles[3].startAngle = Math.PI * 0.495;
	}

	@Override
	public void placeObjects(ObstacleLayout[] obstacles, TreasureFade[] targets, BloweyLevel blowey)
	{
	

		// Each path takes four x,y pairs; a point can lie outside the walls, such as y = -81 here.
		obstacles[0].setPath(603, -81, 84, -28, 38, -82, 120, 617);		
		obstacles[1].setPath(1348, 402, 1265, 764, 790, 543, 204, 679);
		obstacles[2].setPath(619, 478, 152, 467,104, -66, 1144, 102);
		obstacles[3].setPath(1572, -95, 960, 275, 1412, 388, 1177, 530);

		blowey.setPath(563, 333, 505, 282, 619, 314, 558, 253);
		
		targets[0].place(new Vec2(1182, 33), 30);
		targets[1].place(new Vec2(305, 604), 30);
		
	}

	@Override
	public ObstacleLayout[] createBodies()
	{
		// The slots start as null; index 4 would throw ArrayIndexOutOfBoundsException in the other
		// methods.
		return new ObstacleLayout[4];
	}
	
	@Override
	public TreasureFade[] createTargets()
	{
		return new TreasureFade[2];
	}
	
}
