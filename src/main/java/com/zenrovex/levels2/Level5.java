/*
 * Sets up level 5: constructor fields, eight moving obstacles that each get a start angle and an
 * angularSpeed, nineteen wall segments, a fan path and two targets. Each hook relies on the array
 * sizes from createBodies and createTargets, eight and two, and on the caller filling those null
 * slots before setStartAngles and placeObjects run. flipped is not set, so it keeps whatever value
 * Level already gives it.
 */
package com.zenrovex.levels2;

import com.zenrovex.geometry.Vec2;
import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;
import com.zenrovex.levels.Level;

/**
 * Level 5
 *
 */
public class Level5 extends Level {
	
	public Level5() {
		background = "level_5.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey.png";
		treasureImage = "treasure_chest.png";
		levelNumber = 5;
	}
	
	public static int getCount() {
		return 2;
	}

	@Override
	public ObstacleLayout[] createBodies() {
		return new ObstacleLayout[8];
	}

	@Override
	public void setStartAngles(ObstacleLayout[] moveableLayouts){
		// Two slots, 2 and 7, start at angle 0; the rest differ.
		moveableLayouts[0].startAngle = 1.492256510455152;
		moveableLayouts[1].startAngle = 0.3926990816987242;
		moveableLayouts[2].startAngle = 0;
		moveableLayouts[3].startAngle = 0.942477796076938;
		moveableLayouts[4].startAngle = 1.3351768777756623;
		moveableLayouts[5].startAngle = 0.2356194490192345;
		moveableLayouts[6].startAngle = 1.5550883635269477;
		moveableLayouts[7].startAngle = 0;
		
		// All eight obstacles share the same angularSpeed, so a level-wide change means editing
		// every line.
		moveableLayouts[0].angularSpeed = 0.015707963267948967;
		moveableLayouts[1].angularSpeed = 0.015707963267948967;
		moveableLayouts[2].angularSpeed = 0.015707963267948967;
		moveableLayouts[3].angularSpeed = 0.015707963267948967;
		moveableLayouts[4].angularSpeed = 0.015707963267948967;
		moveableLayouts[5].angularSpeed = 0.015707963267948967;
		moveableLayouts[6].angularSpeed = 0.015707963267948967;
		moveableLayouts[7].angularSpeed = 0.015707963267948967;
	}
	
	@Override
	public TreasureFade[] createTargets() {
		return new TreasureFade[2];
	}
	
	@Override
	public void addWalls(World world){
		// -11,186 plus 228,0 gives 217,186, where the short 0,25 wall starts; it ends at 217,211,
		// where the -226,0 wall starts.
		world.space.addWall(-11, 186, 228, 0);
		world.space.addWall(579, 378, 0, -378);
		world.space.addWall(224, 378, 361, 0);
		world.space.addWall(217, 211, -226, 0);
		world.space.addWall(217, 186, 0, 25);
		world.space.addWall(224, 565, 0, -187);
		world.space.addWall(1054, 565, -830, 0);
		world.space.addWall(1054, 377, 0, 188);
		world.space.addWall(684, 377, 370, 0);
		world.space.addWall(684, 0, 0, 377);
		// This mirrors the group at 217: 1030,211 plus 0,-25 is 1030,186, the start of the 283,0
		// wall.
		world.space.addWall(1297, 211, -267, 0);
		world.space.addWall(1030, 186, 283, 0);
		world.space.addWall(1030, 211, 0, -25);
		// Two small three-sided boxes near the bottom: 355,763 plus 0,-74 is 355,689; that plus
		// 73,0 is 428,689, where the 0,65 wall starts. The 854 group repeats this pattern 70 wide.
		world.space.addWall(355, 763, 0, -74);
		world.space.addWall(428, 689, 0, 65);
		world.space.addWall(355, 689, 73, 0);
		world.space.addWall(854, 755, 0, -66);
		world.space.addWall(924, 689, 0, 74);
		world.space.addWall(854, 689, 70, 0);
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
		y_off = 0;
		x_off = 0;
		// x_off and y_off stay 0, so each path is its literal points; slot 6 starts at negative y
		// (-62 and -55).
		moveable.setPath(x_off + 262, y_off + 195, x_off + 310, y_off + 157, x_off + 432, y_off + 150, x_off + 518, y_off + 185);
		
		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 147, y_off + 381, x_off + 148, y_off + 359, x_off + 152, y_off + 324, x_off + 145, y_off + 314);

		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 526, y_off + 295, x_off + 452, y_off + 333, x_off + 337, y_off + 338, x_off + 256, y_off + 298);
		
		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 488, y_off + 716, x_off + 536, y_off + 679, x_off + 576, y_off + 676, x_off + 281, y_off + 624);

		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 771, y_off + 716, x_off + 652, y_off + 655, x_off + 841, y_off + 617, x_off + 1020, y_off + 624);

		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 950, y_off + 343, x_off + 934, y_off + 302, x_off + 1001, y_off + 288, x_off + 1179, y_off + 327);

		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 712, y_off + -62, x_off + 537, y_off + -55, x_off + 256, y_off + 85, x_off + 256, y_off + 343);
		
		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 489, y_off + 626, x_off + 560, y_off + 594, x_off + 705, y_off + 597, x_off + 795, y_off + 621);

		// Fan path near the upper right, at x 1028 to 1091.
		fans.setPath(1052, 124, 1028, 80, 1091, 75, 1065, 48);
		
		// Targets 0 and 1 sit at the same y, 252.
		i = 0;
		targetImages[i++].place(new Vec2(1070, 252), 30);
		targetImages[i++].place(new Vec2(168, 252), 30);
	}
}
