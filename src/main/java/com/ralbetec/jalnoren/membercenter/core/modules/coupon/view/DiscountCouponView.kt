/*
 * Shows one coupon card inflated into this RelativeLayout: price, name, spend threshold, optional
 * tag, button label and an expiry line. bindCoupon fills the fixed fields, installs the click
 * handler and calls updateCountdown, then updateButton. While the view is attached it subscribes
 * to "RXBUS_COUPON_TIMER" events, and CouponViewEventSubscriber reruns those two updates on each
 * tick; detaching unsubscribes. Both updates take their dates from ValidityPeriod using the
 * timestamp field, and updateButton stores the claimState that a button tap passes to listener.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.bean.CouponEventBean
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.bean.CouponStatus
import com.ralbetec.jalnoren.membercenter.databinding.SingleCouponDialogBinding
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper
import com.ralbetec.jalnoren.utils.RxBus
import com.superdo.magina.autolayout.AutoLayout
import java.text.SimpleDateFormat
import java.util.Date
import jonathanfinerty.once.Once
import rx.Subscription
import rx.schedulers.Schedulers

/**优惠券View**/
class DiscountCouponView(context: Context) : RelativeLayout(context, null, 0) {
    /**
     * Non-null only while attached; the null check on attach prevents a second subscription if
     * attach runs twice.
     */
    private var subscription: Subscription? = null
    private val binding: SingleCouponDialogBinding =
        SingleCouponDialogBinding.inflate(LayoutInflater.from(context), this)

    var timestamp: Long = 0

    var listener: CouponDialogView.ButtonClickListener? = null

    var coupon: DiscountCouponResultBean? = null

    /**
     * Written by updateButton; when updateButton returns early, the previous state is kept.
     */
    var claimState: CouponDialogView.ButtonState = CouponDialogView.ButtonState.NotAction

    fun updateButton(item: DiscountCouponResultBean) {
        val date = MemberBusinessHelper.getCurrentTimeMillis()
        val validityPeriod = ValidityPeriod(timestamp, item)
        val start = validityPeriod.startTime
        val end = validityPeriod.endTime
        AutoLayout.getUnitSize()
        val text: String
        // Terminal states are checked first and set NotAction; for the label, used beats expired,
        // which beats sold out. Otherwise the order is not claimed, then waiting to start, then
        // unused.
        if (CouponStatus.isExpired(item, date, end) || CouponStatus.isUsed(item) || CouponStatus.isLootAll(
                item
            )
        ) {
            claimState = CouponDialogView.ButtonState.NotAction
            text = when {
                CouponStatus.isUsed(item) -> {
                    "已使用"
                }
                CouponStatus.isExpired(item, date, end) -> {
                    "已过期"
                }
                CouponStatus.isLootAll(item) -> {
                    "已抢光"
                }
                else -> return
            }
        } else if (CouponStatus.isNotClaimed(item)) {
            claimState = CouponDialogView.ButtonState.ToClaim
            text = "领取"
        } else if (CouponStatus.isWaitEffect(date, start)) {
            claimState = CouponDialogView.ButtonState.ToEffect
            text = "待生效"
        } else if (CouponStatus.isUnused(item)) {
            claimState = CouponDialogView.ButtonState.ToUse
            text = "去使用"
        } else {
            // No status matched, so the label and claimState both keep their earlier values.
            return
        }
        binding.couponBtnText.text = text
    }

