/*
 * Sets up level 19 with no obstacles, the blowey and one treasure. Its walls mix plain segments
 * with segments that pass a fifth number to addWallWithFactor. The constructor switches to the
 * right-facing blowey image, sets flipped to true and sets bounce to 1.8, which no other level
 * here assigns. createTargets returns one null slot, which must be filled before placeObjects uses
 * t[0].
 */
package com.zenrovex.b.levels;

import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;
import com.zenrovex.levels.Level;
import com.zenrovex.geometry.Vec2;

/**
 * Layout of level 19: walls, some with an extra factor, blowey position and one treasure.
 */
public class Level19 extends Level {
	@Override
	public void addWalls(World world) {
		world.space.addWall(222.0, 273.0, 166.0, -273.0);
		world.space.addWallWithFactor(-16.0, 378.0, 240.0, 139.0, 0.5);
		world.space.addWall(224.0, 517.0, 284.0, -63.0);
		// This is the only factor in this method other than 0.5: 2.4.
		world.space.addWallWithFactor(441.0, 0.0, -173.0, 265.0, 2.4);
		world.space.addWallWithFactor(254.0, 285.0, -32.0, -12.0, 0.5);
		world.space.addWallWithFactor(868.0, 115.0, -227.0, -138.0, 0.5);
		world.space.addWallWithFactor(508.0, 454.0, 248.0, 77.0, 0.5);
		world.space.addWallWithFactor(756.0, 531.0, 189.0, -69.0, 0.5);
		world.space.addWall(1302.0, 282.0, -352.0, -282.0);
		world.space.addWall(1032.0, 757.0, 268.0, -165.0);
		// This call links into a chain: 945+16=961 and 462+24=486 give the point where the next
		// plain call starts. That call ends at 753,561, the start of the one after it.
		world.space.addWallWithFactor(945.0, 462.0, 16.0, 24.0, 0.5);
		world.space.addWall(961.0, 486.0, -208.0, 75.0);
		world.space.addWall(753.0, 561.0, -246.0, -79.0);
		world.space.addWall(507.0, 482.0, -287.0, 65.0);
		world.space.addWall(220.0, 547.0, -229.0, -129.0);
		world.space.addWallWithFactor(896.0, 94.0, -28.0, 21.0, 0.5);
		world.space.addWallWithFactor(750.0, 0.0, 146.0, 94.0, 0.5);
		world.space.addWallWithFactor(809.0, 764.0, 202.0, -76.0, 0.5);
		world.space.addWallWithFactor(1011.0, 688.0, 224.0, 15.0, 0.5);
		world.space.addWallWithFactor(841.0, 0.0, 0.0, 65.0, 0.5);
		world.space.addWallWithFactor(268.0, 265.0, -14.0, 20.0, 0.5);
	}
	@Override
	public void setStartAngles(ObstacleLayout[] c)
	{
	}
	
	@Override
	public void placeObjects(ObstacleLayout[] c, TreasureFade[] t, BloweyLevel b)
	{
		b.setPath(324.0, 695.0, 252.0, 660.0, 372.0, 659.0, 302.0, 626.0);
		t[0].place(new Vec2(236.0, 33.0), 30.0);
	}

	@Override
	public ObstacleLayout[] createBodies() {
		return new ObstacleLayout[0];
	}

	@Override
	public TreasureFade[] createTargets() {
		return new TreasureFade[1];
	}

	public static int getDifficulty() {
		return 1;
	}
	
	public Level19()
	{
		super();
		background = "level_19.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey_right.png";
		treasureImage = "treasure_chest.png";
		levelNumber = 19;
		flipped = true;
		// Assigned after super(), so it replaces whatever value the base constructor leaves.
		bounce = 1.8;
	}
}
