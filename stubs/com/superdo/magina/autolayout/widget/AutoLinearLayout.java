/*
 * Stand-in for the Magina AutoLayout library (see com.superdo.magina.autolayout.AutoLayout).
 * A LinearLayout that applies its own auto_* attributes in init and its children's auto_width,
 * auto_height and auto_margin* in generateLayoutParams. scaleType is its auto_scale_all key.
 */
package com.superdo.magina.autolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    protected String scaleType;

    public AutoLinearLayout(Context context) {
        super(context);
        init(context, null);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        scaleType = AutoLayoutHelper.setLayoutAttrs(this, context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams params = super.generateLayoutParams(attrs);
        AutoLayoutHelper.setLayoutParams(this, params, attrs);
        return params;
    }
}
