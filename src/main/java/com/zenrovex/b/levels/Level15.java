/*
 * Sets up level 15 with twenty-nine wall segments, four moving obstacles, the blowey and three
 * treasures. The constructor sets the images, the level number and flipped=false. createBodies and
 * createTargets allocate four and three null slots. Those slots must be filled before
 * setStartAngles and placeObjects index them. setStartAngles gives a start angle only to the first
 * obstacle.
 */
package com.zenrovex.b.levels;

import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;
import com.zenrovex.levels.Level;
import com.zenrovex.geometry.Vec2;

/**
 * Layout of level 15: walls, four moving obstacles, blowey position and three treasures.
 */
public class Level15 extends Level {
	@Override
	public void addWalls(World world) {
		world.space.addWall(-8.0, 185.0, 224.0, 0.0);
		world.space.addWall(216.0, 185.0, 262.0, 91.0);
		world.space.addWall(632.0, 280.0, -58.0, -280.0);
		world.space.addWall(921.0, 193.0, -289.0, 87.0);
		world.space.addWall(665.0, 236.0, 239.0, -70.0);
		world.space.addWall(611.0, 0.0, 54.0, 236.0);
		world.space.addWall(904.0, 166.0, 17.0, 27.0);
		world.space.addWall(1289.0, 264.0, -192.0, -73.0);
		world.space.addWall(1110.0, 167.0, 186.0, 74.0);
		world.space.addWall(1097.0, 191.0, 13.0, -24.0);
		world.space.addWall(212.0, 211.0, -223.0, 0.0);
		world.space.addWall(483.0, 307.0, -271.0, -96.0);
		world.space.addWall(478.0, 276.0, 5.0, 31.0);
		world.space.addWall(214.0, 372.0, 264.0, 80.0);
		world.space.addWall(-8.0, 372.0, 222.0, 0.0);
		world.space.addWall(478.0, 452.0, 477.0, -112.0);
		world.space.addWall(955.0, 340.0, 139.0, 186.0);
		world.space.addWall(931.0, 376.0, -450.0, 102.0);
		world.space.addWall(481.0, 478.0, -267.0, -79.0);
		world.space.addWall(214.0, 399.0, -230.0, 0.0);
		world.space.addWall(1057.0, 543.0, -126.0, -167.0);
		world.space.addWall(1094.0, 526.0, -37.0, 17.0);
		world.space.addWall(809.0, 558.0, 176.0, 205.0);
		world.space.addWall(492.0, 602.0, 317.0, -44.0);
		world.space.addWall(208.0, 556.0, 284.0, 46.0);
		world.space.addWall(492.0, 630.0, -294.0, -50.0);
		world.space.addWall(790.0, 590.0, -298.0, 40.0);
		world.space.addWall(944.0, 763.0, -154.0, -173.0);
		world.space.addWall(198.0, 580.0, 10.0, -24.0);
	}

	@Override
	public void setStartAngles(ObstacleLayout[] b)
	{
		// Only slot 0 gets a start angle of 90; the other three obstacles keep whatever value they
		// already hold.
		b[0].startAngle = 90;
	}
	
	@Override
	public void placeObjects(ObstacleLayout[] c, TreasureFade[] t, BloweyLevel b)
	{
		// Linear easing is set on the first obstacle only, before its path is set; the other three
		// obstacles are left unchanged here.
		c[0].easing = com.zenrovex.geometry.Easing.Linear;
		// Each path takes four x,y pairs. This obstacle runs from 1230,382 through 1267,235 and
		// 1048,352 to 958,68.
		c[0].setPath(1230.0, 382.0, 1267.0, 235.0, 1048.0, 352.0, 958.0, 68.0);
		c[1].setPath(1030.0, 691.0, 1108.0, 691.0, 1168.0, 661.0, 1219.0, 585.0);
		c[2].setPath(49.0, 709.0, 30.0, 661.0, 104.0, 674.0, 54.0, 550.0);
		c[3].setPath(254.0, 325.0, 534.0, 433.0, 712.0, 338.0, 918.0, 284.0);
		b.setPath(684.0, 709.0, 739.0, 695.0, 654.0, 678.0, 686.0, 646.0);
		t[0].place(new Vec2(83.0, 438.0), 30.0);
		t[1].place(new Vec2(716.0, 33.0), 30.0);
		t[2].place(new Vec2(105.0, 251.0), 30.0);
	}

	@Override
	public ObstacleLayout[] createBodies() {
		// The four slots match c[0]..c[3] in placeObjects and b[0] in setStartAngles, and each
		// slot starts null.
		return new ObstacleLayout[4];
	}

	@Override
	public TreasureFade[] createTargets() {
		return new TreasureFade[3];
	}

	/**
	 * Static value 3, above the 2 of levels 1, 5, 6 and 7 and the 1 of level 19.
	 */
	public static int getDifficulty() {
		return 3;
	}
	
	public Level15()
	{
		super();
		background = "level_15.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey.png";
		treasureImage = "treasure_chest.png";
		flipped = false;
		levelNumber = 15;
	}
}
