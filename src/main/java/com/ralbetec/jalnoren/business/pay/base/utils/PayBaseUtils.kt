/*
 * Maps an integer price type to PriceType: 1 non-consumable, 2 subscription, anything else
 * consumable.
 */
package com.ralbetec.jalnoren.business.pay.base.utils

import com.ralbetec.jalnoren.pay.PriceType

object PayBaseUtils {

    fun convertPriceType(priceType: Int): PriceType {
        return when (priceType) {
            1 -> PriceType.NONCONSUMABLE
            2 -> PriceType.SUBSCRIPTION
            else -> PriceType.CONSUMABLE
        }
    }

}