    fun updateCountdown(item: DiscountCouponResultBean) {
        val date = MemberBusinessHelper.getCurrentTimeMillis()
        val validityPeriod = ValidityPeriod(timestamp, item)
        val start = validityPeriod.startTime
        val end = validityPeriod.endTime

        // Whole seconds left, truncated. For example, 90,061,000 ms left gives 90061 s, shown as
        // 25:01:01.
        val time = (end - date) / 1000
        val hour = time / 3600
        val minute = time % 3600 / 60
        val second = time % 60

        // The countdown shows only when the coupon has started, time is not negative and fewer
        // than 48 hours remain: 47:59:59 shows, but 48:00:00 falls back to a date.
        val showTime: Boolean = if (time < 0 || CouponStatus.isWaitEffect(date, start)) {
            false
        } else {
            hour < 48
        }

        val text: String
        if (showTime) {
            binding.priceExpiredTimeBox.visibility = VISIBLE
            binding.priceExpired.visibility = VISIBLE
            binding.priceExpired.text = "后失效"
            binding.expiredHour.text = "%02d".format(hour)
            binding.expiredMinute.text = "%02d".format(minute)
            text = "%02d".format(second)
            binding.expiredSecond.text = text
        } else {
            binding.priceExpiredTimeBox.visibility = GONE
            binding.priceExpired.visibility = VISIBLE
            // Expired or not-yet-started coupons show a start-end date range; others show the end
            // date followed by 到期, formatted in the default locale and time zone.
            text = if (time < 0 || CouponStatus.isWaitEffect(date, start)) {
                SimpleDateFormat("yyyy.MM.dd").format(Date(start)) + "-" + SimpleDateFormat("yyyy.MM.dd").format(
                    Date(end)
                )
            } else {
                SimpleDateFormat("yyyy.MM.dd").format(Date(end)) + " 到期"
            }
            binding.priceExpired.text = text
        }
    }

    /**
     * Starts from the item's own dates. For an unclaimed coupon with isDynamicExpire == 1, the
     * window starts at the later of timestamp - 1000 and startDate, and ends at the earlier of
     * endDate and start plus expireSeconds. For example, timestamp 10000, startDate 5000,
     * expireSeconds 60 and endDate 100000 give 9000 to 69000.
     */
    class ValidityPeriod(timestamp: Long, item: DiscountCouponResultBean) {
        var startTime: Long = item.startDate
        var endTime: Long = item.endDate

        init {
            var currentTime = timestamp - 1000
            if (item.startDate > currentTime) {
                currentTime = item.startDate
            }
            if (CouponStatus.isNotClaimed(item) && item.isDynamicExpire == 1) {
                if (item.startDate > currentTime) {
                    currentTime = item.startDate
                }
                startTime = currentTime
                endTime =
                    if (item.endDate < currentTime + item.expireSeconds * 1000) item.endDate else currentTime + item.expireSeconds * 1000
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (subscription == null) subscription = RxBus.get()
            .autoUnRegister(
                "RXBUS_COUPON_TIMER", CouponEventBean::class.java
            )
            .onBackpressureDrop().observeOn(Schedulers.io())
            .subscribe(CouponViewEventSubscriber(this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscription?.unsubscribe()
        subscription = null
    }

    fun bindCoupon(item: DiscountCouponResultBean) {
        // Any exception is printed and swallowed, so fields set before the failure stay set and
        // later steps are skipped.
        try {
            binding.priceText.text = item.voucherValue.toString()
            binding.title.text = item.voucherName
            binding.hint.text = "满${item.restrictValue}元可用"

            val text = item.markText
            if (!text.isBlank()) {
                var markText: String
                // Tags longer than four characters are cut to the first four, so ABCDEF shows as
                // ABCD; a blank tag hides the view.
                if (text.length > 4) {
                    markText = text.substring(0, 4)
                } else {
                    markText = text
                }
                binding.tagText.text = markText
                binding.tagText.visibility = View.VISIBLE
            } else {
                binding.tagText.visibility = View.GONE
            }
            binding.ivBtn.setOnClickListener { onButtonClick(this, item, it) }
            updateCountdown(item)
            updateButton(item)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private fun onButtonClick(
            owner: DiscountCouponView, item: DiscountCouponResultBean, v: View
        ) {
            // Taps within 500 ms of the last recorded one are ignored; the tag is a constant, so
            // every DiscountCouponView shares this throttle.
            if (Once.beenDone(500L, "DialogCouponViewBtn")) {
                return
            }
            Once.markDone("DialogCouponViewBtn")
            // Sends the state from the most recent updateButton; with no listener, the tap only
            // records the time.
            owner.listener?.onClick(owner.claimState, item)
        }
    }


}
