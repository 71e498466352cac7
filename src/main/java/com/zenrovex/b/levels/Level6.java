/*
 * Sets up level 6 with seventeen wall segments, no obstacles, the blowey and two treasures.
 * createTargets returns two null slots, which must be filled before placeObjects places them at
 * 108,479 and 1091,33.
 */
package com.zenrovex.b.levels;

import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;
import com.zenrovex.levels.Level;
import com.zenrovex.geometry.Vec2;

/**
 * Layout of level 6: walls, blowey position and two treasures.
 */
public class Level6 extends Level {
	@Override
	public void addWalls(World world) {
		world.space.addWall(376.0, 442.0, -380.0, 0.0);
		world.space.addWall(1286.0, 441.0, -395.0, 0.0);
		world.space.addWall(-3.0, 226.0, 379.0, 0.0);
		world.space.addWall(891.0, 226.0, 398.0, 0.0);
		// Joins the 376,226 end of one horizontal segment to the 376,442 start of another. The
		// next call does the same at x 891.
		world.space.addWall(376.0, 226.0, 0.0, 216.0);
		world.space.addWall(891.0, 441.0, 0.0, -215.0);
		world.space.addWall(579.0, 186.0, -152.0, -186.0);
		world.space.addWall(859.0, 0.0, -151.0, 186.0);
		world.space.addWall(708.0, 186.0, -129.0, 0.0);
		// The eight calls from here form a closed loop, each ending where the next starts. For
		// example, 601-40=561 and 681-46=635, and the last call ends at 678-77=601, 681, back at
		// the first start.
		world.space.addWall(601.0, 681.0, -40.0, -46.0);
		world.space.addWall(561.0, 635.0, 0.0, -77.0);
		world.space.addWall(561.0, 558.0, 45.0, -52.0);
		world.space.addWall(678.0, 681.0, -77.0, 0.0);
		world.space.addWall(720.0, 631.0, -42.0, 50.0);
		world.space.addWall(720.0, 560.0, 0.0, 71.0);
		world.space.addWall(670.0, 506.0, 50.0, 54.0);
		world.space.addWall(606.0, 506.0, 64.0, 0.0);
	}
	public static int getDifficulty(){
		return 2;
	}
	@Override
	public void setStartAngles(ObstacleLayout[] c)
	{
	}

	@Override
	public void placeObjects(ObstacleLayout[] bodies, TreasureFade[] targets, BloweyLevel b) {
		b.setPath(1075.0, 666.0, 1072.0, 625.0, 1115.0, 616.0, 1076.0, 571.0);
		targets[0].place(new Vec2(108.0, 479.0), 30.0);
		targets[1].place(new Vec2(1091.0, 33.0), 30.0);
	}

	@Override
	public ObstacleLayout[] createBodies() {
		return new ObstacleLayout[0];
	}

	@Override
	public TreasureFade[] createTargets() {
		return new TreasureFade[2];
	}
	
	public Level6()
	{
		super();
		background = "level_6.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey.png";
		treasureImage = "treasure_chest.png";
		levelNumber = 6;
	}
}
