/*
 * Rejects repeated clicks on the same id within 800 ms. It keeps the time of the last accepted
 * click for each id in lastClickTimeMap, which every caller shares. cleanAllLastClickTime empties
 * the map, so the next click on any id is accepted.
 */
package com.ralbetec.jalnoren.account.core.utils

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object FastDoubleClickUtil {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    var lastClickTimeMap: MutableMap<String, Long> = mutableMapOf()
        set(value) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(value), this, changeQuickRedirect, false,
                    "setLastClickTimeMap(Map)", arrayOf<Class<*>>(Map::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            field = value
        }

    fun isFastDoubleClick(id: Int): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(Integer.valueOf(id)), this, changeQuickRedirect, false,
            "isFastDoubleClick(int)", arrayOf<Class<*>>(Integer.TYPE),
            java.lang.Boolean.TYPE
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The int id becomes its decimal string, so isFastDoubleClick(5) and
        // isFastDoubleClick("5") share one entry.
        return isFastDoubleClick(id.toString())
    }

    fun isFastDoubleClick(id: String): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(id), this, changeQuickRedirect, false,
            "isFastDoubleClick(String)", arrayOf<Class<*>>(String::class.java),
            java.lang.Boolean.TYPE
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        val currentClickTime = System.currentTimeMillis()
        // An id never seen before counts from 0, so its delta is the whole current time and the
        // click is accepted.
        val delta = currentClickTime - (lastClickTimeMap[id] ?: 0L)
        //小于1毫秒或大于800毫秒才能响应
        if (delta in 1..800) return true
        lastClickTimeMap[id] = currentClickTime
        return false
    }

    fun cleanAllLastClickTime() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(), this, changeQuickRedirect, false,
                "cleanAllLastClickTime()", arrayOf<Class<*>>(), Void.TYPE
            ).isSupported
        ) {
            return
        }
        lastClickTimeMap.clear()
    }
}
