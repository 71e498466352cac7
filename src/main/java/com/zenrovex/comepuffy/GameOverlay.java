/*
 * Draws the overlays of a running level in game units and fades them in and out over frames. load
 * fetches the bitmaps and drawables, then lays out the buttons and text sizes once; releaseAssets
 * drops them. Draw methods that check assetsLoaded return early until a load succeeds. Each frame,
 * update advances the alpha counters that the draw methods read: two chat bubbles, a timed
 * message, the panel dim and the paper. The show and hide methods restart or stop those fades, and
 * the panel buttons fade in through one counter that every panel shares.
 */
package com.zenrovex.comepuffy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import com.zenrovex.geometry.Vec2;
import com.zenrovex.text.TextDrawer;

/**
 * Draws the in-game overlays: the countdown emblem, chat bubbles, end-of-level panels and their
 * fading buttons. Positions are game units in a 1280x752 area, with y growing upward, and are
 * scaled by TextDrawer.scaleX and scaleY when drawn.
 */
public class GameOverlay
{
	// Bubble placement bits: 0x1 upper bubble, 0x10 lower bubble, 0x100 left bubble, 0x1000 right bubble.
	static int screenFlags = 0;

	public static BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

	/**
	 * Base text sizes at a scale of 1; layoutButtons replaces them with scaled values.
	 */
	static int goldTextSize = 28;
	static int bigTextSize = 84;
	static int bodyTextSize =32;
	static int lineHeight = 36;
	static int titleTextSize = 38;
	
	public Bitmap backgroundBitmap = null;
	public Drawable upperLeftBubble = null;
	public Drawable upperRightBubble = null;
	public Drawable lowerLeftBubble = null;
	public Drawable lowerRightBubble = null;
	public Drawable emblem = null;

	/**
	 * Center of the player's gold bubble, computed on its first frame and kept while it fades.
	 */
	Vec2 chatPosition = new Vec2();

	/**
	 * Starts as the paper's center in game units; layoutButtons turns it into a scaled top-left
	 * pixel corner for drawBitmap.
	 */
	Point paperPosition = new Point(640, 376);
	/**
	 * Anchor points for panel text; each later line is drawn with a larger offset from the same
	 * point.
	 */
	Point upperTextPoint	= new Point(640, 630);
	Point lowerTextPoint = new Point(640, 590);

	Paint paint = new Paint();

	GameProgress session = null;
		
	/**
	 * Positions are game-unit centers; buttons that share a spot are drawn by different panels.
	 */
	MenuButton nextButton 			= new MenuButton("Next", new Point(640, 270), 40, "button.png");
	MenuButton resumeButton 		= new MenuButton("Resume", new Point(640, 270), 40, "button.png");
	MenuButton menuButton 			= new MenuButton("Menu", new Point(640, 340), 40, "button.png");
	MenuButton replayButton		= new MenuButton("Replay", new Point(640, 410), 40, "button.png");
	MenuButton musicButton			= new MenuButton("Music On", "Music Off", new Point(640, 410), 40, "button.png");
	MenuButton sfxButton			= new MenuButton("Sfx Off", "Sfx On" , new Point(640, 480), 40, "button.png");	
	MenuButton statsButton			= new MenuButton("See Stats", new Point(640, 410), 40, "button.png");
	MenuButton buyFullBottomButton	= new MenuButton(R.string.buy_full_version, new Point(640, 550), 34, "button.png");	
	MenuButton buyFullTopButton		= new MenuButton(R.string.buy_full_version, new Point(640, 270), 34, "button.png");	
	MenuButton buyFullMiddleButton	= new MenuButton(R.string.buy_full_version, new Point(640, 340), 34, "button.png");
	MenuButton hudMenuButton		= new MenuButton("", new Point(1240, 40), 40, "hud_menu_button.png");
	
	
	/**
	 * Lets load run layoutButtons only once, since layoutButtons moves paperPosition in place and
	 * a second run would shift the paper again.
	 */
	boolean needsAssetSetup = true;
	/**
	 * Set only after load finishes without an exception; most draw methods skip drawing while it
	 * is false.
	 */
	boolean assetsLoaded = false;
	long chatShownTime = 0;
	/**
	 * chatState drives the player's gold bubble, otherChatState the level character's bubble, and
	 * bubbleState the timed level message drawn by drawBouncyLevel.
	 */
	ChatState chatState = ChatState.NotShowingChat;
	ChatState otherChatState = ChatState.NotShowingChat;
	public ChatState bubbleState = ChatState.NotShowingChat;

