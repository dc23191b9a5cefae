/*
 * Stand-in for the Magina AutoLayout library (see com.superdo.magina.autolayout.AutoLayout).
 * A TextView that applies its auto_* attributes (text size, padding, scale key) in init.
 */
package com.superdo.magina.autolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.superdo.magina.autolayout.util.LayoutUtil;

public class AutoTextView extends TextView {

    public AutoTextView(Context context) {
        super(context);
        init(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        AutoLayoutHelper.setLayoutAttrs(this, context, attrs);
    }

    /** Text size in design units. */
    public void setUnitTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutUtil.getUnitSize(size, this));
    }
}
