/*
 * A radius and an offset that Actor.touches adds to the body's position before testing overlap.
 */
package com.zenrovex.geometry;

/**
 * One collision circle of a body, offset from the body's position.
 */
public class Circle {
	public double radius;
	public Vec2 offset;

	public Circle(double radius, Vec2 offset) {
		this.radius = radius;
		this.offset = offset;
	}
}
