/*
 * Decides whether the member-increase promotion dialog may appear at a given location, and opens
 * it when it may. canShow is the only entry point. It loads and caches the promotion config, and
 * resets the stored show counters when the config id changes. It then runs a chain of gates: push
 * flag, time window, position, same-day payment, package match, daily and total limits, countdown
 * expiry, package and activity state. Passing all of them bumps both counters in the shared
 * preferences, posts showDialog to the UI thread and starts one countdown subscription whose ticks
 * go to the dialog currently held.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.increase.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import androidx.core.util.Consumer
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean
import com.ralbetec.android.base.util.SpUtil
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDiscountManager
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager
import com.ralbetec.jalnoren.membercenter.core.modules.increase.bean.MemberIncreaseBean
import com.ralbetec.jalnoren.membercenter.core.modules.increase.view.MemberIncreaseDialog
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.VipPackageManager
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper
import com.ralbetec.jalnoren.membercenter.utils.CocosPrefs
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil
import com.ralbetec.jalnoren.utils.RxBus
import java.lang.ref.SoftReference
import java.text.SimpleDateFormat
import java.util.Date
import rx.Subscription

/**
 * 自动弹窗管理
 */
object MemberIncreaseDialogManager {

    /**
     * Holds the JSON of the last loaded config, so a later load can compare its configId against
     * it.
     */
    private const val KEY_SP_DATA_SET = "UMemberIncreaseDialogManager_KEY_SP_DATA_SET"

    /**
     * Used as a prefix: the yyyy-MM-dd date is appended, so each day counts under its own key and
     * a new day starts at 0 without any cleanup.
     */
    private const val KEY_SP_TODAY_SHOWED_TIME = "MemberIncreaseDialogManager_KEY_SP_TODAY_SHOWED_TIME"

    /**
     * Count across all days; it is only zeroed here when a newly loaded config has a different
     * configId.
     */
    private const val KEY_SP_TOTAL_SHOWED_TIME = "MemberIncreaseDialogManager_KEY_SP_TOTAL_SHOWED_TIME"

    // 本弹窗在每日弹窗类型记录中的类型值
    private const val IncreaseType = 2

    /**
     * Package chosen by matchRightPackage on the last check that got that far; showDialog hands it
     * to the dialog.
     */
    private var packageInfo: VipPackageInfoBean? = null

    /**
     * Loaded only while null; once set, every later canShow call reuses it whatever location it is
     * given.
     */
    internal var memberIncreaseData: MemberIncreaseBean? = null

    /**
     * Set on the first successful show and never cleared here, so the subscription is made at most
     * once.
     */
    private var countdownSubscription: Subscription? = null

    /**
     * Soft reference so the dialog can still be reclaimed; cleared on dismiss, after which
     * countdown ticks reach nothing.
     */
    private var dialogRef: SoftReference<MemberIncreaseDialog>? = null

