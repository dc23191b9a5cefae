/*
 * Pairs a payload of any type T with a message string for an IDebugAdapter entry, leaving the
 * adapter behaviour to subclasses.
 */
package com.ralbetec.jalnoren.ds.base.ad

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.ds.base.base.IDebugAdapter

abstract class AdItem<T>(var data: T, message: String) : IDebugAdapter {

    var message: String = message
        set(message) {
            // Only message is routed through PatchProxy before assignment. data is a plain var, so
            // reassigning it bypasses the proxy.
            if (PatchProxy.proxy(
                    arrayOf<Any?>(message),
                    this,
                    changeQuickRedirect,
                    false,
                    "setMessage(String)",
                    arrayOf<Class<*>>(String::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            field = message
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
