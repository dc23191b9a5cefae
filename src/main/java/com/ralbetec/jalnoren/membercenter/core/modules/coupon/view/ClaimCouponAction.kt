/*
 * Reloads the dialog's coupons and refreshes its list adapter, then schedules requestVoucher
 * through HandlerUtil.postTaskDelay with a delay of 200. requestVoucher wraps the activity's
 * CouponDialogManager in a CouponCallbackDispatcher and asks a presenter to claim the voucher for
 * timestamp. Exceptions in either step are printed and dropped.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.view

import com.ralbetec.android.account.personalcenter.mvp.persent.DiscountCouponPersonalCenterPresenter
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponCallbackDispatcher
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponDialogManager
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil

/**
 刷新优惠券列表，随后延时领取优惠券
 */
internal class ClaimCouponAction(
    val dialog: CouponDialog, private val timestamp: Long
) : () -> Unit {
    override fun invoke() {
        try {
            dialog.reloadCoupons(dialog.pageName, dialog.displayType)
            dialog.binding?.recyclerView?.adapter?.notifyDataSetChanged()
            val time:Long = 200
            // The claim runs later, outside this try block, so requestVoucher catches its own
            // exceptions.
            val runnable = Runnable { requestVoucher(dialog, timestamp) }
            HandlerUtil.postTaskDelay(runnable, time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**领取优惠券*/
        fun requestVoucher(
            dialog: CouponDialog, timestamp: Long
        ) {
            CouponDialog.log("领取优惠券 111")
            // This call sits outside the try, so a failure to get the manager propagates to
            // whatever runs the runnable.
            val manager = CouponDialogManager.getManager(dialog.activity)
            try {
                val dispatcher = CouponCallbackDispatcher(manager)
                val presenter = DiscountCouponPersonalCenterPresenter(null)
                presenter.getVoucher(timestamp, dispatcher)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
