/*
 * Drives the purchase of member packages in one of two ways: opening a package's H5 target URL in
 * a web view, or starting native payment through the pay business. payByH5Url first registers a
 * shared PayFlowState listener with the pay business, then opens the page. It also records whether
 * the package is the current user-group discount package. startPurchase runs a chain of guards,
 * then builds PayMethodData and passes an anonymous IPayResultMemberListener to toPay. That
 * listener sends each outcome to MemberCenterEventManager listeners, trace events and
 * PayChainManager chains, and on success resets countdown, discount, increase, coupon and
 * unpaid-reminder state.
 */
package com.ralbetec.jalnoren.membercenter.core.manager

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.baseservice.net.BBDomain
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayFailInfo
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData
import com.ralbetec.jalnoren.business.pay.base.core.PayManager
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultMemberListener
import com.ralbetec.jalnoren.membercenter.analysis.AiolosEventTracker
import com.ralbetec.jalnoren.membercenter.analysis.PurchaseTraceData
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponDialogManager
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager2
import com.ralbetec.jalnoren.membercenter.core.modules.increase.manager.MemberIncreaseCountdown
import com.ralbetec.jalnoren.membercenter.core.modules.increase.manager.MemberIncreaseManager
import com.ralbetec.jalnoren.membercenter.core.ui.activity.MemberPlanPaySuccessActivity
import com.ralbetec.jalnoren.membercenter.helper.MemberAppPackageHelper
import com.ralbetec.jalnoren.membercenter.helper.MemberPageJumpHelper
import com.ralbetec.jalnoren.membercenter.helper.MemberPayActionHelper
import com.ralbetec.jalnoren.membercenter.helper.MemberPayHelper
import com.ralbetec.jalnoren.membercenter.network.MemberApiHolder
import com.ralbetec.jalnoren.membercenter.utils.CocosPrefs
import com.ralbetec.jalnoren.membercenter.utils.MemberStateUtils
import com.ralbetec.jalnoren.membercenter.utils.TextFormatUtils
import com.ralbetec.jalnoren.utils.RxBus
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicBoolean
import jonathanfinerty.once.Once

/**
 * 支付流程处理类
 */
object PayFlowHelper {
    /**
     * 会员加赠请求domain地址信息
     */
    @JvmField
    val purchaseApiDomain: BBDomain = BBDomain.Builder("会员加赠请求接口")
        .setTitle("会员加赠请求接口")
        .setDevDomain("https://act-dev.example/")
        .setDebugDomain("https://act-dev.example/")
        .setPreDomain("https://act-dev.example/")
        .setReleaseDomain("https://act." + BBNetWorkHelper.getDomainInfo() + "/")
        .build()

    @JvmField
    var pendingUrl = ""


