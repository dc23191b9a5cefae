package com.ralbetec.jalnoren.business.pay.base.listener

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

@IntDef(PriceTypeInt.CONSUMABLE, PriceTypeInt.NONCONSUMABLE, PriceTypeInt.SUBSCRIPTION)
@Retention(AnnotationRetention.SOURCE)
annotation class PriceTypeInt {
    /**
     * Sequential from 0. With source retention, only lint checks that callers pass these values.
     */
    companion object {
        /**
         * 消耗型
         */
        const val CONSUMABLE = 0

        /**
         * 非消耗型
         */
        const val NONCONSUMABLE = 1

        /**
         * 订阅式
         */
        const val SUBSCRIPTION = 2
    }
}
