/*
 * Classifies a DiscountCouponResultBean by its numeric status code and its dates. Normal, Unused
 * and NotClaimed are usable, Used is not, and Overdue is expired. Each check is separate, so a
 * coupon can match more than one.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.bean

import com.ralbetec.android.account.base.bean.DiscountCouponResultBean
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper

/**
 * 区分3个状态：可使用、不可使用、失效
 */
object CouponStatus {

    // 优惠券状态常量
    // 可使用
    const val Normal = 0
    const val Unused = 1
    const val NotClaimed = 5
    // 不可使用
    const val Used = 10
    // 失效状态
    const val Overdue = -1

    // 过期优惠券判断
    fun isExpired(item: DiscountCouponResultBean, currentTime: Long, endTime: Long): Boolean {
        // A coupon is expired either by its status or by time. currentTime equal to endTime is not
        // yet expired.
        return item.status == Overdue || currentTime > endTime
    }

    // 已抢光：剩余数量为0且状态为未领取
    fun isLootAll(item: DiscountCouponResultBean): Boolean {
        return item.leftCount == 0 && item.status == NotClaimed
    }

    // 未领取优惠券判断
    fun isNotClaimed(item: DiscountCouponResultBean): Boolean {
        return item.status == NotClaimed
    }

    // 待生效状态判断
    fun isWaitEffect(currentTime: Long, startTime: Long): Boolean {
        return currentTime < startTime
    }

    // 临期优惠券判断
    fun isOverdueTips(item: DiscountCouponResultBean): Boolean {
        // A notice day count of 0 turns the near-expiry tip off.
        if (item.expireNoticeDay == 0) {
            return false
        }

        if(!isUnused(item)){ //只有未使用才展示
            return false
        }

        // The window opens expireNoticeDay days before endDate in milliseconds: 3 days gives
        // 259,200,000 ms earlier.
        val time = item.endDate - item.expireNoticeDay * 24L * 3600 * 1000
        val currentTime = MemberBusinessHelper.getCurrentTimeMillis()
        // Both bounds are strict, so the tip shows only inside the window.
        return time < currentTime && currentTime < item.endDate
    }

    // 未使用优惠券判断
    fun isUnused(item: DiscountCouponResultBean): Boolean {
        return item.status == Unused || item.status == Normal
    }

    // 已使用优惠券判断
    fun isUsed(item: DiscountCouponResultBean): Boolean {
        return item.status == Used
    }

}
