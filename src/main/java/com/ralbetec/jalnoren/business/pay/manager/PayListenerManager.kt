package com.ralbetec.jalnoren.business.pay.manager

import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IBasePayResultListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 支付结果的全局监听：IPayBusiness.addPayResult/removePayResult 登记，支付页把每次结果转给它们
 */
object PayListenerManager {
    val listeners = CopyOnWriteArrayList<IBasePayResultListener>()
}
