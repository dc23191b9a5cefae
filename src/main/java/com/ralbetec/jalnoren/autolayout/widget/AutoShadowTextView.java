/*
 * Adds a shadow to an AutoTextView through an AutoShadowViewHelper, which is created and bound
 * with the view's attributes in init. Measure, layout and draw are each forwarded to the helper
 * with the same arguments the view receives. The helper is only assigned in init, so init must run
 * before the first measure, layout or draw.
 */
package com.ralbetec.jalnoren.autolayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.ralbetec.jalnoren.autolayout.helper.AutoShadowViewHelper;
import com.superdo.magina.autolayout.widget.AutoTextView;

public class AutoShadowTextView extends AutoTextView {

    private AutoShadowViewHelper autoShadowViewHelper;

    public AutoShadowTextView(Context context) {
        super(context);
    }

    public AutoShadowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoShadowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        autoShadowViewHelper = new AutoShadowViewHelper();

        autoShadowViewHelper.bindView(this, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view measures itself first, so its measured size is set before the helper is given
        // the same specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        autoShadowViewHelper.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        autoShadowViewHelper.onLayout(changed,left,top,right,bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Painting order puts whatever the helper draws here underneath the text drawn by
        // super.onDraw.
        autoShadowViewHelper.onDraw(canvas);
        super.onDraw(canvas);
    }

}
