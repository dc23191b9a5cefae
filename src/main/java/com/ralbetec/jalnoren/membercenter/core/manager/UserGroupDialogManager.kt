/*
 * Decides whether the user-group discount dialog may appear at a given location, and shows it when
 * it may. loadData matches discount data for a location, resets the stored show counters when the
 * configId differs from the saved copy, and prefetches VIP packages through provider. canShow then
 * runs an ordered chain of checks inside a do/while(false) block, where each failed check breaks
 * out to one shared false return. On success it increments the daily and total counters, then
 * either shows UserGroupPackageDialog on the UI thread or, when Huawei pay is available, shows a
 * loading dialog and waits for product info in onProductInfoLoaded. State shared across calls
 * lives in discountPackageData, packageInfo and the preference keys in the companion object.
 */
package com.ralbetec.jalnoren.membercenter.core.manager

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.widget.TextView

import androidx.core.util.Consumer

import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean
import com.ralbetec.android.base.util.SpUtil
import com.ralbetec.jalnoren.account.base.AccountCallback
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusiness
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag
import com.ralbetec.jalnoren.membercenter.core.bean.UserGroupDialogCallBackBean
import com.ralbetec.jalnoren.membercenter.core.bean.UserGroupDiscountPackageData
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.VipPackageDataSource
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.factory.VipPackageSingletons
import com.ralbetec.jalnoren.membercenter.core.ui.dialog.UserGroupPackageDialog
import com.ralbetec.jalnoren.membercenter.core.ui.widget.LoadingDialog2
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper
import com.ralbetec.jalnoren.membercenter.helper.MemberPayHelper
import com.ralbetec.jalnoren.membercenter.utils.CocosPrefs
import com.ralbetec.jalnoren.membercenter.utils.MemberStateUtils
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Description:用户分组弹窗管理类
 */
public class UserGroupDialogManager {

    /**
     * 弹窗参数类
     */
    public class DialogParams {
        /**
         * 弹窗位置
         */
        @JvmField
        public var location: String? = null

        /**
         * 套餐类型
         */
        @JvmField
        public var packageType: String? = null

        /**
         * 套餐id
         */
        @JvmField
        public var packageId: String? = null

        /**
         * 弹窗结果回调
         */
        @JvmField
        public var callback: Consumer<UserGroupDialogCallBackBean>? = null

        // Chained setters, as the dialog chain builds its requests.
        public fun setLocation(location: String?): DialogParams {
            // The fields are also public @JvmField, so callers can set them directly; these
            // setters only add chaining.
            this.location = location
            return this
        }

        public fun setPackageType(packageType: String?): DialogParams {
            this.packageType = packageType
            return this
        }

        public fun setPackageId(packageId: String?): DialogParams {
            this.packageId = packageId
            return this
        }

        public fun setCallback(callback: Consumer<UserGroupDialogCallBackBean>?): DialogParams {
            this.callback = callback
            return this
        }
    }

    /**
     * 对应用户分组弹窗数据
     */
    @JvmField
    public var discountPackageData: UserGroupDiscountPackageData? = null

    /**
     * 对应套餐信息对象
     */
    @JvmField
    public var packageInfo: VipPackageInfoBean? = null

    /**
     * One data source per manager instance: loadData starts its package fetch, and canShow later
     * reads packageInfoList from it, so canShow finds packages only after a fetch has completed.
     */
    @JvmField
    public val provider: VipPackageDataSource = VipPackageSingletons.getInstance().createDataSource()

    @JvmField
    public var accountListener: LoginStateListener? = LoginStateListener()

    /**
     * Registers the listener when the instance is constructed, so the first getInstance call is
     * what attaches it to AccountCallback.
     */
    init {
        AccountCallback.addAccountListener(accountListener)
    }

