/*
 * Receives coupon events on an Rx stream and forwards each one through HandlerUtil.post to
 * handleEvent, which refreshes a CouponDialogView. A timer event redraws the countdown and button
 * of the dialog's current coupon. A claim-success event for that coupon's voucherID recomputes its
 * validity window from the current time, sets status to 1 and then redraws. Errors, completion,
 * null events and unknown actions are ignored.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.view

import com.ralbetec.jalnoren.membercenter.core.modules.coupon.bean.CouponEventBean
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil
import rx.Subscriber

class CouponDialogEventSubscriber(private val dialog: CouponDialogView) :
    Subscriber<CouponEventBean>() {
    override fun onCompleted() {}
    override fun onError(e: Throwable) {}
    override fun onNext(t: CouponEventBean?) {
        val runnable = Runnable { handleEvent(t, dialog) }
        HandlerUtil.post(runnable)
    }

    companion object {
        fun handleEvent(t: CouponEventBean?, dialog: CouponDialogView) {
            when (t?.action) {
                "ACTION_TIMER" -> {
                    val item = dialog.coupon
                    if (item != null) {
                        dialog.updateCountdown(item)
                        dialog.updateButton(item)
                    }
                }
                "ACTION_CLAIM_SUCCESS" -> {
                    val item = dialog.coupon
                    // t!! cannot fail here, because matching an action string means t was
                    // non-null.
                    if (item != null && item.voucherID == t!!.couponId) {
                        val date = MemberBusinessHelper.getCurrentTimeMillis()
                        val validityPeriod =
                            DiscountCouponView.ValidityPeriod(date, item)
                        item.startDate = validityPeriod.startTime
                        item.endDate = validityPeriod.endTime
                        item.status = 1
                        dialog.updateButton(item)
                        dialog.updateCountdown(item)
                    }
                }
            }
        }
    }
}
