/*
 * Runs an on-screen tutorial as a state machine of lessons, where each lesson has feedback
 * sub-states for strokes and a pose sub-state for its hint image. Input arrives through onTouch,
 * onRelease, trackSwipe, countTap, updateMoveUp, countDownTap, countDownSwipe and onMoveDownDone,
 * while update advances the timers and stroke checks. draw renders text chosen by state and
 * strokeState, plus an image chosen mostly by poseState. enterState switches lessons and clears
 * the counters, whereas setState switches with a fresh timestamp but keeps them. start loads and
 * scales the images that draw uses and unloadImages recycles them; in FindBlowey the button hands
 * control back by setting flags on the GameProgress object.
 */
package com.zenrovex.comepuffy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;
import com.zenrovex.geometry.Space;
import com.zenrovex.geometry.SpriteType;
import com.zenrovex.text.TextDrawer;

public class Tutorial {
	/**
	 * Hint image positions in a fixed design space; the first start call converts them to screen
	 * pixels in place.
	 */
	Point rightDownPosition = new Point(640, 460);
	Point moveLeftPosition = new Point(340, 260);
	Point middlePosition = new Point(540, 340);
	Point moveDownPosition = new Point(130, 90);
	Point treasurePosition = new Point(1060, 480);
	Point bottomLeftPosition = new Point(30, 530);
	Point bloweyPosition = new Point(970, 180);
	Point topRightPosition = new Point(870, 80);
	
	/**
	 * Tapping this button advances to the next lesson in onTouch; it is scaled in the same
	 * one-time pass as the positions.
	 */
	MenuButton menuButton = new MenuButton(R.string.training_next_lesson, new Point(140, 50), 40, "button_menu.png");
	
	/**
	 * Stays false after the first start, so later start calls reload and rescale the images but
	 * leave the positions and button text as they are.
	 */
	boolean firstRun = true;
	GameProgress game = null;
	/**
	 * Time of the last setState or pose change; it drives the ShowPuffy prompt delay and blink and
	 * the move-up animation steps, and enterState does not touch it.
	 */
	long stateStartTime = 0;
	/**
	 * Zero means the AvoidStingray timer has not been stamped yet.
	 */
	long avoidStartTime = 0;
	/**
	 * Counts the down-up bounces of the move-up animation and is reset while the pose is MiddleUp
	 * or MiddleUpLast.
	 */
	int hitCount = 0;
	public TutorialState state = TutorialState.NotTraining;
	PoseState poseState = PoseState.NotTraining;
	StrokeState strokeState =  StrokeState.NoSubstate;
	double positiveSwipeX = 0;
	double netSwipeX = 0;
	/**
	 * Taps counted by countTap; updateStroke compares it against small thresholds to change the
	 * feedback.
	 */
	int tapCount = 0;
	int upTapCount = 0;
	/**
	 * When the current run of move-up taps began; updateMoveUp fails the run once more than 2000
	 * ms have passed.
	 */
	long strokeStartTime = 0;
	/**
	 * Stamped on entering MoveUp so that checkMoveUpTimeout can leave the lesson 2000 ms later,
	 * whatever the taps were.
	 */
	long moveUpStartTime = 0;
	int downTapCount = 0;
	/**
	 * enterState does not clear this, so a pending count carries over into a later MoveDown visit.
	 */
	int downSwipeCount = 0;
	
	public Tutorial() {
	}
	
	/**
	 * Recycles the seven bitmaps that start loads; one try wraps every call, so the first failure
	 * skips the rest.
	 */
	public void unloadImages() {
		try {
			ResourceCache.recycleBitmap("tutorial_right_down_v2.png");
			ResourceCache.recycleBitmap("tutorial_middle_up.png");
			ResourceCache.recycleBitmap("tutorial_middle_down.png");
			ResourceCache.recycleBitmap("tutorial_find_treasure.png");
			ResourceCache.recycleBitmap("tutorial_move_left.png");
			ResourceCache.recycleBitmap("tutorial_move_right.png");
			ResourceCache.recycleBitmap("tutorial_move_down.png");
		}
		catch (Exception e) {
		}
	}

