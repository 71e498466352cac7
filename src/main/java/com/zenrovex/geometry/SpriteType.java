/*
 * Tags each Actor; a new body defaults to Crab, and Space's player is set to Player.
 */
package com.zenrovex.geometry;

/**
 * What a body is, which decides what touching it does.
 */
public enum SpriteType {
	Player,
	Crab,
	Treasure,
	Blowey
}
