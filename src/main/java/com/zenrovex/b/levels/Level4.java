/*
 * Sets up level 4 with three wall segments, one moving obstacle, the blowey and two treasures,
 * using the right-facing blowey image with flipped set to true. createBodies and createTargets
 * allocate one and two null slots. placeObjects indexes those slots, so they must be filled first.
 */
package com.zenrovex.b.levels;

import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;
import com.zenrovex.levels.Level;
import com.zenrovex.geometry.Vec2;

/**
 * Layout of level 4: walls, one moving obstacle, blowey position and two treasures.
 */
public class Level4 extends Level {

	@Override
	public void addWalls(World world) {
		world.space.addWall(-12.0, 185.0, 1080.0, 0.0);
		world.space.addWall(1068.0, 561.0, -1079.0, 0.0);
		// The three segments meet at 1068,185 and 1068,561, forming a bracket whose open side
		// faces left.
		world.space.addWall(1068.0, 185.0, 0.0, 376.0);
	}
	
	@Override
	public void setStartAngles(ObstacleLayout[] c)
	{
	}

	@Override
	public void placeObjects(ObstacleLayout[] bodies, TreasureFade[] targets, BloweyLevel b) {
		bodies[0].setPath(880.0, 642.0, 1019.0, 654.0, 1161.0, 636.0, 1214.0, 473.0);
		b.setPath(152.0, 658.0, 193.0, 640.0, 115.0, 630.0, 139.0, 604.0);
		targets[0].place(new Vec2(1172.0, 33.0), 30.0);
		targets[1].place(new Vec2(729.0, 601.0), 30.0);
	}

	@Override
	public ObstacleLayout[] createBodies() {
		return new ObstacleLayout[1];
	}

	@Override
	public TreasureFade[] createTargets() {
		return new TreasureFade[2];
	}

	/**
	 * Returns 2, the same as the length of the array createTargets returns.
	 */
	public static int getCount() {
		return 2;
	}
	
	public Level4()
	{
		super();
		background = "level_4.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey_right.png";
		treasureImage = "treasure_chest.png";
		levelNumber = 4;
		flipped = true;
	}
}
