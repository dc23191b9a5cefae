/*
 * Configures the account module: init registers an AccountModule with AccountManager, and each
 * setter writes one AccountConfig value.
 */
package com.ralbetec.jalnoren.account.core

import com.ralbetec.jalnoren.account.base.AccountConfig
import com.ralbetec.jalnoren.account.base.AccountManager

object AccountHelper {

    fun init() {
        // Each call builds a new AccountModule, so calling init again hands AccountManager a fresh
        // instance.
        AccountManager.injectionAccountBase(AccountModule())
    }

    /**
     * 设置AppId
     */
    fun setAppId(appId: String?): AccountHelper {
        AccountConfig.appId = appId
        // Returning the singleton lets calls chain, as in setAppId(id).setProductid(pid).
        return this
    }

    /**
     * 设置产品Id
     */
    fun setProductid(productid: String?): AccountHelper {
        AccountConfig.productid = productid
        return this
    }

    /**
     * 设置支持银联
     */
    fun setSupportUnionPay(isSupportUnionPay: String?): AccountHelper {
        // The union pay flag is kept as a nullable String, stored unchanged.
        AccountConfig.isSupportUnionPay = isSupportUnionPay
        return this
    }

    /**
     * 是否启用多宝
     * @param enableMoreBaby Boolean 是否启用多宝
     */
    fun setEnableMoreBaby(enableMoreBaby: Boolean): AccountHelper {
        AccountConfig.enableMoreBaby = enableMoreBaby
        return this
    }

}
