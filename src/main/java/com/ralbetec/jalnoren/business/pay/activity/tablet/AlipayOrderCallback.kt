/*
 * Handles a created Alipay order: reports success for PayType.ALIPAY through PayManager2's
 * business object, sets the order info's payMethod to 1, and hands it to the activity's
 * onPaySuccess.
 */
package com.ralbetec.jalnoren.business.pay.activity.tablet

import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import com.ralbetec.jalnoren.business.pay.manager.PayManager2
import com.ralbetec.jalnoren.pay.PayType

class AlipayOrderCallback(private val activity: TabletPayMethodActivity) : Function1<BBPayOrderInfo, Unit> {
    override fun invoke(payOrderInfoBean: BBPayOrderInfo) {
        PayManager2.mBusiness.paySuccessAiolos(PayType.ALIPAY)
        payOrderInfoBean.payMethod = 1
        activity.onPaySuccess(payOrderInfoBean)
    }
}
