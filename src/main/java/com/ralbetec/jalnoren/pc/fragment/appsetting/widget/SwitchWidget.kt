/*
 * Abstract toggle setting: subclasses report the current state and handle changes through one of
 * two onSelectedChange overloads, both of which accept the change by default.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.widget

import android.content.Context

import com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom.SwitchCustomLayout

abstract class SwitchWidget(val iconResId: Int, val titleResId: Int, val desResId: Int) : BaseWidget() {

    abstract fun isSelected(): Boolean

    open fun onSelectedChange(isSelected: Boolean) = true

    /**
     * Unless overridden, the callback form invokes its callback with true at once.
     */
    open fun onSelectedChange(isSelected: Boolean, callback: (Boolean) -> Unit) {
        callback.invoke(true)
    }

    override fun getCustomView(context: Context) = SwitchCustomLayout(context, this)
}
