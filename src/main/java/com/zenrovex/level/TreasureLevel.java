/*
 * Configures hidden level 0 with its image names, speed and jump scales, one obstacle, two targets
 * and the Blowey, and leaves the wall and start-angle hooks empty. createBodies and createTargets
 * only size their arrays, and Java fills new arrays with null elements. placeObjects calls methods
 * on bodies[0], targets[0] and targets[1], so those slots must hold objects by the time it runs.
 */
package com.zenrovex.level;

import com.zenrovex.geometry.Vec2;
import com.zenrovex.comepuffy.BloweyLevel;
import com.zenrovex.comepuffy.ObstacleLayout;
import com.zenrovex.comepuffy.TreasureFade;
import com.zenrovex.comepuffy.World;
import com.zenrovex.levels.Level;

public class TreasureLevel extends Level
{
    public TreasureLevel()
    {
        super();
        background = "level_t0.jpg";
        crabImage = "crab_v4.png";
        bloweyImage = "blowey.png";
        treasureImage = "treasure_chest.png";
        levelNumber = 0;
        hidden = true;
        speedScale = 8.8;
        jumpScale = 4.8;
    }

    @Override
    public void addWalls(World theWorld)
    {
    }

    @Override
    public void setStartAngles(ObstacleLayout[] bodies)
    {
    }

    @Override
    public ObstacleLayout[] createBodies()
    {
        // The array has room for exactly one obstacle; placeObjects uses index 0.
        ObstacleLayout[] result = new ObstacleLayout[1];

        return result;
    }

    @Override
    public TreasureFade[] createTargets()
    {
        TreasureFade[] result = new TreasureFade[2];

        return result;
    }

    @Override
    public void placeObjects(ObstacleLayout[] bodies, TreasureFade[] targets, BloweyLevel bloweyBody)
    {
        bodies[0].setPath(852,376,956,402,1052,403,1198,379);
        bloweyBody.setPath(1152,709,1153,681,1158,668,1156,650);

        // Both targets sit at y 33, one at x 1172 and one at x 200, and each is placed with 30.
        targets[0].place(new Vec2(1172,33),30);
        targets[1].place(new Vec2(200,33),30);
    }
}
