/*
 * Declares pay method codes 0 to 5, with EMPTY as 0, under @IntDef so lint flags an annotated Int
 * outside these six values.
 */
package com.ralbetec.jalnoren.business.pay.base.bean

import androidx.annotation.IntDef

/**
 * 支付方式
 */
@IntDef(PayMethodType.EMPTY, PayMethodType.ALI_PAY, PayMethodType.WECHAT_PAY, PayMethodType.QRCODE_PAY, PayMethodType.MI_PAY, PayMethodType.LENOVO_QRCODE)
annotation class PayMethodType{

    companion object {
        const val EMPTY =0
        const val ALI_PAY=1
        const val WECHAT_PAY=2
        const val QRCODE_PAY=3
        const val MI_PAY=4
        const val LENOVO_QRCODE=5
    }

}
