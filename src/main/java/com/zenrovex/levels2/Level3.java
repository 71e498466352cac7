/*
 * Sets up level 3: image names, a flipped flag and the level number in the constructor, then eight
 * moving obstacles with start angles and paths, eleven wall segments, a fan path and two target
 * positions. createBodies and createTargets return arrays of null slots; the caller fills them
 * before setStartAngles and placeObjects, which dereference indices 0 to 7 and 0 to 1.
 */
package com.zenrovex.levels2;

import com.zenrovex.geometry.Vec2;
import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;
import com.zenrovex.levels.Level;

/**
 * Level 3
 *
 */
public class Level3 extends Level {
	
	public Level3() {
		background = "level_3.jpg";
		crabImage = "crab_v4.png";
		// The right-facing fan image comes together with flipped = true; levels 7 and 9 pair them
		// the same way, and level 20 pairs blowey.png with false.
		bloweyImage = "blowey_right.png";
		treasureImage = "treasure_chest.png";
		flipped = true;
		levelNumber = 3;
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
		// Eight angles for the eight slots from createBodies; no angularSpeed is set, so each
		// obstacle keeps whatever value it already has.
		moveableLayouts[0].startAngle = 0.0;
		moveableLayouts[1].startAngle = 0.3926990816987242;
		moveableLayouts[2].startAngle = 1.1780972450961724;
		moveableLayouts[3].startAngle = 0.942477796076938;
		moveableLayouts[4].startAngle = 0.15707963267948966;
		moveableLayouts[5].startAngle = 1.2566370614359172;
		moveableLayouts[6].startAngle = 1.4137166941154071;
		moveableLayouts[7].startAngle = 0.2827433388230814;
	}
	
	@Override
	public TreasureFade[] createTargets() {
		return new TreasureFade[2];
	}
	
	@Override
	public void addWalls(World world){
		world.space.addWall(216, 374, -2, -374);
		// 427,562 plus -211,-188 is 216,374, the first point of the wall above.
		world.space.addWall(427, 562, -211, -188);
		world.space.addWall(284, 0, 0, 116);
		world.space.addWall(851, 562, -424, 0);
		world.space.addWall(1067, 377, -216, 185);
		world.space.addWall(854, 188, 213, 189);
		world.space.addWall(422, 188, 432, 0);
		world.space.addWall(284, 116, 138, 72);
		// Three short walls join around x 97: -4,500 plus 101,0 is 97,500, where the 0,57 wall
		// starts; that ends at 97,557, where the -100,0 wall starts.
		world.space.addWall(-4, 500, 101, 0);
		world.space.addWall(97, 557, -100, 0);
		world.space.addWall(97, 500, 0, 57);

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
		// Offsets are 0 throughout, so all eight paths use their literal points, some off to
		// negative x such as -16.
		moveable.setPath(x_off + 156, y_off + 491, x_off + 241, y_off + 468, x_off + 377, y_off + 516, x_off + 336, y_off + 581);
		
		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 345, y_off + 705, x_off + 345, y_off + 666, x_off + 280, y_off + 627, x_off + 171, y_off + 604);

		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 768, y_off + 713, x_off + 817, y_off + 686, x_off + 808, y_off + 627, x_off + 758, y_off + 606);
		
		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 956, y_off + 548, x_off + 1004, y_off + 511, x_off + 1052, y_off + 473, x_off + 1214, y_off + 475);

		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 980, y_off + 213, x_off + 1075, y_off + 315, x_off + 1136, y_off + 340, x_off + 1230, y_off + 347);

		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 120, y_off + 442, x_off + -16, y_off + 327, x_off + 278, y_off + 271, x_off + 43, y_off + 115);

		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 438, y_off + 704, x_off + 433, y_off + 666, x_off + 518, y_off + 668, x_off + 416, y_off + 605);
		
		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 1059, y_off + 694, x_off + 1107, y_off + 656, x_off + 1424, y_off + 585, x_off + 539, y_off + 616);

		// The fan path here sits near the top of the level, at y 30 to 115.
		fans.setPath(444, 115, 513, 77, 476, 47, 454, 30);
		
		// Fills target slots 0 and 1 in order.
		i = 0;
		targetImages[i++].place(new Vec2(1172, 33), 30);
		targetImages[i++].place(new Vec2(46, 597), 30);
	}
}
