/*
 * An actor made of two circles, built with the values 8 and 9 at offsets (-25,5) and (24,5).
 */
package com.zenrovex.comepuffy;

import com.zenrovex.geometry.Actor;
import com.zenrovex.geometry.Circle;
import com.zenrovex.geometry.Vec2;

public class ObstacleLayout extends Actor {
	public ObstacleLayout() {
		super();
		circles.add(new Circle(8,new Vec2(-25,5)));
		circles.add(new Circle(9,new Vec2(24,5)));
	}
	@Override
	public void setUpLayout() {
		super.setUpLayout();
	}
}
