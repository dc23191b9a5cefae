/*
 * Declares source-only @IntDef codes for vip package kinds: normal, value-added and limited-time
 * offer.
 */
package com.ralbetec.jalnoren.business.pay.base.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 会员套餐类型
 */
@IntDef(VipPackageType.NORMAL,VipPackageType.INCREASE,VipPackageType.LIMITED_TIME_OFFER)
@Retention(AnnotationRetention.SOURCE)
annotation class VipPackageType {

    /**
     * Shares the values 100 to 300 with VipPackageApiType, so a plain Int cannot tell the two
     * apart, and only lint catches a mix-up.
     */
    companion object {
        /**
         * 普通会员套餐
         */
        const val NORMAL = 100

        /**
         * 增值套餐
         */
        const val INCREASE = 200

        /**
         * 限时优惠套餐
         */
        const val LIMITED_TIME_OFFER = 300

    }

}
