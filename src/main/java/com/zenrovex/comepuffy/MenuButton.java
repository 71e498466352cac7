/*
 * Draws a menu image with its text centred on it, and hit-tests touch points against the image
 * rectangle. Each button is given the centre point in unscaled coordinates. A single call to scale
 * then measures the text, moves the text baseline and image corner into place, multiplies them by
 * the scale, and loads a scaled copy of the image under the same name. draw and contains both read
 * that cached image by name. state selects which text is drawn, while dimmed greys the text and
 * turns off hits.
 */
package com.zenrovex.comepuffy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.zenrovex.text.TextDrawer;

public class MenuButton
{
	/**
	 * Optional extra hit rectangle; when it is set, contains also counts points inside it,
	 * measured from position.
	 */
	public Bitmap hitBitmap = null;
	public Bitmap highlightBitmap = null;
	/**
	 * Holds the centre until scale runs, and the scaled top-left corner of the image after that.
	 */
	Point position = new Point();
	Point basePosition = new Point();
	/**
	 * Starting point of the text baseline, worked out by layout.
	 */
	Point textPosition = new Point();
	Point offset = new Point();
	int textWidth = 0;
	int textHeight = 0;
	boolean dimmed = false;
	/**
	 * Makes scale run only once, because it moves position and textPosition in place.
	 */
	boolean sized = false;
	private Paint paint;
	
	ButtonState state = ButtonState.NotPressed;
	String imageName = "";
	int stringResId = 0;
	boolean usesResource = false;
	String text = "";
	/**
	 * Empty unless given, so a pressed button built with the other constructors draws no text.
	 */
	String pressedText = "";
	public String tag = "";
	int fontSize = 48;
	
	public MenuButton()
	{
		initPaint();
	}
	
	/**
	 * The text stays empty until loadText reads the resource, so loadText must come before scale
	 * for the width to be measured.
	 */
	public MenuButton(int resourceString, Point point, int fs, String image)
	{
		initPaint();
		
		stringResId = resourceString;
		usesResource = true;
		// The caller's Point is stored rather than copied, so scale later moves that same object.
		position = point;
		textPosition.set(position.x, position.y);
		basePosition.set(position.x, position.y);
		imageName = image;
		fontSize = fs;
	}
	public MenuButton(String textString, Point point, int fs, String image)
	{
		initPaint();
		
		text = textString;
		position = point;
		textPosition.set(position.x, position.y);
		basePosition.set(position.x, position.y);
		imageName = image;
		fontSize = fs;
	}
	
