/*
 * Sets up level 1's fixed data: the constructor fills in image names and the level number, then
 * the overridden hooks size the moving-obstacle and target arrays, give each obstacle a start
 * angle, add static wall segments to the world, and give every obstacle and the fan a path and
 * each target a position. The arrays from createBodies and createTargets come back with every slot
 * null, and setStartAngles and placeObjects read every index, so the caller has to fill each slot
 * between those calls. Six obstacles and two targets must stay in step across all four hooks.
 */
package com.zenrovex.levels2;

import com.zenrovex.geometry.Vec2;
import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;
import com.zenrovex.levels.Level;

/**
 * Level 1
 *
 */
public class Level1 extends Level {
	
	public Level1() {
		background = "level_1.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey.png";
		treasureImage = "treasure_chest.png";
		levelNumber = 1;
	}
	
	/**
	 * Returns 2, the same count as the array createTargets builds.
	 */
	public static int getCount() {
		return 2;
	}

	@Override
	public ObstacleLayout[] createBodies() {
		// Size 6 fixes how many indices setStartAngles and placeObjects may touch; both use 0 to
		// 5.
		return new ObstacleLayout[6];
	}

	@Override
	public void setStartAngles(ObstacleLayout[] moveableLayouts){
		// Every slot 0 to 5 gets an angle; a slot added in createBodies without a line here keeps
		// whatever startAngle it already holds.
		moveableLayouts[0].startAngle = 0;
		moveableLayouts[1].startAngle = 1.0210176124166828;
		moveableLayouts[2].startAngle = 1.1780972450961724;
		moveableLayouts[3].startAngle = 0.942477796076938;
		moveableLayouts[4].startAngle = 0.15707963267948966;
		moveableLayouts[5].startAngle = 0.6283185307179586;
	}
	
	@Override
	public TreasureFade[] createTargets() {
		return new TreasureFade[2];
	}
	
	@Override
	public void addWalls(World world){
		// Many walls meet end to start: 217,426,-88,20 further down gives 217-88, 426+20 =
		// 129,446, the first point of this wall.
		world.space.addWall(129, 446, -133, 0);
		world.space.addWall(12, 166, 261, 3);
		world.space.addWall(273, 169, 163, 85);
		world.space.addWall(425, 94, 3, -93);
		world.space.addWall(601, 200, -176, -106);
		world.space.addWall(793, 172, -192, 28);
		world.space.addWall(660, 297, 176, -28);
		world.space.addWall(436, 254, 0, 34);
		world.space.addWall(436, 288, -219, 138);
		world.space.addWall(587, 461, 73, -164);
		world.space.addWall(430, 542, 157, -81);
		world.space.addWall(969, 57, -176, 115);
		world.space.addWall(1027, 1, -58, 56);
		world.space.addWall(836, 269, 133, 39);
		world.space.addWall(969, 308, 58, 83);
		world.space.addWall(217, 426, -88, 20);
		world.space.addWall(316, 560, -32, 49);
		world.space.addWall(475, 641, -45, -99);
		world.space.addWall(1027, 391, -82, 58);
		world.space.addWall(984, 560, 129, -69);
		world.space.addWall(945, 449, -176, 37);
		world.space.addWall(769, 486, -40, 158);
		world.space.addWall(601, 668, -126, -27);
		world.space.addWall(729, 644, -128, 24);
		world.space.addWall(284, 609, -92, 23);
		world.space.addWall(192, 632, -40, -5);
		world.space.addWall(259, 518, 57, 42);
		world.space.addWall(152, 627, -12, -62);
		world.space.addWall(140, 565, 119, -47);

		// These four form their own chain: 1027,634 plus -43,-74 is 984,560, where an earlier wall
		// starts.
		world.space.addWall(1113, 491, 178, 85);
		world.space.addWall(1027, 634, -43, -74);
		world.space.addWall(1134, 674, -107, -40);
		world.space.addWall(1286, 676, -152, -2);

	}
	
	@Override
	public void placeObjects(ObstacleLayout[] layouts, TreasureFade[] targetImages,
			BloweyLevel fans) {
		ObstacleLayout moveable;
		int x_off;
		int y_off;
		int i = 0;
		
		i = 0;
		moveable = layouts[i];
		// x_off and y_off are 0 for every obstacle, so each path is just its four literal x,y
		// points; a nonzero offset would shift all four together.
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 294, y_off + 101, x_off + 393, y_off + 193, x_off + 483, y_off + 141, x_off + 507, y_off + 266);
		
		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 244, y_off + 686, x_off + 332, y_off + 676, x_off + 395, y_off + 621, x_off + 355, y_off + 495);

		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 931, y_off + 261, x_off + 968, y_off + 240, x_off + 980, y_off + 152, x_off + 923, y_off + 135);
		
		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 851, y_off + 673, x_off + 945, y_off + 626, x_off + 819, y_off + 569, x_off + 1046, y_off + 454);

		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 152, y_off + 520, x_off + 185, y_off + 444, x_off + 331, y_off + 471, x_off + 444, y_off + 352);

		i++;
		moveable = layouts[i];
		x_off = 0;
		y_off = 0;
		moveable.setPath(x_off + 1022, y_off + 285, x_off + 1214, y_off + -13, x_off + 1332, y_off + -37, x_off + 1376, y_off + -76);

		// The fan gets a four-point path in the same form as the obstacles, but with plain
		// literals.
		fans.setPath(1025, 716, 982, 686, 1048, 700, 1000, 674);
		
		// i goes back to 0 so targets fill from slot 0; i++ reads the index before raising it, so
		// these lines use slots 0 and 1, both of which must exist.
		i = 0;
		targetImages[i++].place(new Vec2(1115, 33), 30);
		targetImages[i++].place(new Vec2(62, 485), 30);
	}
}
