/*
 * Handles a finished WeChat payment: it reports success for PayType.WECHAT to the shared
 * PayManager2 business, then passes the order to the activity.
 */
package com.ralbetec.jalnoren.business.pay.activity

import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import com.ralbetec.jalnoren.business.pay.manager.PayManager2
import com.ralbetec.jalnoren.pay.PayType

class WechatSuccessHandler(private val activity: PayMethodActivity) : (BBPayOrderInfo) -> Unit {
    override  fun invoke(it:BBPayOrderInfo){

        val business = PayManager2.business
        business.paySuccessAiolos(PayType.WECHAT)
        // Set before onPaySuccess so the order the activity receives already carries method code
        // 2.
        it.payMethod = 2
      activity.onPaySuccess(it)
    }
}
