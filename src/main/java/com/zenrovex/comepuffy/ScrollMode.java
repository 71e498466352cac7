/*
 * Modes for PageScroller's scrollMode field, which starts at ApproachZero.
 */
package com.zenrovex.comepuffy;

enum ScrollMode
{
	ApproachZero,
	ApproachPosHalf,
	ApproachNegHalf,
	DoNothing,
}
