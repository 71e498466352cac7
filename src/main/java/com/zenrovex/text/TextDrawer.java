/*
 * Draws string resources onto a Canvas with one shared static Paint and maps game points to screen
 * pixels through GameOverlay.toScreenPoint. setContext must run first, because every draw method
 * does nothing while context is null. loadFont styles textPaint as antialiased white text with a
 * black shadow. The centered variants measure the string, which also sets textPaint's size, then
 * move x left by half the width.
 */
package com.zenrovex.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;

import com.zenrovex.geometry.Vec2;
import com.zenrovex.comepuffy.GameOverlay;

public class TextDrawer
{
    public static int screenHeight = 1;
    public static int screenWidth = 1;
    public static double scaleX = 1;
    public static double scaleY = 1;
    public static Paint backPaint = new Paint();
    static Context context = null;

    /**
     * Sums the per-character widths that getTextWidths returns at textSize; for example, widths
     * 10, 12 and 9 give 31, and an empty string gives 0. The paint keeps that size afterwards.
     */
    public static float measureText(Paint paint, String str, int textSize)
    {
        float[] buffer = new float[str.length()];

        float sum = 0f;

        paint.setTextSize(textSize);
        paint.getTextWidths(str, 0, str.length(), buffer);

        for (int i = 0; i < str.length(); i++)
        {
            sum += buffer[i];
        }

        return sum;
    }

    public static void setContext(Context mcontext)
    {
        context = mcontext;
    }

    public static void drawResource(Canvas canvas, int resourceId, int lineOffset, Point point, int textSize)
    {
        if (context != null)
        {
            Point screen = GameOverlay.toScreenPoint(point);

            String text = context.getResources().getString(resourceId);
          
            // Measuring also sets textPaint to textSize, so the text is drawn at textSize;
            // lineOffset only moves the baseline.
            int width = (int)measureText(textPaint, text, textSize);

            screen.x -= width / 2;
            // drawText takes the baseline as y, so this puts the baseline lineOffset below the
            // point.
            screen.y += lineOffset;

            canvas.drawText(text, screen.x, screen.y, textPaint);
        }
    }
    
    /**
     * Casting truncates toward zero, so (10.9, -3.7) is drawn at (10, -3).
     */
    public static void drawResourceAt(Canvas canvas, int resourceId, int lineOffset, Vec2 vec2, int textSize)
    {
       drawResource(canvas, resourceId, lineOffset, new Point( (int)vec2.x, (int)vec2.y ), textSize);
    }

    /**
     * Draws left-aligned at the point, at whatever size textPaint last had, because this method
     * never sets a size.
     */
    public static void drawResourceWithSuffix(Canvas canvas, int resourceId, String suffix, int lineOffset, Point point)
    {
        if (context != null)
        {
            Point screen = GameOverlay.toScreenPoint(point);

            String text = context.getResources().getString(resourceId);
            text += suffix;

            screen.y += lineOffset;

            canvas.drawText(text, screen.x, screen.y, textPaint);
        }
    }
    
    public static void drawResourceWithSuffixCentered(Canvas canvas, int resourceId, String suffix, int lineOffset, Point point, int textSize)
    {
        if (context != null)
        {
            Point screen = GameOverlay.toScreenPoint(point);

            String text = context.getResources().getString(resourceId);
            text += suffix;
            
            int width = (int)measureText(textPaint, text, textSize);

            // Integer halving drops the remainder, so a width of 201 shifts x left by 100.
            screen.x -= width / 2;
            
            screen.y += lineOffset;

            canvas.drawText(text, screen.x, screen.y, textPaint);
        }
    }

    /**
     * Every draw method shares this paint, and each centered draw resets its size, which carries
     * over to later left-aligned draws.
     */
    public static Paint textPaint = new Paint();

    public static void loadFont(Context context)
    {
        textPaint.setAntiAlias(true);
        textPaint.setARGB(255, 255, 255, 255);

        // Blur radius 3, offset 2 pixels right and 2 down, opaque black.
        textPaint.setShadowLayer(3f, 2f, 2f, 0xFF000000);

        try
        {
            // If the asset fails to load, the exception is swallowed and the size and typeface
            // lines are skipped, so textPaint keeps its earlier size and typeface.
            Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/ARCHRISTY.ttf");
            textPaint.setTextSize(32f);
            textPaint.setTypeface(font);
        }
        catch (Exception x)
        {
        }
    }
}
