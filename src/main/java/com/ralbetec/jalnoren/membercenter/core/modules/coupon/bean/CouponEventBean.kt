/*
 * Event payload that carries an action string and an optional couponId, which defaults to 0. The
 * companion holds the tag and action constants.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.bean

class CouponEventBean(
    val action: String,
    val couponId: Long = 0
) {

    companion object {
        const val TAG = "RXBUS_COUPON_TIMER"

        //优惠券定时器action
        const val ACTION_TIMER = "ACTION_TIMER"

        //领取成功，展示优惠券定时器action
        const val ACTION_CLAIM_SUCCESS_TIMER = "ACTION_CLAIM_SUCCESS"

        // 更新对话框数据的rxbus事件
        const val DIALOG_DATA_UPDATE = "DIALOG_DATA_UPDATA"
    }

}
