/*
 * Sets up level 7: constructor fields with flipped = true, seven moving obstacles, nineteen wall
 * segments, a fan path and two targets. The arrays from createBodies and createTargets hold null
 * slots that must be filled before setStartAngles and placeObjects touch indices 0 to 6 and 0 to
 * 1.
 */
package com.zenrovex.levels2;

import com.zenrovex.geometry.Vec2;
import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;
import com.zenrovex.levels.Level;

/**
 * Level 7
 *
 */
public class Level7 extends Level {
	
	public Level7() {
		background = "level_7.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey_right.png";
		treasureImage = "treasure_chest.png";
		flipped = true;
		levelNumber = 7;
	}
	
	/**
	 * Returns 2; the other levels here expose this value as getCount, and this one as getMode.
	 */
	public static int getMode() {
		return 2;
	}

	@Override
	public ObstacleLayout[] createBodies() {
		// Seven slots; setStartAngles and placeObjects each use indices 0 to 6.
		return new ObstacleLayout[7];
	}

	@Override
	public void setStartAngles(ObstacleLayout[] moveableLayouts){
		// Slots 0 and 4 share the same start angle; none get an angularSpeed here.
		moveableLayouts[0].startAngle = 0.942477796076938;
		moveableLayouts[1].startAngle = 1.2566370614359172;
		moveableLayouts[2].startAngle = 0.2356194490192345;
		moveableLayouts[3].startAngle = 0.07853981633974483 ;
		moveableLayouts[4].startAngle = 0.942477796076938;
		moveableLayouts[5].startAngle = 1.1780972450961724;
		moveableLayouts[6].startAngle = 0.3926990816987242;
	}
	
	@Override
	public TreasureFade[] createTargets() {
		return new TreasureFade[2];
	}
	
	@Override
	public void addWalls(World world){
		// Two vertical walls leave a 41-wide gap: this one runs from 619,551 up to 619,0, and the
		// next from 660,0 down to 660,553.
		world.space.addWall(619, 551, 0, -551);
		world.space.addWall(660, 0, 0, 553);
		world.space.addWall(211, 551, 845, 0);
		world.space.addWall(1076, 570, -865, -1);
		world.space.addWall(203, 175, 0, -175);
		world.space.addWall(236, 0, 0, 175);
		world.space.addWall(-16, 363, 416, 0);
		world.space.addWall(395, 363, 0, -144);
		world.space.addWall(432, 389, -446, 0);
		world.space.addWall(432, 219, 0, 170);
		world.space.addWall(236, 175, -33, 0);
		world.space.addWall(395, 219, 37, 0);
		world.space.addWall(211, 569, 0, -18);
		world.space.addWall(1076, 200, 0, 370);
		// Three walls make a narrow column: 867,0 down to 867,374, 835,374 up to 835,0, and a
		// 32-wide cap from 867,374 to 835,374.
		world.space.addWall(867, 0, 0, 374);
		world.space.addWall(835, 374, 0, -374);
		world.space.addWall(867, 374, -32, 0);
		// 1036,555 plus 0,-355 is 1036,200, where the 40,0 wall starts; that ends at 1076,200,
		// where the 0,370 wall starts.
		world.space.addWall(1036, 555, 0, -355);
		world.space.addWall(1036, 200, 40, 0);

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
		// Offsets are all 0, so each of the seven paths is its literal points.
		moveable.setPath(x_off + 212, y_off + 279, x_off + 323, y_off + 279, x_off + 348, y_off + 75, x_off + 558, y_off + 95);
		
		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 91, y_off + 560, x_off + 86, y_off + 448, x_off + 369, y_off + 498, x_off + 387, y_off + 429);

		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 468, y_off + 431, x_off + 572, y_off + 323, x_off + 572, y_off + 245, x_off + 507, y_off + 160);

		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 947, y_off + 269, x_off + 926, y_off + 67, x_off + 1171, y_off + 25, x_off + 1180, y_off + 273);
		
		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 734, y_off + 329, x_off + 793, y_off + 492, x_off + 899, y_off + 491, x_off + 956, y_off + 337);

		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 76, y_off + 660, x_off + 172, y_off + 597, x_off + 262, y_off + 580, x_off + 1059, y_off + 670);

		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 1172, y_off + 670, x_off + 1208, y_off + 620, x_off + 1256, y_off + 582, x_off + 1134, y_off + 370);

		// The fan path stays near x 740, with y from 144 to 65.
		fans.setPath(739, 144, 742, 94, 742, 67, 744, 65);
		
		// Fills target slots 0 and 1 in order.
		i = 0;
		targetImages[i++].place(new Vec2(78, 429), 30);
		targetImages[i++].place(new Vec2(979, 609), 30);
	}
}
