/*
 * Holds one A/B test entry as a status code and a value. Each setter first offers the call to the
 * Robust PatchProxy, and when a patch reports isSupported, the assignment is skipped. reset() goes
 * through those same setters to restore both fields.
 */
package com.jalnoren.bean

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Describe： AB 测试 对应项
 */
class ABTestBean {
    var status: String = "-1"
        set(status) {
            if (PatchProxy.proxy(arrayOf(status), this, changeQuickRedirect, false, "setStatus(String)", arrayOf(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = status
        }
    var value: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, "setValue(String)", arrayOf(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    // 恢复为默认状态
    fun reset() {
        status = STATUS_DEFAULT
        value = ""
    }

    companion object {
        // Robust 热修复补丁入口
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Status codes; STATUS_DEFAULT equals the initial value of status, so a reset bean matches
         * a new one.
         */
        const val STATUS_DEFAULT: String = "-1"
        const val STATUS_1: String = "1"
        const val STATUS_2: String = "2"
        const val STATUS_3: String = "3"
    }
}
