/*
 * Implements BaseInAppOrderData by passing both the cached VIP goods list read and the
 * asynchronous goods list load straight to InAppPurchasingRepository, with no logic of its own.
 */
package com.ralbetec.jalnoren.account.jalnoren.data

import com.ralbetec.jalnoren.account.jalnoren.repository.InAppPurchasingRepository
import com.ralbetec.jalnoren.account.base.base.BaseInAppOrderData
import com.ralbetec.jalnoren.account.base.bean.InAppOrderBean

/**
 * 内购相关信息获取
 *
 */
object AccountAppOrderData : BaseInAppOrderData() {

    /**
     * 获取商品列表
     */
    override fun getVipGoodsList(): List<InAppOrderBean>? {
        return InAppPurchasingRepository.getVipGoodsList()
    }

    /**
     * 获取商品列表
     */
    override fun loadVipGoodsList(
        funSuccess: (orderList: List<InAppOrderBean>) -> Unit,
        funFail: () -> Unit
    ) {
        InAppPurchasingRepository.loadVipGoodsList(funSuccess, funFail)
    }

}
