/*
 * Treasure actor that fades out: after startFadeOut, each update lowers alpha by 5 until it clamps
 * at 0, and reset restores 255 and marks it uncollected.
 */
package com.zenrovex.comepuffy;

import com.zenrovex.geometry.Actor;
import com.zenrovex.geometry.SpriteType;

public class TreasureFade extends Actor {
	int alphaStep = 0;
	
	public TreasureFade() {
		super();
		spriteType = SpriteType.Treasure;
	}

	@Override
	public void update() {
		alpha += alphaStep;
		
		if (alpha < 0) {
			alpha = 0;
			alphaStep = 0;
		}
	}

	public void startFadeOut() {
		alphaStep = -5;
	}
	
	public void reset() {
		alpha = 255;
		alphaStep = 0;
		collected = false;
	}
}
