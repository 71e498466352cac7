/*
 * Chat bubble states; FirstFrame tells drawChatBubble to place the bubble anew.
 */
package com.zenrovex.comepuffy;

enum ChatState
{
	ShowingChat,
	NotShowingChat,
	FirstFrame
}
