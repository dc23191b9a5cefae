/*
 * Click handler for the QR-code option: a layout with canPay false only gets a long toast;
 * otherwise method 3 is selected and payment starts.
 */
package com.ralbetec.jalnoren.business.pay.activity.tablet

import com.ralbetec.jalnoren.business.pay.widget.PayMethodLayoutB
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

/**
 * 选择QrCode方式支付
 */
class QrCodePayChoice(private val payMethodLayout: PayMethodLayoutB, private val activity: TabletPayMethodActivity) : Function0<Unit> {
    override fun invoke() {
        if (!payMethodLayout.canPay) {
            ToastUtil.showToastLong("当前套餐不支持扫码支付，请更换其它套餐哦～")
            return
        }
        activity.selectMethodOf(3)
        activity.startSelectedPay()
    }
}
