/*
 * Runs the level-select menu screen as a small state machine over ScreenState. draw paints the
 * background, then the content for the current screen value, then facebookButton and backButton on
 * top; onTouch reads the same value and moves between the main buttons, credits, overall stats,
 * the reset confirmation and the per-level scroller. Before draw shows anything, load must set
 * loaded, and onSizeChanged must supply the scaled background. unload clears loaded again. The
 * GameProgress passed to load supplies every number shown and is reset from the confirmation
 * screen.
 */
package com.zenrovex.comepuffy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.net.Uri;
import android.view.MotionEvent;

import com.zenrovex.text.TextDrawer;

public class LevelSelectScreen2
{
	/**
	 * Button points are the centres of their images in unscaled coordinates. MenuButton.scale
	 * later turns each one into a scaled top-left corner.
	 */
	MenuButton visitUsButton = new MenuButton("Visit Us", new Point(640, 325), 50,  "button_menu.png");
	MenuButton creditsButton = new MenuButton("Credits", new Point(640, 425), 50,  "button_menu.png");
	MenuButton levelStatsButton = new MenuButton("Level Stats", new Point(640, 525), 40,  "button_menu.png");
	MenuButton allStatsButton = new MenuButton("All Stats", new Point(640, 625), 40,  "button_menu.png");
	/**
	 * Built from a string resource, so its text stays empty until loadText runs in the first-load
	 * branch of load.
	 */
	MenuButton resetButton = new MenuButton(R.string.reset_all, new Point(640, 600), 40, "button_menu.png");
	public MenuButton backButton = new MenuButton(" Back", new Point(100, 660), 32, "level_icon.png");
	MenuButton buyButton = new MenuButton(R.string.buy_full_version, new Point(640, 625), 32, "level_icon.png");
	MenuButton facebookButton = new MenuButton("", new Point(1150, 100), 40, "facebook_128.png");
	
	MenuButton yesButton = new MenuButton(R.string.yes, new Point(500, 550), 40, "level_icon.png");
	MenuButton noButton = new MenuButton(R.string.no, new Point(800, 550), 40, "level_icon.png");
	/**
	 * Shared anchor for the confirmation, stats and finished screens. Each row is drawn a multiple
	 * of lineSpacing below it.
	 */
	Point sureTextPosition = new Point(640, 500);
	Point creditsPosition = new Point(640, 600);
	int titleSize = 60;
	int smallTextSize = 30;
	/**
	 * Both spacings stay 0 until scale runs, so before then every row would land on its anchor.
	 */
	int lineSpacing = 0;
	int smallLineSpacing = 0;
	
	GameProgress progress = null;
	Context context = null;
	boolean loaded = false;
	/**
	 * Guards the single call to scale, because titleSize and smallTextSize are multiplied in place
	 * and would compound on a second call.
	 */
	boolean firstLoad = true;
	
	public Bitmap background;
	
	ScreenState screen = ScreenState.ShowButtons;
	
	PageScroller levelScroller = new PageScroller();
	
	public String backgroundImageName()
	{
		return "screen_level_select.jpg";
	}


	/**
	 * MenuButton.scale ignores every call after its first, but the text sizes here scale again on
	 * each call. With scaleX = scaleY = 1.5, titleSize goes from 60 to 90 and lineSpacing to
	 * (int)(90 + 15) = 105, and smallTextSize goes from 30 to 45 and smallLineSpacing to (int)(45
	 * + 9) = 54.
	 */
	public void scale(double scaleX, double scaleY)
	{
		creditsButton.scale(scaleX, scaleY);
		levelStatsButton.scale(scaleX, scaleY);
		allStatsButton.scale(scaleX, scaleY);
		backButton.scale(scaleX, scaleY);
		resetButton.scale(scaleX, scaleY);
		buyButton.scale(scaleX, scaleY);
		facebookButton.scale(scaleX, scaleY);
		yesButton.scale(scaleX, scaleY);
		noButton.scale(scaleX, scaleY);
		visitUsButton.scale(scaleX, scaleY);
		levelScroller.onResize(scaleX, scaleY);
		titleSize *= scaleX;
		smallTextSize *= scaleX;
		lineSpacing = (int) (titleSize + (10 * scaleY));
		smallLineSpacing = (int) (smallTextSize + (6 * scaleY));
		
	}
	
