/*
 * Mirrors AlipayOrderCallback for WeChat: reports success for PayType.WECHAT through PayManager2's
 * business object, sets the order's payMethod to 2 and passes it to onPaySuccess.
 */
package com.ralbetec.jalnoren.business.pay.activity.tablet

import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import com.ralbetec.jalnoren.business.pay.manager.PayManager2
import com.ralbetec.jalnoren.pay.PayType

class WechatOrderCallback(private val activity: TabletPayMethodActivity) : Function1<BBPayOrderInfo, Unit> {
    override fun invoke(payOrderInfoBean: BBPayOrderInfo) {
        PayManager2.mBusiness.paySuccessAiolos(PayType.WECHAT)
        payOrderInfoBean.payMethod = 2
        activity.onPaySuccess(payOrderInfoBean)
    }
}
