/*
 * Keeps the voucher-type coupon data inherited from CouponManager and drives a once-per-second
 * countdown for registered listeners. Callers put weak listener references into listeners and
 * their end times into endTimes, keyed by each listener's toString(), and CountdownTimer reads
 * both on every tick to report hours, minutes and seconds. When any listener's time has passed,
 * the tick posts a finish event on RxBus, clears every listener and drops the timer, so all
 * countdowns stop together. The lookup helpers scan the inherited couponList, and filterVouchers
 * sorts and filters the vouchers of a response.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager

import android.os.Handler
import android.text.TextUtils
import com.ralbetec.android.account.base.bean.DiscountCouponBean
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDiscountPackageManager
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.bean.CouponStatus
import com.ralbetec.jalnoren.utils.RxBus
import java.lang.ref.WeakReference

object CouponManager2 : CouponManager() {

    val listeners = ArrayList<WeakReference<UserGroupDiscountPackageManager.CountdownListener>>()
    val endTimes = LinkedHashMap<String, Long>()
    /**
     * Handler bound to the looper of the thread that creates it; run reschedules itself before
     * looping, so the finish branch must remove the pending callbacks to end the cycle.
     */
    class CountdownTimer : Handler(), Runnable {
        override fun run() {
            log("coupon CouponCountDownTimer run")
            postDelayed(this, 1000L)
            for (weakLis in listeners) {
                val lis = weakLis.get() ?: continue
                // A listener with no entry in endTimes reads 0, so its difference is negative and
                // it triggers the finish branch on the first tick.
                val endTime = endTimes[lis.toString()] ?: 0L
                var diffTime = endTime - System.currentTimeMillis()
                if (diffTime < 0) {
                    log("couponTimeEnd")
                    RxBus.get().post("MEMBER_CENTER_COUPON_COUNTDOWN_FINISH", 2)
                    listeners.clear()
                    timer?.let {
                        log("coupon stopTime")
                        it.removeCallbacksAndMessages(null)
                        timer = null
                    }
                    return
                }
                // Caps the shown time at two days (172,800,000 ms), so hours never exceed 48.
                if (diffTime > 2 * 24 * 60 * 60 * 1000) {
                    diffTime = (2 * 24 * 60 * 60 * 1000).toLong()
                }
                // E.g. diffTime 3,725,000 ms gives 3725 s, shown as 1 h 2 m 5 s.
                val totalSeconds = diffTime / 1000
                val hours = (totalSeconds / 3600).toInt()
                val minutes = (totalSeconds % 3600 / 60).toInt()
                val seconds = (totalSeconds % 60).toInt()
                weakLis.get()?.onCountdownTick(hours, minutes, seconds)
            }
        }
    }

    var timer: CountdownTimer? = null

    /** The one loader, as Java and older callers name it. */
    @JvmField
    val instance: CouponManager2 = this

    /**
     * 获取优惠券的过期时间
     */
    fun getRemainingTime(voucherId: Long): Long {
        log("获取优惠剩余时间 userVoucherID:$voucherId")
        // Returns the matching coupon's endDate as stored, not a difference from now; returns 0
        // when the list is null, empty or has no matching userVoucherID.
        if (!couponList.isNullOrEmpty()){
            couponList?.let { quanList ->
                for (quan in quanList) {
                    if (quan.userVoucherID == voucherId) {
                        log("获取优惠剩余时间 userVoucherID:$voucherId 剩余时间 ${quan.endDate}")
                        return quan.endDate
                    }
                }
            }
            log("获取优惠剩余时间 userVoucherID:$voucherId 未获取到数据")
        }else{
            log("获取优惠剩余时间 userVoucherID:$voucherId 未获取到数据 couponList 数据为空")
        }

        return 0
    }

    fun hasUnusedCoupon(bean: VipPackageInfoBean): Boolean {
        couponList?.let { quanList ->
            for (quan in quanList) {
                // True only when a coupon with the bean's userVoucherID is unused according to
                // CouponStatus; a null list gives false.
                if (quan.userVoucherID == bean.userVoucherID && CouponStatus.isUnused(quan)) {
                    return true
                }
            }
        }
        return false
    }

    fun removeListener(listener: UserGroupDiscountPackageManager.CountdownListener) {
        log("remove listener")
        endTimes.remove(listener.toString())
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            val weakLis = iterator.next()
            // The break is required: removal goes through the list, not the iterator, so iterating
            // further would throw ConcurrentModificationException. Only the first matching
            // reference is removed.
            if (weakLis.get() == listener) {
                listeners.remove(weakLis)
                break
            }
        }
    }

    fun log(content: String?) {
        if (BBHelper.isDebug()) {
            // The !! is evaluated only in debug builds, so a null message throws there and is
            // ignored otherwise.
            MemberCenterLogTag.showLog(content!!, "优惠券", "优惠卷信息")
        }
    }

    override val couponType: CouponType
        get() = CouponType.Voucher

    override fun filterVouchers(couponData2Bean: DiscountCouponBean): ArrayList<DiscountCouponResultBean> {
        val list = ArrayList<DiscountCouponResultBean>()
        couponData2Bean.voucherList?.let { vouchersList ->
            val cpmAmt = VoucherAmountComparator()
            val cpmTime = VoucherAmountThenEndDateComparator(cpmAmt)
            // Result keeps the order given by the two comparators; only vouchers typed AllVIP or
            // with a null or empty type are kept, and a null voucherList yields an empty list.
            for (coupon in vouchersList.sortedWith(cpmTime)) {
                if ("AllVIP" == coupon.voucherType || TextUtils.isEmpty(coupon.voucherType)) {
                    list.add(coupon)
                }
            }
        }
        return list
    }

}
