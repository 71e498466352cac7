/*
 * Chooses which formula Actor.pointAt uses to turn phase into a point on the path.
 */
package com.zenrovex.geometry;

/**
 * How a body runs along its path: Smooth slows at both ends, Linear keeps one speed.
 */
public enum Easing {
	Smooth,
	Linear
}
