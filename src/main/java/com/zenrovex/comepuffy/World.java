/*
 * Wraps a Space that is created with each World, next to a static int counter.
 */
package com.zenrovex.comepuffy;

import com.zenrovex.geometry.Space;

public class World
{
    public Space space = new Space();
    static int instanceCount=0;
}
