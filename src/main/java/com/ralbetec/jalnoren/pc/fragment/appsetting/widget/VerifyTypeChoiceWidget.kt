/*
 * Abstract widget for choosing among the verify types from getVerifyTypeList, which are 0, 1 and 2
 * by default; it also holds a description, offers modifyPassword and renders through
 * VerifyTypeChoiceLayout.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.widget

import android.content.Context

import com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom.VerifyTypeChoiceLayout

abstract class VerifyTypeChoiceWidget : BaseWidget() {

    open fun getVerifyTypeList(): IntArray {
        return intArrayOf(0, 1, 2)
    }

    abstract fun getVerifyType(): Int

    abstract fun setVerifyType(type: Int, callback: (Boolean) -> Unit)


    var des: String? = null

    abstract fun modifyPassword()

    override fun getCustomView(context: Context): VerifyTypeChoiceLayout {
        return VerifyTypeChoiceLayout(context, this)
    }
}
