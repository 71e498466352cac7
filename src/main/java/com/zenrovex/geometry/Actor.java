/*
 * Moves a body along a four-point cubic curve by phase, and tests its circles for overlap.
 * Space.update raises the shared ticks counter that update compares with spawnDelay. setUpLayout
 * must run before the first update for the phase to start at startAngle rather than 0. The player
 * is an Actor too, but Space moves its position directly from velocity, which Actor.update never
 * reads.
 */
package com.zenrovex.geometry;

import java.util.ArrayList;

/**
 * A body of the level: its collision circles, and a cubic Bezier path that it runs back and
 * forth. The phase starts at startAngle and grows by angularSpeed each update; the point on the
 * path is at s = (1 - cos phase) / 2, or at a straight back-and-forth in s with Easing.Linear.
 */
public class Actor {
	/**
	 * Updates since the game was last entered, counted by Space.update; spawnDelay counts
	 * against it.
	 */
	static int ticks = 0;

	public SpriteType spriteType = SpriteType.Crab;
	public boolean enabled = true;
	public int alpha = 255;
	public boolean collected = false;
	public double startAngle = 0;
	// one run along the path and back takes 200 updates
	public double angularSpeed = Math.PI / 100;
	public Easing easing = Easing.Smooth;
	public int spawnDelay = 0;
	public ArrayList<Circle> circles = new ArrayList<Circle>();
	public Vec2 velocity = new Vec2();
	/**
	 * Divides forces in Space.applyForce; Actor's own update never reads it.
	 */
	double mass = 1;
	double phase = 0;
	Vec2[] path = null;
	/**
	 * getPosition returns this object itself, and Space changes the player's in place.
	 */
	Vec2 position = new Vec2();

	public static void resetMotion() {
		ticks = 0;
	}

	public void setMass(double mass) {
		this.mass = mass;
	}

	public void setPath(double x0, double y0, double x1, double y1, double x2, double y2, double x3, double y3) {
		path = new Vec2[] { new Vec2(x0, y0), new Vec2(x1, y1), new Vec2(x2, y2), new Vec2(x3, y3) };
	}

	/**
	 * Puts the body at p with one circle of the given radius.
	 */
	public void place(Vec2 p, double radius) {
		// Copied, so later changes to p do not move the body; clear leaves exactly one circle,
		// centred on the body.
		position = new Vec2(p);
		circles.clear();
		circles.add(new Circle(radius, new Vec2()));
	}

	public Vec2 getPosition() {
		return position;
	}

	/**
	 * Puts the body at the point of its start phase.
	 */
	public void setUpLayout() {
		phase = startAngle;
		if (path != null) {
			position = pointAt(phase);
		}
	}

	public void update() {
		// While ticks is below spawnDelay the phase stays put, so a delayed body waits at its
		// start point.
		if (path == null || ticks < spawnDelay) {
			return;
		}
		phase += angularSpeed;
		position = pointAt(phase);
	}

	Vec2 pointAt(double angle) {
		double s;
		if (easing == Easing.Linear) {
			// Triangle wave in s: angle 0.5π gives t 0.5 and s 0.5, 1.5π gives t 1.5 and s 0.5
			// again; abs makes a negative phase mirror a positive one.
			double t = Math.abs(angle / Math.PI) % 2;
			s = t > 1 ? 2 - t : t;
		} else {
			s = (1 - Math.cos(angle)) / 2;
		}
		double r = 1 - s;
		// Bernstein weights that sum to 1: s 0 returns path[0], s 1 returns path[3], and s 0.5
		// weighs the four points 1/8, 3/8, 3/8, 1/8.
		double a = r * r * r, b = 3 * r * r * s, c = 3 * r * s * s, d = s * s * s;
		return new Vec2(a * path[0].x + b * path[1].x + c * path[2].x + d * path[3].x,
				a * path[0].y + b * path[1].y + c * path[2].y + d * path[3].y);
	}

	/**
	 * True when a circle of this body overlaps a circle of the other.
	 */
	public boolean touches(Actor other) {
		for (Circle mine : circles) {
			for (Circle theirs : other.circles) {
				double dx = position.x + mine.offset.x - other.position.x - theirs.offset.x;
				double dy = position.y + mine.offset.y - other.position.y - theirs.offset.y;
				double reach = mine.radius + theirs.radius;
				// Strict less-than, so circles that only meet at their rims do not count; a body
				// with no circles never touches.
				if (dx * dx + dy * dy < reach * reach) {
					return true;
				}
			}
		}
		return false;
	}
}
