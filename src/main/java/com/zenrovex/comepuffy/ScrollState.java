/*
 * Scroll modes; the level screen animates in ApproachZero and idles in DoNothing.
 */
package com.zenrovex.comepuffy;

enum ScrollState {
	ApproachZero,
	ApproachPosHalf,
	ApproachNegHalf,
	DoNothing
}
