/*
 * Builds a level that also sets bounce to 1.8 and mixes plain walls with walls given a fifth
 * numeric factor, 0.5 on most of them and 2.4 on one. Two obstacle layouts each get a start angle
 * and an angular speed, and the level has one treasure and a Blowey path. The create arrays start
 * with null slots, which must be filled before setStartAngles and placeObjects run.
 */
package com.zenrovex.levels2;

import com.zenrovex.levels.Level;
import com.zenrovex.comepuffy.World;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.geometry.Vec2;

public class Level19 extends Level {
	public Level19() {
		background = "level_19.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey_right.png";
		
		treasureImage = "treasure_chest.png";
		flipped = true;
		levelNumber = 19;
		
		bounce = 1.8;
	}
	
	public static int getCount() { return 1; }
	
	@Override
	public void addWalls(World world){
	

		world.space.addWall(222,273,166, -273);
		
		// The lower walls chain as start plus offset: -16,378 to 224,517, then through 508,454,
		// 756,531 and 945,462, and on round back to -9,418.
		world.space.addWallWithFactor(-16,378,240,139,0.5);
		world.space.addWall(224,517,284,-63);
		
		// 00 is a Java octal literal whose value is zero.
		world.space.addWallWithFactor(441,00,-173,265,2.4);
		
		world.space.addWallWithFactor(254,285,-32,-12,0.5);
		world.space.addWallWithFactor(868,115,-227,-138,0.5);
		world.space.addWallWithFactor(508,454,248,77,0.5);
		world.space.addWallWithFactor(756,531,189,-69,0.5);
		
		world.space.addWall(1302,282,-352,-282);
		world.space.addWall(1032,757,268,-165);
		world.space.addWallWithFactor(945,462,16,24,0.5);
		world.space.addWall(961,486,-208,75);
		world.space.addWall(753,561,-246,-79);
		world.space.addWall(507,482,-287,65);
		
		world.space.addWall(220,547,-229,-129);
		
		world.space.addWallWithFactor(896, 94, -28, 21, 0.5);
		world.space.addWallWithFactor(750, 0, 146, 94, 0.5);
		world.space.addWallWithFactor(809, 764, 202, -76, 0.5);
		world.space.addWallWithFactor(1011, 688, 224, 15, 0.5);
		
		world.space.addWallWithFactor(841, 0, 0, 65, 0.5);
		world.space.addWallWithFactor(268, 265, -14, 20, 0.5);
	}
	
	@Override
	public void setStartAngles(ObstacleLayout[] p){
		p[0].startAngle = 0.5497787143782138; p[1].startAngle = 0;
		// Math.PI/200.f is π/200, about 0.0157, and it is set on both layouts.
		p[0].angularSpeed = Math.PI/200.f; p[1].angularSpeed = Math.PI/200.f;
	}
	

	@Override
	public void placeObjects(ObstacleLayout [] p, TreasureFade[] treasures, BloweyLevel blowey){
		p[0].setPath(624,-119,	502,348,	236,236,	  243,458);
		p[1].setPath(836,-111,	1020,100,	995,355,		716,384);
		
		
		blowey.setPath(324,695,252,660,372,659,302, 626);
		treasures[0].place(new Vec2(236, 33), 30);
	
	}
	
	@Override
	public ObstacleLayout[] createBodies(){
		return new ObstacleLayout[2];
	}
	
	@Override
	public TreasureFade[] createTargets(){
		return new TreasureFade[1];
	}
	
}