    /**
     * 尝试加载用户分组包数据
     */
    public fun loadData(location: String?): UserGroupDiscountPackageData? {
        // The match result overwrites discountPackageData even when it is null, so a failed match
        // clears any data cached by an earlier call.
        val packageData = UserGroupDiscountManager.getInstance().matchPackage(location, true)
        discountPackageData = packageData
        UserGroupDiscountManager.log("弹窗 laodData :" + JsonUtil.toJson(packageData))
        //缓存弹窗数据
        if (packageData != null) {

            // The previously saved match is read back as JSON from KEY_SP_DATA_SET. An empty
            // string means nothing is saved yet, which skips the counter reset below.
            val spDataString = UserGroupDiscountManager.getSp().get(KEY_SP_DATA_SET, "")
            var spData: UserGroupDiscountPackageData? = null
            if (!TextUtils.isEmpty(spDataString)) {
                spData = JsonUtil.fromJson(spDataString, UserGroupDiscountPackageData::class.java)
            }
            if (spData != null && !TextUtils.equals(spData.configId, packageData.configId)) {
                //与上次的数据不一致清空弹窗次数
                UserGroupDiscountManager.log("重置数据与展示次数")
                // The daily counter key is the prefix followed by today's date as yyyy-MM-dd, so
                // this resets only today's count. Older days' keys are left as they are.
                UserGroupDiscountManager.getSp().set(KEY_SP_TODAY_SHOWED_TIME_PREFIX + SimpleDateFormat("yyyy-MM-dd").format(Date()), 0)
                UserGroupDiscountManager.getSp().set(KEY_SP_TOTAL_SHOWED_TIME, 0)
            }

            //提前加载套餐数据
            provider.fetchVipPackages(Consumer<Boolean> { isSuccess ->
                if (isSuccess) {
                    provider.getPackageInfoList()
                }
            })

            // Stores the current match under KEY_SP_DATA_SET through SpUtil. The read at the top
            // of this method uses the same key through UserGroupDiscountManager.getSp().
            SpUtil.getInstance().set(KEY_SP_DATA_SET, JsonUtil.toJson(packageData))
        }

        return discountPackageData
    }

