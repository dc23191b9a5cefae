/*
 * Turns a drawable into a bitmap, optionally at a requested size; a null drawable gives null.
 */
package com.ralbetec.jalnoren.autolayout.vpbannerbase.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class DrawableUtils {

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Zero width and height mean the natural size is kept.
        return drawableToBitmap(drawable, 0, 0);
    }
    public static Bitmap drawableToBitmap(Drawable drawable, int w, int h) {
        if (null == drawable) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            Bitmap bd = ((BitmapDrawable) drawable).getBitmap();
            // A BitmapDrawable's own bitmap is returned as is unless both target dimensions are
            // positive.
            if (w > 0 && h > 0) {
                bd = Bitmap.createScaledBitmap(bd, w, h, true);
            }
            return bd;
        }
        else {
            int width, height;
            if (w <= 0 || h <= 0) {
                // Intrinsic size is -1 for drawables without one, so it is clamped to 1 to keep
                // createBitmap from failing.
                width = Math.max(1, drawable.getIntrinsicWidth());
                height = Math.max(1, drawable.getIntrinsicHeight());
            } else {
                width = w;
                height = h;
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds cover the whole bitmap, so the drawable is stretched to fill it.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }
}
