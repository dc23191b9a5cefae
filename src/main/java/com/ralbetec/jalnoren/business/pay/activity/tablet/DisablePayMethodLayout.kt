/*
 * Shows a pay-method layout but sets canPay to false, so the choice handlers only show a toast
 * instead of starting payment.
 */
package com.ralbetec.jalnoren.business.pay.activity.tablet

import android.view.View
import com.ralbetec.jalnoren.business.pay.widget.PayMethodLayoutB

/**
 * 显示支付按钮，但不允许支付
 */
object DisablePayMethodLayout : Function1<PayMethodLayoutB, Unit> {
    override fun invoke(payMethodLayout: PayMethodLayoutB) {
        payMethodLayout.visibility = View.VISIBLE
        payMethodLayout.canPay = false
    }
}