	public MenuButton(String textString, String pTextString, Point point, int fs, String image)
	{
		initPaint();
		
		text = textString;
		pressedText = pTextString;
		position = point;
		textPosition.set(position.x, position.y);
		basePosition.set(position.x, position.y);
		imageName = image;
		fontSize = fs;
	}
	
	

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setARGB(255, 0, 255, 0);
	}

	public void toggle()
	{
		if (state == ButtonState.Pressed)
		{
			state = ButtonState.NotPressed;
		}
		else if (state == ButtonState.NotPressed)
		{
			state = ButtonState.Pressed;
		}
	}

	public void scale(double scaleX, double scaleY)
	{	
		// Example: centre (640, 425), fontSize 50, text 160 pixels wide, all scales 1. layout puts
		// the text at (560, 441), and a 256 by 96 image gets its corner at (512, 377). With scale
		// 1.5 the corner becomes (768, 565) and the cached image is 384 by 144.
		if (!sized)
		{
			sized = true;
			float[] widths = new float[text.length()];
			TextDrawer.textPaint.setTextSize(fontSize);
			TextDrawer.textPaint.getTextWidths(text, 0, text.length(), widths);
			float totalTextWidth = 0.f;
			for (int i = 0; i < text.length(); ++i)
			{
				totalTextWidth += widths[i];
			}
			
			// The font size uses TextDrawer.scaleX, while the positions below use the scaleX
			// argument.
			fontSize *= TextDrawer.scaleX;
			textWidth = (int) totalTextWidth;
			textHeight = fontSize;
			layout(scaleX, scaleY);
			
			//center the image
			int width = ResourceCache.getWidth(imageName);
			int height = ResourceCache.getHeight(imageName);
			
			position.x -= (width / 2);
			position.y -= (height / 2);
			
			position.x *= scaleX;
			position.y *= scaleY;
			
			ResourceCache.loadScaledBitmap(imageName, (int)(width * scaleX), (int)(height * scaleY));
		}
	}
	
	public void loadImage(Context context)
	{
		ResourceCache.loadBitmap(context, imageName);
	}
	
	public void draw(Canvas canvas)
	{
		draw(canvas, 255);
	}
	public void draw(Canvas canvas, int alpha)
	{
		draw(canvas, alpha, new Point(0, 0));
	}
	public void draw(Canvas canvas, int alpha, Point offset)
	{
		try
		{  
			TextDrawer.textPaint.setAlpha(alpha);
			TextDrawer.textPaint.setTextSize(fontSize);
			
			if (dimmed)
			{
				// Only dimmed buttons turn the shared paint grey. The reset to opaque white after
				// drawing stops later text from inheriting the grey or the alpha.
				TextDrawer.textPaint.setARGB(alpha, 145, 145, 145);
			}
						
			//draw the bitmap and text
			canvas.drawBitmap(ResourceCache.getBitmap(imageName), position.x + offset.x, position.y + offset.y, TextDrawer.textPaint);
			
			if (state == ButtonState.NotPressed)
			{
				canvas.drawText(text, textPosition.x + offset.x, textPosition.y + offset.y, TextDrawer.textPaint);
			}
			else if (state == ButtonState.Pressed)
			{
				canvas.drawText(pressedText, textPosition.x + offset.x, textPosition.y + offset.y, TextDrawer.textPaint);
			}
			
			TextDrawer.textPaint.setARGB(255, 255, 255, 255);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public boolean contains(int xInt, int yInt)
	{
		return contains(new Point(xInt, yInt));
	}
	
	public boolean contains(int xInt, int yInt, float scale)
	{
		return contains(new Point(xInt, yInt), scale);
	}
	
	/**
	 * Dimmed buttons never report a hit. The hit area is the union of the hitBitmap rectangle and
	 * the cached image size times the TextDrawer scales, with exclusive edges.
	 */
	public boolean contains(Point point)
	{
		if (dimmed)
		{
			return false;
		}
		
		boolean buttonPressed = false;
		
		if (hitBitmap != null)
		{
			buttonPressed = (point.x > position.x && point.x < position.x + hitBitmap.getWidth() && point.y > position.y && point.y < position.y + hitBitmap.getHeight());
		}
		
		try
		{
			int width = ResourceCache.getWidth(imageName);
			int height = ResourceCache.getHeight(imageName);
			// The |= keeps a hit found by the hitBitmap test, and that hit is still returned if
			// the size lookup throws.
			buttonPressed |= (point.x > position.x && point.x < position.x + (width * TextDrawer.scaleX) && point.y > position.y && point.y < position.y + (height * TextDrawer.scaleY));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return buttonPressed;
	}
	
	public boolean contains(Point point, float scale)
	{
		if (dimmed)
		{
			return false;
		}
		boolean buttonPressed = false;
		
		try
		{
			// the hit area is widened to the left by scale times the image width
			int width = ResourceCache.getWidth(imageName);
			int height = ResourceCache.getHeight(imageName);
			// Example: width 100, scale 0.5 and TextDrawer.scaleX 1.5 give a left edge 75 pixels
			// left of position.x and a right edge 150 pixels to its right.
			buttonPressed = (point.x > position.x - ((int)(width * scale)) * TextDrawer.scaleX && point.x < position.x + (width * TextDrawer.scaleX) && point.y > position.y && point.y < position.y + (height * TextDrawer.scaleY));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return buttonPressed;
	}
	
	public void press()
	{
		state = ButtonState.Pressed;
	}
	
	
	public void layout(double scaleX, double scaleY)
	{
		// Lowers the baseline by a third of the text height and moves it left by half the text
		// width, so the text sits roughly centred on the point. Each call shifts it again.
		textPosition.y += (textHeight * .333333);
		textPosition.x -= (textWidth / 2);
		
		textPosition.x *= scaleX;
		textPosition.y *= scaleY;
	}

	public void loadText(Context context)
	{
		// Buttons built from plain strings keep their text untouched.
		if (usesResource)
		{
			text = context.getResources().getString(stringResId);
		}
	}

	public void release()
	{
		state = ButtonState.NotPressed;		
	}
}
