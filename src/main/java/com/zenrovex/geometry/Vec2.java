/*
 * Mutable two-component vector; add and translated return new objects, while set and the public
 * fields change this one in place.
 */
package com.zenrovex.geometry;

/**
 * A point or vector in game units (y grows upward).
 */
public class Vec2 {
	public double x = 0;
	public double y = 0;

	public Vec2() {
	}

	public Vec2(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public Vec2(Vec2 other) {
		this(other.x, other.y);
	}

	public Vec2 add(Vec2 other) {
		return new Vec2(x + other.x, y + other.y);
	}

	public Vec2 translated(double dx, double dy) {
		return new Vec2(x + dx, y + dy);
	}

	public void set(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
