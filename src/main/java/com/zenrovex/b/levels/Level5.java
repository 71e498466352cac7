/*
 * Sets up level 5 with nineteen axis-aligned wall segments, one moving obstacle, the blowey and
 * two treasures. Every addWall call here has a zero in one of its last two numbers. createBodies
 * and createTargets allocate one and two null slots, which must be filled before placeObjects
 * indexes them.
 */
package com.zenrovex.b.levels;

import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;
import com.zenrovex.levels.Level;
import com.zenrovex.geometry.Vec2;

/**
 * Layout of level 5: walls, one moving obstacle, blowey position and two treasures.
 */
public class Level5 extends Level {
	@Override
	public void addWalls(World w){
		w.space.addWall(-11.0, 186.0, 228.0, 0.0);
		w.space.addWall(579.0, 378.0, 0.0, -378.0);
		w.space.addWall(224.0, 378.0, 361.0, 0.0);
		w.space.addWall(217.0, 211.0, -226.0, 0.0);
		w.space.addWall(217.0, 186.0, 0.0, 25.0);
		w.space.addWall(224.0, 565.0, 0.0, -187.0);
		w.space.addWall(1054.0, 565.0, -830.0, 0.0);
		w.space.addWall(1054.0, 377.0, 0.0, 188.0);
		w.space.addWall(684.0, 377.0, 370.0, 0.0);
		w.space.addWall(684.0, 0.0, 0.0, 377.0);
		w.space.addWall(1297.0, 211.0, -267.0, 0.0);
		w.space.addWall(1030.0, 186.0, 283.0, 0.0);
		w.space.addWall(1030.0, 211.0, 0.0, -25.0);
		// These three calls form an open box: 355,763 to 355,689, across 73 to 428,689, then 65 to
		// 428,754. The next three calls repeat the shape between x 854 and 924.
		w.space.addWall(355.0, 763.0, 0.0, -74.0);
		w.space.addWall(428.0, 689.0, 0.0, 65.0);
		w.space.addWall(355.0, 689.0, 73.0, 0.0);
		w.space.addWall(854.0, 755.0, 0.0, -66.0);
		w.space.addWall(924.0, 689.0, 0.0, 74.0);
		w.space.addWall(854.0, 689.0, 70.0, 0.0);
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
		bodies[0].setPath(771.0, 716.0, 700.0, 652.0, 828.0, 641.0, 1020.0, 624.0);
		// The blowey path's y values run from 124 to 48, all smaller than the treasures' y of 252.
		b.setPath(1052.0, 124.0, 1028.0, 80.0, 1091.0, 75.0, 1065.0, 48.0);
		targets[0].place(new Vec2(1070.0, 252.0), 30.0);
		targets[1].place(new Vec2(168.0, 252.0), 30.0);
	}

	@Override
	public ObstacleLayout[] createBodies() {
		return new ObstacleLayout[1];
	}

	@Override
	public TreasureFade[] createTargets() {
		return new TreasureFade[2];
	}
	
	public Level5()
	{
		super();
		background = "level_5.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey.png";
		treasureImage = "treasure_chest.png";
		levelNumber = 5;
	}
}
