/*
 * Runs the countdown for a member bonus offer held in increaseBean. getRemainTime works out the
 * milliseconds left from a first-show time saved per configId, and startCountdown sends that as
 * the first tick. startCountdown also creates MemberIncreaseManager's timer if none exists and
 * subscribes once to Long events on "MEMBER_CENTER_MEMBER_INCREASE_COUNTDOWN". CountdownCallback
 * turns each event into hour, minute and second for the weakly held listeners; a negative value
 * posts a finish event and resets the shared fields. hasIncreaseRight and isExpired decide from
 * the same stored first-show time whether a package gets the bonus.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.increase.manager

import android.text.TextUtils
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDialogHelper
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDiscountManager
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDiscountPackageManager
import com.ralbetec.jalnoren.membercenter.core.modules.increase.bean.MemberIncreaseBean
import com.ralbetec.jalnoren.utils.RxBus
import java.lang.ref.WeakReference
import rx.Subscription

object MemberIncreaseCountdown {

    /**
     * A null value makes hasIncreaseRight return false and getRemainTime return 0; the bean is
     * cleared when the countdown finishes.
     */
    var increaseBean: MemberIncreaseBean? = null
    /**
     * Both getRemainTime and isExpired overwrite this from storage, where -1 means "not shown
     * yet".
     */
    var firstShowTime: Long = 0
    var expireTime: Long = 0
    /**
     * Makes saveShowData run once per countdown; it is reset to false on finish.
     */
    var countdownStarted: Boolean = false
    var countdownSubscription: Subscription? = null
    /**
     * Listeners whose targets were collected stay in the list and are skipped on dispatch; the
     * list is emptied only when the countdown finishes.
     */
    val listeners = mutableListOf<WeakReference<UserGroupDiscountPackageManager.CountdownListener>>()


    fun startCountdown() {
        MemberIncreaseManager.logDebug("startCountdown")
        val remainTime = getRemainTime(increaseBean) // 毫秒数
        // The first tick goes out at once, in whole seconds: 90500 ms becomes 90 s.
        dispatchRemainTime(remainTime / 1000)


        //倒计时
        if (MemberIncreaseManager.countdownTimer == null) {
            // The timer is created only when none exists, so repeated calls leave a running timer
            // and its remaining time untouched.
            val timerRunnable =
                MemberIncreaseManager.CountdownTimer() // 新建一个倒计时任务
            MemberIncreaseManager.countdownRemaining = remainTime  // 赋值总倒计时毫秒数
            timerRunnable.post(timerRunnable)   // 开始倒计时
            MemberIncreaseManager.countdownTimer = timerRunnable
        }

        // Set back to null on finish, so the next startCountdown subscribes again.
        if (countdownSubscription == null) {
            countdownSubscription = RxBus.get().autoUnRegister(
                "MEMBER_CENTER_MEMBER_INCREASE_COUNTDOWN",
                Long::class.java
            ).subscribe(
                CountdownCallback::invoke
            )
        }
        if (!countdownStarted) {
            countdownStarted = true
            MemberIncreaseManager.saveShowData(false, increaseBean, 0, null)
        }
    }

    /**
     * Gets milliseconds from the bus; any negative value means the countdown has ended.
     */
    object CountdownCallback : (Long) -> Any? {
        override fun invoke(remainingMillis: Long): Any? {
            if (remainingMillis < 0) { // 倒计时结束，数据重新置空
                MemberIncreaseManager.logDebug("套餐 onFinish")
                MemberIncreaseManager.logDebug("倒计时结束发送Rx通知")
                RxBus.get().post("MEMBER_CENTER_MEMBER_INCREASE_COUNTDOWN_FINISH", 1)

                // 数据刷新
                increaseBean = null
                countdownStarted = false
                // After the finish, views must register their listeners again.
                listeners.clear()
                countdownSubscription?.unsubscribe()
                countdownSubscription = null
                MemberIncreaseManager.logDebug("UserGroupDiscountPackageManager clearListener")
            } else {
                val time = remainingMillis / 1000
                dispatchRemainTime(time)
            }

            // Unit satisfies the Any? return type.
            return Unit
        }

    }


    fun getRemainTime(bean: MemberIncreaseBean?): Long {
        bean?.let {
            val curTime = MemberIncreaseManager.currentTime
            MemberIncreaseManager.logDebug("durationLogic curTime:$curTime")
            firstShowTime = MemberIncreaseManager.getSp().get(it.configId, -1L)

            // 第一次的时间要存起来
            if (firstShowTime == -1L) {
                // The first call saves the current time, so later calls count from the same start.
                firstShowTime = curTime
                MemberIncreaseManager.getSp().set(it.configId, firstShowTime)
                MemberIncreaseManager.logDebug("存储第一次展示的时间${firstShowTime} ， configId:${it.configId}")
            }
            // With countdownType "1" and showTimes 48, the end is firstShowTime + 172800000 ms;
            // any other type uses getEndDate.
            val durationTime = if (it.countdownType == "1") {
                // 按总展示小时时间
                firstShowTime + it.showTimes * 3600000L
            } else {
                // 绝对时间
                it.getEndDate()
            }
            expireTime = durationTime
            // 毫秒数
            var remainTime = durationTime - curTime
            // A deadline in the past is clamped to 0, so the first tick shows 00:00:00.
            if (remainTime < 0) { // 异常数据兜底
                MemberIncreaseManager.logDebug("异常数据兜底拦截")
                remainTime = 0
            }
            MemberIncreaseManager.logDebug("remainTime:$remainTime")
            return remainTime
        }
        // A null bean gives 0.
        return 0
    }


    /**
     * 开始下发当前的时间
     */
    fun dispatchRemainTime(remainTime: Long) {
        //如果当前没有监听则全部直接return
        if (listeners.isNullOrEmpty()) {
            return
        }

        var validRemainTime = remainTime
        if (remainTime < 0) {
            validRemainTime = 0
        }
        // Values are capped at 86400 s, so 90061 s shows as 24:00:00, while 3725 s gives 01:02:05.
        if (remainTime > 86400) {
            validRemainTime = 86400
        }
        val hour = (validRemainTime / 3600).toInt()
        val minute = ((validRemainTime % 3600) / 60).toInt()
        val second = (validRemainTime % 60).toInt()

        val formattedTime = String.format(
            "%02d:%02d:%02d",
            hour, minute, second
        )
        // The formatted string is only logged; listeners get the three numbers.
        MemberIncreaseManager.logDebug("formattedTime:${formattedTime}")
        listeners.forEach {
            val listener = it.get()
            listener?.onCountdownTick(hour, minute, second)
        }
    }

    /**
     * 判断当前某个套餐是否能够加赠
     */
    fun hasIncreaseRight(bean: VipPackageInfoBean): Boolean {
        MemberIncreaseManager.logDebug("判断是否拥有加赠权益 name ${bean.name} id ${bean.packageID} type ${bean.subscribeLiveTimeType}")
        // The exclusions (hidden, group package, icon, expired) are checked before any match; a
        // product id match wins before a type match.
        increaseBean?.let {
            if (bean.isHide == 1) {
                MemberIncreaseManager.logDebug("判断是否隐藏 隐藏餐不享受加赠")
                return false
            }

            // 分群策略
            if (UserGroupDiscountManager.getInstance().isCurrentPackage(bean)) {
                MemberIncreaseManager.logDebug("判断是否拥有加赠权益 分群套餐不享受加赠")
                return false
            }

            // 带图活动套餐不加赠
            if (!TextUtils.isEmpty(bean.iconUrl)) {
                MemberIncreaseManager.logDebug("判断是否拥有加赠权益 带图活动套餐不享受加赠")
                return false
            }
            // isExpired always works from showTimes hours, whatever countdownType is set.
            if (isExpired(it)) {
                // 是否在展示时间范围内
                MemberIncreaseManager.logDebug("判断是否拥有加赠权益 不在展示时间范围")
                return false
            }

            // Ids and types are compared as strings.
            if (it.getProductIdList().contains(bean.packageID.toString())) {
                MemberIncreaseManager.logDebug("判断是否拥有加赠权益 匹配到id")
                return true
            }

            if (it.getProductTypeList().contains(bean.subscribeLiveTimeType.toString())) {
                MemberIncreaseManager.logDebug("判断是否拥有加赠权益 匹配到类型")
                return true
            }
        } ?: let {
            MemberIncreaseManager.logDebug("判断是否拥有加赠权益 无数据")
            return false
        }
        MemberIncreaseManager.logDebug("判断是否拥有加赠权益 没有匹配上")
        return false
    }

    /**
     * 根据展示时间段来判断当前的数据是否有效
     */
    fun isExpired(data: MemberIncreaseBean): Boolean {
        // A showTimes of zero or less counts as expired.
        if (data.showTimes <= 0) {
            MemberIncreaseManager.logDebug("showTime <= 0")
            return true
        }
        firstShowTime = MemberIncreaseManager.getSp().get(data.configId, -1L)

        MemberIncreaseManager.logDebug("firstShowTime：${firstShowTime} ， configId:${data.configId}")

        // 如果是第一次展示则直接不处理
        if (firstShowTime == -1L) {
            MemberIncreaseManager.logDebug("该套餐第一次展示")
            // An offer that has never been shown counts as valid.
            return false
        }

        // This replaces the expireTime that getRemainTime may have set from getEndDate.
        expireTime = firstShowTime + data.showTimes * 3600000L
        // The comparison is strict, so the exact expiry millisecond still counts as valid.
        if (MemberIncreaseManager.currentTime > expireTime) {
            MemberIncreaseManager.logDebug("超过总展示天数的到期时间")
            return true
        }

        return false
    }
}
