/*
 * Runs when vouchers for the coupon dialog arrive: it stores them on the helper, with null
 * becoming empty, then either fails or shows. With no vouchers, the listener gets onShowFailed
 * with a fixed message and the configured couponId, if there is one. Otherwise the daily and
 * overall Once tags for the display type are marked and chain event 1 is marked. A log line then
 * goes to home_dialog_chain_tag, and the dialog is shown before onShowSuccess.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager

import android.app.Activity
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.listeners.CouponShowListener
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.view.CouponDialog
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.view.CouponDialog.CouponDialogType
import jonathanfinerty.once.Once

class CouponShowWithLogAction(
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
            // Only the tags of the current display type are marked; the other type's tags stay
            // untouched.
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
            CouponDialogManager.markChainEventDone(1)
            MemberCenterLogTag.showLog("onShow showCouponDialog", "home_dialog_chain_tag")
            CouponDialog.shower.show(activity, source, listener, state.displayType)
            listener?.onShowSuccess()
        }
    }
}
