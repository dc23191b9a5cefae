/*
 * An ImageSpan that centers its image on the vertical middle of the surrounding text instead of on
 * the baseline. getSize reshapes the line's font metrics so the line is tall enough to hold the
 * image at that center. draw uses the same center to place the drawable, which it takes from a
 * weakly held cache. Each overridden method first offers the call to PatchProxy and returns the
 * patched result whenever one is supported.
 */
package com.ralbetec.jalnoren.autolayout.extensions.spannablestring;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public class BBVerticalImageSpan extends ImageSpan {
    /**
     * Shared redirect hook that is passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly so the span does not keep the drawable alive, and filled lazily by
     * getCachedDrawable.
     */
    private WeakReference<Drawable> mDrawableRef;

    public BBVerticalImageSpan(Context context, Bitmap bitmap, int verticalAlignment) {
        super(context, bitmap, verticalAlignment);
    }

    public BBVerticalImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fontMetricsInt) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paint, text, new Integer(start), new Integer(end), fontMetricsInt}, this, changeQuickRedirect, false, "getSize(Paint,CharSequence,int,int,Paint$FontMetricsInt)", new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        // A null metrics object means the caller only wants the width. Otherwise the image height
        // is centered on the font's middle: with ascent -40 and descent 10 the center is -15, so a
        // 60px-tall image sets ascent and top to -45 and descent and bottom to 15.
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int centerY = fmPaint.ascent + fontHeight / 2;
            fontMetricsInt.ascent = centerY - (rect.bottom - rect.top) / 2;
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = centerY + (rect.bottom - rect.top) / 2;
            fontMetricsInt.descent = fontMetricsInt.bottom;
        }
        // The right edge of the drawable's bounds is reported as the span's advance width.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, "draw(Canvas,CharSequence,int,int,float,int,int,int,Paint)", new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        Drawable b = getCachedDrawable();
        // Saving and restoring keeps the translation from shifting anything drawn on this canvas
        // after the span.
        canvas.save();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Moves the origin to the image's top, which is the baseline plus the font's center offset
        // minus half the image height. With y 100, ascent -40, descent 10 and a 60px image this
        // gives 100 + 10 - 25 - 30 = 55, so the image spans 55 to 115 and is centered at 85, which
        // is 15 above the baseline, as in getSize.
        canvas.translate(x, (y + fontMetricsInt.descent - ((fontMetricsInt.descent - fontMetricsInt.ascent) / 2)) - ((b.getBounds().bottom - b.getBounds().top) / 2));
        b.draw(canvas);
        canvas.restore();
    }

    private Drawable getCachedDrawable() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getCachedDrawable()", new Class[0], Drawable.class);
        if (proxyResult.isSupported) {
            return (Drawable) proxyResult.result;
        }
        // The field is read once into a local. The drawable is reused until the garbage collector
        // clears it, and is then fetched again from getDrawable and cached anew.
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;
        if (wr != null)
            d = wr.get();

        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }

        return d;
    }
}
