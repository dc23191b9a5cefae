/*
 * Handles a finished Alipay payment: it reports success for PayType.ALIPAY to the shared
 * PayManager2 business, then passes the order to the activity.
 */
package com.ralbetec.jalnoren.business.pay.activity

import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import com.ralbetec.jalnoren.business.pay.manager.PayManager2
import com.ralbetec.jalnoren.pay.PayType

class AlipaySuccessHandler(private val activity: PayMethodActivity) : (BBPayOrderInfo) -> Unit {
    override fun invoke( it :  BBPayOrderInfo) {
        val business= PayManager2.business
        business.paySuccessAiolos(PayType.ALIPAY)

        // Set before onPaySuccess so the order the activity receives already carries method code
        // 1.
        it.payMethod = 1
      activity.onPaySuccess(it)
    }
}
