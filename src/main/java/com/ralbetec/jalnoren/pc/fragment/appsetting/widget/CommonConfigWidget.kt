/*
 * Builds a CommonConfigLayout around itself and carries one flag,
 * isPersonalizedRecommendTypeSwitch, which is off by default.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.widget

import android.content.Context

import com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom.CommonConfigLayout

class CommonConfigWidget : BaseWidget() {

    override fun getCustomView(context: Context): CommonConfigLayout {
        return CommonConfigLayout(context, this)
    }

    var isPersonalizedRecommendTypeSwitch = false
}