    /**
     * Not a pure query: a true result means the counters were already incremented, the dialog was
     * posted and the type was recorded with CouponManager.
     */
    fun canShow(activity: Activity?, builder: Builder): Boolean {
        val location = builder.location
        val packageType = builder.packageType
        val packageId = builder.packageId
        //每天每个位置只能展示一个类型的弹窗
        if (CouponManager.hasOtherTypeShownToday(IncreaseType, location)) {
            logDebug("每天每个位置只能展示一种VIP类型弹窗，当前不展示该类型 已展示类型为 ${builder.location}")
            return false
        }
        // The true argument passed to getCurrentData is part of the loading call; a null result
        // ends the check with false.
        if (memberIncreaseData == null) {
            logDebug("无数据 dataSet == null")
            memberIncreaseData = MemberIncreaseManager.getCurrentData(location, true)
            logDebug("弹窗 loadData :${JsonUtil.toJson(memberIncreaseData)}")
            memberIncreaseData?.let { data ->
                val oldStr = getSp().get(KEY_SP_DATA_SET, "")
                val oldData: MemberIncreaseBean? =
                    oldStr?.takeIf { it.isNotEmpty() }
                        ?.let {
                            JsonUtil.fromJson(it, MemberIncreaseBean::class.java)
                        }
                // Counters reset only when stored data exists and its configId differs; on the
                // very first load nothing is reset, and an unchanged id keeps them.
                if (oldData != null && !TextUtils.equals(
                        oldData.configId,
                        memberIncreaseData?.configId
                    )
                ) {
                    //配置变更时重置已展示的次数
                    logDebug("重置数据与展示次数")
                    val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
                    getSp().set(KEY_SP_TODAY_SHOWED_TIME + today, 0)
                    getSp().set(KEY_SP_TOTAL_SHOWED_TIME, 0)
                }
                // Overwritten on every load, so the next config change is compared against this
                // one.
                getSp().set(KEY_SP_DATA_SET, JsonUtil.toJson(memberIncreaseData))
            }
            if (memberIncreaseData == null) {
                logDebug("不符合展示条件，不展示")
                return false
            }
        }
        // Every return@let below leaves this block and falls through to the false at the end; only
        // the activity and data checks return false directly.
        memberIncreaseData?.let { data ->
            if (location.isNullOrEmpty()) {
                logDebug("无位置数据 location == null")
                return@let
            }

            if (data.isPush() != 1) {
                logDebug("未开启推送")
                return@let
            }

            // Type "2" demands a fixed window, open at both ends: now == start or now == end is
            // rejected, and missing or non-positive bounds also reject. Other types skip this.
            if (data.countdownType == "2") {
                val start = data.getStartDate()
                val end = data.getEndDate()
                if (start == null || end == null) {
                    logDebug("开始时间或者结束时间为空 ，不在展示时间内")
                    logDebug("未到展示时机")

                    return@let
                }
                if (start <= 0L || end <= 0L) {
                    logDebug("未到展示时机")

                    return@let
                }
                val now = MemberIncreaseManager.currentTime
                if (now <= start || now >= end) {
                    logDebug("未到展示时机")

                    return@let
                }
            }
            // The location is mapped by getPositionNum and must appear inside the configured
            // alertPosition string.
            if (data.alertPosition.isNullOrEmpty() || location.isNullOrEmpty() || !data.alertPosition.contains(
                    data.getPositionNum(location)
                )
            ) {
                logDebug("canShow: 不是正确的展示位置")
                return@let
            } else {
                // Every location except "支付成功" is suppressed on a day whose date equals the stored
                // STATUS_PAY_SUCCESS value.
                if (!TextUtils.equals(location, "支付成功")) {
                    if (BBHelper.isDebug()) {
                        MemberCenterLogTag.showLog("checkDoneToday", "TimeUtil")
                    }
                    val lastPayDay = CocosPrefs.instance.getString(
                        "STATUS_PAY_SUCCESS",
                        ""
                    )
                    val date =
                        SimpleDateFormat("yyyy-MM-dd").format(Date(if (BBHelper.isDebugApp()) System.currentTimeMillis() else MemberBusinessHelper.getCurrentTimeMillis()))

                    if (TextUtils.equals(date, lastPayDay)) {
                        logDebug("当天已经有支付成功行为，不展示")
                        return@let
                    }
                }

                logDebug("判断是不是正确的套餐类型，或者是套餐id: location = [$location], packageType = [$packageType], packageId = [$packageId]")

                // Payment locations need a match: first packageId in associatedProductId, and only
                // if that fails, packageType in associatedProductType. Other locations skip this
                // check.
                if (TextUtils.equals(location, "支付成功") || TextUtils.equals(location, "支付取消")) {

                    if (data.associatedProductId.isNullOrEmpty() || packageId.isNullOrEmpty() || !data.associatedProductId.contains(
                            packageId
                        )
                    ) {
                        if (data.associatedProductType.isNullOrEmpty() || TextUtils.isEmpty(
                                packageType
                            ) || !data.associatedProductType.contains(packageType)
                        ) {
                            logDebug("无对应套餐类型，也无对应套餐id")
                            logDebug("canShow: 支付成功或者取消时，不是正确的套餐类型,并且没有对应的套餐id")
                            return@let
                        } else {
                            logDebug("有对应的套餐配置：$packageType")
                        }
                    } else {
                        logDebug("有配置对应套餐id:packageId =$packageId")
                    }
                }

                val dayAlertShowNum = data.dayAlertShowNum
                val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
                //获取今天的弹窗记录

                val dayTimestamp = SimpleDateFormat("yyyy-MM-dd").format(Date())
                logDebug("今天的时间戳 =$dayTimestamp")

                val todayHasDoneTimes: Int =
                    getSp().get(KEY_SP_TODAY_SHOWED_TIME + today, 0)
                logDebug("今天已经展示的次数 =$todayHasDoneTimes")
                logDebug("今天展示次数上限为：${data.dayAlertShowNum}")

                // With dayAlertShowNum 3, the counts 0, 1 and 2 pass and 3 rejects; a limit of 0
                // never shows.
                if (todayHasDoneTimes >= dayAlertShowNum) {
                    logDebug("超过日展示次数：")
                    return@let
                }

                //获取已弹窗记录
                val hasDoneTimes = getSp().get(KEY_SP_TOTAL_SHOWED_TIME, 0)
                logDebug("已经展示的次数为：$hasDoneTimes")
                logDebug("总展示次数为：${data.totalAlertShowNum}")

                // The total limit works the same way against the counter that only a config change
                // resets.
                if (hasDoneTimes >= data.totalAlertShowNum) {
                    logDebug("超过总展示次数：")
                    return@let
                }
                //倒计时间判断
                if (MemberIncreaseCountdown.isExpired(data)) {
                    logDebug("展示时长已经超过展示天数，不展示")
                    return@let
                }

                //拿到本次弹窗最适合展示的套餐信息
                packageInfo = VipPackageManager.matchRightPackage(data)
                // 有弹窗套餐才弹窗
                if (packageInfo == null) {
                    logDebug("没找到对应的套餐信息")
                    return@let
                }
                // activity 有效
                if (activity == null || activity.isFinishing || activity.isDestroyed) {
                    logDebug("Activity状态异常")
                    logDebug("activity == null:${activity == null}")
                    if (activity != null) {
                        logDebug("activity:${activity}")
                        logDebug("activity.isFinishing():${activity.isFinishing}")
                        logDebug(" activity.isDestroyed():${activity.isDestroyed}")
                    }

                    return false
                }
                if (memberIncreaseData == null || packageInfo == null) {
                    logDebug("数据异常")
                    return false
                }
                // Counts are raised here, at decision time, before the dialog is actually shown.
                val newHasDoneTimes = getSp().get(KEY_SP_TOTAL_SHOWED_TIME, 0) + 1
                UserGroupDiscountManager.log("更新总展示次数：已经展示了：$newHasDoneTimes")

                getSp().set(KEY_SP_TOTAL_SHOWED_TIME, newHasDoneTimes)
                val todayDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
                logDebug("更新今日展示次数：今日时间：$todayDate")

                val newTodayHasDoneTimes = getSp().get(KEY_SP_TODAY_SHOWED_TIME + todayDate, 0) + 1
                logDebug("更新今日展示次数：今日已经展示了：$newTodayHasDoneTimes")

                getSp().set(
                    KEY_SP_TODAY_SHOWED_TIME + todayDate, newTodayHasDoneTimes
                )
                // Posted, so true is returned before the dialog appears; the activity checked
                // above is used as it is then.
                HandlerUtil.runOnUiThread {
                    showDialog(activity, builder)
                }
                subscribeCountdown()
                // Records this type, so other types fail `hasOtherTypeShownToday` for this location.
                CouponManager.recordShownType(IncreaseType)
                return true
            }
        }
        logDebug("不符合展示条件，不展示")

        return false
    }

