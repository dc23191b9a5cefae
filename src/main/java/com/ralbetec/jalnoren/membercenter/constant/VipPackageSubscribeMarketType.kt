/*
 * Limits String parameters to four payment-channel identifiers through StringDef. With source
 * retention only lint checks it, and the values are plain strings at runtime.
 */
package com.ralbetec.jalnoren.membercenter.constant

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

@StringDef(
    VipPackageSubscribeMarketType.MiPay, VipPackageSubscribeMarketType.HUAWEI, VipPackageSubscribeMarketType.HONOR, VipPackageSubscribeMarketType.Alipay
)
@Retention(AnnotationRetention.SOURCE)
annotation class VipPackageSubscribeMarketType{
    companion object {
        const val MiPay = "MiPay"
        const val HUAWEI = "Hms"
        const val HONOR = "Honor"
        const val Alipay = "Alipay"
    }
}
