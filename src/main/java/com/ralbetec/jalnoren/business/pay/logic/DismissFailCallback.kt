/*
 * Closes the loading dialog when the payment channel query fails and reports that no QR code
 * channel was found.
 */
package com.ralbetec.jalnoren.business.pay.logic

import androidx.core.util.Consumer
import com.ralbetec.jalnoren.business.pay.widget.PayTipDialog

/**
 * 获取支付渠道失败时关闭加载框，按无二维码支付渠道处理
 */
class DismissFailCallback(val dialog: PayTipDialog, val consumer: Consumer<Boolean>):Function1<String,Unit> {
    override fun invoke(message: String) {
        dialog.dismiss()
        consumer.accept(false)
    }

}
