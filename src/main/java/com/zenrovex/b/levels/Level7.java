/*
 * Sets up level 7 with nineteen wall segments, no obstacles, the blowey and two treasures, using
 * the right-facing blowey image with flipped set to true. createTargets returns two null slots,
 * which must be filled before placeObjects places them.
 */
package com.zenrovex.b.levels;

import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;
import com.zenrovex.levels.Level;
import com.zenrovex.geometry.Vec2;

/**
 * Layout of level 7: walls, blowey position and two treasures.
 */
public class Level7 extends Level {
	@Override
	public void addWalls(World world) {
		// This call and the next are near-parallel segments at x 619 and 660, running between y 0
		// and about 551, so they leave a 41-wide gap.
		world.space.addWall(619.0, 551.0, 0.0, -551.0);
		world.space.addWall(660.0, 0.0, 0.0, 553.0);
		world.space.addWall(211.0, 551.0, 845.0, 0.0);
		world.space.addWall(1076.0, 570.0, -865.0, -1.0);
		// Together with the 236,175 to 203,175 call below, this segment and the next outline a
		// 33-wide three-sided shape from y 0 to 175. The 867 and 835 calls repeat the shape at 32
		// wide.
		world.space.addWall(203.0, 175.0, 0.0, -175.0);
		world.space.addWall(236.0, 0.0, 0.0, 175.0);
		world.space.addWall(-16.0, 363.0, 416.0, 0.0);
		world.space.addWall(395.0, 363.0, 0.0, -144.0);
		world.space.addWall(432.0, 389.0, -446.0, 0.0);
		world.space.addWall(432.0, 219.0, 0.0, 170.0);
		world.space.addWall(236.0, 175.0, -33.0, 0.0);
		world.space.addWall(395.0, 219.0, 37.0, 0.0);
		world.space.addWall(211.0, 569.0, 0.0, -18.0);
		world.space.addWall(1076.0, 200.0, 0.0, 370.0);
		world.space.addWall(867.0, 0.0, 0.0, 374.0);
		world.space.addWall(835.0, 374.0, 0.0, -374.0);
		world.space.addWall(867.0, 374.0, -32.0, 0.0);
		world.space.addWall(1036.0, 555.0, 0.0, -355.0);
		world.space.addWall(1036.0, 200.0, 40.0, 0.0);
	}
	
	@Override
	public void setStartAngles(ObstacleLayout[] c)
	{
	}
	
	@Override
	public void placeObjects(ObstacleLayout[] bodies, TreasureFade[] targets, BloweyLevel b) {
		// The four blowey points barely move in x, from 739 to 744, while y falls from 144 to 65.
		b.setPath(739.0, 144.0, 742.0, 94.0, 742.0, 67.0, 744.0, 65.0);
		targets[0].place(new Vec2(78.0, 429.0), 30.0);
		targets[1].place(new Vec2(979.0, 609.0), 30.0);
	}

	@Override
	public ObstacleLayout[] createBodies() {
		return new ObstacleLayout[0];
	}

	@Override
	public TreasureFade[] createTargets() {
		return new TreasureFade[2];
	}

	public static int getDifficulty() {
		return 2;
	}
	
	public Level7()
	{
		super();
		background = "level_7.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey_right.png";
		treasureImage = "treasure_chest.png";
		levelNumber = 7;
		flipped = true;
	}
}
