/*
 * Closes the loading dialog once payment channels arrive and reports whether any of them is a QR
 * code channel.
 */
package com.ralbetec.jalnoren.business.pay.logic

import androidx.core.util.Consumer
import com.ralbetec.jalnoren.business.pay.widget.PayTipDialog
import com.ralbetec.jalnoren.pay.PayType
import com.ralbetec.jalnoren.pay.http.PayChannelBean

/**
 * 关闭加载框，并告知是否存在二维码支付渠道
 */
class QrCodeChannelCallback(val dialog: PayTipDialog, val consumer: Consumer<Boolean>): Function1<List<PayChannelBean>, Unit> {
    override fun invoke(result: List<PayChannelBean>) {
        dialog.dismiss()
        var hasQrSchemePayChannel = false
        for (payChannelBean in result) {
            // Only Alipay and WeChat QR code types count. The loop stops at the first match, and
            // an empty list gives false.
            if (payChannelBean.payType == PayType.ALI_QRCODE || payChannelBean.payType == PayType.WECAHT_QRCODE) {
                hasQrSchemePayChannel = true
                break
            }
        }
        consumer.accept(hasQrSchemePayChannel)
    }
}