	/**
	 * Alpha values and per-update steps that update adds each frame; a positive step fades in and
	 * a negative one fades out.
	 */
	int otherBubbleAlpha = 150;
	int otherBubbleStep = 2;
	int bubbleAlpha = 100;
	int bubbleStep = 5;
	int backgroundAlpha = 100;
	int backgroundAlphaStep = 5;
	/**
	 * dimAlpha is the alpha of the black fill behind panels, and overlayAlphaStep is what update
	 * adds to it.
	 */
	int dimAlpha = 255;
	int overlayAlphaStep = -5;
	/**
	 * Button alpha for panels, raised by 12 per draw while buttons animate and reset to 0
	 * otherwise.
	 */
	int overlayAlphaValue = 255;

	// Converts a bottom-up game point into a scaled screen point.
	public static Point toScreenPoint(Point p)
	{
		Point result = new Point();
		result.x = (int) (p.x * TextDrawer.scaleX);
		// Subtracting from TextDrawer.screenHeight flips y, so a larger game y is higher on screen.
		// Example with scales of 1: (100, 50) maps to x 100 and y screenHeight - 50.
		result.y = TextDrawer.screenHeight - (int) (p.y * TextDrawer.scaleY);
		return result;
	}

	// Keeps a bubble of the given size inside the 1280x752 game area, optionally recording which bubble fits.
	public static Vec2 clampToScreen(Vec2 p, int bubbleWidth, int bubbleHeight, boolean saveScreenFlags)
	{
		// Works on a copy, so the caller's vector is left as it was.
		Vec2 onScreenPoint = new Vec2(p);
		// Too far left switches the bubble to the right-hand variant. Example: width 200 at x 50
		// gives 50 - 100 < 0, so x becomes 100.
		if (onScreenPoint.x - bubbleWidth / 2 < 0)
		{
			onScreenPoint.x = bubbleWidth / 2;
			if (saveScreenFlags)
			{
				screenFlags &= ~0x0100;
				screenFlags |= 0x1000;
			}
		}
		// The bottom edge is clamped but sets no flag.
		if (onScreenPoint.y - bubbleHeight / 2 < 0)
		{
			onScreenPoint.y = bubbleHeight / 2;
		}
		// Checked after the left edge, so if the bubble is wider than 1280 both checks fire and
		// this one sets the final position and leaves only the left bit.
		if (onScreenPoint.x + bubbleWidth / 2 > 1280)
		{
			onScreenPoint.x = 1280 - bubbleWidth / 2;
			if (saveScreenFlags)
			{
				screenFlags &= ~0x1000;
				screenFlags |= 0x100;
			}
		}
		// When flags are saved, exactly one of 0x10 (top edge crossed, so the bubble goes below)
		// or 1 (the bubble fits above) is added.
		if (onScreenPoint.y + bubbleHeight / 2 > 752)
		{
			onScreenPoint.y = 752 - bubbleHeight / 2;
			if (saveScreenFlags)
				screenFlags |= 0x10;
		}
		else if (saveScreenFlags)
			screenFlags |= 1;
		return onScreenPoint;
	}

	private void drawBubble(Canvas c, Vec2 bubblePosition, Drawable bubble, int alpha)
	{
		c.save();
		
		float centerX = (float) bubblePosition.x;
		float centerY = (float) bubblePosition.y;
		// The drawable's unscaled width comes back in x and its height in y.
		Point p = ResourceCache.getDrawablePoint(bubble);
		int width = p.x;
		int height = p.y;
		// bubblePosition is the center. This converts it to the scaled top-left corner, using the
		// top edge (centerY + height/2) because y is flipped. Example with scales of 1: center
		// (640, 376) and size 200x100 give left 540 and top screenHeight - 426.
		int newleft  = (int) ((centerX - width / 2) * TextDrawer.scaleX);
		int newtop = TextDrawer.screenHeight - (int) ((centerY + height * 0.5) * TextDrawer.scaleY);
		// The same drawable can be drawn by several callers, such as upperLeftBubble for both the
		// player and a level character, so alpha and bounds are set again on every call.
		bubble.setAlpha(alpha);
		bubble.setBounds(newleft, newtop,
				(int) (newleft + width * TextDrawer.scaleX),
				(int) (newtop + height * TextDrawer.scaleY));
		bubble.draw(c);
		
		c.restore();		
	}

	public GameOverlay() { }

