/*
 * Handles coupon events like the dialog subscriber, but for a DiscountCouponView. onNext reposts
 * each CouponEventBean through HandlerUtil.post. handleEvent redraws the view's coupon on timer
 * ticks, or marks it claimed when a success event names its voucherID.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.view

import com.ralbetec.jalnoren.membercenter.core.modules.coupon.bean.CouponEventBean
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil
import rx.Subscriber

class CouponViewEventSubscriber(private val view: DiscountCouponView) :
    Subscriber<CouponEventBean>() {
    override fun onCompleted() {}
    override fun onError(e: Throwable) {}
    override fun onNext(t: CouponEventBean?) {
        val runnable = Runnable { handleEvent(t, view) }
        HandlerUtil.post(runnable)
    }

    companion object {
        fun handleEvent(t: CouponEventBean?, view: DiscountCouponView) {
            when (t?.action) {
                "ACTION_TIMER" -> {
                    val item = view.coupon
                    if (item != null) {
                        view.updateCountdown(item)
                        view.updateButton(item)
                    }
                }
                "ACTION_CLAIM_SUCCESS" -> {
                    // Events that name another coupon, or that arrive before a coupon is bound,
                    // change nothing.
                    val item = view.coupon
                    if (item != null && item.voucherID == t!!.couponId) {
                        val date = MemberBusinessHelper.getCurrentTimeMillis()
                        // Built while the item still has its old status, because ValidityPeriod
                        // only recomputes dates when CouponStatus.isNotClaimed(item) holds; status
                        // is set to 1 afterwards.
                        val validityPeriod =
                            DiscountCouponView.ValidityPeriod(date, item)
                        item.startDate = validityPeriod.startTime
                        item.endDate = validityPeriod.endTime
                        item.status = 1
                        view.updateButton(item)
                        view.updateCountdown(item)
                    }
                }
            }
        }
    }
}
