/*
 * Predicate true for any of three QR-code pay types: AGG_QRCODE, ALI_QRCODE or WECAHT_QRCODE.
 * Every other channel is rejected.
 */
package com.ralbetec.jalnoren.business.pay.activity

import com.ralbetec.jalnoren.pay.PayType
import com.ralbetec.jalnoren.pay.http.PayChannelBean

val QrCodeChannelFilter: (payChannelBean: PayChannelBean) -> Boolean =
    {
        it.payType == PayType.AGG_QRCODE ||
                it.payType == PayType.ALI_QRCODE ||
                it.payType == PayType.WECAHT_QRCODE
    }
