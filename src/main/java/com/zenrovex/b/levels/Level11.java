/*
 * Sets up level 11 with five wall segments, no obstacles, the blowey and one treasure.
 * createTargets returns one null slot, which must be filled before placeObjects places t[0] at
 * 54,628.
 */
package com.zenrovex.b.levels;

import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;
import com.zenrovex.levels.Level;
import com.zenrovex.geometry.Vec2;

/**
 * Layout of level 11: walls, blowey position and one treasure.
 */
public class Level11 extends Level {
	@Override
	public void addWalls(World world) {
		world.space.addWall(1062.0, 560.0, -637.0, -560.0);
		// This segment ends at 1304-242=1062, 560, which is where the previous call starts, so the
		// two segments join at that corner.
		world.space.addWall(1304.0, 560.0, -242.0, 0.0);
		world.space.addWall(115.0, 589.0, -118.0, 0.0);
		world.space.addWall(-16.0, 562.0, 131.0, 2.0);
		// Closes the short step: 115,564 plus 0,25 reaches 115,589, the starting point of the
		// 115,589 call.
		world.space.addWall(115.0, 564.0, 0.0, 25.0);
	}
	@Override
	public void setStartAngles(ObstacleLayout[] c)
	{
	}

	@Override
	public void placeObjects(ObstacleLayout[] c, TreasureFade[] t, BloweyLevel b)
	{
		b.setPath(1099.0, 714.0, 1062.0, 683.0, 1110.0, 645.0, 1046.0, 616.0);
		t[0].place(new Vec2(54.0, 628.0), 30.0);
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
	
	public Level11()
	{
		super();
		background = "level_11.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey.png";
		treasureImage = "treasure_chest.png";
		levelNumber = 11;
	}
}
