/*
 * Sets up level 20 with one moving obstacle, one target and a fan. Unlike the other levels here,
 * it sets bounce, gives its obstacle an angularSpeed, and adds most walls through
 * addWallWithFactor. The arrays from createBodies and createTargets must have their single slot
 * filled before setStartAngles and placeObjects dereference index 0.
 */
package com.zenrovex.levels2;

import com.zenrovex.geometry.Vec2;
import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;
import com.zenrovex.levels.Level;

/**
 * Level 20
 *
 */
public class Level20 extends Level {
	
	public Level20() {
		background = "level_20.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey.png";
		treasureImage = "treasure_chest.png";
		flipped = false;
		levelNumber = 20;
		// bounce is set only in this level among those here.
		bounce = 1.8;
	}
	
	public static int getCount() {
		return 1;
	}

	@Override
	public ObstacleLayout[] createBodies() {
		return new ObstacleLayout[1];
	}
	
	@Override
	public void setStartAngles(ObstacleLayout[] moveableLayouts){
		moveableLayouts[0].startAngle = 0.5497787143782138;
		// Only slot 0 exists, so this one angularSpeed covers every obstacle in the level.
		moveableLayouts[0].angularSpeed = 0.015707963267948967;
	}

	@Override
	public TreasureFade[] createTargets() {
		return new TreasureFade[1];
	}
	
	@Override
	public void addWalls(World world){
		world.space.addWall(665, 149, -197, -87);
		world.space.addWall(544, 487, 115, -165);
		world.space.addWall(136, 303, -152, 205);
		world.space.addWall(-16, 508, 352, 251);
		world.space.addWall(644, 763, 319, -198);
		// addWallWithFactor takes one more value than addWall: 3.4 on this wall and 0.5 on the
		// last five.
		world.space.addWallWithFactor(-16, 124, 152, 179, 3.4);
		world.space.addWall(825, 258, -155, 229);
		world.space.addWallWithFactor(1324, 258, -499, 0, 0.5);
		world.space.addWallWithFactor(468, 62, -60, -62, 0.5);
		world.space.addWallWithFactor(659, 322, 6, -173, 0.5);
		world.space.addWallWithFactor(670, 487, -126, 0, 0.5);
		world.space.addWallWithFactor(963, 565, 371, 0, 0.5);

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
		moveable.setPath(x_off + 537, y_off + 556, x_off + 516, y_off + 491, x_off + 672, y_off + 523, x_off + 627, y_off + 567);

		fans.setPath(1124, 427, 1081, 394, 1094, 357, 1129, 343);
		
		i = 0;
		// One target, so only slot 0 is placed.
		targetImages[i++].place(new Vec2(974, 298), 30);
	}
}
