package com.ralbetec.jalnoren.business.pay.activity

import com.ralbetec.android.account.base.bean.DiscountCouponResultBean

// Wraps a comparator and orders by ascending endDate when it reports a tie
class EndDateTieBreakComparator(private val comparator: Comparator<DiscountCouponResultBean>) : Comparator<DiscountCouponResultBean> {
    /**
     * Ties from the wrapped comparator fall back to endDate. A null argument throws.
     */
    override fun compare(o1: DiscountCouponResultBean?, o2: DiscountCouponResultBean?): Int {
        val valueComparison = comparator.compare(o1, o2)
        // If the wrapped comparator sees them as equal, compare endDate
        return if (valueComparison == 0) {
            // Ascending order, so the earlier end date comes first.
            compareValues(o1!!.endDate, o2!!.endDate)
        } else {
            valueComparison
        }
    }
}
