/*
 * Runs when vouchers for the coupon dialog arrive: it stores them on the helper, then either
 * reports a failure or shows the dialog. A null or empty list sends onShowFailed with a fixed
 * message followed by the configured couponId, or by nothing when couponId is null. Otherwise it
 * records the display type's daily and overall Once tags, marks chain event 4, shows the dialog
 * and reports success.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager

import android.app.Activity
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.listeners.CouponShowListener
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.view.CouponDialog
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.view.CouponDialog.CouponDialogType
import jonathanfinerty.once.Once

class CouponShowAction(
    private val state: CouponDialogManager.CouponDialogHelper,
    private val listener: CouponShowListener?,
    private val source: String,
    private val activity: Activity
) : (List<DiscountCouponResultBean>?) -> Unit {
    override fun invoke(vouchers: List<DiscountCouponResultBean>?) {
        state.voucherList = vouchers ?: emptyList()
        if (state.voucherList.isEmpty()) {
            listener?.onShowFailed("优惠券ID不匹配" + (state.dialogConfig.couponId ?: ""))
        } else {
            when (state.displayType) {
                CouponDialogType.Normal -> {
                    Once.markDone("CouponDialog.DailyShow")
                    Once.markDone("CouponDialog.Show")
                }
                CouponDialogType.Overdue -> {
                    Once.markDone("CouponOverdueDialog.DailyShow")
                    Once.markDone("CouponOverdueDialog.Show")
                }
            }
            // Differs from CouponShowWithLogAction only in this chain event number and the missing
            // log line.
            CouponDialogManager.markChainEventDone(4)
            CouponDialog.shower.show(activity, source, listener, state.displayType)
            listener?.onShowSuccess()
        }
    }
}
