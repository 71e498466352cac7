/*
 * Two states of a MenuButton; Pressed makes draw show pressedText.
 */
package com.zenrovex.comepuffy;

enum ButtonState
{
	Pressed,
	NotPressed,
}
