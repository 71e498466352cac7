/*
 * Sets up the same walls, image names, level number, start angles, first four obstacle paths,
 * Blowey path and treasures as Level15, but createBodies sizes the layout array to four and
 * placeObjects fills only indexes 0 to 3. The arrays returned by the create methods start with
 * null slots, which must be filled before setStartAngles and placeObjects dereference them.
 */
package com.zenrovex.levels2;

import com.zenrovex.levels.Level;
import com.zenrovex.comepuffy.World;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.geometry.Vec2;

public class Level15Basic extends Level {
	public Level15Basic() {
		background = "level_15.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey.png";
		treasureImage = "treasure_chest.png";
		flipped = false;
		
		levelNumber = 15;
	}
	
	/**
	 * Matches the three treasure slots that createTargets allocates.
	 */
	public static int getSpawnCount() { return 3; }
	
	@Override
	public void addWalls(World world){
	

			world.space.addWall(-8, 185, 224, 0);
		
			world.space.addWall(216, 185, 262, 91);
		
			world.space.addWall(632, 280, -58, -280);	
			
			world.space.addWall(921, 193, -289, 87);
		
			world.space.addWall(665, 236, 239, -70);
			
			world.space.addWall(611, 0, 54, 236);
			
			world.space.addWall(904, 166, 17, 27);
			
			world.space.addWall(1289, 264, -192, -73);
			
			world.space.addWall(1110, 167, 186, 74);
			
			world.space.addWall(1097, 191, 13, -24);
			
			world.space.addWall(212, 211, -223, 0);
			
			world.space.addWall(483, 307, -271, -96);
			
			world.space.addWall(478, 276, 5, 31);
			
			world.space.addWall(214, 372, 264, 80);
			
			
		
			world.space.addWall(-8, 372, 222, 0);
			
			world.space.addWall(478, 452, 477, -112);	
			
			world.space.addWall(955, 340, 139, 186);
		
			world.space.addWall(931, 376, -450, 102);
			
			world.space.addWall(481, 478, -267, -79);
			
			world.space.addWall(214, 399, -230, 0);	
			
			
			world.space.addWall(1057, 543, -126, -167);
			
					
			world.space.addWall(1094, 526, -37, 17);
			
			world.space.addWall(809, 558, 176, 205);
			
			world.space.addWall(492, 602, 317, -44);
			
			world.space.addWall(208, 556, 284, 46);
		
			world.space.addWall(492, 630, -294, -50);
			
			world.space.addWall(790, 590, -298, 40);
			
			world.space.addWall(944, 763, -154, -173);
		
			world.space.addWall(198, 580, 10, -24);
	}
	
	@Override
	public void setStartAngles(ObstacleLayout[] p){
		// Covers each of the four slots that createBodies allocates, in radians: 3π/8, 0, 0.495π
		// and π/8.
		p[0].startAngle = 1.1780972450961724; p[1].startAngle = 0;
		p[2].startAngle = 1.5550883635269477; p[3].startAngle = 0.3926990816987242;
	}
	

	@Override
	public void placeObjects(ObstacleLayout [] p, TreasureFade[] treasures, BloweyLevel blowey){
		// Indexes 0 to 3 are all touched, which matches the four-slot array; a shorter array would
		// throw ArrayIndexOutOfBoundsException.
		p[0].setPath(254, 325, 513, 478, 836, 305, 259, 121);
		p[1].setPath(1328, 510, 1267, 235, 1048, 352, 731, -116);
		p[2].setPath(1030, 691, 1123, 668, 1206, 635, 1174, 472);
		p[3].setPath(89, 762, -4, 271, 260, 635, 769, 482);
		
		blowey.setPath(684, 709, 739, 695, 654, 678, 686, 646);
		// Three treasures, each given a point and 30 as its second argument, fill indexes 0 to 2
		// of the three-slot array.
		treasures[0].place(new Vec2(83, 438), 30); treasures[1].place(new Vec2(716, 33), 30); treasures[2].place(new Vec2(105, 251), 30);
	
	}
	
	@Override
	public ObstacleLayout[] createBodies(){
		return new ObstacleLayout[4];
	}
	
	@Override
	public TreasureFade[] createTargets(){
		return new TreasureFade[3];
	}
	
}
