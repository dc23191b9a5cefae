/*
 * Declares the Huawei pay SDK calls that IPayBusiness inherits: setup, paying, subscription
 * checks, consuming unfinished purchases and log handling. Results arrive asynchronously through
 * IThirdPayListener, rx Observer or ISuccessCallback, never as return values.
 */
package com.ralbetec.jalnoren.business.pay.base.listener

import android.app.Activity

import com.ralbetec.jalnoren.pay.ISuccessCallback

import rx.Observer

interface IHuaweiPaySDK {
    /**
     * Needs a non-null Activity, unlike the IAliPaySDK queries, and reports its outcome only
     * through listener.
     */
    fun huaweiPay(
        activity: Activity,
        isFromGame: Boolean,
        productID: String,
        priceType: Int,
        sku: String,
        childAmountCount: Int,
        listener: IThirdPayListener
    )

    /**
     * 华为自带的日志是否写入文件
     */
    fun setLogInFileForHuawei(isLog: Boolean)

    /**
     * Takes a non-null Activity. It pairs with setLogInFileForHuawei, which decides whether
     * Huawei's logs are written to a file.
     */
    fun uploadLogFileForHuawei(activity: Activity)

    /**
     * 查询当前华为用户是否存在订阅
     * @param productIds 华为注册的订阅商品列表
     */
    fun hasHuaweiSubscription(productIds: List<String>, observer: Observer<Boolean>)

    /**
     * 显示订阅订阅商品的关闭页面
     */
    fun showHuaweiSubscriptionManagerPage()

    /**
     * 消耗掉已经购买的商品,就是没有结束的订单
     */
    fun consumeOwnedPurchaseWithNotConsumable(observer: Observer<Boolean>)

    /**
     * SDK初始化
     * @param nonConsumptionProductIds 华为非消耗型注册的商品列表
     * @param subscriptionProductIds 华为订阅型注册的商品列表
     */
    fun initHuawei(
        activity: Activity,
        nonConsumptionProductIds: List<String>,
        subscriptionProductIds: List<String>,
        callback: ISuccessCallback<*>,
        consumableCallback: ISuccessCallback<Boolean?>,
        disableAutoLogin: Boolean,
        disableQueryPurchases: Boolean
    )
}
