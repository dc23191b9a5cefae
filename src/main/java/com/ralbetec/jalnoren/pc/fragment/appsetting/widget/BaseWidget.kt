/*
 * Base for settings widgets: each subclass builds its own view via getCustomView and shares the
 * group, hidden-description and VIP flags plus a resource-string helper.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.widget

import android.content.Context
import android.view.View

import com.ralbetec.jalnoren.base.BBHelper

abstract class BaseWidget {

    var isAddToGroup = false
    var isHideDes = false
    var forVip = false

    abstract fun getCustomView(context: Context): View

    open fun enable() = true

    fun getString(id: Int): String {
        // -1 stands for "no string resource"
        if (id == -1) return ""
        return BBHelper.getAppContext().getString(id)
    }
}