	public void onSizeChanged(int w, int h)
	{
		// Replaces the cached background with a copy sized to the view. draw then paints that copy
		// at the origin.
		ResourceCache.loadScaledBitmap(backgroundImageName(), w, h);
		background = ResourceCache.getBitmap(backgroundImageName());
		
		levelScroller.onSizeChanged(w, h);
	}
	
	public void load(Context context, GameProgress progress)
	{
		this.progress = progress;
		this.context = context;
		
		// Runs before the try, so the scroller gets progress even if loading the bitmaps throws.
		levelScroller.load(context, progress);
		try
        {
            ResourceCache.loadBitmap(context, backgroundImageName());
            
            creditsButton.loadImage(context);
            
            backButton.loadImage(context);
            facebookButton.loadImage(context);
            
            // Set once the images are in, so draw can start even if the first-load work below
            // later throws.
            loaded = true;
            
            // The resource texts have to be loaded before scale, because MenuButton.scale measures
            // the text width only on its first call. Buttons still holding empty text at that
            // point would keep a width of zero.
            if (firstLoad)
            {
            	resetButton.loadText(context);
            	buyButton.loadText(context);
            	yesButton.loadText(context);
            	noButton.loadText(context);
            	
            	firstLoad = false;
            	// Uses TextDrawer's static scale factors rather than values passed in by the
            	// caller.
            	scale(TextDrawer.scaleX, TextDrawer.scaleY);
            }
        }
		catch (Exception e)
        {
        }
	}

	
	void drawAreYouSure(Canvas canvas)
	{
		TextDrawer.textPaint.setAlpha(255);
		TextDrawer.textPaint.setTextSize(titleSize);
		// The four prompt rows sit at 0 to 3 line spacings below sureTextPosition, with the yes
		// and no buttons drawn over them.
		TextDrawer.drawResource(canvas, R.string.are_you_sure, lineSpacing * 0, sureTextPosition, titleSize);
		TextDrawer.drawResource(canvas, R.string.are_you_sure_two, lineSpacing * 1, sureTextPosition, titleSize);
		TextDrawer.drawResource(canvas, R.string.are_you_sure_three, lineSpacing * 2, sureTextPosition, titleSize);
		TextDrawer.drawResource(canvas, R.string.are_you_sure_four, lineSpacing * 3, sureTextPosition, titleSize);
		
		yesButton.draw(canvas);
		noButton.draw(canvas);
	}
	
