/*
 * Holds one shared console controller and forwards showWidgetGroup to it, so callers can reach
 * whatever IConsoleController is installed in controller without holding a reference of their own.
 * It also keeps left and right x positions and a list of ChangeLocationListener instances as
 * shared mutable state for other code to read and write.
 */
package com.ralbetec.jalnoren.ds.manager

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.ds.base.base.BaseWidget
import com.ralbetec.jalnoren.ds.interfaces.IConsoleController

object ConsoleControllerManager : IConsoleController{
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    var changeLocationListeners: MutableList<ChangeLocationListener> = mutableListOf()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, "setChangeLocationListeners(List)", arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    var leftX = 0

    var rightX = 0

    var controller: IConsoleController? = null

    override fun showWidgetGroup(list: List<BaseWidget>) {
        if (PatchProxy.proxy(arrayOf(list), this, changeQuickRedirect, false, "showWidgetGroup(List)", arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
            return
        }
        // Does nothing while no controller has been set.
        controller?.showWidgetGroup(list)
    }

    /**
     * 位置变动监听者
     */
    interface ChangeLocationListener {
        fun onLeftChange()
        fun onRightChange()
    }
}
