package com.jalnoren.plugins.pao

import com.jalnoren.base.constants.AppModuleName
import com.jalnoren.plugins.interfaces.IGooglePlayPurchases

/**
 * 描述：Google Play 内购插件门面
 */
object GooglePlayPurchasesPao {

    private fun getPlugin(): IGooglePlayPurchases? {
        return BasePao.getPlugin<Any>(AppModuleName.GooglePlayPurchases) as IGooglePlayPurchases?
    }

    /**
     * 是否已购买免广告，没有内购插件时为未购买
     */
    fun isAllow(): Boolean {
        return getPlugin()?.isAllow() ?: false
    }

    /**
     * 商品是否已购买，没有内购插件时为未购买
     */
    fun checkIsPaid(productId: String?): Boolean {
        return getPlugin()?.checkIsPaid(productId) ?: false
    }

    fun restorePurchase() {
        getPlugin()?.restorePurchase()
    }
}
