/*
 * Turns a colour resource id into a colour value through the context held by AutoLayout; a
 * supported PatchProxy result is returned instead.
 */
package com.ralbetec.jalnoren.autolayout.extensions.utils

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.superdo.magina.autolayout.AutoLayout

object AutoLayoutViewHelp {
    fun getColor(colorId: Int): Int {
        // Robust hotfix redirect: a loaded patch may replace this method
        val mRedirectParams = arrayOf<Any?>(Integer.valueOf(colorId))
        val mRedirectResult = PatchProxy.proxy(mRedirectParams,this, changeQuickRedirect, false, "getColor(int)", arrayOf<Class<*>>(Int::class.java),Integer.TYPE)
        if (mRedirectResult.isSupported) {
            return mRedirectResult.result as Int
        } else {
            // An id that is not a colour resource makes Resources.getColor throw.
            return AutoLayout.getContext().resources.getColor(colorId)
        }
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
