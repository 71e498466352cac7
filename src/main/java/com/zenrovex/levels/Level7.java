/*
 * Sets up stage seven, a mirrored stage that sets flipped and uses the right-facing blower image,
 * with nine obstacles and two targets. The arrays returned by createBodies and createTargets hold
 * empty slots, which the caller fills before setStartAngles and placeObjects index them. Those two
 * methods index all nine obstacles and both targets, so createBodies returning a shorter array
 * would make those reads fail.
 */
package com.zenrovex.levels;

import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;
import com.zenrovex.geometry.Vec2;

public class Level7 extends Level{
	
	public Level7(){
		background = "level_7.jpg";
		crabImage = "crab_v4.png";
		bloweyImage = "blowey_right.png";
		treasureImage = "treasure_chest.png";
		flipped=true;
		levelNumber=7;
	}
	
	@Override
	public ObstacleLayout[] createBodies(){		
		return new ObstacleLayout[9];
	}

	@Override
	public TreasureFade[] createTargets(){
		return new TreasureFade[2];
	}
	
	public static int getCount(){
		return 2;
	}
	
	/**
	 * The walls read as a start point plus an offset and join end to start. For example,
	 * (1076,570) plus (-865,-1) ends at (211,569), where the short wall (211,569) plus (0,-18)
	 * rises to (211,551).
	 */
	@Override
	public void addWalls(World w){
		w.space.addWall(619,551,0,-551);
		w.space.addWall(660,0,0,553);
		w.space.addWall(211,551,845,0);
		w.space.addWall(1076,570,-865,-1);
		w.space.addWall(203,175,0,-175);
		w.space.addWall(236,0,0,175);
		
		w.space.addWall(-16,363,416,0);
		w.space.addWall(395,363,0,-144);
		w.space.addWall(432,389,-446,0);
		w.space.addWall(432,219,0,170);
		w.space.addWall(236,175,-33,0);
		w.space.addWall(395,219,37,0);
		
		
		w.space.addWall(211,569,0,-18);
		w.space.addWall(1076,200,0,370);
		w.space.addWall(867,0,0,374);
		w.space.addWall(835,374,0,-374);
		w.space.addWall(867,374,-32,0);
		w.space.addWall(1036,555,0,-355);
		w.space.addWall(1036,200,40,0);
		
	}
	
	/**
	 * Each slot gets its own start angle; all of them lie between 0 and about 1.42.
	 */
	@Override
	public void setStartAngles(ObstacleLayout [] rects){

		rects[0].startAngle=.942477796076938  ;
		rects[1].startAngle=1.2566370614359172 ;
		rects[2].startAngle=.2356194490192345 ;
		rects[3].startAngle=.07853981633974483 ;
		rects[4].startAngle=.942477796076938  ;
		rects[5].startAngle=1.1780972450961724 ;
		rects[6].startAngle=.3926990816987242 ;
		rects[7].startAngle=1.4137166941154071 ;
		rects[8].startAngle=0 ;
	}
	
	@Override
	public void placeObjects(ObstacleLayout [] rects,TreasureFade[] targets, BloweyLevel blower){
		rects[0].setPath(212,279,323,279,348,75,558,95);
		rects[1].setPath(91,560,86,448,369,498,387,429);
		rects[2].setPath(564,513,470,446,715,419,459,401);
		rects[3].setPath(468,431,572,323,572,245,507,160);
		rects[4].setPath(947,269,926,67,1171,25,1180,273);
		rects[5].setPath(734,329,793,492,899,491,956,337);
		rects[6].setPath(76,660,172,597,262,580,1059,670);
		rects[7].setPath(292,709,345,691,284,659,416,686);
		rects[8].setPath(1172,670,1208,620,1256,582,1134,370);
		
		// Target indices 0 and 1 match the two slots from createTargets.
		blower.setPath(739,144,742,94, 742,67, 744,65);
		targets[0].place(new Vec2(78,429),30);
		targets[1].place(new Vec2(979,609),30);
	}
}