    /**
     * 通过H5 URL支付
     *
     * @param packageInfo 会员套餐信息
     * @param traceData 包含跟踪信息的数据
     * @return 如果成功处理了支付，返回`true`；否则返回`false`。
     */
    @JvmStatic
    fun payByH5Url(packageInfo: VipPackageInfoBean, traceData: PurchaseTraceData?): Boolean {
        // An empty targetUrl returns false with no side effects, so the caller can decide what to
        // do for packages without an H5 page.
        if (!TextUtils.isEmpty(packageInfo.targetUrl)) {
            val text = TextFormatUtils.removeSpaces(packageInfo.name)
            AiolosEventTracker.sessionStartTimes
            // Picks one of two event ids depending on isSpecialApp. The event carries the package
            // name with spaces removed and a fixed label.
            val id = if (MemberCenterEventManager.getInstance()
                    .isSpecialApp) "KFD0EA03D_97D9_BC61_C1BB_8B1373C42F58" else "LCCA5472B_228E_E7B8_D183_B6AE559FA1AC"
            AnalysisManager.aiolos().recordEvent(id, text, "进入H5")
            // Computed once. It is used both to tag the trace vipType and to set
            // awaitingPayInPackage on the shared flow state.
            val isCurrentPackage = UserGroupDiscountManager.getInstance().isCurrentPackage(packageInfo)
            // Trace handling happens only when a purchase trace exists and PurchaseUrlUtils finds
            // a non-empty activity id in the URL. If either is missing, this block is skipped, but
            // the web view below still opens.
            if (MemberPayActionHelper.getPurchaseTrace() != null) {
                val targetUrl = packageInfo.targetUrl
                if (!TextUtils.isEmpty(targetUrl)) {
                    val start = PurchaseUrlUtils.getActivityId(targetUrl)
                    if (!TextUtils.isEmpty(start)) {
                        if (isCurrentPackage) {
                            traceData?.vipType = "vip优惠套餐"
                        }
                        // An existing newName is kept and the default is written only when it is
                        // empty. If traceData is null, these safe calls do nothing.
                        if (TextUtils.isEmpty(traceData?.newName)) {
                            traceData?.newName = "套餐点击跳转H5支付"
                        }
                        traceData?.setActivity(start)
                        // Hands the trace and the URL to the registered pay action implementation.
                        // If payActionImpl is null, nothing is handled.
                        MemberPayActionHelper.payActionImpl?.handleUrl(traceData, targetUrl)
                    }
                }
            }
            // Lazily creates the shared PayFlowState, so every H5 payment after the first reuses
            // the same instance and its fields.
            if (PayFlowState.instance == null) {
                PayFlowState.instance = PayFlowState()
            }
            val payFlowState = PayFlowState.instance
            val targetUrl = packageInfo.targetUrl
            if (PayManager.getPayBusiness() != null) {
                // The listener is built once per PayFlowState with that state passed in. Later
                // calls reuse the same object, but addPayResult below is still invoked on every
                // call.
                if (payFlowState.listener == null) {
                    UserGroupDiscountManager.log("new IBasePayResultListener()")
                    payFlowState.listener = PayResultListener(payFlowState)
                }
                PayManager.getPayBusiness().addPayResult(payFlowState.listener)
                UserGroupDiscountManager.log("addPayResult")
            }
            // Stored on the shared state that the PayResultListener was constructed with, before
            // the web view opens.
            payFlowState.awaitingPayInPackage = isCurrentPackage
            UserGroupDiscountManager.log("curIsOpenPackageWebView:" + payFlowState.awaitingPayInPackage)
            // Opens the target URL with request code 9050. The method then returns true whether or
            // not the trace or listener steps above ran.
            MemberPageJumpHelper.openWebView(
                true,
                targetUrl,
                9050
            )
            return true
        }
        return false
    }