	void drawStats(Canvas canvas, int alpha)
	{
		// The alpha is applied to the shared text paint, so it fades the statistic rows. The reset
		// button is then drawn at full opacity by its own draw call.
		TextDrawer.textPaint.setAlpha(alpha);
		TextDrawer.textPaint.setTextSize(titleSize);
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.total_time, " = " + progress.formatTotalBestTime(), lineSpacing * 0, sureTextPosition, titleSize);
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.total_treasures, " = " + progress.sumBestTreasureCounts() + " / " + LevelRegistry.getTotalCount(), lineSpacing * 1, sureTextPosition, titleSize);
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.total_deaths, " = " + progress.deathCount, lineSpacing * 2, sureTextPosition, titleSize);
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.levels_finished, " = " + progress.countVisited() + " / " + LevelRegistry.getSlotCount(), lineSpacing * 3, sureTextPosition, titleSize);
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.levels_completed, " = " + progress.countCompleted() + " / " + LevelRegistry.getSlotCount(), lineSpacing * 4, sureTextPosition, titleSize);
		resetButton.draw(canvas);
	}
	
	public void draw(Canvas canvas, LevelRegistry levelRegistry)
	{
		try
        {
			if (loaded)
			{
				canvas.drawBitmap(background, 0.0f, 0.0f, null);
				// This check sits apart from the else-if chain below. In the confirmation state
				// none of those branches match, so only the dialog and the two shared buttons
				// appear over the background.
				if (screen == ScreenState.ShowStatsAreYouSure)
				{
					drawAreYouSure(canvas);
				}
				
				if (screen == ScreenState.ShowButtons)
				{
                                        visitUsButton.draw(canvas);
                                        creditsButton.draw(canvas);
					levelStatsButton.draw(canvas);
					allStatsButton.draw(canvas);
				}
				else if (screen == ScreenState.ShowCredits)
				{
					drawCredits(canvas);
				}
				else if (screen == ScreenState.ShowStats)
				{
					drawStats(canvas, 255);
				}
				else if (screen == ScreenState.FinishedAllLevelsShowStats)
				{
					drawFinishedAll(canvas);
				}
				else if (screen == ScreenState.FinishedAllTrialLevelsShowStats)
				{
					drawFinishedAllTrials(canvas);
				}
				else if (screen == ScreenState.ShowLevelStats)
				{
					levelScroller.draw(canvas);
				}
				// These two are drawn in every state, after the state content, so they stay on
				// top.
				facebookButton.draw(canvas);
				
				
				backButton.draw(canvas);
			}
        }
		catch (Exception e)
		{
               
        }
	}

	public void onTouch(MotionEvent event)
	{
		// Checked on every event and in every state before the state dispatch, without ending it.
		// The action type is never tested, so a press, a move or a release inside the icon each
		// open the page.
		if (facebookButton.contains((int)event.getX(), (int)event.getY()))
        {
			String urlAddress = "http://www.facebook.com/pages/example-game-page";
			// Hands the address to whichever app handles ACTION_VIEW, starting it through the
			// activity's static instance.
			Intent myIntent = new Intent( android.content.Intent.ACTION_VIEW, Uri.parse(urlAddress));
			ComePuffyActivity.instance.startActivity(myIntent);
        }
		
		if (screen == ScreenState.ShowButtons)
		{
                        // Only the first button in this order that contains the point acts.
                        if (visitUsButton.contains((int)event.getX(), (int)event.getY()))
			{
				String urlAddress = "http://www.game-site.example";
				Intent myIntent = new Intent( android.content.Intent.ACTION_VIEW, Uri.parse(urlAddress));
                                                                        ComePuffyActivity.instance.startActivity(myIntent);
			}
			else if (creditsButton.contains((int)event.getX(), (int)event.getY()))
            {
                                screen = ScreenState.ShowCredits;
            }
			else if (levelStatsButton.contains((int)event.getX(), (int)event.getY()))
			{
				screen = ScreenState.ShowLevelStats;
			}
			else if (allStatsButton.contains((int)event.getX(), (int)event.getY()))
			{
				screen = ScreenState.ShowStats;
			}
		}
		else if (screen == ScreenState.ShowStats)
		{
			// Any touch outside the reset button returns to the main buttons.
			if (resetButton.contains((int)event.getX(), (int)event.getY()))
			{
				screen = ScreenState.ShowStatsAreYouSure;
			}
			else
			{
				screen = ScreenState.ShowButtons;
			}
		}
		else if (screen == ScreenState.ShowStatsAreYouSure)
		{
			// Touches outside yes and no are ignored, so the dialog stays until one of them is
			// hit. Yes clears progress and returns to the stats view, which now shows the reset
			// totals.
			if (yesButton.contains((int)event.getX(), (int)event.getY()))
			{
				progress.reset();
				screen = ScreenState.ShowStats;
			}
			else if (noButton.contains((int)event.getX(), (int)event.getY()))
			{
				screen = ScreenState.ShowStats;
			}
		}
		else if (screen == ScreenState.FinishedAllLevelsShowStats)
		{
			// This screen is left only through the back button.
			if (backButton.contains((int)event.getX(), (int)event.getY()))
			{
				screen = ScreenState.ShowButtons;
			}
		}
		else if (screen == ScreenState.FinishedAllTrialLevelsShowStats)
		{
			// The buy button opens a page but leaves screen unchanged, and no other touch here
			// changes the state.
			if (buyButton.contains((int)event.getX(), (int)event.getY()))
			{
				String urlAddress = "http://www.facebook.com/example.person";
				Intent myIntent = new Intent( android.content.Intent.ACTION_VIEW, Uri.parse(urlAddress));
                ComePuffyActivity.instance.startActivity(myIntent);
			}
		}
		else if (screen == ScreenState.ShowLevelStats)
		{
			// Every event, not only presses, goes to the scroller so it can track drags and
			// flings.
			levelScroller.handleTouch(event);
		}
		else
		{
			// ShowCredits is the only state left for this branch, so any touch on the credits
			// returns to the main buttons.
			screen = ScreenState.ShowButtons;
		}
	}

	/**
	 * Within this class, the two finished states can only be entered through this method, because
	 * onTouch never assigns them.
	 */
	public void setScreen(ScreenState screenState)
	{
		screen = screenState;
	}
	
	public void unload()
	{
		try
		{	
			// Cleared before the bitmap is recycled, so draw stops painting the background first.
			loaded = false;
			ResourceCache.recycleBitmap(backgroundImageName());
			levelScroller.deactivate();
		}
		catch (Exception e)
		{
               
        }
	}
	
	void drawFinishedAll(Canvas canvas)
	{
		TextDrawer.textPaint.setAlpha(255);
		int t = titleSize;
		// The heading is drawn at double size one line spacing above the anchor, leaving row 0
		// empty. With titleSize 90 the heading is 180. Restoring titleSize afterwards keeps the
		// doubling from lasting, because the rows below use the normal spacing.
		titleSize *= 2;
		TextDrawer.textPaint.setTextSize(titleSize);
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.congrats, "", lineSpacing * -1, sureTextPosition, titleSize);
		titleSize = t;
		TextDrawer.textPaint.setTextSize(titleSize);
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.total_time, " = " + progress.formatTotalBestTime(), lineSpacing * 1, sureTextPosition, titleSize);
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.total_treasures, " = " + progress.sumBestTreasureCounts() + " / " + LevelRegistry.getTotalCount(), lineSpacing * 2, sureTextPosition, titleSize);
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.total_deaths, " = " + progress.deathCount, lineSpacing * 3, sureTextPosition, titleSize);
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.levels_finished, " = " + progress.countVisited() + " / " + LevelRegistry.getSlotCount(), lineSpacing * 4, sureTextPosition, titleSize);
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.levels_completed, " = " + progress.countCompleted() + " / " + LevelRegistry.getSlotCount(), lineSpacing * 5, sureTextPosition, titleSize);
	}


	public void update()
	{
		// Advances the level scroller by one step of fling and clamping on every call, whatever
		// screen is shown.
		levelScroller.update();
	}
	
	void drawFinishedAllTrials(Canvas canvas)
	{
		TextDrawer.textPaint.setAlpha(255);
		int t = titleSize;
		titleSize *= 2;
		TextDrawer.textPaint.setTextSize(titleSize);
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.congrats, "", lineSpacing * -1, sureTextPosition, titleSize);
		titleSize = t;
		TextDrawer.textPaint.setTextSize(titleSize);
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.you_completed, "", lineSpacing * 0, sureTextPosition, titleSize);
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.all_trial_levels, "", lineSpacing * 0, sureTextPosition, titleSize);
		buyButton.draw(canvas);
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.total_time, " = " + progress.formatTotalBestTime(), lineSpacing * 0, sureTextPosition, titleSize);
		// These totals are printed without the "/ total" denominators used on the other stats
		// screens.
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.total_treasures, " = " + progress.sumBestTreasureCounts(), lineSpacing * 1, sureTextPosition, titleSize);
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.total_deaths, " = " + progress.deathCount, lineSpacing * 2, sureTextPosition, titleSize);
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.levels_completed, " = " + progress.countCompleted(), lineSpacing * 3, sureTextPosition, titleSize);
	}
	
	void drawCredits(Canvas canvas)
	{
		TextDrawer.textPaint.setAlpha(255);
		TextDrawer.textPaint.setTextSize(titleSize);
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.come_puffy, "", lineSpacing * 0, creditsPosition, titleSize);
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.developed_crash_landing, "", lineSpacing * 1, creditsPosition, titleSize);
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.copyright, "", lineSpacing * 2, creditsPosition, titleSize);
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.lead_programmer, "", lineSpacing * 4, creditsPosition, titleSize);
		// Row 3 is left empty as a gap. For fractional rows the product is truncated: with
		// lineSpacing 105, row 5.5 lands at 577 and row 6.5 at 682.
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.special_thanks, "", (int) (lineSpacing * 5.5), creditsPosition, titleSize);
		
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.special_thanks_names, "", (int) (lineSpacing * 6.5), creditsPosition, smallTextSize);
		// The second small-text row sits one smallLineSpacing below the first, so with spacings
		// 105 and 54 it is drawn at 736.
		TextDrawer.drawResourceWithSuffixCentered(canvas, R.string.special_thanks_names_one, "", (int) (lineSpacing * 6.5) + smallLineSpacing, creditsPosition, smallTextSize);
	}
}
