/*
 * Sets up an Actor with the Blowey sprite, mass 25 and a single Circle built from 25 and the
 * vector (11, 0).
 */
package com.zenrovex.comepuffy;

import com.zenrovex.geometry.Actor;
import com.zenrovex.geometry.Circle;
import com.zenrovex.geometry.SpriteType;
import com.zenrovex.geometry.Vec2;

public class BloweyLevel extends Actor
{
    public BloweyLevel()
    {
        super();
        spriteType = SpriteType.Blowey;
        setMass( 25 );
        circles.add( new Circle(  25  ,new Vec2( 11, 0 ) ) );
    }
}
