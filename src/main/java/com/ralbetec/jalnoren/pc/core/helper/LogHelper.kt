/*
 * Forwards debug, error and info messages to LogUtil under one fixed tag, so all of this module's
 * log lines can be filtered together. The message is passed through unchanged as Any?, null
 * included. Each method first lets PatchProxy take the call and returns when it does.
 */
package com.ralbetec.jalnoren.pc.core.helper

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.base.proxy.LogUtil

object LogHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * The tag applied to every message from this helper.
     */
    private const val TAG = "BBParentCenter"

    fun d(msg: Any?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(msg),
                this,
                changeQuickRedirect,
                false,
                "d(Object)",
                arrayOf<Class<*>?>(Any::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Any formatting or handling of the message is left to LogUtil.d.
        LogUtil.d(TAG, msg)
    }

    fun e(msg: Any?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(msg),
                this,
                changeQuickRedirect,
                false,
                "e(Object)",
                arrayOf<Class<*>?>(Any::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The same forwarding as d, at error level.
        LogUtil.e(TAG, msg)
    }

    fun i(msg: Any?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(msg),
                this,
                changeQuickRedirect,
                false,
                "i(Object)",
                arrayOf<Class<*>?>(Any::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The same forwarding as d, at info level.
        LogUtil.i(TAG, msg)
    }
}
