/*
 * Keeps a single-line text view scrolling as a marquee without real focus: it always reports
 * itself focused and, while interception is on, passes only focus gains to the parent class.
 */
package com.ralbetec.jalnoren.autolayout.extensions.widget

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet

import com.superdo.magina.autolayout.widget.AutoTextView

/**
 * 单行跑马灯文字控件，始终视为获得焦点以保持滚动
 */
class BBMarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AutoTextView(context, attrs) {

    /**
     * When true, focus and window-focus losses are swallowed so the marquee keeps running; set
     * false to get normal focus handling.
     */
    var isFocusChangedIntercept = true

    init {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isSingleLine = true
        // -1 repeats the marquee without limit.
        marqueeRepeatLimit= -1
    }


    /**
     * TextView scrolls a marquee only while focused, so answering true keeps it moving.
     */
    override fun isFocused(): Boolean {
        return true
    }

    /**
     * @description:拦截时只处理获得焦点
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {

        if(isFocusChangedIntercept){
            if(focused){
                super.onFocusChanged(true, direction, previouslyFocusedRect)
            }
        }else{
            super.onFocusChanged(focused, direction, previouslyFocusedRect)
        }
    }

    /**
     * @description:拦截时只处理获得窗口焦点
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if(isFocusChangedIntercept){
            if(hasWindowFocus){
                super.onWindowFocusChanged(true)
            }
        }else{
            super.onWindowFocusChanged(hasWindowFocus)
        }
    }

}
