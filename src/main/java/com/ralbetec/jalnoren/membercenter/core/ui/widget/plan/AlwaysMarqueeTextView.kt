/*
 * A single-line text view that keeps its text scrolling as a marquee by always reporting itself
 * focused and, while focusChangedIntercept is true, passing on only focus gains and dropping focus
 * losses. Each constructor sets the same marquee ellipsizing, single-line mode and repeat limit,
 * so the view scrolls whichever constructor creates it.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget.plan

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import com.superdo.magina.autolayout.widget.AutoTextView

class AlwaysMarqueeTextView : AutoTextView {
    // Always report focus so the marquee keeps scrolling
    override fun isFocused(): Boolean {
        return true
    }

    // When true, focus-loss events are swallowed so the marquee does not stop
    var focusChangedIntercept = true

    constructor(context: Context) : super(context){
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isSingleLine = true
        // A repeat limit of -1 makes TextView repeat the marquee indefinitely instead of stopping
        // after a fixed number of passes.
        marqueeRepeatLimit = -1
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isSingleLine = true
        marqueeRepeatLimit = -1
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isSingleLine = true
        marqueeRepeatLimit = -1
    }

    override fun onFocusChanged(
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // With interception on, a focused=false event never reaches the base class, so it never
        // sees a focus loss. With it off, every event passes through unchanged.
        if (focusChangedIntercept) {
            if (focused) {
                super.onFocusChanged(true, direction, previouslyFocusedRect)
            }
        } else {
            super.onFocusChanged(focused, direction, previouslyFocusedRect)
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        // Applies the same rule to window focus: when intercepting, only gaining window focus is
        // forwarded and losing it is ignored.
        if (focusChangedIntercept) {
            if (hasWindowFocus) {
                super.onWindowFocusChanged(true)
            }
        } else {
            super.onWindowFocusChanged(hasWindowFocus)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
