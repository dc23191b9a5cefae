/*
 * Click handler for the WeChat option: when canPay is false, for example after
 * DisablePayMethodLayout has run, it only shows a long toast; otherwise it selects method 2 and
 * starts payment.
 */
package com.ralbetec.jalnoren.business.pay.activity.tablet

import com.ralbetec.jalnoren.business.pay.widget.PayMethodLayoutB
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

class WechatPayChoice(private val payMethodLayout: PayMethodLayoutB, private val activity: TabletPayMethodActivity) : Function0<Unit> {
    override fun invoke() {
        if (!payMethodLayout.canPay) {
            ToastUtil.showToastLong("当前套餐不支持微信支付，请更换其它套餐哦～")
            return
        }
        activity.selectMethodOf(2)
        activity.startSelectedPay()
    }
}
