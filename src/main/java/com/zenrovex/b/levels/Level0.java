/*
 * Sets up level 0: the constructor picks the images and level number, addWalls adds seven wall
 * segments, and placeObjects positions the blowey and one treasure. createBodies returns an empty
 * obstacle array, and createTargets returns a one-slot array whose element starts null, so the
 * caller must fill t[0] before placeObjects dereferences it.
 */
package com.zenrovex.b.levels;

import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;
import com.zenrovex.levels.Level;
import com.zenrovex.geometry.Vec2;

/**
 * Layout of level 0: walls, blowey position and one treasure.
 */
public class Level0 extends Level {
	@Override
	public void addWalls(World world) {
		world.space.addWall(428.0, 190.0, -214.0, -190.0);
		world.space.addWall(0.0, 189.0, 209.0, 183.0);
		// The segments chain end to start. Adding this call's last two numbers to its first two
		// gives 841-413=428 and 189+1=190, which is the first call's starting point.
		world.space.addWall(841.0, 189.0, -413.0, 1.0);
		world.space.addWall(209.0, 372.0, 645.0, 2.0);
		world.space.addWall(1076.0, 0.0, -235.0, 189.0);
		world.space.addWall(854.0, 374.0, 112.0, 187.0);
		world.space.addWall(966.0, 561.0, 5.0, 201.0);
	}
	

	@Override
	public void setStartAngles(ObstacleLayout[] c)
	{
	}
	
	@Override
	public void placeObjects(ObstacleLayout[] c, TreasureFade[] t, BloweyLevel b)
	{
		b.setPath(1152.0, 709.0, 1153.0, 681.0, 1158.0, 668.0, 1156.0, 650.0);
		t[0].place(new Vec2(1172.0, 33.0), 30.0);
	}

	@Override
	public ObstacleLayout[] createBodies() {
		return new ObstacleLayout[0];
	}

	@Override
	public TreasureFade[] createTargets() {
		return new TreasureFade[1];
	}

	public static int getCount() {
		return 1;
	}
	
	public Level0()
	{
		super();
		background = "level_0.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey.png";
		treasureImage = "treasure_chest.png";
		levelNumber = 0;
	}
}
