/*
 * Stand-in for the Magina AutoLayout library (see com.superdo.magina.autolayout.AutoLayout).
 * A EditText that applies its auto_* attributes (text size, padding, scale key) when built.
 */
package com.superdo.magina.autolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class AutoEditText extends EditText {

    public AutoEditText(Context context) {
        super(context);
        initAuto(context, null);
    }

    public AutoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAuto(context, attrs);
    }

    public AutoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAuto(context, attrs);
    }

    private void initAuto(Context context, AttributeSet attrs) {
        AutoLayoutHelper.setLayoutAttrs(this, context, attrs);
    }
}
