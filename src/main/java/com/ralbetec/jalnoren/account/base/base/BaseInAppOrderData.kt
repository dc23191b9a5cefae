/*
 * Abstract source of in-app goods: getVipGoodsList returns a list or null, and loadVipGoodsList
 * reports through required callbacks. DEFAULT returns null and never calls back.
 */
package com.ralbetec.jalnoren.account.base.base

import com.ralbetec.jalnoren.account.base.bean.InAppOrderBean

/**
 * 账户和第三方数据管理
 */
abstract class BaseInAppOrderData {

    //获取商品信息服务端返回的数据
    abstract fun getVipGoodsList(): List<InAppOrderBean>?

    // 获取商品信息
    abstract fun loadVipGoodsList(
        funSuccess: ((orderList: List<InAppOrderBean>) -> Unit),
        funFail: (() -> Unit)
    )

    object DEFAULT : BaseInAppOrderData() {
        override fun getVipGoodsList(): List<InAppOrderBean>? {
            return null
        }

        // Both callbacks are non-null, yet neither runs here.
        override fun loadVipGoodsList(
            funSuccess: ((orderList: List<InAppOrderBean>) -> Unit),
            funFail: (() -> Unit)
        ) {

        }
    }
}
