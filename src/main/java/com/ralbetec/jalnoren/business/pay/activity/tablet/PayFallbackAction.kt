/*
 * No-argument callback that shows a long toast when the layout reports it cannot pay; otherwise it
 * selects pay method 1 on the activity and then starts the selected payment.
 */
package com.ralbetec.jalnoren.business.pay.activity.tablet

import com.ralbetec.jalnoren.business.pay.widget.PayMethodLayoutB
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

class PayFallbackAction(val layout: PayMethodLayoutB, val activity: TabletPayMethodActivity): () -> Unit {
    override fun invoke() {
        // 支付宝支付不支持，toast提示
        if (!this.layout.canPay) {
            ToastUtil.showToastLong("当前套餐不支持支付宝支付，请更换其它套餐哦～")
        } else {
            activity.selectPayMethod(1)
            activity.startSelectedPay()
        }
    }
}
