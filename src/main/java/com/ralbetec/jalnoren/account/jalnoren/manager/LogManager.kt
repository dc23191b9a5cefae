/*
 * Writes account log lines through LogUtil: logCallback tags them with both Account and
 * AccountCallback, log with Account only.
 */
package com.ralbetec.jalnoren.account.jalnoren.manager

import com.ralbetec.jalnoren.base.proxy.LogUtil

object LogManager {
    const val ACCOUNT_TAG = "Account"
    const val ACCOUNT_CALLBACK_TAG = "AccountCallback"

    fun logCallback(log: String) {
        LogUtil.addTags(ACCOUNT_TAG, ACCOUNT_CALLBACK_TAG).log(log)
    }

    fun log(log: String) {
        LogUtil.addTags(ACCOUNT_TAG).log(log)
    }
}
