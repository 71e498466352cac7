/*
 * Sets up level 1 with thirty-three wall segments, two moving obstacles, the blowey and two
 * treasures. The constructor fixes the images and level number. createBodies and createTargets
 * allocate two-slot arrays whose elements start null. placeObjects then indexes bodies[0..1] and
 * targets[0..1], so the caller must fill every slot before calling it. setStartAngles leaves the
 * obstacles untouched.
 */
package com.zenrovex.b.levels;

import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;
import com.zenrovex.levels.Level;
import com.zenrovex.geometry.Vec2;

/**
 * Layout of level 1: walls, two moving obstacles, blowey position and two treasures.
 */
public class Level1 extends Level {
	
	@Override
	public void addWalls(World world){
		
		world.space.addWall(129.0, 446.0, -133.0, 0.0);
		world.space.addWall(12.0, 166.0, 261.0, 3.0);
		world.space.addWall(273.0, 169.0, 163.0, 85.0);
		world.space.addWall(425.0, 94.0, 3.0, -93.0);
		// Wall ends join wall starts: 601-176=425 and 200-106=94, so this segment ends where the
		// call starting at 425,94 begins.
		world.space.addWall(601.0, 200.0, -176.0, -106.0);
		world.space.addWall(793.0, 172.0, -192.0, 28.0);
		world.space.addWall(660.0, 297.0, 176.0, -28.0);
		world.space.addWall(436.0, 254.0, 0.0, 34.0);
		world.space.addWall(436.0, 288.0, -219.0, 138.0);
		world.space.addWall(587.0, 461.0, 73.0, -164.0);
		world.space.addWall(430.0, 542.0, 157.0, -81.0);
		world.space.addWall(969.0, 57.0, -176.0, 115.0);
		world.space.addWall(1027.0, 1.0, -58.0, 56.0);
		world.space.addWall(836.0, 269.0, 133.0, 39.0);
		world.space.addWall(969.0, 308.0, 58.0, 83.0);
		world.space.addWall(217.0, 426.0, -88.0, 20.0);
		world.space.addWall(316.0, 560.0, -32.0, 49.0);
		world.space.addWall(475.0, 641.0, -45.0, -99.0);
		world.space.addWall(1027.0, 391.0, -82.0, 58.0);
		world.space.addWall(984.0, 560.0, 129.0, -69.0);
		world.space.addWall(945.0, 449.0, -176.0, 37.0);
		world.space.addWall(769.0, 486.0, -40.0, 158.0);
		world.space.addWall(601.0, 668.0, -126.0, -27.0);
		world.space.addWall(729.0, 644.0, -128.0, 24.0);
		world.space.addWall(284.0, 609.0, -92.0, 23.0);
		world.space.addWall(192.0, 632.0, -40.0, -5.0);
		world.space.addWall(259.0, 518.0, 57.0, 42.0);
		world.space.addWall(152.0, 627.0, -12.0, -62.0);
		world.space.addWall(140.0, 565.0, 119.0, -47.0);
		world.space.addWall(1113.0, 491.0, 178.0, 85.0);
		world.space.addWall(1027.0, 634.0, -43.0, -74.0);
		world.space.addWall(1134.0, 674.0, -107.0, -40.0);
		world.space.addWall(1286.0, 676.0, -152.0, -2.0);
	}
	
	
	/**
	 * This method is static, so the value belongs to the class rather than an instance. A call
	 * through a Level-typed variable will not reach this method, which returns 2.
	 */
	public static int getDifficulty(){
		return 2;
	}

	@Override
	public void setStartAngles(ObstacleLayout[] c)
	{
	}
	
	@Override
	public void placeObjects(ObstacleLayout[] bodies, TreasureFade[] targets, BloweyLevel b) {
		// Each setPath call takes four x,y pairs. This first obstacle's points run from 1056,334
		// to 1233,454, and the second's run from 152,520 to 444,352.
		bodies[0].setPath(1056.0, 334.0, 1104.0, 374.0, 1142.0, 282.0, 1233.0, 454.0);
		bodies[1].setPath(152.0, 520.0, 185.0, 444.0, 331.0, 471.0, 444.0, 352.0);
		b.setPath(1025.0, 716.0, 982.0, 686.0, 1048.0, 700.0, 1000.0, 674.0);
		targets[0].place(new Vec2(1115.0, 33.0), 30.0);
		targets[1].place(new Vec2(62.0, 485.0), 30.0);
	}

	@Override
	public ObstacleLayout[] createBodies() {
		// The length 2 must be at least one more than the highest index placeObjects uses. A
		// shorter array throws ArrayIndexOutOfBoundsException there.
		return new ObstacleLayout[2];
	}

	@Override
	public TreasureFade[] createTargets() {
		return new TreasureFade[2];
	}
	
	public Level1()
	{
		super();
		background = "level_1.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey.png";
		treasureImage = "treasure_chest.png";
		levelNumber = 1;
	}
}