    private fun showDialog(activity: Activity, builder: Builder) {
        // Replaces any previously held dialog reference with the new one.
        dialogRef = MemberIncreaseDialog(activity).apply {
            this.dismissCallback = builder.callback
            // The !! relies on canShow having just confirmed the data is non-null.
            this.increaseBean = memberIncreaseData!!
            this.fromPage = builder.location
            this.vipPackage = packageInfo
            show()
            // Attached after show(), and dismissal drops the reference so ticks stop reaching the
            // closed dialog.
            this.setOnDismissListener(::onDialogDismiss)
        }.let(::SoftReference)
    }

    // 监听倒计时
    @SuppressLint("CheckResult")
    private fun subscribeCountdown() {

        // Later shows reuse the existing subscription, which reads dialogRef on each tick rather
        // than holding a particular dialog.
        if (countdownSubscription != null) return
        countdownSubscription =
            RxBus.get().autoUnRegister("MEMBER_CENTER_MEMBER_INCREASE_COUNTDOWN_DIALOG", Long::class.javaObjectType)
                .subscribe(CountdownTickListener)
    }

    /**
     * A single shared listener, so its behaviour depends only on whatever dialogRef holds at tick
     * time.
     */
    private object CountdownTickListener : (Long) -> Unit {

        override fun invoke(leftMs: Long) {
            // Ticks arriving while no dialog is held, or after the soft reference was cleared, are
            // dropped.
            dialogRef?.get()?.showCountdown(leftMs)
        }
    }

    private fun onDialogDismiss(di: DialogInterface) {
        // Only clears the reference; the counters and the countdown subscription stay as they are.
        dialogRef = null
    }

    // The dialog's counters live in the same preference file as the increase manager's, which
    // resets them by these keys; its log goes under the same tags.
    private fun getSp(): SpUtil = MemberIncreaseManager.getSp()

    private fun logDebug(logInfo: String?) = MemberIncreaseManager.logDebug(logInfo)

    /**
     * Fields default to empty strings, and an empty location fails the location check in canShow,
     * so callers must set it. Payment locations also need a packageId or packageType.
     */
    class Builder {
        @JvmField
        var location: String = ""
        @JvmField
        var packageType: String = ""
        @JvmField
        var packageId: String = ""
        @JvmField
        var callback: Consumer<Boolean>? = null

        // Chained setters, as the dialog chain builds its requests.
        fun setLocation(location: String): Builder {
            this.location = location
            return this
        }

        fun setPackageType(packageType: String): Builder {
            this.packageType = packageType
            return this
        }

        fun setPackageId(packageId: String): Builder {
            this.packageId = packageId
            return this
        }

        fun setCallback(callback: Consumer<Boolean>?): Builder {
            this.callback = callback
            return this
        }
    }
}
