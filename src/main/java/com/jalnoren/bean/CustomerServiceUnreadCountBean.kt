/*
 * Holds the nullable customer-service unread message count, starting at zero, beside the Robust
 * redirect field.
 */
package com.jalnoren.bean

import com.meituan.robust.ChangeQuickRedirect

/**
 * Describe: 客服未读消息条数
 */
class CustomerServiceUnreadCountBean {
    var userUnreadCount: Int? = 0

    companion object {
        // Robust 热修复补丁入口
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
