package com.ralbetec.jalnoren.membercenter.core.modules.coupon.view

import com.ralbetec.android.account.base.bean.DiscountCouponResultBean

/**
 * A coupon shown in the coupon dialog: its coupon, whose button and countdown follow the coupon
 * timer and claim events, the button's states and its click listener.
 */
interface CouponDialogView {
    var coupon: DiscountCouponResultBean?

    fun updateButton(item: DiscountCouponResultBean)

    fun updateCountdown(item: DiscountCouponResultBean)

    /**
     * What a tap on the coupon's button does: nothing (used, expired or sold out), claim it, wait
     * for it to take effect, or use it.
     */
    enum class ButtonState {
        NotAction,
        ToClaim,
        ToEffect,
        ToUse
    }

    fun interface ButtonClickListener {
        fun onClick(state: ButtonState, item: DiscountCouponResultBean)
    }
}
