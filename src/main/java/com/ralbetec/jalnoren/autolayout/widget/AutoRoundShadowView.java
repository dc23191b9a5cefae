package com.ralbetec.jalnoren.autolayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.ralbetec.jalnoren.autolayout.helper.AutoShadowViewHelper;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

/**
 * AutoLayout + RelativeLayout with a rounded, shadowed background drawn by AutoShadowViewHelper.
 */
public class AutoRoundShadowView extends AutoRelativeLayout {

    private AutoShadowViewHelper shadowHelper;

    public AutoRoundShadowView(Context context) {
        super(context);
    }

    public AutoRoundShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRoundShadowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        shadowHelper = new AutoShadowViewHelper();
        shadowHelper.bindView(this, attrs);
    }

    /** Corner radius of the background, in design units. */
    public void setStrokeRound(int round) {
        shadowHelper.setRound(round);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        shadowHelper.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        shadowHelper.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        shadowHelper.onDraw(canvas);
        super.onDraw(canvas);
    }
}
