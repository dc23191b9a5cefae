package com.ralbetec.jalnoren.business.pay.activity

import com.ralbetec.android.account.base.bean.DiscountCouponBean
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IDiscountCouponCallBack
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import java.math.BigDecimal

/**
 * Receives the voucher list for a payment at this price, stores the ordered list on the activity
 * and reports one voucher to apply.
 */
class CouponSelectionCallback(
    private val activity: PayMethodCouponActivity,
    private val resultCallback: (DiscountCouponResultBean?) -> Unit,
    private val price: BigDecimal
) : IDiscountCouponCallBack {

    override fun showToast(msg: String?) {}

    override fun reLogin() {}

    // Sorts the vouchers, splits them by usability for the price and picks one to apply
    override fun onSuccess(bean: DiscountCouponBean) {
        // Highest voucher value first, earliest end date first on equal values
        val vouchers = bean.voucherList.sortedWith(
            EndDateTieBreakComparator(VoucherValueComparator())
        )

        // Vouchers usable for this price
        val validCoupons: MutableList<DiscountCouponResultBean> = mutableListOf()
        // Vouchers that cannot be used for this price
        val otherCoupons: MutableList<DiscountCouponResultBean> = mutableListOf()
        // Voucher chosen to be applied
        var maxCoupon: DiscountCouponResultBean? = null

        // Iterate through the voucher list
        for (coupon in vouchers) {
            // Status 5 goes into neither list. Status -1 or 10, or a restrictValue above price,
            // goes to the unusable list; e.g. price 30 with restrictValue 50.
            when {
                // Status 5 is left out of both lists
                coupon.status == 5 -> continue
                // Valid voucher
                coupon.status != -1 && coupon.status != 10 && coupon.restrictValue <= price -> {
                    // Only ever set to true here, never reset to false.
                    activity.hasUseCoupon = true
                    // The first usable voucher in sorted order becomes the starting choice.
                    if (maxCoupon == null) {
                        maxCoupon = coupon
                    } else {
                        val isMaxCoupon = if (coupon.voucherValue <= price) {
                            coupon.voucherValue > maxCoupon.voucherValue
                        } else {
                            maxCoupon.voucherValue > price && coupon.voucherValue < maxCoupon.voucherValue
                        }
                        if (isMaxCoupon || (coupon.voucherValue == maxCoupon.voucherValue
                            && coupon.endDate < maxCoupon.endDate)
                        ) {
                            maxCoupon = coupon
                        }
                    }
                    // Keeps the sorted order within the usable vouchers.
                    validCoupons.add(coupon)
                }
                // Invalid voucher
                else -> otherCoupons.add(coupon)
            }
        }

        // Merge the lists of valid and invalid vouchers
        activity.coupons = ArrayList<DiscountCouponResultBean>().apply {
            // Usable vouchers come first, then unusable ones, each in sorted order.
            addAll(validCoupons)
            addAll(otherCoupons)
        }
        // Hand back the chosen voucher, or null if none is usable
        resultCallback(maxCoupon)
    }

    /**
     * Does not invoke resultCallback; only onSuccess and fullErrorInfo do.
     */
    override fun fail(message: ErrorEntity?) {
    }

    // Error handling
    override fun fullErrorInfo(message: ErrorEntity) {
        // Null tells the caller that no voucher is chosen.
        resultCallback(null)
    }

    override fun needSmsCodeCheckLogin() {
    }

    override fun showLoadingDialog() {
    }

    override fun hideLoadingDialog() {
    }

    override fun onAfter() {
    }
}
