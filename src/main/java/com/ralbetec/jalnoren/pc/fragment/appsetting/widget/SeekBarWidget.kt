/*
 * Abstract slider setting with only a title: subclasses give the labels and current index, may
 * override an onStartTracking check that defaults to true, and receive the new index.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.widget

import android.content.Context

import com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom.SeekBarLayout

abstract class SeekBarWidget(val titleResId: Int) : BaseWidget() {

    abstract fun getValueStrings(): Array<String>

    abstract fun getSelectIndex(): Int

    open fun onStartTracking(): Boolean {
        return true
    }

    abstract fun onValueChange(index: Int)

    override fun getCustomView(context: Context) = SeekBarLayout(context, this)
}
