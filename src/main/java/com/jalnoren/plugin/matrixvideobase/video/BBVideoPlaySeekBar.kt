/*
 * A seek bar whose touch handling can be switched off. After setCanTouch(false), onTouchEvent
 * returns false without calling the superclass, so the user cannot drag it, while progress can
 * still be set from code. Touch is on by default.
 */
package com.jalnoren.plugin.matrixvideobase.video

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

class BBVideoPlaySeekBar @JvmOverloads constructor(
    private val mContext: Context, private val mAttrs: AttributeSet? = null, private val mDefStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatSeekBar(mContext, mAttrs, mDefStyleAttr) {
    fun isCanTouch(): Boolean {
        return isCanTouch
    }

    fun setCanTouch(canTouch: Boolean) {
        isCanTouch = canTouch
    }

    private var isCanTouch = true

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isCanTouch) return super.onTouchEvent(event)
        return false
    }
}
