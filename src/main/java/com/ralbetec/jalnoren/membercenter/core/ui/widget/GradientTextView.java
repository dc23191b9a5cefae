/*
 * TextView that draws its own text with a vertical orange gradient, centred in its measured size,
 * in place of the superclass drawing. Each constructor stores the view's TextPaint in paint.
 * onDraw measures the text, puts a new gradient shader on that paint and draws the text once.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * 渐变字体的TextView
 */
public class GradientTextView extends AutoTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is the view's own paint object, so the shader set in onDraw stays on it between draws.
     */
    public TextPaint paint;
    public final Rect textBounds = new Rect();

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public GradientTextView(Context context) {
        super(context);
        initPaint();
    }

    public final void initPaint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "a()", new Class[0], void.class).isSupported) {
            return;
        }
        paint = getPaint();
    }


    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, "onDraw(Canvas)",
                new Class[]{Canvas.class}, void.class).isSupported) {
            return;
        }
        // super.onDraw is never called, so the text is drawn only here, as a single line. The
        // gradient is rebuilt on every draw, so it always spans the current height from the top
        // colour to the bottom colour.
        String text = getText().toString();
        paint.getTextBounds(text, 0, text.length(), textBounds);

        LinearGradient gradient = new LinearGradient(0, 0, 0, getHeight(), new int[]{0xffff811f, 0xfffd5300}, null, Shader.TileMode.REPEAT);
        paint.setShader(gradient);

        // Example: for a 200x60 view and text bounds of 120x20, xOff = 100 - 60 = 40 and the
        // baseline yOff = 30 + 10 = 40.
        float xOff = getMeasuredWidth() / 2f - textBounds.width() / 2f;
        float yOff = getMeasuredHeight() / 2f + textBounds.height() / 2f;

        canvas.drawText(text, xOff, yOff, paint);
    }

}
