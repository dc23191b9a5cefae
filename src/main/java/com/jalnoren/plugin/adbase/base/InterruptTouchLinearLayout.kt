/*
 * Layout that consumes every touch event, so neither it nor its children respond, until
 * enableDispatcherTouch is set to true.
 */
package com.jalnoren.plugin.adbase.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundLinearLayout

class InterruptTouchLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AutoRoundLinearLayout(context, attrs) {

    /**
     * 是否允许分发 Touch 事件
     */
    var enableDispatcherTouch = false

    /**
     * Returning true marks each event as handled, so the gesture keeps arriving here and is
     * dropped.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (enableDispatcherTouch) {
            return super.dispatchTouchEvent(ev)
        }
        return true
    }

}
