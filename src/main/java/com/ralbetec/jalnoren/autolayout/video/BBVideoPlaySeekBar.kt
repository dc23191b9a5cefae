/*
 * A seek bar that can be locked against touch. While setCanTouch(false) is in effect, onTouchEvent
 * returns false without calling AppCompatSeekBar, so drags neither move the thumb nor start
 * tracking callbacks. Progress can still be set from code.
 */
package com.ralbetec.jalnoren.autolayout.video

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class BBVideoPlaySeekBar @JvmOverloads constructor(
    private val mContext: Context,
    private val mAttrs: AttributeSet? = null,
    private val mDefStyleAttr: Int = 0
) : AppCompatSeekBar(mContext, mAttrs, mDefStyleAttr) {

    /**
     * 是否可移动进度条
     */
    private var isCanTouch = true

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isCanTouch) {
            //拖动事件
            return super.onTouchEvent(event)
        }
        return false
    }

    fun isCanTouch(): Boolean {
        return isCanTouch
    }

    fun setCanTouch(canTouch: Boolean) {
        isCanTouch = canTouch
    }
}
