/*
 * Holds a page's name and optional description. Only the name setter defers to PatchProxy first: a
 * supported redirect leaves the old name in place, while describe is a plain property assigned
 * directly.
 */
package com.ralbetec.jalnoren.ds.base

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

open class BasePageData(name: String, var describe: String?) {

    var name: String = name
        set(name) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(name),
                    this,
                    changeQuickRedirect,
                    false,
                    "setName(String)",
                    arrayOf<Class<*>>(String::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            field = name
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
