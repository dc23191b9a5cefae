/*
 * Image view whose rounded corners are handled by an AutoRoundViewHelper. Each constructor chains
 * into the three-argument one, which creates the helper and binds it to this view and to its XML
 * attributes, which may be null. draw hands the canvas to the helper before the normal image
 * drawing, and the setRound methods pass corner radii on to it.
 */
package com.ralbetec.jalnoren.autolayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralbetec.jalnoren.autolayout.helper.AutoRoundViewHelper;

public class AutoRoundImageView extends ImageView {
    AutoRoundViewHelper helper;

    public AutoRoundImageView(Context context) {
        this(context, null, 0);
    }

    public AutoRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new AutoRoundViewHelper();
        helper.bindView(this, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        helper.draw(canvas);
        super.draw(canvas);
    }

    public void setRound(float radius) {
        helper.setRound(radius);
    }

    /**
     * Corners are given clockwise, starting at the top left.
     */
    public void setRound(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        helper.setRound(topLeft, topRight, bottomRight, bottomLeft);
    }

    public void setRoundRelative(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        helper.setRoundRelative(this, topLeft, topRight, bottomRight, bottomLeft);
    }


}
