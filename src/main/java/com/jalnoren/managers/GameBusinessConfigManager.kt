/*
 * Holds two process-wide switches; assigning the purchase switch passes the new value straight to
 * the account core, while the welcome insert switch is only stored.
 */
package com.jalnoren.managers

import com.ralbetec.jalnoren.account.base.AccountManager

object GameBusinessConfigManager {

    /**
     * 是否支持应用内购买；（默认为 false）
     */
    var isSupportInGamePurchases = false
        set(value) {
            field = value
            // 同步到会员 SDK 中处理；
            AccountManager.accountCore.enableInAppPurchasing(field)
        }

    /**
     * 是否支持展示欢迎屏插屏广告；
     *      默认为 true
     */
    var isSupportShowWelcomeInsert = true
}
