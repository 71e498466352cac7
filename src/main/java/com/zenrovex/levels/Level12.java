/*
 * Lays out level 12 for the Level framework: the constructor sets images, flip and number, and
 * addWalls adds thirty segments to the World's Space. The array sizes from createBodies and
 * createTargets fix how many obstacles and targets setStartAngles and placeObjects fill. Its
 * walls, blowey curve and target spots match Level2's, while the added obstacles shift most
 * indices.
 */
package com.zenrovex.levels;

import com.zenrovex.geometry.Easing;
import com.zenrovex.geometry.Vec2;
import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;

/**
 * Same walls and background as Level2 plus three more obstacles, so indices differ:
 * Level2's obstacles[6] curve is obstacles[9] here.
 */
public class Level12 extends Level
{

	/**
	 * The image files and flipped value are the same as Level2's; only levelNumber differs.
	 */
	public Level12()
	{
		background = "level_2.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey_right.png";
		treasureImage = "treasure_chest.png";
		
		flipped = true;
		levelNumber = 12;
	}
	
	/**
	 * Static, so a call is bound to the class named in it, not to the runtime type of a Level
	 * instance.
	 */
	public static int getCount()
	{
		// Returns 2, the same as the length of the array from createTargets.
		return 2;
	}
	
	@Override
	public void addWalls(World world)
	{

		// The same thirty segments as Level2, in the same order; each is a start point plus an
		// offset, so a wall ends at start plus offset.
		world.space.addWall(272, 144, -56, -144);
		world.space.addWall(427, 403, 203, 14);
		world.space.addWall(630, 417, 206, -143);
		world.space.addWall(323, 196, -51, -52);
		world.space.addWall(404, 236, -81, -40);
		world.space.addWall(507, 251, -103, -15);
		world.space.addWall(593, 234, -86, 17);
		world.space.addWall(665, 190, -72, 44);
		world.space.addWall(710, 134, -45, 56);
		world.space.addWall(763, 0, -53, 134);
		world.space.addWall(753, 614, -769, -2);
		world.space.addWall(836, 274, 141, 0);
		world.space.addWall(977, 274, 91, 39);
		world.space.addWall(1068, 313, -1, 243);
		world.space.addWall(977, 597, -224, 17);
		world.space.addWall(1067, 556, -90, 41);
		// (-12,576)+(751,0) ends at (739,576), exactly where the next wall starts.
		world.space.addWall(-12, 576, 751, 0);
		world.space.addWall(739, 576, 219, -23);
		world.space.addWall(1028, 537, 0, -198);
		world.space.addWall(958, 553, 70, -16);
		world.space.addWall(1028, 339, -70, -27);
		world.space.addWall(870, 312, -187, 140);
		world.space.addWall(958, 312, -88, 0);
		world.space.addWall(683, 452, -466, -1);
		world.space.addWall(217, 451, -69, -18);
		world.space.addWall(148, 433, -20, -29);
		world.space.addWall(128, 404, 16, -40);
		world.space.addWall(185, 330, 53, 5);
		world.space.addWall(144, 364, 41, -34);		
		world.space.addWall(238, 335, 189, 68);
		
	}

	@Override
	public void setStartAngles(ObstacleLayout[] obstacles)
	{		
		// Each angle is a fraction of π, staggering where obstacles 0 to 8 begin so they do not
		// move in step.
		obstacles[0].startAngle = Math.PI * 0;	
		obstacles[1].startAngle = Math.PI * 0.125;
		obstacles[2].startAngle = Math.PI * 0.375;
		obstacles[3].startAngle = Math.PI * 0.3;
		obstacles[4].startAngle = Math.PI * 0.05;
		obstacles[5].startAngle = Math.PI * 0.175;
		obstacles[6].startAngle = Math.PI * 0.225;
		obstacles[7].startAngle = Math.PI * 0.425;
		obstacles[8].startAngle = Math.PI * 0.025;
		// obstacles[9] gets no start angle and keeps its default; instead it waits a spawn delay
		// of 75.
		obstacles[9].spawnDelay = 75;
	}

	@Override
	public void placeObjects(ObstacleLayout[] obstacles, TreasureFade[] targets, BloweyLevel blowey)
	{
		// Only obstacles[9] is given an easing here; the others keep the one they already have.
		obstacles[9].easing = Easing.Linear;

		// Indices 0 to 9 are all dereferenced, so every slot of the array from createBodies must
		// hold an object before this runs.
		obstacles[0].setPath(48, 180, 75, 185, 163, 185, 214, 125);		
		// Each call takes four x, y pairs, the same shape Actor.setPath takes for its four curve
		// points.
		obstacles[1].setPath(57, 517, 30, 325, 112, 393, 105, 278);
		// A curve with no counterpart in Level2, running from (196,542) to (772,457).
		obstacles[2].setPath(196, 542, 409, 413,576, 564, 772, 457);
		// This curve and the next three are Level2's obstacles[2] to [5], each one index higher
		// here.
		obstacles[3].setPath(852, 456 , 803, 379, 929, 406, 960, 453);
		obstacles[4].setPath(598, 369, 675, 364, 676, 297, 616, 268);
		obstacles[5].setPath(1000, 156, 1126, 220, 1187, 402, 1132, 699);
		obstacles[6].setPath(774, 721, 779, 680, 955, 689, 944, 634);
		// obstacles[7] and obstacles[8] are also new to this level.
		obstacles[7].setPath(481, 719, 667, 709, 603, 652, 795, 635);
		obstacles[8].setPath(923, 214, 884, 110, 1009, 35, 1211, 112);
		obstacles[9].setPath(1105, 135, 1200, 256, 1241, 318, 1225, 703);

		// The same blowey curve as Level2.
		blowey.setPath(355, 700, 425, 693, 350, 670, 387, 658);
		
		// Both targets sit where Level2 puts them, each with a radius argument of 30.
		targets[0].place(new Vec2(1172, 33), 30);
		targets[1].place(new Vec2(910, 350), 30);
		
	}

	@Override
	public ObstacleLayout[] createBodies()
	{
		// Elements start null; the length must be the highest obstacle index used above plus one.
		return new ObstacleLayout[10];
	}
	
	@Override
	public TreasureFade[] createTargets()
	{
		// Two slots, filled as targets[0] and targets[1] in placeObjects.
		return new TreasureFade[2];
	}
	
}
