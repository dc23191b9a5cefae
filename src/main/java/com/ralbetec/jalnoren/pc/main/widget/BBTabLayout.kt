/*
 * A tab layout that drops the start of a touch gesture when ClickUtils reports a fast double
 * click. Every other event is dispatched as usual.
 */
package com.ralbetec.jalnoren.pc.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.tabs.TabLayout
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils

/**
 * 标签
 */
class BBTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            if (ClickUtils.isFastDoubleClick()) {
                // Returning true without calling super keeps this down event from reaching the
                // tabs.
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
