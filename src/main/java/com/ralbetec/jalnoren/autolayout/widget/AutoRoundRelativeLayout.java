/*
 * Relative layout whose rounded-corner drawing is handed to an AutoRoundViewHelper. The helper is
 * created only in the overridden init, after the parent's init, so draw, dispatchDraw and the
 * setRound methods depend on init having run first. Both draw and dispatchDraw give the canvas to
 * the helper. Because View.draw calls dispatchDraw, each frame passes through helper.draw twice:
 * once before the background and once before the child views.
 */
package com.ralbetec.jalnoren.autolayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.ralbetec.jalnoren.autolayout.helper.AutoRoundViewHelper;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public class AutoRoundRelativeLayout extends AutoRelativeLayout {
    AutoRoundViewHelper helper;

    public AutoRoundRelativeLayout(Context context) {
        super(context);
    }

    public AutoRoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRoundRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        helper = new AutoRoundViewHelper();
        helper.bindView(this, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        helper.draw(canvas);
        super.draw(canvas);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        helper.draw(canvas);
        super.dispatchDraw(canvas);
    }

    public void setRound(float radius) {
        helper.setRound(radius);
    }

    /**
     * Radii are given clockwise, starting at the top left.
     */
    public void setRound(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        helper.setRound(topLeft, topRight, bottomRight, bottomLeft);
    }

    public void setRoundRelative(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        helper.setRoundRelative(this, topLeft, topRight, bottomRight, bottomLeft);
    }
}
