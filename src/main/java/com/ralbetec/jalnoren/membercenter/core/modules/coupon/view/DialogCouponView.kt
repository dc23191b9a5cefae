package com.ralbetec.jalnoren.membercenter.core.modules.coupon.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.bean.CouponEventBean
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.bean.CouponStatus
import com.ralbetec.jalnoren.membercenter.databinding.CouponDialogBinding
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper
import com.ralbetec.jalnoren.utils.RxBus
import java.text.SimpleDateFormat
import java.util.Date
import rx.Subscription
import rx.schedulers.Schedulers

/**
 * One coupon card of the coupon dialog's list (CouponDialogBinding): value, name, threshold, tag,
 * countdown or dates, and its button, which follows the coupon timer and claim events.
 */
class DialogCouponView(context: Context) : RelativeLayout(context, null, 0), CouponDialogView {

    /** A button tap, with the state the button had. */
    fun interface OnCouponClickListener : CouponDialogView.ButtonClickListener

    private val binding: CouponDialogBinding = CouponDialogBinding.a(LayoutInflater.from(context), this)

    private var subscription: Subscription? = null

    /** Time the dialog loaded its coupons; a dynamic validity window starts from it. */
    var activityId: Long = 0

    override var coupon: DiscountCouponResultBean? = null

    var listener: OnCouponClickListener? = null

    var claimState: CouponDialogView.ButtonState = CouponDialogView.ButtonState.NotAction

    fun bindCoupon(item: DiscountCouponResultBean) {
        binding.priceText.text = item.voucherValue.toString()
        binding.title.text = item.voucherName
        binding.hint.text = "满${item.restrictValue}元可用"
        val mark = item.markText
        if (mark.isNullOrBlank()) {
            binding.tagText.visibility = View.GONE
        } else {
            binding.tagText.text = if (mark.length > 4) mark.substring(0, 4) else mark
            binding.tagText.visibility = View.VISIBLE
        }
        binding.couponBtn.setOnClickListener { listener?.onClick(claimState, item) }
        updateCountdown(item)
        updateButton(item)
    }

    override fun updateButton(item: DiscountCouponResultBean) {
        val date = MemberBusinessHelper.getCurrentTimeMillis()
        val period = DiscountCouponView.ValidityPeriod(activityId, item)
        val text = when {
            CouponStatus.isUsed(item) -> "已使用"
            CouponStatus.isExpired(item, date, period.endTime) -> "已过期"
            CouponStatus.isLootAll(item) -> "已抢光"
            CouponStatus.isNotClaimed(item) -> "领取"
            CouponStatus.isWaitEffect(date, period.startTime) -> "待生效"
            CouponStatus.isUnused(item) -> "去使用"
            else -> return
        }
        claimState = when (text) {
            "领取" -> CouponDialogView.ButtonState.ToClaim
            "待生效" -> CouponDialogView.ButtonState.ToEffect
            "去使用" -> CouponDialogView.ButtonState.ToUse
            else -> CouponDialogView.ButtonState.NotAction
        }
        binding.couponBtnText.text = text
    }

    override fun updateCountdown(item: DiscountCouponResultBean) {
        val date = MemberBusinessHelper.getCurrentTimeMillis()
        val period = DiscountCouponView.ValidityPeriod(activityId, item)
        val time = (period.endTime - date) / 1000
        val hour = time / 3600
        // The countdown shows from the start on, for the last 48 hours.
        if (time >= 0 && !CouponStatus.isWaitEffect(date, period.startTime) && hour < 48) {
            binding.priceExpiredTimeBox.visibility = VISIBLE
            binding.priceExpired.text = "后失效"
            binding.expiredHour.text = "%02d".format(hour)
            binding.expiredMinute.text = "%02d".format(time % 3600 / 60)
            binding.expiredSecond.text = "%02d".format(time % 60)
        } else {
            binding.priceExpiredTimeBox.visibility = GONE
            val format = SimpleDateFormat("yyyy.MM.dd")
            binding.priceExpired.text = if (time < 0 || CouponStatus.isWaitEffect(date, period.startTime)) {
                format.format(Date(period.startTime)) + "-" + format.format(Date(period.endTime))
            } else {
                format.format(Date(period.endTime)) + " 到期"
            }
        }
        binding.priceExpired.visibility = VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (subscription == null) subscription = RxBus.get()
            .autoUnRegister("RXBUS_COUPON_TIMER", CouponEventBean::class.java)
            .onBackpressureDrop().observeOn(Schedulers.io())
            .subscribe(CouponDialogEventSubscriber(this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscription?.unsubscribe()
        subscription = null
    }
}
