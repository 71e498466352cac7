/*
 * Keeps static maps from asset file names to decoded bitmaps, drawables and fixed pixel sizes, so
 * a successfully loaded asset is reused rather than read again. initSizes fills the size table
 * once, and loadDrawable copies a name's size into drawablePoints when it first creates a
 * Drawable, so initSizes has to run before drawables are loaded. loadScaledBitmap swaps a cached
 * bitmap for a scaled copy and marks it in scaled, so loadBitmap must already have cached that
 * name. recycleBitmap frees a bitmap and clears its entries, so the next load decodes it again.
 */
package com.zenrovex.comepuffy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Static caches keyed by asset file name.
 */
public class ResourceCache
{
    public static Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
    /**
     * True for a name whose entry in bitmaps has already been replaced by a scaled copy.
     */
    public static Map<String, Boolean> scaled = new HashMap<String, Boolean>();
    public static Map<String, Point> sizes = new HashMap<String, Point>();
    public static Map<String, BitmapFactory.Options> decodeOptions = new HashMap<String, BitmapFactory.Options>();
    public static Map<String, Drawable> drawables = new HashMap<String, Drawable>();
    /**
     * Keyed by Drawable instance rather than by name, and filled only by loadDrawable from the
     * sizes table.
     */
    public static Map<Drawable, Point> drawablePoints = new HashMap<Drawable, Point>();

    /**
     * Guards initSizes so the table is filled only on its first call.
     */
    static boolean sizesLoaded = false;

    /**
     * A cache hit returns the stored bitmap. Otherwise it decodes the asset and stores the result.
     * If opening the asset throws, the trace is printed, nothing is stored and null is returned,
     * so a later call tries the file again.
     */
    public static Bitmap loadBitmap(Context context, String fileName)
    {
        Bitmap result = null;

        if (bitmaps.containsKey(fileName))
        {
            result = bitmaps.get(fileName);
        }
        else
        {
            BitmapFactory.Options options = new BitmapFactory.Options();

            decodeOptions.put(fileName, options);

            try (InputStream in = context.getResources().getAssets().open(fileName))
            {
                Bitmap mbitmap = BitmapFactory.decodeStream(in);

                bitmaps.put(fileName, mbitmap);
            }
            catch (Exception x)
            {
                x.printStackTrace();
            }

            result = bitmaps.get(fileName);
        }

        return result;
    }

    /**
     * Scales only once per name: the first call replaces the cached bitmap with a newwidth by
     * newheight copy, and later calls return that copy whatever size they pass. For example, a
     * 70x55 request after an earlier 140x110 one returns the 140x110 bitmap. The name must already
     * be cached by loadBitmap, because the source comes from getBitmap.
     */
    public static Bitmap loadScaledBitmap(String fileName, int newwidth, int newheight)
    {
        Bitmap result = null;

        //Has it been done in past? Don't scale it. Otherwise,
        if (scaled.containsKey(fileName) && scaled.get(fileName))
        {
            result = bitmaps.get(fileName);
        }
        else
        {
            Bitmap ret = getBitmap(fileName);

            Bitmap bitmap = Bitmap.createScaledBitmap(ret, newwidth, newheight, false);

            bitmaps.remove(fileName);

            bitmaps.put(fileName, bitmap);

            scaled.put(fileName, true);

            result = bitmaps.get(fileName);
        }

        return result;
    }
    
    /**
     * Returns the size loadDrawable recorded for this exact Drawable, or null if none was
     * recorded; the map lookup always replaces the initial new Point.
     */
    public static Point getDrawablePoint(Drawable drawable)
    {
        Point result = new Point();
        
        try
        {
            result = drawablePoints.get(drawable);
        }
        catch( Exception ex )
        {
            ex.printStackTrace();
        }
               
        return result;
    }
    
    /**
     * ComePuffyActivity calls this from onCreate, and the flag makes every call after the first do
     * nothing.
     */
    public static void initSizes()
    {
        if (!sizesLoaded)
        {
            sizesLoaded = true;
        
            // Each Point holds the width in x and the height in y, as getWidth and getHeight read
            // them.
            sizes.put("blowey.png",new Point(70,55));
            sizes.put("blowey_right.png",new Point(70,55));
            sizes.put("button.png",new Point(200,75));
            sizes.put("button_menu.png",new Point(253,95));
            sizes.put("chat_bubble.png",new Point(200,150));
            sizes.put("chat_bubble_lower_left.png",new Point(200,150));
            sizes.put("chat_bubble_lower_right.png",new Point(200,150));
            sizes.put("chat_bubble_upper_right.png",new Point(200,150));
            sizes.put("crab_v4.png",new Point(70,36));
            sizes.put("facebook_128.png",new Point(128,128));
            sizes.put("hud_menu_button.png",new Point(50,50));
            sizes.put("level_icon.png",new Point(90,90));
            sizes.put("pirate_paper.png",new Point(473,660));
            sizes.put("pufferfish.png",new Point(70,51));
            sizes.put("pufferfish_left.png",new Point(70,51));
            sizes.put("text_emblem.png",new Point(400,300));
            sizes.put("treasure_chest.png",new Point(75,74));
            sizes.put("tutorial_find_treasure.png", new Point(202,200));
            sizes.put("tutorial_right_down_v2.png", new Point(202,200));
            sizes.put("tutorial_middle_down.png", new Point(202,200));
            sizes.put("tutorial_middle_up.png", new Point(202,200));
            sizes.put("tutorial_move_down.png", new Point(200,600));
            sizes.put("tutorial_move_left.png", new Point(600,200));
            sizes.put("tutorial_move_right.png", new Point(600,200));
        }
    }

    /**
     * The name must be present in bitmaps, or the lookup gives null and recycle throws. Clearing
     * scaled as well lets a later loadScaledBitmap scale a fresh decode.
     */
    public static void recycleBitmap(String fileName)
    {
        Bitmap ret = bitmaps.get(fileName);

        ret.recycle();

        bitmaps.remove(fileName);

        scaled.remove(fileName);

        decodeOptions.remove(fileName);
    }

    public static Bitmap getBitmap(String fileName)
    {
        return bitmaps.get(fileName);
    }

    /**
     * A cache hit returns at once, so only a fresh load reaches the drawablePoints entry at the
     * end. If opening the asset throws an IOException, the result stays null.
     */
    public static Drawable loadDrawable(Context context, String fileName)
    {
        Drawable result = null;

        try
        {
            if (drawables.containsKey(fileName))
            {
                return drawables.get(fileName);
            }
            else
            {
                Drawable mdrawable;
                try (InputStream in = context.getResources().getAssets().open(fileName))
                {
                    mdrawable = Drawable.createFromStream(in, "");
                }

                drawables.put(fileName, mdrawable);

                result = mdrawable;
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        
        // The size is null for a name that initSizes does not list, and the key itself is null
        // after an IOException.
        drawablePoints.put(result, sizes.get(fileName));
        
        return result;
    }

    /**
     * The name must be in sizes, or the lookup gives null and reading x throws.
     */
    public static int getWidth(String fileName)
    {
        return sizes.get(fileName).x;
    }

    public static int getHeight(String fileName)
    {
        return sizes.get(fileName).y;
    }

    /**
     * Drops only the cache entry, so the next loadDrawable creates a new Drawable; the old
     * Drawable's drawablePoints entry stays.
     */
    public static void releaseDrawable(String fileName)
    {
        drawables.remove(fileName);
    }
}
