/*
 * Builds one of two rest configuration layouts around itself, chosen by the isV1 flag.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.widget

import android.content.Context
import android.view.View

import com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom.NormalRestConfigLayout
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom.NormalRestConfigV1Layout

class NormalRestConfigWidget : BaseWidget() {

    var isV1 = false

    /**
     * isV1 is read on each call, so set it before building the view; false picks
     * NormalRestConfigLayout.
     */
    override fun getCustomView(context: Context): View {
        if (isV1) return NormalRestConfigV1Layout(context, this)
        return NormalRestConfigLayout(context, this)
    }
}
