/*
 * A plain View whose only job is to host an AutoShadowViewHelper. Every constructor calls init,
 * which creates the helper and binds it with the attribute set, or with null from the one-argument
 * constructor. Measure and layout are passed on to the helper after the framework has handled
 * them. Drawing calls the helper before the view's own onDraw.
 */
package com.ralbetec.jalnoren.autolayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.ralbetec.jalnoren.autolayout.helper.AutoShadowViewHelper;

public class AutoShadowView extends View {

    private AutoShadowViewHelper autoShadowViewHelper;

    public AutoShadowView(Context context) {
        super(context);
        // This constructor has no attribute set, so bindView receives null here.
        init(context,null);
    }

    public AutoShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public AutoShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * Called from each constructor. The overrides below use the helper
     * without a null check.
     */
    public void init(Context context, AttributeSet attrs) {

        autoShadowViewHelper = new AutoShadowViewHelper();

        autoShadowViewHelper.bindView(this, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // This runs after super.onMeasure has set the measured size, and the helper gets the
        // original specs unchanged.
        autoShadowViewHelper.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        autoShadowViewHelper.onLayout(changed,left,top,right,bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The helper paints first, so the view's own drawing lands on top of it.
        autoShadowViewHelper.onDraw(canvas);
        super.onDraw(canvas);
    }
}
