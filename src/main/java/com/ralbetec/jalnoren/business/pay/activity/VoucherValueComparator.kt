package com.ralbetec.jalnoren.business.pay.activity

import com.ralbetec.android.account.base.bean.DiscountCouponResultBean

// Comparator for comparing vouchers, sorting in descending order of amount
class VoucherValueComparator : Comparator<DiscountCouponResultBean> {
    /**
     * The arguments are swapped to sort in descending order, e.g. 20 before 10. A null argument
     * throws.
     */
    override fun compare(o1: DiscountCouponResultBean?, o2: DiscountCouponResultBean?): Int {
        // Sort in descending order of amount
        return compareValues(o2!!.voucherValue, o1!!.voucherValue)
    }
}