	public void releaseAssets()
	{
		try
		{
			ResourceCache.recycleBitmap("pirate_paper.png");
			ResourceCache.releaseDrawable("chat_bubble.png");
			ResourceCache.releaseDrawable("chat_bubble_lower_left.png");
			ResourceCache.releaseDrawable("chat_bubble_lower_right.png");
			ResourceCache.releaseDrawable("chat_bubble_upper_right.png");
			ResourceCache.releaseDrawable("text_emblem.png");
			// Clearing assetsLoaded makes the guarded draw methods return early until the next
			// load.
			backgroundBitmap = null;
			assetsLoaded = false;
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Scales every button with the given factors and moves paperPosition in place;
	 * pirate_paper.png must already be loaded, since its size is read from ResourceCache.
	 */
	public void layoutButtons(double scaleX, double scaleY)
	{
		replayButton.scale(scaleX, scaleY);
		menuButton.scale(scaleX, scaleY);
		nextButton.scale(scaleX, scaleY);
		resumeButton.scale(scaleX, scaleY);
		musicButton.scale(scaleX, scaleY);
		hudMenuButton.scale(scaleX, scaleY);
		statsButton.scale(scaleX, scaleY);
		buyFullBottomButton.scale(scaleX, scaleY);
		buyFullTopButton.scale(scaleX, scaleY);
		buyFullMiddleButton.scale(scaleX, scaleY);
		sfxButton.scale(scaleX, scaleY);
		
		// Example: an 800x600 paper centered at (640, 376) moves to (240, 76), and a scale of 1.5
		// then gives (360, 114).
		int bitmapWidthRetrieved = ResourceCache.getWidth("pirate_paper.png");
		int bitmapHeightRetrieved = ResourceCache.getHeight("pirate_paper.png");
		// move from the paper's center to its top-left corner, then scale
		paperPosition.x -= bitmapWidthRetrieved / 2;
		paperPosition.y -= bitmapHeightRetrieved / 2;
		paperPosition.x *= scaleX;
		paperPosition.y *= scaleY;
		
		// Sizes are rebuilt from the base values rather than multiplied, so repeating these lines
		// gives the same result. Example: scaleY 1.5 gives bigTextSize 126 and lineHeight 54.
		goldTextSize = (int) (28 * TextDrawer.scaleY);
		bigTextSize = (int) (84 * TextDrawer.scaleY);
		bodyTextSize = (int) (32 * TextDrawer.scaleY);
		lineHeight = (int) (36 * TextDrawer.scaleY);
		titleTextSize = (int) (38 * TextDrawer.scaleY);
	}

	/**
	 * Order matters here: pirate_paper.png must be in ResourceCache before layoutButtons and
	 * rescaleBackground read its size.
	 */
	public void load(Context c, GameProgress session) 
	{
		this.session = session;
		nextButton.loadImage(c);
		hudMenuButton.loadImage(c);
		// If any load throws, the remaining steps are skipped and assetsLoaded stays false, so the
		// guarded draw methods keep returning early.
		try {
			ResourceCache.loadBitmap(c, "pirate_paper.png");
	        backgroundBitmap = ResourceCache.getBitmap("pirate_paper.png");
			upperLeftBubble = ResourceCache.loadDrawable(c, "chat_bubble.png");
			lowerLeftBubble = ResourceCache.loadDrawable(c, "chat_bubble_lower_left.png");
			lowerRightBubble = ResourceCache.loadDrawable(c, "chat_bubble_lower_right.png");
			upperRightBubble = ResourceCache.loadDrawable(c, "chat_bubble_upper_right.png");
			emblem = ResourceCache.loadDrawable(c, "text_emblem.png");
			if (needsAssetSetup) {
				buyFullBottomButton.loadText(c);
				buyFullMiddleButton.loadText(c);
				buyFullTopButton.loadText(c);
				layoutButtons(TextDrawer.scaleX, TextDrawer.scaleY);
				needsAssetSetup = false;
			}
			// This runs on every load, replacing backgroundBitmap with one sized by the current
			// scales.
			rescaleBackground(TextDrawer.scaleX, TextDrawer.scaleY);
			assetsLoaded = true;
		}		
		catch(Exception e) {
		}
		// Paint starts as opaque white; the draw methods later change only its alpha.
		paint.setARGB(255, 255, 255, 255);
	}

	/**
	 * Draws the emblem centered in the 1280x752 area at alpha 225, with the text at full alpha on
	 * top; drawSet and drawGo follow the same steps.
	 */
	public void drawReady(Canvas c)
	{
		try {
			TextDrawer.textPaint.setTextSize(bigTextSize); 
			TextDrawer.textPaint.setAlpha(255);
			drawBubble(c, new Vec2(640, 376), this.emblem, 225);
			TextDrawer.drawResource(c, R.string.ready, 0, new Point(640, 375), bigTextSize);
		}
		catch(Exception e) {
		}
	}

	void drawGoldBubbleUpperLeft(Canvas canvas, Vec2 chatPosition)
	{
		drawBubble(canvas, chatPosition, upperLeftBubble, bubbleAlpha);
		TextDrawer.drawResourceAt(canvas, R.string.i_got_gold, 0, chatPosition, goldTextSize);		
	}
	
	/**
	 * Draws a character's chat bubble, offset from the level object's position and kept on screen.
	 * @param c The canvas to draw on
	 */
	void drawCharacterBubble(Canvas c, BloweyLevel blowey, Drawable bubble, Vec2 bubbleOffset, Vec2 textOffset)
	{
		if (!assetsLoaded) return;
		try
		{
			// Text alpha follows the bubble's fade, so the two fade together.
			TextDrawer.textPaint.setAlpha(otherBubbleAlpha);
			Vec2 bubbleCenter =blowey.getPosition().add(bubbleOffset);
			Point p = ResourceCache.getDrawablePoint(bubble);
			// Passing false leaves screenFlags alone, so this bubble cannot change where the
			// player's gold bubble is placed.
			Vec2 clamped = clampToScreen(bubbleCenter, p.x, p.y, false);
			drawBubble(c, clamped, bubble, otherBubbleAlpha);
			Vec2 offsetPoint = clamped.add(textOffset);
			TextDrawer.drawResourceAt(c, R.string.come_puffy, 0, offsetPoint, goldTextSize);
			// The second line is offset by one text size plus 2 from the same point.
			TextDrawer.drawResourceAt(c, R.string.come, goldTextSize + 2, offsetPoint, goldTextSize);
		}
		catch (Exception e) { e.printStackTrace(); }		
	}

	/**
	 * Draws the level character's bubble while otherChatState is not NotShowingChat; the level
	 * number picks the bubble variant and its offset from the character.
	 */
	public void drawBloweyChat(Canvas canvas, LevelRegistry levelPack)
	{
		if (otherChatState == ChatState.NotShowingChat || !assetsLoaded) return;
		 switch(levelPack.stage.levelNumber)
		{
			case 2://fall through
			case 18:
			case 19:
			case 9:
			case 12:
			case 4:
				// Lower bubbles sit 98 units below the character, since y grows upward, and keep
				// the text at the bubble center.
				drawCharacterBubble(canvas, levelPack.blowey, this.lowerRightBubble, new Vec2(100, -98), new Vec2(0, 0));
				break;
			case 3:
			case 7:
			case 13:
				// Upper bubbles sit 98 units above the character and raise the text by 14 inside
				// the bubble.
				drawCharacterBubble(canvas, levelPack.blowey, upperRightBubble, new Vec2(110, 98), new Vec2(0, 14));
				break;
			case 5:
				drawCharacterBubble(canvas, levelPack.blowey, upperLeftBubble, new Vec2(-100, 98), new Vec2(0, 14));	
				break;
			default:
				drawCharacterBubble(canvas, levelPack.blowey, lowerLeftBubble, new Vec2(-100, -98), new Vec2(0, 0));
				break;			
		}
	}
	
	/**
	 * Pause panel: a black dim, then the paper and title lines at backgroundAlpha, then the
	 * buttons fading in while animateButton is true.
	 */
	public void drawHudMenu(Canvas c, boolean animateButton)
	{
		if (!assetsLoaded) return;
		try {
			c.save();
			TextDrawer.textPaint.setTextSize(bodyTextSize); 
			// dimAlpha and backgroundAlpha come from update, so the panel fades in only if
			// configureBackground reset them and update runs each frame.
			c.drawARGB(dimAlpha, 0, 0, 0);

			paint.setAlpha(backgroundAlpha);
			TextDrawer.textPaint.setAlpha(backgroundAlpha);		
			c.drawBitmap(backgroundBitmap, paperPosition.x, paperPosition.y, paint);
			TextDrawer.drawResource(c, R.string.dont_underestimate, 0, upperTextPoint, bodyTextSize);
			TextDrawer.drawResource(c, R.string.the_power, titleTextSize + 2, upperTextPoint, titleTextSize);
			TextDrawer.drawResource(c, R.string.of_the_puffy, (titleTextSize + 2) * 2, upperTextPoint, titleTextSize);

			if (animateButton) {			
				// From 0 the buttons reach full alpha on the 22nd frame: 21 x 12 is 252, and the
				// next step, 264, is capped to 255.
				overlayAlphaValue += 12;
				if (overlayAlphaValue > 255) overlayAlphaValue = 255;
				resumeButton.draw(c, overlayAlphaValue);
				menuButton.draw(c, overlayAlphaValue);
				musicButton.draw(c, overlayAlphaValue);
				sfxButton.draw(c, overlayAlphaValue);
				if (ComePuffyView.isRunning) {
					buyFullBottomButton.draw(c, overlayAlphaValue);
				}
			}
			else overlayAlphaValue = 0;
			c.restore();
		}
		catch(Exception e) {
		}		
	}

	/**
	 * Loss panel, with the same dim, paper and button fade as drawHudMenu.
	 */
	public void drawLose(Canvas c, boolean animateButton, LevelRegistry levelPack)
	{
		if (!assetsLoaded) return;
		try {
			TextDrawer.textPaint.setTextSize(bodyTextSize);
			c.drawARGB(dimAlpha, 0, 0, 0);

			paint.setAlpha(backgroundAlpha);
			TextDrawer.textPaint.setAlpha(backgroundAlpha);		
			c.drawBitmap(backgroundBitmap, paperPosition.x, paperPosition.y, paint);
			int stageIndex = levelPack.stage.levelNumber;
			// Levels 9 and 13 with session.lapElapsed under 2500 get the two-line snooze message;
			// every other case gets the three-line crab warning.
			if ((stageIndex == 9 || stageIndex == 13) && session.lapElapsed < 2500) {
				TextDrawer.drawResource(c, R.string.you_snooze, 0, lowerTextPoint, bodyTextSize);
				TextDrawer.drawResource(c, R.string.you_lose, lineHeight, lowerTextPoint, bodyTextSize);
			}
			else {
				TextDrawer.drawResource(c, R.string.try_again, 0, lowerTextPoint, bodyTextSize);
				TextDrawer.drawResource(c, R.string.watch_out_for_crabs, lineHeight, lowerTextPoint, bodyTextSize);
				TextDrawer.drawResource(c, R.string.they_are_deadly, lineHeight * 2, lowerTextPoint, bodyTextSize);
			}
			
			if (animateButton) {				
				overlayAlphaValue += 12;
				if (overlayAlphaValue > 255) overlayAlphaValue = 255;
				replayButton.draw(c, overlayAlphaValue);				
				menuButton.draw(c, overlayAlphaValue);
				sfxButton.draw(c, overlayAlphaValue);
				if (ComePuffyView.isRunning) {
					buyFullTopButton.draw(c, overlayAlphaValue);
				}
			}
			else overlayAlphaValue = 0;
		}
		catch (Exception e) { }
	}

	/**
	 * Level-complete panel; when levelIsFirstLevel is true it shows two fixed lines instead of the
	 * results.
	 */
	public void drawLevelEnd(Canvas canvas, boolean animateButton, boolean levelIsFirstLevel)
	{
		if (!assetsLoaded) return;
		try {
			TextDrawer.textPaint.setTextSize(bodyTextSize); 
			canvas.drawARGB(dimAlpha, 0, 0, 0);
	
			paint.setAlpha(backgroundAlpha);
			TextDrawer.textPaint.setAlpha(backgroundAlpha);		
			canvas.drawBitmap(backgroundBitmap, paperPosition.x, paperPosition.y, paint);
			if (!levelIsFirstLevel) {
				TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.treasure, " = " + session.treasureCount, 0, upperTextPoint, bodyTextSize);
				TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.time, " = " + session.formatSelectedLapTime(), lineHeight, upperTextPoint, bodyTextSize);
				// Third line: the stored best time when this run is not a new best, the new-best
				// line when it is one and isSolved is true, otherwise two lines asking for all
				// treasures.
				if (!session.isSelectedNewBest())
					TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.best_time, " = " + session.formatSelectedBestTime(), lineHeight * 2, upperTextPoint, bodyTextSize);
				else if (session.isSolved())
					TextDrawer.drawResource(canvas, R.string.new_best_time, lineHeight * 2, upperTextPoint, bodyTextSize);
				else 
				{
					TextDrawer.drawResource(canvas, R.string.need_all_treasures, lineHeight * 2, upperTextPoint, bodyTextSize);
					TextDrawer.drawResource(canvas, R.string.for_best_time, lineHeight * 3, upperTextPoint, bodyTextSize);					
				}
			}
			else {
				TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.now_try, "", 0, upperTextPoint, bodyTextSize);
				TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.the_first_level, "", lineHeight, upperTextPoint, bodyTextSize);
			}

			if (animateButton) {				
				overlayAlphaValue += 12;
				if (overlayAlphaValue > 255) overlayAlphaValue = 255;
				replayButton.draw(canvas, overlayAlphaValue);
				menuButton.draw(canvas, overlayAlphaValue);
				nextButton.draw(canvas, overlayAlphaValue);
				sfxButton.draw(canvas, overlayAlphaValue);
				if (ComePuffyView.isRunning) {
					buyFullBottomButton.draw(canvas, overlayAlphaValue);
				}
			}
			else overlayAlphaValue = 0;
		}
		catch (Exception e) { }
	}

	/**
	 * FirstFrame makes the next drawChatBubble place the bubble again, and the fade restarts from
	 * alpha 100, rising by 5.
	 */
	public void startChatBubble()
	{
		chatState = ChatState.FirstFrame;
		bubbleAlpha = 100;
		bubbleStep = 5;
	}

	/**
	 * Builds backgroundBitmap from the cached size times the scales; for example, 800x600 at 1.5
	 * gives 1200x900.
	 */
	void rescaleBackground(double scaleX, double scaleY)
	{
		int bitmapWidthRetrieved = ResourceCache.getWidth("pirate_paper.png");
		int bitmapHeightRetrieved = ResourceCache.getHeight("pirate_paper.png");
		backgroundBitmap = ResourceCache.loadScaledBitmap("pirate_paper.png", (int) (bitmapWidthRetrieved * scaleX), (int) (bitmapHeightRetrieved * scaleY));
	}

	public void drawSet(Canvas canvas) {
		try {
			TextDrawer.textPaint.setTextSize(bigTextSize);
			TextDrawer.textPaint.setAlpha(255);
			drawBubble(canvas, new Vec2(640, 376), this.emblem, 225);
			TextDrawer.drawResource(canvas, R.string.set, 0, new Point(640, 375), bigTextSize);
		}
		catch(Exception e) {
		}
	}

	void drawGoldBubbleUpperRight(Canvas canvas, Vec2 chatPosition)
	{
		drawBubble(canvas, chatPosition, upperRightBubble, bubbleAlpha);
		TextDrawer.drawResourceAt(canvas, R.string.i_got_gold, 0, chatPosition, goldTextSize);
	}

	/**
	 * Final panel: the results, then three congrats lines and a stats button that fades in.
	 */
	public void drawCongrats(Canvas c, boolean animateButton) {
		if (!assetsLoaded) return;
		try {
			c.save();
			TextDrawer.textPaint.setTextSize(titleTextSize); 
			c.drawARGB(dimAlpha, 0, 0, 0);

			paint.setAlpha(backgroundAlpha);
			TextDrawer.textPaint.setAlpha(backgroundAlpha);		
			c.drawBitmap(backgroundBitmap, paperPosition.x, paperPosition.y, paint);	

			TextDrawer.drawResourceWithSuffixCentered(c, R.string.treasure, " = " + session.treasureCount, 0, upperTextPoint, bodyTextSize);
			// The time line uses session.elapsedText and is offset titleTextSize + 2 from the
			// treasure line.
			TextDrawer.drawResourceWithSuffixCentered(c, R.string.time, " = " + session.elapsedText, titleTextSize + 2, upperTextPoint, titleTextSize);
			
			// This adds an extra scaled gap before the congrats lines. At scaleY 1, titleTextSize
			// is 38, so the congrats line sits 92 below upperTextPoint.
			int delta = (int) (16 * TextDrawer.scaleY);
			TextDrawer.drawResource(c, R.string.congrats, 		titleTextSize * 2 + delta, upperTextPoint, titleTextSize);
			TextDrawer.drawResource(c, R.string.you_completed, 	titleTextSize * 3 + delta, upperTextPoint, titleTextSize);
			TextDrawer.drawResource(c, R.string.all_levels, 		titleTextSize * 4 + delta, upperTextPoint, titleTextSize);

			if (animateButton) {
				overlayAlphaValue += 12;
				if (overlayAlphaValue > 255) overlayAlphaValue = 255;
				statsButton.draw(c, overlayAlphaValue);
			}
			else
				overlayAlphaValue = 0;
			c.restore();
		}
		catch (Exception e) { }
	}

	public void hideChatBubble()
	{
		chatState = ChatState.NotShowingChat;
		// A step of 0 stops update from changing the alpha until startChatBubble resets it.
		bubbleAlpha = 0;	
		bubbleStep = 0;
	}

	public void drawGo(Canvas canvas)
	{
		if (!assetsLoaded) return;
		try {
			TextDrawer.textPaint.setTextSize(bigTextSize); 
			TextDrawer.textPaint.setAlpha(255);
			drawBubble(canvas, new Vec2(640, 376), this.emblem, 225);
			TextDrawer.drawResource(canvas, R.string.go, 0, new Point(640, 375), bigTextSize);
		}
		catch(Exception e) {
		}
	}

	void drawGoldBubbleLowerLeft(Canvas canvas, Vec2 chatPosition)
	{
		drawBubble(canvas, chatPosition, lowerLeftBubble, bubbleAlpha);
		// Lower bubbles draw their text 18 units below the bubble center.
		TextDrawer.drawResourceAt(canvas, R.string.i_got_gold, 0, chatPosition.add(new Vec2(0, -18)), goldTextSize);	
	}

	/**
	 * Same layout as drawCongrats, ending with the trial-levels line and the buy button.
	 */
	public void drawTrialCongrats(Canvas c, boolean animateButton) {
		try {
			if (!assetsLoaded) return;
			c.save();
			TextDrawer.textPaint.setTextSize(titleTextSize);
			c.drawARGB(dimAlpha, 0, 0, 0);

			paint.setAlpha(backgroundAlpha);
			TextDrawer.textPaint.setAlpha(backgroundAlpha);		
			c.drawBitmap(backgroundBitmap, paperPosition.x, paperPosition.y, paint);
			TextDrawer.drawResourceWithSuffixCentered(c, R.string.treasure, " = " + session.treasureCount, 0, upperTextPoint, bodyTextSize);
			TextDrawer.drawResourceWithSuffixCentered(c, R.string.time, " = " + session.elapsedText, titleTextSize + 2, upperTextPoint, titleTextSize);

			int delta = (int) (16 * TextDrawer.scaleY);
			TextDrawer.drawResource(c, R.string.congrats, 		titleTextSize * 2 + delta, upperTextPoint, titleTextSize);
			TextDrawer.drawResource(c, R.string.you_completed, 	titleTextSize * 3 + delta, upperTextPoint, titleTextSize);
			TextDrawer.drawResource(c, R.string.all_trial_levels, titleTextSize * 4 + delta, upperTextPoint, titleTextSize);
			if (animateButton) {
				overlayAlphaValue += 12;
				if (overlayAlphaValue > 255) overlayAlphaValue = 255;
				buyFullMiddleButton.draw(c, overlayAlphaValue);
			}
			else
				overlayAlphaValue = 0;
			c.restore();
		}
		catch(Exception e) {
		}
	}

	/**
	 * Starts the timed message; update clears bubbleState once more than 4000 milliseconds have
	 * passed since this call.
	 */
	public void showChat()
	{
		bubbleState = ChatState.ShowingChat;
		chatShownTime = System.currentTimeMillis();
	}

	/**
	 * Draws two lines near the middle of the screen for as long as bubbleState is not
	 * NotShowingChat.
	 */
	public void drawBouncyLevel(Canvas canvas)
	{
		if (!assetsLoaded || bubbleState == ChatState.NotShowingChat) return;
		try {
			TextDrawer.textPaint.setTextSize(titleTextSize); 
			TextDrawer.textPaint.setAlpha(255);
			TextDrawer.drawResource(canvas, R.string.bouncy_level, 0, new Point(640, 375), titleTextSize);
			TextDrawer.drawResource(canvas, R.string.bouncy_level_two, titleTextSize, new Point(640, 375), titleTextSize);
		}
		catch(Exception e) {
		}		
	}

	void drawGoldBubbleLowerRight(Canvas canvas, Vec2 chatPosition)
	{
		drawBubble(canvas, chatPosition, lowerRightBubble, bubbleAlpha);
		TextDrawer.drawResourceAt(canvas, R.string.i_got_gold, 0, chatPosition.add(new Vec2(0, -18)), goldTextSize);
	}

	/**
	 * Restarts the character bubble's fade at alpha 200, rising by 2.
	 */
	public void showOtherChat()
	{
		otherChatState = ChatState.ShowingChat;
		otherBubbleAlpha = 200;
		otherBubbleStep = 2;
	}

	/**
	 * Draws the running time near the top-left corner, since y 700 lies near the top of the
	 * 752-unit area.
	 */
	public void drawTime(Canvas c)
	{
		if (!assetsLoaded) return;
		try {
			TextDrawer.textPaint.setTextSize((int) (22 * TextDrawer.scaleY)); 
			TextDrawer.textPaint.setAlpha(255);

			TextDrawer.drawResourceWithSuffix(c, R.string.time, " = " + session.elapsedText, 0, new Point(50, 700));
		}
		catch(Exception e) {
		}	
	}

	public void hideOtherChat()
	{
		otherChatState = ChatState.NotShowingChat;
		otherBubbleAlpha = 0;
		otherBubbleStep = 0;
	}

	/**
	 * Draws the player's gold bubble; the first frame after startChatBubble places it, and later
	 * frames reuse chatPosition while update fades it.
	 */
	public void drawChatBubble(Canvas canvas)
	{
		if (chatState == ChatState.NotShowingChat || !assetsLoaded) return;

		try {
			TextDrawer.textPaint.setTextSize((int) (28 * TextDrawer.scaleY)); 
			TextDrawer.textPaint.setAlpha(bubbleAlpha);

			if (chatState == ChatState.FirstFrame) {
				// place the bubble once, beside the player, on the side it is facing
				screenFlags = 0;
				Vec2 chatSubject = session.getPlayerPosition();
				if (session.getPlayerDirection() < 0)
				{
					chatPosition = chatSubject.translated(-80, 100);
					screenFlags |= 0x100;
				}
				else
				{
					chatPosition = chatSubject.translated(80, 100);
					screenFlags |= 0x1000;
				}

				// The size of upperLeftBubble is used for every variant when clamping.
				Point p = ResourceCache.getDrawablePoint(upperLeftBubble);
				int bubbleWidth = p.x;
				int bubbleHeight = p.y;
				chatPosition = clampToScreen(chatPosition, bubbleWidth, bubbleHeight, true);
				// After clamping, the bubble goes back to 100 below or 80 beside the player, on
				// the side the flags chose. Example: a player at (1250, 400) facing right, with a
				// 200x100 bubble, gives x 1330, which crosses 1280, so the flags swap to left and
				// x becomes 1170; y 500 fits, so bit 1 picks the upper-left bubble.
				if ((screenFlags & 0x10) == 0x10) chatPosition.y = chatSubject.y - 100;
				if ((screenFlags & 0x100) == 0x100) chatPosition.x = chatSubject.x - 80;
				if ((screenFlags & 0x1000) == 0x1000) chatPosition.x = chatSubject.x + 80;
			}
			// Set after the first frame, so placement happens only once and update starts fading
			// the bubble.
			chatState = ChatState.ShowingChat;
			// After the clamp the left and right bits exclude each other, and so do 1 and 0x10, so
			// exactly one branch draws.
			if ((screenFlags & 1) == 1 && (screenFlags & 0x100) == 0x100)//left
				drawGoldBubbleUpperLeft(canvas, chatPosition);	
			else if ((screenFlags & 1) == 1 && (screenFlags & 0x1000) == 0x1000)//right
				drawGoldBubbleUpperRight(canvas, chatPosition);
			else if ((screenFlags & 0x10) == 0x10 && (screenFlags & 0x100) == 0x100)//left
				drawGoldBubbleLowerLeft(canvas, chatPosition);
			else if ((screenFlags & 0x10) == 0x10 && (screenFlags & 0x1000) == 0x1000)//right
				drawGoldBubbleLowerRight(canvas, chatPosition);
		}
		catch(Exception e) {
			e.printStackTrace();
		}

	}	

	/**
	 * Restarts the panel fade: the dim rises from 0 to its cap of 100 in 6 updates, and the paper
	 * rises from 100 to 255 in 10.
	 */
	public void configureBackground()
	{	
		backgroundAlpha = 100;
		dimAlpha = 0;
		backgroundAlphaStep = 17;
		overlayAlphaStep = 17;
	}
	
	/**
	 * Advances every fade by one step; call it once per frame.
	 */
	public void update()
	{
		if (bubbleState == ChatState.ShowingChat) {
			long currentTime = System.currentTimeMillis();
			if (currentTime - chatShownTime > 4000) //after four seconds the bubble closes
				bubbleState = ChatState.NotShowingChat;
		}
		if (chatState == ChatState.ShowingChat) {
			// From 100 at step 5 the alpha passes 255 on the 32nd update, then falls by 15, and
			// the bubble hides 18 updates later when the alpha drops below 0.
			bubbleAlpha += bubbleStep;
			if (bubbleAlpha > 255) {
				bubbleAlpha = 255;
				bubbleStep = -15;
			}
			else if (bubbleAlpha < 0) {
				bubbleAlpha = 0;
				bubbleStep = 0;
				chatState = ChatState.NotShowingChat;
			}
		}
		if (otherChatState == ChatState.ShowingChat) {			
			// From 200 at step 2 the alpha passes 255 after 28 updates, then falls by 3, and the
			// bubble hides 86 updates later.
			otherBubbleAlpha += otherBubbleStep;
			if (otherBubbleAlpha > 255) {
				otherBubbleAlpha = 255;
				otherBubbleStep = -3;
			}
			else if (otherBubbleAlpha < 0) {
				otherBubbleAlpha = 0;
				otherBubbleStep = 0;
				otherChatState = ChatState.NotShowingChat;
			}	
		}
		// These have only upper caps: the paper stops at 255 and the dim at 100.
		backgroundAlpha += backgroundAlphaStep;
		dimAlpha += overlayAlphaStep;
		if (backgroundAlpha > 255) backgroundAlpha = 255;
		if (dimAlpha > 100) dimAlpha = 100;
	}
}
