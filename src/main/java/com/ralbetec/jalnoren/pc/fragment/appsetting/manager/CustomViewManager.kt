/*
 * Keeps one process-wide list of BaseWidget instances that callers add to and clear. It also
 * returns a widget's custom view for a given Context.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.manager

import android.content.Context
import android.view.View

import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.BaseWidget

import java.util.ArrayList

object CustomViewManager {
    /**
     * A capacity of 4 only sizes the list up front; it grows past that. Duplicate widgets are
     * kept.
     */
    val widgets = ArrayList<BaseWidget>(4)

    fun addWidget(widget: BaseWidget) {
        widgets.add(widget)
    }

    fun clear() {
        widgets.clear()
    }

    /**
     * 获取组件的自定义view
     */
    fun getView(context: Context, widget: BaseWidget): View? {
        return widget.getCustomView(context)
    }
}
