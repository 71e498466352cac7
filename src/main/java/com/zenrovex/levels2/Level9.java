/*
 * Sets up level 9: constructor fields including flipped, speedScale and jumpScale, then seven
 * moving obstacles, sixteen wall segments, a fan path and two targets. The caller must fill the
 * null slots from createBodies and createTargets before setStartAngles and placeObjects
 * dereference them.
 */
package com.zenrovex.levels2;

import com.zenrovex.geometry.Vec2;
import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;
import com.zenrovex.levels.Level;

/**
 * Level 9
 *
 */
public class Level9 extends Level {
	
	public Level9() {
		background = "level_9.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey_right.png";
		treasureImage = "treasure_chest.png";
		flipped = true;
		levelNumber = 9;
		// speedScale and jumpScale are set only in this level among those here.
		speedScale = 1.5;
		jumpScale = 2;
	}
	
	public static int getCount() {
		return 2;
	}

	@Override
	public ObstacleLayout[] createBodies() {
		return new ObstacleLayout[7];
	}

	@Override
	public void setStartAngles(ObstacleLayout[] moveableLayouts){
		// Angles go to slots 0 to 4; slots 5 and 6 keep whatever startAngle they already hold,
		// though placeObjects gives all seven a path.
		moveableLayouts[0].startAngle = 1.5550883635269477;
		moveableLayouts[1].startAngle = 0.15707963267948966;
		moveableLayouts[2].startAngle = 0.3926990816987242;
		moveableLayouts[3].startAngle = 0.6283185307179586;
		moveableLayouts[4].startAngle = 1.5550883635269477;
	}
	
	@Override
	public TreasureFade[] createTargets() {
		return new TreasureFade[2];
	}
	
	@Override
	public void addWalls(World world){
		// -14,188 plus 1081,0 is 1067,188, where the next wall starts; that one ends at 1067,382,
		// where the -35,0 wall back to 1032,382 starts.
		world.space.addWall(-14, 188, 1081, 0);
		world.space.addWall(1067, 188, 0, 194);
		world.space.addWall(1067, 557, 235, 0);
		world.space.addWall(1299, 576, -232, 0);
		world.space.addWall(1067, 576, 0, -19);
		world.space.addWall(1032, 208, -1046, 0);
		world.space.addWall(1032, 382, 0, -174);
		world.space.addWall(1067, 382, -35, 0);
		// 838,388 down to 838,757 and 811,760 up to 811,388 form a 27-wide column, capped by the
		// 27,0 wall at y 388.
		world.space.addWall(838, 388, 0, 369);
		world.space.addWall(811, 760, 0, -372);
		world.space.addWall(811, 388, 27, 0);
		world.space.addWall(433, 564, 0, 191);
		world.space.addWall(643, 388, 0, 176);
		world.space.addWall(643, 564, -210, 0);
		world.space.addWall(353, 388, 290, 0);
		world.space.addWall(353, 759, 0, -371);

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
		// Offsets are 0, so points are literal; this path starts at -8,-105 and reaches x 1046.
		moveable.setPath(x_off + -8, y_off + -105, x_off + 171, y_off + 349, x_off + 393, y_off + -2, x_off + 1046, y_off + 102);
		
		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 993, y_off + 590, x_off + 955, y_off + 496, x_off + 1166, y_off + 498, x_off + 1204, y_off + 432);

		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 539, y_off + 655, x_off + 750, y_off + 684, x_off + 681, y_off + 594, x_off + 763, y_off + 393);
		
		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 960, y_off + 477, x_off + 960, y_off + 260, x_off + 819, y_off + 265, x_off + 308, y_off + 269);

		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 1472, y_off + 288, x_off + 1179, y_off + 214, x_off + 1139, y_off + 68, x_off + 505, y_off + 142);

		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 1024, y_off + 448, x_off + 1136, y_off + 419, x_off + 1110, y_off + 337, x_off + 1219, y_off + 338);

		i++;
		moveable = layouts[i];
		y_off = 0;
		x_off = 0;
		moveable.setPath(x_off + 260, y_off + 397, x_off + 243, y_off + 332, x_off + 284, y_off + 297, x_off + 699, y_off + 330);

		// Fan path at the lower left, x 57 to 156.
		fans.setPath(86, 611, 156, 595, 57, 528, 105, 500);
		
		// Fills target slots 0 and 1 in order.
		i = 0;
		targetImages[i++].place(new Vec2(531, 602), 30);
		targetImages[i++].place(new Vec2(1182, 617), 30);
	}
}
