/*
 * Abstract widget that builds a NightRestConfigLayout around itself; subclasses must implement
 * onRestSwitchChange, which receives the new on/off state.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.widget

import android.content.Context

import com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom.NightRestConfigLayout

abstract class NightRestConfigWidget : BaseWidget() {

    override fun getCustomView(context: Context): NightRestConfigLayout {
        return NightRestConfigLayout(context, this)
    }

    abstract fun onRestSwitchChange(isOpen: Boolean)
}
