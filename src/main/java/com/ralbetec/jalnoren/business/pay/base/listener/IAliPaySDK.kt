package com.ralbetec.jalnoren.business.pay.base.listener

import android.app.Activity

import androidx.core.util.Consumer

import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformQueryAliPaySubscriptionResponsetBean

interface IAliPaySDK {
    fun queryAliPaySubscribe(activity: Activity, consumer: Consumer<Boolean>, needLoading: Boolean)
    /**
     * Both the callback and its result are nullable, so a query may yield no detail.
     */
    fun queryAliPaySubscribeDetail(activity: Activity, callBack: Consumer<PlatformQueryAliPaySubscriptionResponsetBean.SubscribeBean?>?, needLoading: Boolean)
    /**
     * callBack is nullable, so callers may unsubscribe without waiting for a result.
     */
    fun unsubscribeAliPay(activity: Activity, code: String, callBack: Consumer<String?>?)
}
