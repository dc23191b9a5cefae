/*
 * Contract for adding and removing views with RelativeLayout parameters and for posting nullable
 * log messages.
 */
package com.ralbetec.jalnoren.ds.base.base

import android.view.View
import android.widget.RelativeLayout

interface IDebugEntrance {

    /** 添加控件 */
    fun addView(view: View, layoutParams: RelativeLayout.LayoutParams)

    /** 删除控件 */
    fun removeView(view: View)

    /** 添加日志消息 */
    fun addMessage(text: String?)

    /**
     * Every override here has an empty body, so calls are accepted and ignored.
     */
    object Default : IDebugEntrance {
        override fun addView(view: View, layoutParams: RelativeLayout.LayoutParams) {

        }

        override fun removeView(view: View) {

        }

        override fun addMessage(text: String?) {

        }
    }
}
