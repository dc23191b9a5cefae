/*
 * Abstract choice setting: subclasses supply the option labels and current index, may override an
 * onStartTracking check that defaults to true, and receive the chosen index in onValueChange.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.widget

import android.content.Context
import android.widget.LinearLayout

import com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom.ChoiceLayout

/**
 * desResId defaults to -1, so it can be left out when there is no description.
 */
abstract class ChoiceWidget(val iconResId: Int, val titleResId: Int, val desResId: Int = -1) : BaseWidget() {

    var orientation = LinearLayout.VERTICAL

    abstract fun getValueStrings(): Array<String>

    abstract fun getSelectIndex(): Int

    open fun onStartTracking(index: Int): Boolean {
        return true
    }

    abstract fun onValueChange(index: Int)

    override fun getCustomView(context: Context) = ChoiceLayout(context, this)
}
