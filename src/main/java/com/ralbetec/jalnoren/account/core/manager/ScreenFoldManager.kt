/*
 * Keeps a process-wide list of IScreenFoldListener objects and passes fold changes on to them.
 * Callers register with addOnScreenFoldListen, forEachFoldChage hands isChangeToPad to every
 * registered listener, and removeOnScreenFoldListen unregisters. All three go through the list
 * getter, which PatchProxy may answer with a different list.
 */
package com.ralbetec.jalnoren.account.core.manager

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralbetec.jalnoren.account.core.interfaces.IScreenFoldListener

object ScreenFoldManager {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * The backing list is created on the first read of list, not when the object loads.
     */
    private val listLazy = lazy { mutableListOf<IScreenFoldListener>() }

    val list: MutableList<IScreenFoldListener>
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(), this,
                changeQuickRedirect, false, "getList()",
                arrayOf<Class<*>>(), List::class.java
            )
            if (result.isSupported) {
                return result.result as MutableList<IScreenFoldListener>
            }
            return listLazy.value
        }

    fun forEachFoldChage(isChangeToPad: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (isChangeToPad) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                "forEachFoldChage(boolean)",
                arrayOf<Class<*>>(java.lang.Boolean.TYPE),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The loop walks indices from last to first, so a listener that removes itself inside
        // onFoldChange does not shift the entries still to be visited. With three listeners,
        // indices 2, 1 and 0 are called in that order.
        for (index in (0 until list.size).reversed()) {
            list[index].onFoldChange(isChangeToPad)
        }
    }

    fun addOnScreenFoldListen(listener: IScreenFoldListener) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(listener),
                this,
                changeQuickRedirect,
                false,
                "addOnScreenFoldListen(IScreenFoldListener)",
                arrayOf<Class<*>>(IScreenFoldListener::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // There is no duplicate check. A listener added twice receives each change twice, and one
        // removeOnScreenFoldListen call drops only its first copy.
        list.add(listener)
    }

    fun removeOnScreenFoldListen(listener: IScreenFoldListener) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(listener),
                this,
                changeQuickRedirect,
                false,
                "removeOnScreenFoldListen(IScreenFoldListener)",
                arrayOf<Class<*>>(IScreenFoldListener::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        list.remove(listener)
    }
}
