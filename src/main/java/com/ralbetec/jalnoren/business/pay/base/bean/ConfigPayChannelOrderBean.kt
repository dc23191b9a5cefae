/*
 * Holds a nullable, ordered list of payment channel strings, plus a string-def annotation that
 * names the three channel values.
 */
package com.ralbetec.jalnoren.business.pay.base.bean

import androidx.annotation.StringDef

class ConfigPayChannelOrderBean {

    /**
     * 支付渠道顺序
     *
     * @see ChannelType
     */
    var channelOrderList: List<String>? = null

    /**
     * Source retention keeps this annotation out of compiled classes. It only guides lint checks.
     */
    @StringDef(ChannelType.wechatPay, ChannelType.aliPay, ChannelType.qrCodePay)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ChannelType {
        companion object {
            const val wechatPay = "wechatPay"
            const val aliPay = "aliPay"
            const val qrCodePay = "qrCodePay"
        }
    }
}