	/**
	 * netSwipeX takes every delta, while positiveSwipeX takes only rightward deltas in MoveRight
	 * and only leftward ones in any other state. Example: in MoveRight, deltas +5 then -2 give
	 * netSwipeX 3 and positiveSwipeX 5; in MoveLeft the same deltas give 3 and -2.
	 */
	public void trackSwipe(double x) {
		if (state == TutorialState.MoveRight) {
			netSwipeX += x;
			
			if (x > 0) {
				positiveSwipeX += x;
			}
		} else {
			netSwipeX += x;
			
			if (x < 0) {
				positiveSwipeX += x;
			}
		}
	}
	
	/**
	 * Multiplies in place, so it must run only once. A second call would scale twice, which is why
	 * start guards it with firstRun. rightDownPosition is first shifted by half the image size so
	 * that it marks the image's top-left corner. Example: scaleX 1.5 maps x 340 to 510.
	 */
	void scalePositions(double scaleX, double scaleY) {
		int width = ResourceCache.getWidth("tutorial_right_down_v2.png");
		int height = ResourceCache.getHeight("tutorial_right_down_v2.png");
		
		// Integer halving: a width of 301 subtracts 150.
		rightDownPosition.x -= width / 2;
		rightDownPosition.y -= height / 2;
		// Compound assignment narrows the double product back to int by truncation, e.g. 245 * 1.5
		// = 367.5 becomes 367.
		rightDownPosition.x *= scaleX;
		rightDownPosition.y *= scaleY;
		
		moveLeftPosition.x *= scaleX;
		moveLeftPosition.y *= scaleY;
		
		middlePosition.x *= scaleX;
		middlePosition.y *= scaleY;
		
		moveDownPosition.x *= scaleX;
		moveDownPosition.y *= scaleY;
		
		treasurePosition.x *= scaleX;
		treasurePosition.y *= scaleY;
		
		bloweyPosition.x *= scaleX;
		bloweyPosition.y *= scaleY;
		
		topRightPosition.x *= scaleX;
		topRightPosition.y *= scaleY;
		
		bottomLeftPosition.x *= scaleX;
		bottomLeftPosition.y *= scaleY;
		
		menuButton.scale(scaleX, scaleY);
	}
	
	/**
	 * Stores the progress object for later flag writes and player-position reads, loads the seven
	 * hint images and the button image, and rescales the images on every call.
	 */
	public void start(Context context, GameProgress game) {
		this.game = game;
		
		try {
			ResourceCache.loadBitmap(context, "tutorial_right_down_v2.png");
			ResourceCache.loadBitmap(context, "tutorial_middle_up.png");
			ResourceCache.loadBitmap(context, "tutorial_middle_down.png");
			ResourceCache.loadBitmap(context, "tutorial_find_treasure.png");
			ResourceCache.loadBitmap(context, "tutorial_move_left.png");
			ResourceCache.loadBitmap(context, "tutorial_move_right.png");
			ResourceCache.loadBitmap(context, "tutorial_move_down.png");
			
			menuButton.loadImage(context);
	
			// draw passes backPaint when it draws the hint image, so it is made opaque white here.
			TextDrawer.backPaint.setARGB(255, 255, 255, 255);
			scaleImages(TextDrawer.scaleX, TextDrawer.scaleY);
			
			if (firstRun == true) {
				menuButton.loadText(context);
				scalePositions(TextDrawer.scaleX, TextDrawer.scaleY);
				firstRun = false;
			}
		}
		catch (Exception e) {
		}
	}
	
