/*
 * Receives the discount-coupon response for one price, sorts the vouchers, splits them into usable
 * and unusable groups and picks a preferred coupon. onSuccess fills the activity's coupons field
 * before it hands the preferred coupon, which may be null, to the callback. fullErrorInfo hands
 * null to the same callback. The two nested comparators define the sort order used in onSuccess.
 */
package com.ralbetec.jalnoren.business.pay.activity.tablet

import com.ralbetec.android.account.base.bean.DiscountCouponBean
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IDiscountCouponCallBack
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import java.math.BigDecimal
import java.util.ArrayList

internal class CouponListCallback(
    private val activity: TabletPayMethodCouponActivity,
    private val callback: (DiscountCouponResultBean?) -> Unit,
    private val price: BigDecimal
) : IDiscountCouponCallBack {
    override fun hideLoadingDialog() {}

    override fun onSuccess(bean: DiscountCouponBean) {
        // Highest voucher value first, ties ordered by earliest end date
        val couponBeans = bean.voucherList.sortedWith(VoucherOrderComparator(
            VoucherValueComparator()
        ))
        val highOrderAvailable = mutableListOf<DiscountCouponResultBean>()
        val others = mutableListOf<DiscountCouponResultBean>()
        var preferred: DiscountCouponResultBean? = null
        couponBeans.forEach { coupon ->
            if (coupon.status == 5) {
                return@forEach
            }
            // A coupon whose restrictValue is above the price is unusable, so restrictValue 100
            // against price 80 goes to others.
            if (coupon.status == -1 ||
                coupon.status == 10 ||
                coupon.restrictValue.compareTo(price) > 0
            ) {
                others.add(coupon)
                return@forEach
            }
            // The flag is set only when at least one coupon gets this far.
            activity.couponLoading = true
            if (preferred != null) {
                val better = when {
                    coupon.voucherValue.compareTo(price) <= 0 ->
                        if (coupon.voucherValue.compareTo(preferred?.voucherValue) > 0) coupon else null

                    preferred!!.voucherValue.compareTo(price) > 0 && coupon.voucherValue.compareTo(
                        preferred?.voucherValue
                    ) < 0 -> coupon

                    else -> null
                }
                if (better != null && better.voucherValue == preferred?.voucherValue && better.endDate < preferred!!.endDate) {
                    preferred = better
                }
            } else {
                // The first usable coupon in sorted order becomes the preferred one, which is the
                // highest value with the earliest end date.
                preferred = coupon
            }
            highOrderAvailable.add(coupon)
        }
        // Usable coupons first, then the rest
        activity.coupons = ArrayList()
        activity.coupons?.addAll(highOrderAvailable)
        activity.coupons?.addAll(others)
        callback.invoke(preferred)
    }

    override fun needSmsCodeCheckLogin() {}

    override fun fullErrorInfo(entity: ErrorEntity) {
        callback.invoke(null)
    }

    override fun fail(entity: ErrorEntity) {}

    override fun onAfter() {}

    override fun showToast(msg: String?) {}

    override fun reLogin() {}

    override fun showLoadingDialog() {}

    private class VoucherOrderComparator(
        private val valueComparator: Comparator<DiscountCouponResultBean>
    ) : Comparator<DiscountCouponResultBean> {
        override fun compare(o1: DiscountCouponResultBean, o2: DiscountCouponResultBean): Int {
            val valueDiff = valueComparator.compare(o1, o2)
            return if (valueDiff == 0) {
                // compareValues puts a null endDate before any non-null one.
                compareValues(o1.endDate, o2.endDate)
            } else {
                valueDiff
            }
        }
    }

    private class VoucherValueComparator : Comparator<DiscountCouponResultBean> {
        override fun compare(o1: DiscountCouponResultBean, o2: DiscountCouponResultBean): Int {
            // The arguments are swapped to sort in descending order, so values 10 and 20 give a
            // positive result and 20 comes first.
            return compareValues(o2.voucherValue, o1.voucherValue)
        }
    }
}
