/*
 * Unlike the abstract choice widgets, this delegates the labels, current index, tracking check and
 * value changes to a ValueCallback, and renders through SelectLayout.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.widget

import android.content.Context

import com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom.SelectLayout

class SelectWidget(val titleResId: Int, val callback: ValueCallback) : BaseWidget() {

    override fun getCustomView(context: Context) = SelectLayout(context, this)

    interface ValueCallback {

        fun getValueStrings(): Array<String>

        fun getSelectIndex(): Int

        fun onStartTracking(): Boolean = true

        fun onValueChange(index: Int)
    }
}