    /**
     * 尝试弹框显示用户分组数据
     */
    public fun canShow(activity: Activity?, dialogParams: DialogParams): Boolean {
        val location = dialogParams.location
        // The 0 is the type id this manager passes to both hasOtherTypeShownToday and
        // recordShownType, so another type already shown today at this location blocks this
        // dialog.
        if (CouponManager.hasOtherTypeShownToday(0, location)) {
            UserGroupDiscountManager.log("每天每个位置只能展示一种VIP类型弹窗，当前不展示该类型")
            return false
        }
        val packageType = dialogParams.packageType
        val packageId = dialogParams.packageId
        do {
            // Uses the cached data and loads only when none is cached, so canShow does not refresh
            // data that an earlier loadData already set.
            val dispackageData = discountPackageData ?: loadData(location)
            if (dispackageData == null || TextUtils.isEmpty(location)) {
                break
            }
            //是否开启推送
            if (dispackageData.isPush != 1) {
                UserGroupDiscountManager.log("未开启推送")
                break
            }
            //是否展示过
            val discountId = dispackageData.configId
            // A timestamp stored under the configId key marks the config as shown before. Only
            // when it is missing (-1) is the start/end window checked, so a config already shown
            // skips the window test.
            val spTime = UserGroupDiscountManager.getSp().get(discountId, -1L)
            if (spTime == -1L) {
                //从未展示过
                UserGroupDiscountManager.log("未展示过,判断展示时机")
                val startTime = dispackageData.startTime
                val endTime = dispackageData.endTime
                UserGroupDiscountManager.log("判断展示时机")
                if (startTime <= 0L || endTime <= 0L) {
                    UserGroupDiscountManager.log("开始时间或结束时间小于0 判断失败")
                    UserGroupDiscountManager.log("未到展示时机")
                    break
                }
                // The window is tested against UserGroupDiscountManager's clock. The string
                // building and debug logging below do not affect the decision.
                val l = UserGroupDiscountManager.getCurrentTimeMillis()
                val currentTimeStamp = StringJoinUtil.joinWithNumber("timeStamp:", l)
                if (BBHelper.isDebug()) {
                    MemberCenterLogTag.showLog(currentTimeStamp, "TimeUtil")
                }
                UserGroupDiscountManager.log("当前时间 = " + SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(l)))
                val startTimeStamp = StringJoinUtil.joinWithNumber("timeStamp:", startTime)
                if (BBHelper.isDebug()) {
                    MemberCenterLogTag.showLog(startTimeStamp, "TimeUtil")
                }
                UserGroupDiscountManager.log("开始时间 = " + SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(startTime)))
                val endTimeStamp = StringJoinUtil.joinWithNumber("timeStamp:", endTime)
                if (BBHelper.isDebug()) {
                    MemberCenterLogTag.showLog(endTimeStamp, "TimeUtil")
                }
                UserGroupDiscountManager.log("结束时间 = " + SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(endTime)))
                UserGroupDiscountManager.log("判断结果 = " + (l > startTime && l < endTime))
                //在这个时间内展示
                if (l <= startTime || l >= endTime) {
                    UserGroupDiscountManager.log("未到展示时机")
                    break
                }
            }

            //是否包含弹出位置
            if (TextUtils.isEmpty(dispackageData.alertPosition) || TextUtils.isEmpty(location) || !dispackageData.alertPosition.contains(dispackageData.getPositionNum(location))) {
                UserGroupDiscountManager.log("canShow: 不是正确的展示位置")
                break
            }
            //当前是不是支付成功的返回
            if (!TextUtils.equals(location, PAY_SUCCESS)) {
                //判断当天是否有支付成功的行为，有的话不展示
                if (BBHelper.isDebug()) {
                    MemberCenterLogTag.showLog("checkDoneToday", "TimeUtil")
                }
                // STATUS_PAY_SUCCESS holds a yyyy-MM-dd date string. If it equals today's date,
                // the dialog is suppressed for every location except PAY_SUCCESS itself.
                val updateDate = CocosPrefs.instance.getString("STATUS_PAY_SUCCESS", "")
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                // The date compared with the stored pay-success date comes from the device clock
                // in debug apps and from MemberBusinessHelper otherwise.
                val time = if (BBHelper.isDebugApp()) System.currentTimeMillis() else MemberBusinessHelper.getCurrentTimeMillis()
                val currentDate = sdf.format(Date(time))
                if (TextUtils.equals(currentDate, updateDate)) {
                    UserGroupDiscountManager.log("当天已经有支付成功行为，不展示")
                    break
                }
            }

            UserGroupDiscountManager.log("判断是不是正确的套餐类型，或者是套餐id: location = [" + location + "], packageType = [" + packageType + "], packageId = [" + packageId + "]")
            //判断是不是正确的套餐类型，或者是套餐id
            if (TextUtils.equals(location, PAY_SUCCESS) || TextUtils.equals(location, PAY_CANCEL)) {
                if (!TextUtils.isEmpty(dispackageData.targetPackageId)
                        && !TextUtils.isEmpty(packageId)
                        && dispackageData.targetPackageId.contains(packageId!!)) {
                    //有配置对应套餐id
                    UserGroupDiscountManager.log("有配置对应套餐id:packageId =" + packageId)
                } else if (!TextUtils.isEmpty(dispackageData.productType)
                        && !TextUtils.isEmpty(packageType)
                        && dispackageData.productType.contains(packageType!!)) {
                    //有对应的套餐配置
                    UserGroupDiscountManager.log("有对应的套餐配置：" + packageType)
                } else {
                    //无对应套餐信息
                    UserGroupDiscountManager.log("无对应套餐类型，也无对应套餐id")
                    UserGroupDiscountManager.log("canShow: 支付成功或者取消时，不是正确的套餐类型,并且没有对应的套餐id")
                    break
                }
            }
            val todayAlertShowNum = dispackageData.dayAlertShowNum
            //是否超过当天展示次数
            val todayTimeStr = SimpleDateFormat("yyyy-MM-dd").format(Date())
            UserGroupDiscountManager.log("今天的时间戳 =" + SimpleDateFormat("yyyy-MM-dd").format(Date()))
            val todayShowedTime = UserGroupDiscountManager.getSp().get(KEY_SP_TODAY_SHOWED_TIME_PREFIX + todayTimeStr, 0)
            UserGroupDiscountManager.log("今天已经展示的次数 =" + todayShowedTime)
            // Example: with dayAlertShowNum 3 and 3 shows already counted today, 3 >= 3 breaks. A
            // dayAlertShowNum of 0 blocks every show.
            if (todayShowedTime >= todayAlertShowNum) {
                UserGroupDiscountManager.log("超过日展示次数：")
                break
            }
            //是否超过总展示次数
            val totalShowedTime = UserGroupDiscountManager.getSp().get(KEY_SP_TOTAL_SHOWED_TIME, 0)
            UserGroupDiscountManager.log("已经展示的次数为：" + totalShowedTime)
            UserGroupDiscountManager.log("总展示次数为：" + dispackageData.totalAlertShowNum)
            // Uses the same total counter that loadData resets to 0 when the configId changes.
            if (totalShowedTime >= dispackageData.totalAlertShowNum) {
                UserGroupDiscountManager.log("超过总展示次数：")
                break
            }

            val userGroupDiscountPackageManager = UserGroupDiscountPackageManager.getInstance()
            // showTimes is a duration in hours, and a value of 0 or less blocks the dialog
            // outright.
            if (dispackageData.showTimes > 0) {
                // 用户第一次展示时间
                userGroupDiscountPackageManager.firstShowTime = UserGroupDiscountManager.getSp().get(dispackageData.configId, -1L)
                UserGroupDiscountManager.log("firstShowTime：" + userGroupDiscountPackageManager.firstShowTime)
                val firstShowTime = userGroupDiscountPackageManager.firstShowTime
                if (firstShowTime == -1L) {
                    UserGroupDiscountManager.log("该套餐第一次展示")
                } else {
                    // 展示时长（小时）换算后的结束时间
                    userGroupDiscountPackageManager.endShowTime = dispackageData.showTimes * 3600000L + firstShowTime
                    // 判断当前时间戳是否大于结束时间
                    if (UserGroupDiscountManager.getCurrentTimeMillis() > userGroupDiscountPackageManager.endShowTime) {
                        UserGroupDiscountManager.log("超过总展示天数的到期时间")
                        UserGroupDiscountManager.log("展示时长已经超过展示天数，不展示")
                        break
                    }
                }
            } else {
                UserGroupDiscountManager.log("showTime <= 0")
                UserGroupDiscountManager.log("展示时长已经超过展示天数，不展示")
                break
            }

            //对应套餐是否存在
            val matchData = discountPackageData
            if (matchData == null) {
                UserGroupDiscountManager.log("匹配套餐信息错误,用户分群数据为空")
                UserGroupDiscountManager.log("没找到对应的套餐信息")
                break
            }

            val packageInfoList: List<VipPackageInfoBean>? = provider.packageInfoList
            if (packageInfoList == null || packageInfoList.isEmpty()) {
                UserGroupDiscountManager.log("匹配套餐信息错误,套餐信息为空")
                UserGroupDiscountManager.log("没找到对应的套餐信息")
                break
            }
            // Only packages flagged isHide == 1 are candidates for getRightPackage. A list with no
            // hidden packages ends the check here.
            val hidePkgArr = ArrayList<VipPackageInfoBean>()
            for (vipPackageInfoBean in packageInfoList) {
                if (vipPackageInfoBean.isHide == 1) {
                    hidePkgArr.add(vipPackageInfoBean)
                }
            }
            if (hidePkgArr.isEmpty()) {
                UserGroupDiscountManager.log("匹配套餐信息错误,没有隐藏套餐数据")
                UserGroupDiscountManager.log("没找到对应的套餐信息")
                break
            }

            UserGroupDiscountManager.log("隐藏套餐数据:" + JsonUtil.toJson(hidePkgArr))
            // packageInfo is written here, before the Activity check, so it keeps this match even
            // when canShow then returns false. showDialog and showDialogLater read it through
            // packageInfo!!.
            packageInfo = matchData.getRightPackage(hidePkgArr)
            //判断对应套餐是否存在
            if (packageInfo == null) {
                UserGroupDiscountManager.log("匹配套餐信息错误,未匹配到对应套餐")
                UserGroupDiscountManager.log("没找到对应的套餐信息")
                break
            }

            //Activity状态异常
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                UserGroupDiscountManager.log("Activity状态异常")
                UserGroupDiscountManager.log("activity == null:" + (activity == null))
                if (activity != null) {
                    UserGroupDiscountManager.log("activity:" + activity.toString())
                    UserGroupDiscountManager.log("activity.isFinishing():" + activity.isFinishing)
                    UserGroupDiscountManager.log(" activity.isDestroyed():" + activity.isDestroyed)
                }
                return false
            }
            //更新展示次数并展示弹窗
            if (discountPackageData != null && packageInfo != null) {
                // Both counters are incremented here, before either display branch runs. Every
                // path that gets past this point has already counted one show, whatever happens
                // afterwards.
                val temp = UserGroupDiscountManager.getSp().get(KEY_SP_TOTAL_SHOWED_TIME, 0) + 1
                UserGroupDiscountManager.log("更新总展示次数：已经展示了：" + temp)
                UserGroupDiscountManager.getSp().set(KEY_SP_TOTAL_SHOWED_TIME, temp)
                val todayTimeStamp = SimpleDateFormat("yyyy-MM-dd").format(Date())
                UserGroupDiscountManager.log("更新今日展示次数：今日时间：" + todayTimeStamp)
                val todayTime = UserGroupDiscountManager.getSp().get(KEY_SP_TODAY_SHOWED_TIME_PREFIX + todayTimeStamp, 0) + 1
                UserGroupDiscountManager.log("更新今日展示次数：今日已经展示了：" + todayTime)
                UserGroupDiscountManager.getSp().set(KEY_SP_TODAY_SHOWED_TIME_PREFIX + todayTimeStamp, todayTime)
                // In the Huawei branch, a loading dialog is shown while product info for
                // packageInfo is fetched. The real dialog is shown later from onProductInfoLoaded
                // through the consumer.
                if (MemberStateUtils.isHuaweiPayAvailable()) {
                    UserGroupDiscountManager.log("弹窗展示_isSupportHuaweiPay")
                    //华为内购
                    val consumer = Consumer<MutableList<VipPackageInfoBean?>> { vipPackageInfoList ->
                        onProductInfoLoaded(activity, dialogParams, vipPackageInfoList)
                    }
                    val iPayBusiness: IPayBusiness? = MemberPayHelper.getPayBusiness()
                    if (iPayBusiness == null) {
                        UserGroupDiscountManager.log("弹窗_iPayBusiness==null")
                        return false
                    }
                    try {
                        //日志输出
                        MemberCenterLogTag.logStackTrace()
                        // The loading dialog is held weakly in MemberWidgetRef.widgetRef. A new
                        // one is built only when there is no reference or the old dialog has been
                        // collected, otherwise the existing one is shown again.
                        val reference = MemberWidgetRef.widgetRef
                        if (reference == null || reference.get() == null) {
                            val dialog = LoadingDialog2(activity, R.style.MemberCenterDialog)
                            dialog.setCanceledOnTouchOutside(false)
                            dialog.setContentView(R.layout.member_dialog_loading)
                            dialog.messageView = dialog.findViewById<TextView>(R.id.tv)
                            MemberWidgetRef.widgetRef = WeakReference(dialog)
                        }
                        val widgetRef = MemberWidgetRef.widgetRef
                        if (widgetRef != null) {
                            val loadingDialog = widgetRef.get()
                            loadingDialog?.show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // packageInfo was checked as non-null above, so the !! cannot fail on this
                    // path.
                    iPayBusiness.obtainHuaweiProductInfo(packageInfo!!, consumer)
                } else {
                    //弹窗展示
                    HandlerUtil.runOnUiThread {
                        // The dialog is built on the UI thread after canShow has already returned
                        // true.
                        showDialogLater(activity, dialogParams)
                    }
                    // 记录弹窗展示类型
                    CouponManager.recordShownType(0)
                }

                // true means a display has been started, not that the dialog is visible yet. In
                // the Huawei branch it is visible only after onProductInfoLoaded runs.
                return true
            }

            UserGroupDiscountManager.log("数据异常")
            return false
        } while (false)
        //不符合展示条件，不展示
        UserGroupDiscountManager.log("不符合展示条件，不展示")
        return false
    }

    /**
     * 华为商品信息加载完成后展示弹窗
     */
    private fun onProductInfoLoaded(activity: Activity, dialogParams: DialogParams, vipPackageInfoList: List<VipPackageInfoBean?>?) {
        // Dismisses and clears the shared loading dialog before anything else, so a later canShow
        // builds a fresh one. A null product list does not show the dialog and instead reports
        // UserGroupDialogCallBackBean(true, false, false), which requires a non-null callback.
        UserGroupDiscountManager.log("弹窗展示_obtainProductInfo")
        UserGroupDiscountManager.log("弹窗展示_" + JsonUtil.toJson(vipPackageInfoList))
        try {
            val widgetRef = MemberWidgetRef.widgetRef
            if (widgetRef != null && widgetRef.get() != null) {
                val dialog: Dialog? = widgetRef.get()
                dialog?.dismiss()
            }
            widgetRef?.clear()
            MemberWidgetRef.widgetRef = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (vipPackageInfoList != null) {
            HandlerUtil.runOnUiThread { showDialog(activity, dialogParams) }
        } else {
            UserGroupDiscountManager.log("弹窗展示_获取华为套餐数据失败")
            val dialogCallBackBean = UserGroupDialogCallBackBean(true, false, false)
            dialogParams.callback!!.accept(dialogCallBackBean)
        }
    }

    /**
     * 展示用户分组弹窗
     */
    private fun showDialog(activity: Activity, dialogParams: DialogParams) {
        // Requires a non-null location and packageInfo because of the !!. canShow guarantees both
        // before it schedules this call.
        val dialog = UserGroupPackageDialog(activity)
        dialog.callback = dialogParams.callback
        dialog.discountPackage = discountPackageData
        dialog.sourceTag = dialogParams.location!!
        dialog.packageInfo = packageInfo!!
        dialog.show()
    }

    /**
     * 延迟展示用户分组弹窗
     */
    private fun showDialogLater(activity: Activity, dialogParams: DialogParams) {
        // Same construction as showDialog. It is the entry point for the non-Huawei branch of
        // canShow.
        val dialog = UserGroupPackageDialog(activity)
        dialog.callback = dialogParams.callback
        dialog.discountPackage = discountPackageData
        dialog.sourceTag = dialogParams.location!!
        dialog.packageInfo = packageInfo!!
        dialog.show()
    }

    public companion object {
        private const val KEY_SP_DATA_SET = "UserGroupDialogManager_KEY_SP_DATA_SET"
        /**
         * Used as a prefix: the full key appends the day as yyyy-MM-dd, giving one counter per
         * calendar day.
         */
        private const val KEY_SP_TODAY_SHOWED_TIME_PREFIX = "UserGroupDialogManager_KEY_SP_TODAY_SHOWED_TIME"
        private const val KEY_SP_TOTAL_SHOWED_TIME = "UserGroupDialogManager_KEY_SP_TOTAL_SHOWED_TIME"
        /**
         * PAY_SUCCESS and PAY_CANCEL are compared with location, so callers must pass exactly
         * these strings to reach the pay-specific checks.
         */
        private const val PAY_SUCCESS = "支付成功"
        private const val PAY_CANCEL = "支付取消"

        @JvmField
        @Volatile
        public var instance: UserGroupDialogManager? = null

        /**
         * Double-checked locking on the volatile instance creates one shared manager. The public
         * setter on instance can still replace it.
         */
        @JvmStatic
        public fun getInstance(): UserGroupDialogManager {
            if (instance == null) {
                synchronized(UserGroupDialogManager::class.java) {
                    if (instance == null) {
                        instance = UserGroupDialogManager()
                    }
                }
            }
            return instance!!
        }
    }
}
