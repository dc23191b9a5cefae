/*
 * Gives views press feedback: the touch listener shrinks the view to 90% on press and restores
 * full size on release or cancel, and each animation takes half of the 100 ms duration.
 */
package com.ralbetec.jalnoren.ds.utils

import android.view.MotionEvent
import android.view.View

object DsAnimationUtils {
    private val scaleValue: Float = 0.9f
    private const val scaleDuration: Long = 100

    fun addScaleTouch(view: View) {
        view.setOnTouchListener(OnScaleTouchListener())
    }

    class OnScaleTouchListener : View.OnTouchListener {
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            if (scaleValue == 0f || scaleDuration == 0L) return false
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.animate().scaleX(scaleValue).scaleY(scaleValue)
                        .setDuration(scaleDuration / 2)
                        .start()
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    view.animate().scaleX(1f).scaleY(1f).setDuration(scaleDuration / 2)
                        .start()
                }
            }
            // Returning false leaves the event unconsumed, so the view's own click and press
            // handling still runs.
            return false
        }

    }
}
