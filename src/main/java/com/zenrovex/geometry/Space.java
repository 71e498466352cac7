/*
 * Simulates only the player: each update adds gravity and drag to its velocity, then moves it in
 * substeps, resolving every wall and then the bounds after each substep. Other bodies are only
 * tested for contact by findContact; their motion is in Actor. The Actor.ticks counter advanced
 * here is the clock that Actor.update checks against spawnDelay.
 */
package com.zenrovex.geometry;

import com.zenrovex.engine.Region;

import java.util.ArrayList;

/**
 * The level's world: its bodies, its walls and the player, who falls under gravity, slows in the
 * water, bounces off the walls and stays inside bounds.
 */
public class Space {
	/**
	 * Added to the player's velocity once per update; y is negative because y grows upward.
	 */
	public static Vec2 gravity = new Vec2(0, -0.3);
	/** The Space being played. */
	public static Space instance = null;
	/** The share of its speed that the player keeps each update. */
	static final double DRAG = 0.96;

	public ArrayList<Actor> bodies = new ArrayList<Actor>();
	/** Each wall is x, y, dx, dy and its bounce. */
	ArrayList<double[]> walls = new ArrayList<double[]>();
	/** Bounce of the walls added by addWall. */
	public double bounce = 0.7;
	/**
	 * 1280 wide and 752 tall, with top the larger y, as Region expects.
	 */
	public Region bounds = new Region(0, 752, 1280, 0);
	public Actor player = new Actor();

	public Space() {
		player.spriteType = SpriteType.Player;
	}

	public void addWall(double x, double y, double dx, double dy) {
		// Reads bounce at call time, so changing bounce later leaves walls already added as they
		// were.
		addWallWithFactor(x, y, dx, dy, bounce);
	}

	public void addWallWithFactor(double x, double y, double dx, double dy, double wallBounce) {
		// A wall runs from (x, y) to (x+dx, y+dy); collide reads these five values as wall[0] to
		// wall[4].
		walls.add(new double[] { x, y, dx, dy, wallBounce });
	}

	/**
	 * A push on the player: its speed changes by the force over its mass.
	 */
	public void applyForce(double fx, double fy) {
		player.velocity.x += fx / player.mass;
		player.velocity.y += fy / player.mass;
	}

	/**
	 * One step: gravity, drag, then the move in steps short enough that no wall is passed
	 * through.
	 */
	public void update() {
		Actor.ticks++;
		Vec2 v = player.velocity;
		// Gravity is added before drag, so from rest v.y becomes (0 - 0.3) × 0.96 = -0.288, and
		// the fall levels off where v = 0.96(v - 0.3), at -7.2 per update.
		v.x = (v.x + gravity.x) * DRAG;
		v.y = (v.y + gravity.y) * DRAG;
		double radius = player.circles.isEmpty() ? 1 : player.circles.get(0).radius;
		// Each substep moves at most radius/2: speed 40 with radius 30 gives 1 + (int)(40/15) = 3
		// substeps of about 13.3.
		int steps = 1 + (int) (Math.hypot(v.x, v.y) / (radius / 2));
		for (int i = 0; i < steps; i++) {
			player.position.x += v.x / steps;
			player.position.y += v.y / steps;
			for (double[] wall : walls) {
				collide(wall, radius);
			}
			// Bounds come after the walls on every substep, so they have the last word on
			// position.
			keepInside(radius);
		}
	}

	/**
	 * Pushes the player out of a wall it overlaps and reflects the speed it has into the wall,
	 * times the wall's bounce.
	 */
	void collide(double[] wall, double radius) {
		Vec2 p = player.position;
		double lengthSquared = wall[2] * wall[2] + wall[3] * wall[3];
		// t is the player's projection onto the wall as a fraction of its length, clamped to the
		// ends; a zero-length wall acts as its start point.
		double t = lengthSquared == 0 ? 0 : ((p.x - wall[0]) * wall[2] + (p.y - wall[1]) * wall[3]) / lengthSquared;
		t = Math.max(0, Math.min(1, t));
		double nx = p.x - (wall[0] + t * wall[2]);
		double ny = p.y - (wall[1] + t * wall[3]);
		double distance = Math.hypot(nx, ny);
		// At zero distance there is no normal to push along, so that wall is skipped this substep.
		if (distance >= radius || distance == 0) {
			return;
		}
		nx /= distance;
		ny /= distance;
		p.x += nx * (radius - distance);
		p.y += ny * (radius - distance);
		Vec2 v = player.velocity;
		double into = v.x * nx + v.y * ny;
		// Only speed heading into the wall is reflected: with bounce 0.7, a normal speed of -5
		// becomes 3.5, and speed along the wall is kept.
		if (into < 0) {
			v.x -= (1 + wall[4]) * into * nx;
			v.y -= (1 + wall[4]) * into * ny;
		}
	}

	void keepInside(double radius) {
		Vec2 p = player.position;
		Vec2 v = player.velocity;
		// Each edge puts the centre one radius inside and removes only the velocity pointing out
		// through that edge.
		if (p.x < bounds.left + radius) {
			p.x = bounds.left + radius;
			v.x = Math.max(v.x, 0);
		}
		if (p.x > bounds.right - radius) {
			p.x = bounds.right - radius;
			v.x = Math.min(v.x, 0);
		}
		if (p.y < bounds.bottom + radius) {
			p.y = bounds.bottom + radius;
			v.y = Math.max(v.y, 0);
		}
		if (p.y > bounds.top - radius) {
			p.y = bounds.top - radius;
			v.y = Math.min(v.y, 0);
		}
	}

	/**
	 * The first enabled body, not yet collected, that the player touches, or null.
	 */
	public Actor findContact() {
		// List order decides which body is returned when several are touched; nothing here marks
		// it collected.
		for (Actor body : bodies) {
			if (body.enabled && !body.collected && body.touches(player)) {
				return body;
			}
		}
		return null;
	}
}
