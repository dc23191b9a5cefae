/*
 * Stand-in for the Magina AutoLayout library (see com.superdo.magina.autolayout.AutoLayout).
 * A FrameLayout that applies its own auto_* attributes when built and its children's auto_width,
 * auto_height and auto_margin* in generateLayoutParams.
 */
package com.superdo.magina.autolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AutoFrameLayout extends FrameLayout {

    public AutoFrameLayout(Context context) {
        super(context);
        initAuto(context, null);
    }

    public AutoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAuto(context, attrs);
    }

    public AutoFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAuto(context, attrs);
    }

    private void initAuto(Context context, AttributeSet attrs) {
        AutoLayoutHelper.setLayoutAttrs(this, context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams params = super.generateLayoutParams(attrs);
        AutoLayoutHelper.setLayoutParams(this, params, attrs);
        return params;
    }
}
