/*
 * Checks the geometry rules with bare Actor and Space objects, with no activity or view. An Actor
 * given a four-point path and a start phase is placed by setUpLayout and moved by update.
 * Space.update applies gravity, drag and wall bounces to its player and counts the game updates
 * that spawn delays wait on. findContact returns a body the player overlaps.
 */
package com.zenrovex.geometry;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The rules the levels move by: a body's place along its path, its easing and spawn delay, and
 * the player's wall contacts.
 */
public class GeometryRulesTest
{
	Actor bodyOnPath(double startAngle)
	{
		Actor body = new Actor();
		// The path runs through the four points (0,0), (0,300), (300,300) and (300,0).
		body.setPath(0, 0, 0, 300, 300, 300, 300, 0);
		body.startAngle = startAngle;
		body.setUpLayout();
		return body;
	}

	@Test
	public void aBodyStartsAtItsStartPhaseAndRunsThePathBackAndForth()
	{
		Actor body = bodyOnPath(0);
		assertEquals(0, body.getPosition().x, 1e-9);
		// At π/2 per update, one update gives (150, 225), a second reaches the far end (300, 0),
		// and two more return to x 0, a full cycle of 2π in four updates.
		body.angularSpeed = Math.PI / 2;
		body.update();
		assertEquals(150, body.getPosition().x, 1e-9);
		assertEquals(225, body.getPosition().y, 1e-9);
		body.update();
		assertEquals(300, body.getPosition().x, 1e-9);
		assertEquals(0, body.getPosition().y, 1e-9);
		body.update();
		body.update();
		assertEquals(0, body.getPosition().x, 1e-9);
	}

	@Test
	public void smoothEasingSlowsAtTheEndsWhileLinearKeepsOneSpeed()
	{
		Actor smooth = bodyOnPath(Math.PI / 3);
		Actor linear = new Actor();
		linear.setPath(0, 0, 100, 0, 200, 0, 300, 0);
		linear.easing = Easing.Linear;
		linear.startAngle = Math.PI / 3;
		linear.setUpLayout();
		smooth.setPath(0, 0, 100, 0, 200, 0, 300, 0);
		smooth.setUpLayout();
		assertEquals(100, linear.getPosition().x, 1e-9);
		// At phase π/3 a linear body has covered a third of the 300 px line, while a smooth one
		// has covered only a quarter, 75 px. At 4π/3 the linear body is on its way back, at 200
		// px.
		assertEquals(75, smooth.getPosition().x, 1e-9);
		linear.startAngle = 4 * Math.PI / 3;
		linear.setUpLayout();
		assertEquals(200, linear.getPosition().x, 1e-9);
	}

	@Test
	public void aSpawnDelayHoldsTheBodyForThatManyUpdatesOfTheGame()
	{
		Space space = new Space();
		Actor body = bodyOnPath(0);
		body.spawnDelay = 3;
		// Clears the shared motion count, so the spawn delay is counted from here in Space.update
		// calls; after two updates the body has not moved, and it moves on the third.
		Actor.resetMotion();
		for (int i = 0; i < 2; i++)
		{
			space.update();
			body.update();
		}
		assertEquals(0, body.getPosition().y, 1e-9);
		space.update();
		body.update();
		assertTrue(body.getPosition().y > 0);
	}

	@Test
	public void aWallSendsThePlayerBackTimesItsBounce()
	{
		Space space = new Space();
		space.bounce = 0.5;
		space.addWall(0, 100, 1280, 0);
		space.addWallWithFactor(0, 500, 1280, 0, 1.8);
		space.player.place(new Vec2(640, 130), 22);
		space.player.velocity.set(0, -10);
		space.update();
		// into is the velocity after one step of gravity and drag. The wall at y 100 sends it back
		// times the space bounce of 0.5, and Puffy stays at least its 22 px radius above the wall.
		double into = (-10 + Space.gravity.y) * Space.DRAG;
		assertEquals(-0.5 * into, space.player.velocity.y, 1e-9);
		assertTrue(space.player.getPosition().y >= 122);

		space.player.place(new Vec2(640, 470), 22);
		space.player.velocity.set(0, 10);
		space.update();
		// The second wall's own factor of 1.8 is used instead of the space bounce of 0.5.
		assertEquals(-1.8 * (10 + Space.gravity.y) * Space.DRAG, space.player.velocity.y, 1e-9);
	}

	@Test
	public void aFastPlayerDoesNotPassThroughAWall()
	{
		Space space = new Space();
		space.addWall(600, 0, 0, 752);
		space.player.place(new Vec2(560, 300), 22);
		space.player.velocity.set(80, 0);
		space.update();
		// At 80 px per update from x 560, Puffy would end at 640 past the wall at 600; it must
		// stop at 600 - 22 = 578 or before.
		assertTrue(space.player.getPosition().x <= 578);
	}

	@Test
	public void onlyEnabledBodiesNotYetCollectedAreMet()
	{
		Space space = new Space();
		space.player.place(new Vec2(100, 100), 22);
		Actor treasure = new Actor();
		treasure.place(new Vec2(110, 100), 30);
		space.bodies.add(treasure);
		// Centres 10 px apart overlap the radii 22 + 30 = 52; at x 160 they are 60 px apart, so
		// there is no contact.
		assertSame(treasure, space.findContact());
		treasure.collected = true;
		assertNull(space.findContact());
		treasure.collected = false;
		treasure.enabled = false;
		assertNull(space.findContact());
		treasure.enabled = true;
		treasure.place(new Vec2(160, 100), 30);
		assertNull(space.findContact());
	}
}
