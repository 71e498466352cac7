/*
 * Holds an axis-aligned rectangle as four public edges in left, top, right, bottom order; Space
 * keeps its player inside one.
 */
package com.zenrovex.engine;

/**
 * A rectangle in game units; with y growing upward, top is the larger y.
 */
public class Region {
	public double left;
	public double top;
	public double right;
	public double bottom;

	public Region(double left, double top, double right, double bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
}