	/**
	 * A pose image from the second switch overrides the one chosen by state. Nothing is drawn in
	 * NotTraining, and HoldForASec stops after the text and button, so the animation shows a frame
	 * with no image.
	 */
	public void draw(Canvas c) {
		try {
			TextDrawer.textPaint.setARGB(255, 255, 255, 255);
			Bitmap bitmap = null;
			Point position = new Point(640, 175);
			Point bitmapPosition = rightDownPosition;
			// Example: scaleX 1.5 gives 60 px text with a 66 px gap to the second line.
			int textSize = (int)(40 * TextDrawer.scaleX);
			int textGap = (int)(44 * TextDrawer.scaleX);
			
			switch (state) {
			case NotTraining:
				return;
			case ShowPuffy:
				// Until the 4000 ms delay passes, poseState is NoSubstate and the instructions
				// show. After that, update alternates On and Off every 400 ms, and Off draws no
				// text, so the prompt blinks.
				if (poseState == PoseState.TapToContinueOn) {
					TextDrawer.drawResource(c, R.string.training_tap_to_continue, 0, position, textSize);
				} else if (poseState != PoseState.TapToContinueOff) {
					TextDrawer.drawResource(c, R.string.training_show_puffy, 0, position, textSize);
					TextDrawer.drawResource(c, R.string.training_show_puffy_two, textGap, position, textSize);
				}
				break;
			case MoveRight:
				// strokeState is set by updateStroke; any sub-state without its own hint shows the
				// two-line instruction.
				if (strokeState == StrokeState.TryLongerStrokes) {
					TextDrawer.drawResource(c, R.string.training_move_right_try_longer_strokes, 0, position, textSize);
				} else if (strokeState == StrokeState.TryEvenLongerStrokes) {
					TextDrawer.drawResource(c, R.string.training_move_right_try_even_longer_strokes, 0, position, textSize);
				} else if (strokeState == StrokeState.WrongDirection) {
					TextDrawer.drawResource(c, R.string.training_wrong_direction, 0, position, textSize);
				} else if (strokeState == StrokeState.TapMovesUpSwipeRight ) {
					TextDrawer.drawResource(c, R.string.training_tap_moves_up_swipe_right, 0, position, textSize);
				} else {
					TextDrawer.drawResource(c, R.string.training_move_right, 0, position, textSize);
					TextDrawer.drawResource(c, R.string.training_move_right_two, textGap, position, textSize);
				}
				break;
			case MoveLeft:
				if (strokeState == StrokeState.TryLongerStrokes) {
					// The left lesson reuses the move-right strings for its longer-strokes hints.
					TextDrawer.drawResource(c, R.string.training_move_right_try_longer_strokes, 0, position, textSize);
				} else if (strokeState == StrokeState.TryEvenLongerStrokes) {
					TextDrawer.drawResource(c, R.string.training_move_right_try_even_longer_strokes, 0, position, textSize);
				} else if (strokeState == StrokeState.WrongDirection) {
					TextDrawer.drawResource(c, R.string.training_wrong_direction, 0, position, textSize);
				} else if (strokeState == StrokeState.TapMovesUpSwipeLeft ) {
					TextDrawer.drawResource(c, R.string.training_tap_moves_up_swipe_left, 0, position, textSize);
				} else {
					TextDrawer.drawResource(c, R.string.training_move_left, 0, position, textSize);
					TextDrawer.drawResource(c, R.string.training_move_left_two, textGap, position, textSize);
				}
				break;
			case MoveUp:
				// TookTooLong is set by updateMoveUp when a tap run exceeds 2000 ms.
				if (strokeState == StrokeState.TookTooLong) {
					TextDrawer.drawResource(c, R.string.training_move_up_took_too_long, 0, position, textSize);
				} else {
					TextDrawer.drawResource(c, R.string.training_move_up, 0, position, textSize);
					TextDrawer.drawResource(c, R.string.training_move_up_two, textGap, position, textSize);
				}
				break;
			case MoveDown:
				// countDownSwipe alternates between these two hints.
				if (strokeState == StrokeState.TryLongerStrokes) {
					TextDrawer.drawResource(c, R.string.training_move_down_try_longer_strokes, 0, position, textSize);
					TextDrawer.drawResource(c, R.string.training_move_down_try_longer_strokes_two, textGap, position, textSize);
				} else if (strokeState == StrokeState.TryEvenLongerStrokes) {
					TextDrawer.drawResource(c, R.string.training_move_down_try_even_longer_strokes, 0, position, textSize);
					TextDrawer.drawResource(c, R.string.training_move_down_try_even_longer_strokes_two, textGap, position, textSize);
				} else {
					TextDrawer.drawResource(c, R.string.training_move_down, 0, position, textSize);
					TextDrawer.drawResource(c, R.string.training_move_down_two, textGap, position, textSize);
				}
				break;
			case CollectTreasure:
				TextDrawer.drawResource(c, R.string.training_collect_treasure, 0, position, textSize);
				TextDrawer.drawResource(c, R.string.training_collect_treasure_two, textGap, position, textSize);
				// In lessons whose poseState is NoSubstate, the pose switch below leaves this
				// image in place, so it is the one drawn.
				bitmap = ResourceCache.getBitmap("tutorial_find_treasure.png");
				bitmapPosition = treasurePosition;
				break;
			case AvoidStingray:
				TextDrawer.drawResource(c, R.string.training_avoid_crabs, 0, position, textSize);
				TextDrawer.drawResource(c, R.string.training_avoid_crabs_two, textGap, position, textSize);
				break;
			case FindBlowey:
				TextDrawer.drawResource(c, R.string.training_find_blowey, 0, position, textSize);
				TextDrawer.drawResource(c, R.string.training_find_blowey_two, textGap, position, textSize);
				bitmap = ResourceCache.getBitmap("tutorial_right_down_v2.png");
				bitmapPosition = bloweyPosition;
				break;
			}
			
			// The button is drawn before the pose switch, so it still appears when that switch
			// returns early.
			menuButton.draw(c);
			
			switch (poseState) {
			case MoveRight:
				bitmap = ResourceCache.getBitmap("tutorial_move_right.png");
				bitmapPosition = moveLeftPosition;
				break;
			case MoveLeft:
				bitmap = ResourceCache.getBitmap("tutorial_move_left.png");
				bitmapPosition = moveLeftPosition;
				break;
			case MoveDown:
				bitmap = ResourceCache.getBitmap("tutorial_move_down.png");
				bitmapPosition = moveDownPosition;
				break;
			case MiddleUp:
			case MiddleUpTwo:
			case MiddleUpLast:
				bitmap = ResourceCache.getBitmap("tutorial_middle_up.png");
				bitmapPosition = middlePosition;
				break;
			case MiddleDown:
				bitmap = ResourceCache.getBitmap("tutorial_middle_down.png");
				bitmapPosition = middlePosition;
				break;
			// HoldForASec is the pause in the move-up loop, and returning here leaves the frame
			// without a hint image.
			case HoldForASec:
			case NotTraining:
				return;
			}
			
			// These lessons end with only text and the button.
			if (state == TutorialState.ShowPuffy ||
					state == TutorialState.AvoidStingray ||
					state == TutorialState.AvoidStingray) {
				return;
			}
			
			c.drawBitmap(bitmap, bitmapPosition.x, bitmapPosition.y, TextDrawer.backPaint);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Any touch in ShowPuffy starts MoveRight. The button check runs after that, so a touch on the
	 * button in ShowPuffy goes on to MoveLeft at once. Otherwise a button touch advances one
	 * lesson in the fixed order; in FindBlowey it sets game.nextSprite and game.leaveTutorial and
	 * leaves state unchanged.
	 */
	public void onTouch(MotionEvent evt) {
		if (state == TutorialState.ShowPuffy) {
			enterState(TutorialState.MoveRight);
		}
		
		if (menuButton.contains((int)evt.getX(), (int)evt.getY())) {
			if (state == TutorialState.MoveLeft) {
				enterState(TutorialState.MoveUp);
			} else if (state == TutorialState.MoveRight) {
				enterState(TutorialState.MoveLeft);
			} else if (state == TutorialState.MoveUp) {
				enterState(TutorialState.MoveDown);
			} else if (state == TutorialState.MoveDown) {
				enterState(TutorialState.CollectTreasure);
			} else if (state == TutorialState.CollectTreasure) {
				enterState(TutorialState.AvoidStingray);
			} else if (state == TutorialState.AvoidStingray) {
				enterState(TutorialState.FindBlowey);
			} else if (state == TutorialState.FindBlowey) {
				game.nextSprite = SpriteType.Blowey;
				game.leaveTutorial = true;
			}
		}
	}
	
	/**
	 * Every feedback change restarts both swipe sums, so the thresholds in updateStroke are
	 * measured from the last change. The parameter hides the TutorialState field of the same name
	 * inside this method.
	 */
	void setStrokeState(StrokeState state) {
		strokeState = state;
		positiveSwipeX = 0;
		netSwipeX = 0;
	}
	
	/**
	 * Unlike enterState, this stamps stateStartTime, which ShowPuffy needs for its 4000 ms delay,
	 * and does not reset the counters or strokeState. NotTraining is ignored and leaves the
	 * current lesson in place. Only ShowPuffy, MoveRight and MoveLeft set a poseState; other
	 * lessons keep the previous one.
	 */
	public void setState(TutorialState newState) {
		if (newState == TutorialState.NotTraining) {
			return;
		}
		
		switch (newState) {
		case ShowPuffy:
			poseState = PoseState.NoSubstate;
			break;
		case MoveRight:
			poseState = PoseState.MoveRight;
			break;
		case MoveLeft:
			poseState = PoseState.MoveLeft;
			break;
		}
		state = newState;
		stateStartTime = System.currentTimeMillis();
	}
	
	/**
	 * Releasing a touch in CollectTreasure moves on to AvoidStingray; other states ignore the
	 * release.
	 */
	public void onRelease() {
		if (state == TutorialState.CollectTreasure) {
			enterState(TutorialState.AvoidStingray);
		}
	}
	
	/**
	 * Each group of images gets one target size taken from a reference image: the first four use
	 * the size of tutorial_right_down_v2.png and the movement images use tutorial_move_left.png.
	 * Example: a 200 by 100 reference at scale 1.5 gives a 300 by 150 target.
	 */
	void scaleImages(double scaleX, double scaleY) {
		int width = ResourceCache.getWidth("tutorial_right_down_v2.png");
		int height = ResourceCache.getHeight("tutorial_right_down_v2.png");
		int scaledWidth = (int) (width * scaleX);
		int scaledHeight = (int) (height * scaleY);
		
		ResourceCache.loadScaledBitmap("tutorial_right_down_v2.png", scaledWidth, scaledHeight);
		ResourceCache.loadScaledBitmap("tutorial_middle_up.png", scaledWidth, scaledHeight);
		ResourceCache.loadScaledBitmap("tutorial_middle_down.png", scaledWidth, scaledHeight);
		ResourceCache.loadScaledBitmap("tutorial_find_treasure.png", scaledWidth, scaledHeight);
		
		width = ResourceCache.getWidth("tutorial_move_left.png");
		height = ResourceCache.getHeight("tutorial_move_left.png");
		scaledWidth = (int) (width * scaleX);
		scaledHeight = (int) (height * scaleY);
		
		ResourceCache.loadScaledBitmap("tutorial_move_left.png", scaledWidth, scaledHeight);
		ResourceCache.loadScaledBitmap("tutorial_move_right.png", scaledWidth, scaledHeight);
		ResourceCache.loadScaledBitmap("tutorial_move_down.png", scaledHeight, scaledWidth);
	}
	
	/**
	 * Sets the starting poseState and strokeState for the new lesson, then clears the avoid timer
	 * and the tap, up-tap, down-tap and stroke-start counters. stateStartTime is left alone, so
	 * any timing that reads it continues from the last setState or pose change.
	 */
	void enterState(TutorialState newState) {
		state = newState;
		
		if (state == TutorialState.MoveLeft) {
			poseState = PoseState.MoveLeft;
			// setStrokeState also zeroes both swipe sums for the new direction.
			setStrokeState(StrokeState.NoSubstate);
		} else if (state == TutorialState.MoveRight) {
			poseState = PoseState.MoveRight;
			setStrokeState(StrokeState.NoSubstate);
		} else if (state == TutorialState.MoveUp) {
			// Starts the clock for checkMoveUpTimeout; the pose loop begins at MiddleUp.
			moveUpStartTime = System.currentTimeMillis();
			poseState = PoseState.MiddleUp;
			strokeState =  StrokeState.NoSubstate;
		} else if (state == TutorialState.MoveDown) {
			poseState = PoseState.MoveDown;
			strokeState =  StrokeState.NoSubstate;
			// A small push on the world as the down lesson starts; CollectTreasure applies a
			// larger one along the same axis.
			Space.instance.applyForce(0, -0.07);
		} else if (state == TutorialState.AvoidStingray) {
			poseState = PoseState.NoSubstate;
			strokeState =  StrokeState.NoSubstate;
		} else if (state == TutorialState.CollectTreasure) {
			poseState = PoseState.NoSubstate;
			strokeState =  StrokeState.NoSubstate;
			Space.instance.applyForce(0, -0.3);
		} else if (state == TutorialState.FindBlowey) {
			poseState = PoseState.NoSubstate;
			strokeState =  StrokeState.NoSubstate;
		} else if (state == TutorialState.ShowPuffy) {
			poseState = PoseState.NoSubstate;
			strokeState =  StrokeState.NoSubstate;
		}
		// With this at zero, update restamps the avoid timer on its first call in AvoidStingray.
		avoidStartTime = 0;
		
		positiveSwipeX = 0;
		tapCount = 0;
		upTapCount = 0;
		downTapCount = 0;
		strokeStartTime = 0;
	}
	
	public void update() {
		if (state == TutorialState.AvoidStingray) {
			// The first call in this lesson only stamps the timer; FindBlowey follows once more
			// than 5000 ms have passed.
			if (avoidStartTime == 0) {
				avoidStartTime = System.currentTimeMillis();
			} else if (System.currentTimeMillis() - avoidStartTime > 5000) {
				enterState(TutorialState.FindBlowey);
			}
		} else if (state == TutorialState.ShowPuffy) {
			if (poseState == PoseState.NoSubstate) {
				// After 4000 ms of instructions the tap prompt appears, then it toggles every 400
				// ms.
				if (System.currentTimeMillis() - stateStartTime > 4000) {
					poseState = PoseState.TapToContinueOn;
					stateStartTime = System.currentTimeMillis();
				}
			} else {
				if (System.currentTimeMillis() - stateStartTime > 400) {
					if (poseState == PoseState.TapToContinueOff) {
						poseState = PoseState.TapToContinueOn;
					} else if (poseState == PoseState.TapToContinueOn) {
						poseState = PoseState.TapToContinueOff;
					}
					stateStartTime = System.currentTimeMillis();
				}
			}
		} else if (state == TutorialState.MoveLeft ||
				state == TutorialState.MoveRight) {
			updateStroke();
		} 
		
		// This is a separate if rather than an else, so when updateStroke has just switched to
		// MoveUp, the first pose step happens in the same call.
		if (state == TutorialState.MoveUp) {
			updatePose();
		}
	}
	
	/**
	 * Loops the move-up hint. MiddleUp holds for 2000 ms, then MiddleDown and MiddleUpTwo
	 * alternate every 250 ms, and each step from UpTwo to Down adds a hit. After the Down that
	 * follows the third hit, hitCount 3 exceeds 2, so MiddleUpLast shows for 1000 ms, then
	 * HoldForASec shows nothing for 1000 ms before MiddleUp again. One loop therefore lasts at
	 * least 2000 + 7 × 250 + 1000 + 1000 = 5750 ms.
	 */
	void updatePose() {
		switch (poseState) {
		case MiddleUp:
			if (System.currentTimeMillis() - stateStartTime > 2000) {
				stateStartTime = System.currentTimeMillis();
				poseState = PoseState.MiddleDown;
			}
			// Reset on every MiddleUp call so that each loop counts its bounces from zero.
			hitCount = 0;
			break;
		case MiddleDown:
			if (System.currentTimeMillis() - stateStartTime > 250) {
				stateStartTime = System.currentTimeMillis();
				poseState = PoseState.MiddleUpTwo;
				
				if (hitCount > 2) {
					// go to last middle up frame
					poseState = PoseState.MiddleUpLast;
				}
			}
			break;
		case MiddleUpTwo:
			if (System.currentTimeMillis() - stateStartTime > 250) {
				hitCount++;
				stateStartTime = System.currentTimeMillis();
				poseState = PoseState.MiddleDown;
			}
			break;
		case MiddleUpLast:
			if (System.currentTimeMillis() - stateStartTime > 1000) {
				stateStartTime = System.currentTimeMillis();
				poseState = PoseState.HoldForASec;
			}
			hitCount = 0;
			break;
		case HoldForASec:
			if (System.currentTimeMillis() - stateStartTime > 1000) {
				stateStartTime = System.currentTimeMillis();
				poseState = PoseState.MiddleUp;
			}
			break;
		}
	}

	/**
	 * True only in CollectTreasure; the MoveRight branch gives the same false as every other
	 * state.
	 */
	public boolean isCollecting() {
		if (state == TutorialState.CollectTreasure) {
			return true;
		} else if (state == TutorialState.MoveRight) {
			return false;
		} else {
			return false;
		}
	}

	public boolean isDone() {
		return false;
	}

	public boolean isFindingBlowey() {
		return state == TutorialState.FindBlowey;
	}

	public boolean isAvoidingStingray() {
		return state == TutorialState.AvoidStingray;
	}

	public void countTap() {
		tapCount++;
	}
	
	/**
	 * Judges taps and swipes in MoveRight and MoveLeft. A fresh NoSubstate becomes StartedTaps on
	 * the next call, which zeroes the swipe sums. After that, a swipe against the lesson direction
	 * beyond 3 sets WrongDirection. Success comes from directional travel past 9, a player x past
	 * the bound, or the progress move flag. Two taps without success switch between the two
	 * longer-strokes hints.
	 */
	void updateStroke() {
		if (state == TutorialState.MoveRight ||
				state == TutorialState.MoveLeft) {
			// WrongDirection and the tap hints clear after 2 taps and TryLongerStrokes after 4,
			// returning to NoSubstate so the cycle restarts.
			if ((strokeState == StrokeState.WrongDirection && tapCount > 1) ||
					(strokeState == StrokeState.TapMovesUpSwipeLeft && tapCount > 1) ||
					(strokeState == StrokeState.TapMovesUpSwipeRight && tapCount > 1) ||
					(strokeState == StrokeState.TryLongerStrokes && tapCount > 3)) {
				// reset
				setStrokeState(StrokeState.NoSubstate);
				tapCount = 0;
			} else if (strokeState ==  StrokeState.NoSubstate) {
				setStrokeState(StrokeState.StartedTaps);
			} else if (strokeState == StrokeState.JustStartedMoveLeftState) {
				if (tapCount > 0) {
					setStrokeState(StrokeState.StartedTaps);
				}
			} else {
				if (state == TutorialState.MoveRight) {
					// This is not an else before the success check, so success can still win in
					// the same call. Because setting WrongDirection has already zeroed both sums,
					// only the player position or the move flag can win then.
					if (netSwipeX < -3 ||
							game.movedLeft) {
						// left during right drag
						setStrokeState(StrokeState.WrongDirection);
						tapCount = 0;
					}
					
					// Example: rightward deltas of 4, 3 and 3 bring positiveSwipeX to 10, which
					// exceeds 9.
					if (positiveSwipeX > 9 ||
							game.getPlayerPosition().x > 800 ||
							game.movedRight) {
						// success
						enterState(TutorialState.MoveLeft);
						// Overrides the NoSubstate that enterState set, so the left lesson waits
						// for a tap instead of starting at once.
						setStrokeState(StrokeState.JustStartedMoveLeftState);
						tapCount = 0;
						netSwipeX = 0;
					} else if (tapCount > 1) {
						// TryLongerStrokes becomes TryEvenLongerStrokes, and any other sub-state,
						// TryEvenLongerStrokes included, becomes TryLongerStrokes.
						if (strokeState == StrokeState.TryLongerStrokes) {
							setStrokeState(StrokeState.TryEvenLongerStrokes);
						} else {
							setStrokeState(StrokeState.TryLongerStrokes);
						}
						tapCount = 0;
					}
				} else {
					if (netSwipeX > 3 ||
							game.movedRight) {
						// right during a left drag
						setStrokeState(StrokeState.WrongDirection);
						tapCount = 0;
					}
					
					// positiveSwipeX holds only leftward deltas here, so success needs it below
					// -9; e.g. deltas of -4, -3 and -3 give -10.
					if (positiveSwipeX < -9 ||
							game.getPlayerPosition().x < 400 ||
							game.movedLeft) {
						// success
						enterState(TutorialState.MoveUp);
						setStrokeState(StrokeState.NoSubstate);
					} else if (tapCount > 1) {
						if (strokeState == StrokeState.TryLongerStrokes) {
							setStrokeState(StrokeState.TryEvenLongerStrokes);
						} else {
							setStrokeState(StrokeState.TryLongerStrokes);
						}
						tapCount = 0;
					}
				}
			}
		}
	}

	/**
	 * Handles one tap in MoveUp. The first tap of a run stamps strokeStartTime and sets the count
	 * to 0, and each later tap adds one. The fifth tap of a run (count 4) moves on to MoveDown if
	 * it lands within 2000 ms of the first. A late tap sets TookTooLong with a zero count, and the
	 * next tap only clears it, so a new run starts on the tap after that.
	 */
	public void updateMoveUp() {
		if (state == TutorialState.MoveUp) {
			upTapCount++;
			
			if (strokeState == StrokeState.TookTooLong) {
				// reset
				strokeState =  StrokeState.NoSubstate;
				upTapCount = 0;
			} else if (strokeState ==  StrokeState.NoSubstate) {
				strokeStartTime = System.currentTimeMillis();
				strokeState =  StrokeState.StartedTaps;
				upTapCount = 0;
			} else {
				// The time is checked before the count and zeroes it, so a late fifth tap fails
				// instead of succeeding.
				if (System.currentTimeMillis() - strokeStartTime > 2000) {
					upTapCount = 0;
					strokeState =  StrokeState.TookTooLong;
				}
				
				if (upTapCount > 3) {
					// success
					enterState(TutorialState.MoveDown);
					upTapCount = 0;
				}
			}
		}
	}

	/**
	 * Leaves MoveUp once more than 2000 ms have passed since moveUpStartTime, however the taps
	 * went.
	 */
	public void checkMoveUpTimeout() {
		if (state == TutorialState.MoveUp) {
			if (System.currentTimeMillis() - moveUpStartTime > 2000) {
				enterState(TutorialState.MoveDown);
			}
		}
	}

	public void countDownTap() {
		if (state == TutorialState.MoveDown) {
			downTapCount++;
			
			// downTapCount is at least 1 after the increment, so the first tap in MoveDown
			// completes the lesson.
			if (downTapCount > 0) {
				// success
				enterState(TutorialState.CollectTreasure);
				downTapCount = 0;
			}
		}
	}

	public void countDownSwipe() {
		if (state == TutorialState.MoveDown) {
			downSwipeCount++;
			
			// Every second swipe in MoveDown applies a push and toggles the longer-strokes hint
			// that draw shows, then the count restarts at 0.
			if (downSwipeCount > 1) {
				Space.instance.applyForce(0, -0.3);
				if (strokeState == StrokeState.TryLongerStrokes) {
					setStrokeState(StrokeState.TryEvenLongerStrokes);
				} else {
					setStrokeState(StrokeState.TryLongerStrokes);
				}
				downSwipeCount = 0;
			}
		}
	}

	/**
	 * Completion signal for MoveDown; it is ignored in any other lesson.
	 */
	public void onMoveDownDone() {
		if (state == TutorialState.MoveDown) {
			enterState(TutorialState.CollectTreasure);
		}
	}
}