    /**
     * 启动支付流程
     */
    @JvmStatic
    fun startPurchase(
        packageInfo: VipPackageInfoBean?,
        activity: Activity?,
        traceData: PurchaseTraceData?,
        callback: Consumer<Boolean>?,
        isMemberIncreaseError: Boolean,
        increaseTime: String?,
        activityId: String?
    ) {
        // Goes through logPurchase, so this prints only in debug builds.
        logPurchase("获取加赠失败$isMemberIncreaseError")
        val isAppMember = AccountManager.getMemberData().isMembers
        val isAppMemberOverdue = AccountManager.getMemberData().isMembersOverdue
        // Captured before payment starts. paySuccess therefore reports the state from before the
        // purchase: a user with neither a current nor an expired membership is still sent as a
        // first purchase, even though payment has just made them a member.
        val isFirstPurchase = !isAppMember && !isAppMemberOverdue
        if (packageInfo == null) {
            return
        }
        // Debounces repeated taps. If the key was marked done within the last 800 ms, the call
        // returns. The key is marked only after every later guard passes, so a rejected attempt
        // does not start the window.
        if (Once.beenDone(800L, VipPackageInfoBean::class.java.canonicalName)) {
            return
        }

        if (activity == null) {
            return
        }

        if (!MemberPayHelper.isPayAvailable()) {
            return
        }

        // A forever package bought by a user who is already a forever member shows a toast and
        // exits. The toast uses the app package source's vipAllLifeName, or a fixed label when
        // there is no source. The return inside run leaves startPurchase itself.
        if (packageInfo.isForever == 1 && AccountManager.getMemberData().isAppForeverMember) {
            run {
                val source = MemberAppPackageHelper.getAppPackageSource()
                ToastUtil.showToastShort(
                    "您已是星河乐园" + (if (source == null) "终身vip" else source.vipAllLifeName)
                )
                return
            }
        }
        val instance = LoginToPayManager.getInstance()
        // While payment is limited after login and the countdown is active, the countdown is
        // started again and no payment begins.
        if (LoginToPayManager.isPayLimitedAfterLogin() && instance.countdownActive) {
            LoginToPayManager.getInstance().startCountdown()
            return
        }
        // Marks the debounce key only now, after all early returns, so the 800 ms window starts
        // only for an attempt that actually proceeds to payment.
        Once.markDone(VipPackageInfoBean::class.java.canonicalName)

        val text = TextFormatUtils.removeSpaces(packageInfo.name)
        AiolosEventTracker.sessionStartTimes
        AnalysisManager.aiolos().recordEvent(
            "I7D804060_1BD2_CA09_F792_57DDFCA77B68",
            text
        )

        // subscribeType 1 is passed as 2 and any other value as 0. The package id is passed both
        // as a string and as a number, and the name has its spaces removed.
        val payMethodData = PayMethodData.createMemberData(
            TextFormatUtils.removeSpaces(packageInfo.name),
            packageInfo.packageID.toString(),
            packageInfo.price,
            packageInfo.packageID,
            packageInfo.isBase,
            packageInfo.apple_ProductID,
            if (1 == packageInfo.subscribeType) 2 else 0,
            packageInfo.subscribeMarket
        )
        // The listener closes over activity, packageInfo, traceData, callback,
        // isMemberIncreaseError, increaseTime, activityId, isFirstPurchase and payMethodData. Each
        // callback therefore acts on the values from this particular startPurchase call.
        val payResultListener: IPayResultMemberListener = object : IPayResultMemberListener {
            /**
             * 支付失败回调
             *
             * @param errorCode 错误码
             * @param info     支付失败信息
             */
            override fun payFailure(
                errorCode: Int,
                info: BBPayFailInfo?,
                failPayData: PayMethodData?
            ) {
                // Logs the failure info as JSON (debug builds only) before the one-second guard,
                // so every failure callback is logged even when the rest is skipped.
                logPurchase("payFailure:" + JsonUtil.toJson(info))
                val dialogActivity = activity
                val bean = packageInfo
                val trace = traceData
                // A second failure callback within 1000 ms of the first skips the listener
                // dispatch, trace events and dialogs, so one failure is not reported twice.
                if (!Once.beenDone(1000L, "handlePayFail")) {
                    Once.markDone("handlePayFail")
                    val errorMsg = info?.msg
                    val eventManager = MemberCenterEventManager.getInstance()
                    // Reuses the current event data or creates an empty EventData, then attaches
                    // the package. The same pattern appears in payCancel and paySuccess, which
                    // pass result codes 0 and 1 instead of 2.
                    val eventData = eventManager.currentEventData ?: MemberCenterEventManager.EventData(null, null)
                    eventData.addExtra("VIP_PACKAGE_NAME", TextFormatUtils.removeSpaces(bean.name))
                    eventData.setVipPackageInfo(bean)
                    val resultData = MemberCenterEventManager.ResultEventData.valueOf(2, errorMsg, eventData)
                    for (listener in eventManager.listeners) {
                        listener.onPurchaseResult(resultData)
                    }
                    trace?.let {
                        // The payment method recorded on the trace comes from failPayData rather
                        // than the request built in startPurchase.
                        it.setPayment(failPayData!!.payMethod)
                        it.sendPurchaseErrorEvent(errorMsg, info?.couponsId, info?.finalPrice)
                    }
                    //显示支付失败框
                    if (MemberPayHelper.isPayAvailable()) {
                        // Dialogs and source events are produced only while pay is still available
                        // and a pay business exists.
                        val payBusiness = MemberPayHelper.getPayBusiness()
                        payBusiness?.let {
                            var type = ""
                            // errorCode 4 shows dialog type 7 with a dismiss listener. 5 records a
                            // pair event and the source event. 6 shows no dialog. Any other code
                            // shows confirm dialog type 1, whose listener receives this result
                            // listener and the failed PayMethodData.
                            if (errorCode == 4) {
                                it.showPurchasesResultDialog(
                                    dialogActivity,
                                    7,
                                    errorMsg,
                                    false,
                                    PurchaseDismissListener(bean, errorMsg)
                                )
                            } else if (errorCode == 5) {
                                AiolosEventTracker.trackPairEvent(
                                    TextFormatUtils.removeSpaces(packageInfo.name),
                                    "支付失败"
                                )
                                type = MemberPayActionHelper.payActionImpl?.sourceName ?: ""
                                if (!TextUtils.isEmpty(type)) {
                                    AnalysisManager.aiolos()
                                        .recordEvent(
                                            "NC25CCD84_85ED_683E_2C73_DA9206B0C1D0",
                                            type
                                        )
                                } else {
                                    AnalysisManager.aiolos().recordEvent(
                                        "NC25CCD84_85ED_683E_2C73_DA9206B0C1D0",
                                        "未知来源"
                                    )
                                }
                            } else if (errorCode != 6) {
                                //确认框
                                val isComefromClick = AtomicBoolean(true)
                                // The AtomicBoolean starts as true and is shared with
                                // PayConfirmDialogListener, so both sides see the same flag.
                                it.showPurchasesResultDialog(
                                    dialogActivity,
                                    1,
                                    errorMsg,
                                    false,
                                    PayConfirmDialogListener(
                                        isComefromClick,
                                        failPayData,
                                        it,
                                        dialogActivity,
                                        this,
                                        bean,
                                        errorMsg
                                    )
                                )
                            }
                            // This source-name event runs after every error-code branch except 5,
                            // which records it in its own branch. When no source name is set it
                            // records "未知来源" instead.
                            AiolosEventTracker.sessionStartTimes
                            if (errorCode != 5) {
                                type = MemberPayActionHelper.payActionImpl?.sourceName ?: ""
                                if (!TextUtils.isEmpty(type)) {
                                    AnalysisManager.aiolos().recordEvent(
                                        "NC25CCD84_85ED_683E_2C73_DA9206B0C1D0",
                                        type
                                    )
                                } else {
                                    AnalysisManager.aiolos().recordEvent(
                                        "NC25CCD84_85ED_683E_2C73_DA9206B0C1D0",
                                        "未知来源"
                                    )
                                }
                            }
                        }
                    }
                }
            }

            /**
             * 支付取消回调
             *
             * @param showDialog   是否显示弹框
             * @param cancelData 取消回调实体类
             */
            override fun payCancel(showDialog: Boolean, cancelData: PayMethodData?) {
                // Listeners are told about the cancel before cancelData is checked, so they are
                // notified even when cancelData is null.
                val eventManager = MemberCenterEventManager.getInstance()
                val bean = packageInfo
                val eventData = eventManager.currentEventData ?: MemberCenterEventManager.EventData(null, null)
                eventData.addExtra("VIP_PACKAGE_NAME", TextFormatUtils.removeSpaces(bean.name))
                eventData.setVipPackageInfo(bean)
                val resultData = MemberCenterEventManager.ResultEventData.valueOf(0, null, eventData)
                for (listener in eventManager.listeners) {
                    listener.onPurchaseResult(resultData)
                }
                // A null cancelData stops here, before the trace events, the cancel chain and the
                // bonus discard request.
                if (null == cancelData) {
                    logPurchase("payCancel error data is null")
                    return
                }
                traceData?.let { trace ->
                    trace.setPayment(cancelData.payMethod)
                    trace.sendPurchaseErrorCancel(cancelData)
                }
                //存储链路参数
                PayChainManager.getInstance().packageId = cancelData.productId
                // The product id and live-time type are written to the PayChainManager singleton
                // before startPayCancelChain runs, so they are set when the chain starts.
                PayChainManager.getInstance().packageType = packageInfo.subscribeLiveTimeType.toString()
                //执行支付取消链路
                PayChainManager.getInstance()
                    .startPayCancelChain(activity, showDialog, cancelData, this, packageInfo)
                // Sends the discard request only when the increase data loaded without error and
                // an activityId was given. For example, activityId "A1" gives the domain URL
                // joined with /Api/DiscardPackageVipBonus?activityID=A1.
                if (!isMemberIncreaseError && !TextUtils.isEmpty(activityId)) {
                    var url = BBNetWorkHelper.concat(
                        purchaseApiDomain.url,
                        "/Api/DiscardPackageVipBonus?activityID=$activityId"
                    ) //添加参数
                    MemberApiHolder.getApiService().getUrlResult(url)
                }
            }

            /**
             * 支付成功
             *
             * @param orderInfo 支付订单信息
             */
            override fun paySuccess(orderInfo: BBPayOrderInfo) {
                // Logs the order info as JSON, which happens only in debug builds.
                logPurchase("paySuccess:" + JsonUtil.toJson(orderInfo))
                val eventManager = MemberCenterEventManager.getInstance()
                val eventData = eventManager.currentEventData ?: MemberCenterEventManager.EventData(null, null)
                eventData.addExtra("VIP_PACKAGE_NAME", TextFormatUtils.removeSpaces(packageInfo.name))
                eventData.setVipPackageInfo(packageInfo)
                val resultData = MemberCenterEventManager.ResultEventData.valueOf(1, null, eventData)
                for (listener in eventManager.listeners) {
                    listener.onPurchaseResult(resultData)
                }
                // Reports success with the isFirstPurchase value captured when startPurchase
                // began, plus the coupon and final price from the order.
                traceData?.let { trace ->
                    val couponsId = orderInfo.couponsId
                    trace.setPayment(orderInfo.payMethod)
                    trace.sendPurchaseSuccessEvent(
                        isFirstPurchase,
                        couponsId,
                        orderInfo.finalPrice
                    )
                }
                val instance = UserGroupDialogManager.getInstance()
                //存储服务器返回当前套餐用户组数据
                //判断是否为 用户组优惠套餐 如果是
                val packageId = packageInfo.packageID.toString()
                // Marks a user-group discount package as paid only when discount data exists,
                // Huawei pay is available and the product id matches. For packageID 12, the key is
                // KEY_SP_DATA_PAY_PACKAGE_ID12.
                if (instance.discountPackageData != null && MemberStateUtils.isHuaweiPayAvailable() && instance.discountPackageData!!
                        .checkCurProductId(packageId)
                ) {
                    UserGroupDiscountManager.getSp().set("KEY_SP_DATA_PAY_PACKAGE_ID" + packageId, true)
                }


                //存储链路参数
                PayChainManager.getInstance().packageId = payMethodData.productId
                // The success path stores payMethodData.productId, which is the package id string
                // built in startPurchase. The cancel path uses cancelData.productId instead.
                PayChainManager.getInstance().packageType = packageInfo.subscribeLiveTimeType.toString()

                //手动设置已支付
                if (null != MemberPayHelper.getPayBusiness() && null != MemberPayHelper.getPayBusinessObtainExternal()) {
                    // Sets the paid flag only when both the pay business and its external obtain
                    // object are present.
                    MemberPayHelper.getPayBusinessObtainExternal()!!.setHasBeenPaid(true)
                }

                // 重置倒计时
                LogUtil.d("CountDownManager", "resetCountDownEndTime")
                // The end time 0 and type 100 are set both in memory and in CocosPrefs, so the two
                // stay the same.
                CountDownManager2.countDownEndTime = 0L
                CountDownManager2.countDownType = 100
                val sp = CocosPrefs.instance
                sp.putLong("MEMBER_CENTER_PACKAGE_COUNTDOWN_END_TIME", 0L)
                sp.putInt(
                    "MEMBER_CENTER_PACKAGE_COUNTDOWN_TYPE",
                    100
                )
                // Forever packages go through PayChainManager's success chain. Other packages open
                // MemberPlanPaySuccessActivity for a result with request code 257.
                if (packageInfo.isForever == 1) {
                    //展示永久卡支付成功页面
                    val giftPackage =
                        packageInfo.packageTag.contains("赠送会员") //是否为买赠套餐
                    logPurchase("展示永久卡支付成功页面，是否获取加赠 " + !isMemberIncreaseError + "加赠时间 " + increaseTime + "是否为买赠套餐 " + giftPackage)
                    PayChainManager.getInstance()
                        .startPaySuccessChain(true, giftPackage)
                } else {
                    val giftPackage =
                        packageInfo.packageTag.contains("赠送会员") //是否为买赠套餐
                    logPurchase(
                        "展示支付成功页面 " + "是否获取加赠 " + !isMemberIncreaseError
                                + "加赠时间 " + increaseTime + "是否为买赠套餐 " + giftPackage
                    )
                    // The extras carry the gift flag, whether fetching the increase failed, and
                    // the increase time string, which may be null.
                    val intent = Intent(activity, MemberPlanPaySuccessActivity::class.java)
                    intent.putExtra("IS_BUY_INCREASE", giftPackage)
                    intent.putExtra("IS_MEMBER_INCREASE_ERROR", isMemberIncreaseError)
                    intent.putExtra("MEMBER_INCREASE_DATA", increaseTime)
                    activity.startActivityForResult(intent, 257)
                }
                // Only one teardown runs per success. A current user-group discount package clears
                // the discount countdown. Otherwise an increase-right package clears the increase
                // countdown, or a coupon package reloads coupons.
                if (UserGroupDiscountPackageManager.getInstance()
                        .isCurrentPackage(packageInfo.packageID)
                ) {
                    val discountManager = UserGroupDiscountManager.getInstance()
                    val timerHandler = discountManager.timer
                    if (timerHandler != null) {
                        // Removing all callbacks and messages stops the pending countdown ticks
                        // before the handler reference is dropped.
                        timerHandler.removeCallbacksAndMessages(null)
                        discountManager.timer = null
                        UserGroupDiscountManager.log("clearTimer")
                    }
                    discountManager.countdownMillis = 0L
                    val packageManager = UserGroupDiscountPackageManager.getInstance()
                    if (packageManager.listener != null) {
                        packageManager.listener = null
                    }
                    val subscription = packageManager.timerSubscription
                    if (subscription != null) {
                        subscription.unsubscribe()
                        packageManager.timerSubscription = null
                    }
                    UserGroupDiscountManager.log("UserGroupDiscountPackageManager clearListener")
                    // Posts the finish event so subscribers to the user-group countdown can react
                    // after the timer and listener are cleared.
                    RxBus.get().post("MEMBER_CENTER_USER_GROUP_COUNTDOWN_FINISH", 1)
                    // Saves the show record with false, the current discount data and type 2 once
                    // the countdown has been torn down.
                    UserGroupDiscountManager.getInstance()
                        .saveShowRecord(
                            false,
                            discountManager.curData,
                            2
                        )
                } else {
                    //清除加赠套餐倒计时，并刷新加赠状态
                    if (MemberIncreaseCountdown.hasIncreaseRight(packageInfo)) {
                        //加赠套餐
                        MemberIncreaseManager.logDebug("购买加赠套餐，刷新逻辑")
                        MemberIncreaseManager.logDebug("加赠套餐支付成功，清空数据并刷新套餐")
                        // Clears every piece of increase countdown state: handler callbacks,
                        // remaining time, listeners, subscription, bean and started flag. This
                        // lets a later countdown start from scratch.
                        val increaseTimerHandler = MemberIncreaseManager.countdownTimer
                        if (increaseTimerHandler != null) {
                            increaseTimerHandler.removeCallbacksAndMessages(null)
                            MemberIncreaseManager.countdownTimer = null
                            MemberIncreaseManager.logDebug("clearTimer")
                        }
                        MemberIncreaseManager.countdownRemaining = 0L
                        MemberIncreaseCountdown.listeners.clear()
                        val increaseSubscription = MemberIncreaseCountdown.countdownSubscription
                        if (increaseSubscription != null) {
                            increaseSubscription.unsubscribe()
                        }
                        // Set to null whether or not a subscription existed.
                        MemberIncreaseCountdown.countdownSubscription = null
                        MemberIncreaseManager.logDebug("UserGroupDiscountPackageManager clearListener")
                        MemberIncreaseCountdown.increaseBean = null
                        MemberIncreaseCountdown.countdownStarted = false
                        // Posts the increase finish event, then saves show data with false, the
                        // current bean, type 2 and null.
                        RxBus.get().post("MEMBER_CENTER_MEMBER_INCREASE_COUNTDOWN_FINISH", 1)
                        MemberIncreaseManager.saveShowData(
                            false,
                            MemberIncreaseManager.currentBean,
                            2,
                            null
                        )
                    } else if (CouponManager2.instance.isCouponPackage(packageInfo)) {
                        //购买优惠券套餐
                        CouponManager2.log("购买优惠券套餐，刷新逻辑")
                        val managers = CouponDialogManager.managersByActivity
                        // Reloads coupons after a coupon package is bought.
                        CouponDialogManager.loadCoupons()
                    }
                }
                val successName = TextFormatUtils.removeSpaces(packageInfo.name)
                AiolosEventTracker.sessionStartTimes
                // Records the success event with the package name, spaces removed.
                AnalysisManager.aiolos().recordEvent("M3A7475FE_0C88_045D_5068_71A924C7105B", successName)
                //支付结果打点
                val eventName = TextFormatUtils.removeSpaces(packageInfo.name)
                // Chooses between two event ids by isSpecialApp. The source name is added, or
                // "未知来源" when none is set.
                val loginEventId =
                    if (MemberCenterEventManager.getInstance().isSpecialApp) "NEEEDAB95_BA3D_B869_75B4_AE001D4BDF55" else "K0601BD4C_0913_14B4_AA9B_5A40ABDF1E01"
                val type = MemberPayActionHelper.payActionImpl?.sourceName ?: ""
                if (!TextUtils.isEmpty(type)) {
                    AnalysisManager.aiolos().recordEvent(loginEventId, eventName, type)
                } else {
                    AnalysisManager.aiolos().recordEvent(
                        loginEventId,
                        eventName,
                        "未知来源"
                    )
                }
                // Exceptions from the caller's callback are caught and printed, so the
                // unpaid-reminder handling below still runs.
                if (callback != null) {
                    try {
                        callback.accept(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val unpaidReminderManager = UnpaidReminderManager.getInstance()
                // The reminder event is recorded only when the stored unpaid package has the same
                // id and a payment is pending. The stored package is cleared after any successful
                // payment.
                if (unpaidReminderManager.vipPackage != null && packageInfo.packageID == unpaidReminderManager.vipPackage.getPackageID() &&
                    unpaidReminderManager.pendingPay
                ) {
                    UnpaidReminderManager.log("是未支付套餐弹窗支付成功，套餐id：" + unpaidReminderManager.vipPackage.getPackageID())
                    val id = unpaidReminderManager.vipPackage.getPackageID()
                    AnalysisManager.aiolos().recordEvent("N023C3DA8_6A02_0C5F_5416_77A78045B8C1", "" + id)
                }
                UnpaidReminderManager.log("有套餐支付成功")
                //成功时清空存储的支付失败的套餐信息。
                UnpaidReminderManager.log("清空存储的支付失败套餐信息")
                // Cleared on every success, whether or not the paid package matched.
                unpaidReminderManager.vipPackage = null
            }

            /**
             * 支付弹框关闭回调
             */
            override fun payClose() {}
        }
        // Pay availability is checked again right before the pay business is used.
        if (!MemberPayHelper.isPayAvailable()) {
            return
        }
        MemberCenterEventManager.getInstance()
            .callPurchaseStart(packageInfo, "拉起支付")
        // Clears any selected coupon on the pay business, then sets the package's user voucher id
        // as the best voucher before calling toPay.
        MemberPayHelper.getPayBusiness()!!.setCouponBeanNull()
        payMethodData.mBestUserVoucherID = packageInfo.userVoucherID
        // Starts payment with the built data and the listener above. Results arrive through that
        // listener's callbacks.
        MemberPayHelper.getPayBusiness()!!.toPay(activity, payMethodData, payResultListener, "")
    }

    /**
     * Prints under the "支付" tag only when BBHelper reports a debug build. Otherwise the message is
     * dropped.
     */
    @JvmStatic
    fun logPurchase(msg: String) {
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.showLog(msg, "支付")
        }
    }


}
