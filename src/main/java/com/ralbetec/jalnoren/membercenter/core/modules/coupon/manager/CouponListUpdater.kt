/*
 * Stores a fetched voucher list on a CouponDialogHelper, turning null into an empty list, then
 * runs onLoaded.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager

import com.ralbetec.android.account.base.bean.DiscountCouponResultBean

class CouponListUpdater(
    private val couponState: CouponDialogManager.CouponDialogHelper,
    private val onLoaded: () -> Unit
) : (List<DiscountCouponResultBean>?) -> Unit {
    override fun invoke(vouchers: List<DiscountCouponResultBean>?) {
        couponState.voucherList = vouchers ?: emptyList()
        // Runs after the store, so onLoaded already sees the new list.
        onLoaded()
    }
}
