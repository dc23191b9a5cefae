/*
 * ConstraintLayout whose own attributes and each XML child's layout params are handed to
 * AutoLayoutHelper during inflation. The generateLayoutParams override returns AutoLayoutParams,
 * so every child inflated from XML gets params the helper has processed.
 */
package com.ralbetec.jalnoren.autolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.superdo.magina.autolayout.widget.AutoLayoutHelper;

public class AutoConstraintLayout extends ConstraintLayout {

    public AutoConstraintLayout(Context context) {
        this(context, null);
    }

    public AutoConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so init runs once per instance.
     */
    public AutoConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        AutoLayoutHelper.setLayoutAttrs(this, context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AutoLayoutParams(this, attrs);
    }

    private static class AutoLayoutParams extends LayoutParams {
        private AutoLayoutParams(View view, AttributeSet attrs) {
            // The superclass parses the standard constraint attributes first; the helper then
            // reads the same attrs and applies its own values to these params.
            super(view.getContext(), attrs);
            AutoLayoutHelper.setLayoutParams(view, this, attrs);
        }
    }
}
