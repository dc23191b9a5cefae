package com.ralbetec.jalnoren.business.pay.base.listener

import android.app.Activity

import androidx.core.util.Consumer

import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformQueryAliPaySubscriptionResponsetBean

interface IAliPaySDK {
    fun queryAliPaySubscribe(activity: Activity?, consumer: Consumer<Boolean>, needLoading: Boolean)
    /**
     * The result is nullable, so a query may yield no detail.
     */
    fun queryAliPaySubscribeDetail(activity: Activity?, callBack: Consumer<PlatformQueryAliPaySubscriptionResponsetBean.SubscribeBean?>, needLoading: Boolean)
    /**
     * callBack gets the result of the unsubscribe request.
     */
    fun unsubscribeAliPay(activity: Activity?, code: String, callBack: Consumer<String>)
}
