/*
 * Base for a foldable group shown through IDebugAdapter. Subclasses supply the items and the named
 * button actions, while the base keeps the name, optional description and fold state.
 */
package com.ralbetec.jalnoren.ds.base.ad

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.ds.base.base.IDebugAdapter

abstract class AdGroup(name: String, var describe: String? = null) :
    IDebugAdapter {

    var name: String = name
        set(name) {
            // Only the name setter consults PatchProxy. describe and isUnfold are plain
            // properties.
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

    /**
     * Starts folded, and nothing in this class changes it, so whoever toggles the display owns
     * this flag.
     */
    var isUnfold: Boolean = false

    abstract fun getAdItems(): List<AdItem<*>>

    abstract fun getButtons(): Map<String, View.OnClickListener>

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
