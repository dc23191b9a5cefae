/*
 * Shows a targeted VIP package offer as a popup with a live countdown, price display, optional
 * protocol consent and a purchase button. onCreate inflates a layout picked by sourceTag, wires
 * the views, joins a countdown timer shared through UserGroupDiscountManager and listens for its
 * RxBus ticks. loadProductInfo then binds prices, possibly after a Huawei product lookup, and
 * starts staggered animations. A tap on the button or card records analytics, may ask for protocol
 * consent, then runs a SequentialEventManager chain before onPurchaseClick picks the member
 * center, an H5 page or native payment. packageInfo and sourceTag are lateinit and read in
 * onCreate, so callers set them before showing the dialog; every path that closes the dialog also
 * calls cancelCountdown.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.util.Consumer

import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.autolayout.extensions.spannablestring.BBSpannableStringHelp
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundLinearLayout
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean
import com.ralbetec.jalnoren.base.chainevent.SequentialEventManager
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.baseservice.template.BaseDialog
import com.ralbetec.jalnoren.business.pay.base.core.PayManager
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusiness
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.analysis.PurchaseTraceData
import com.ralbetec.jalnoren.membercenter.api.AccountSubCheckManager
import com.ralbetec.jalnoren.membercenter.api.MemberCenterManager
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag
import com.ralbetec.jalnoren.membercenter.core.bean.UserGroupDialogCallBackBean
import com.ralbetec.jalnoren.membercenter.core.bean.UserGroupDiscountPackageData
import com.ralbetec.jalnoren.membercenter.core.manager.PayChainManager
import com.ralbetec.jalnoren.membercenter.core.manager.PayFlowHelper
import com.ralbetec.jalnoren.membercenter.core.manager.PurchaseUrlUtils
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDialogManager
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDiscountManager
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDiscountPackageManager
import com.ralbetec.jalnoren.membercenter.core.manager.UserProtocolManager
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager2
import com.ralbetec.jalnoren.membercenter.core.ui.anime.AnimeHelper
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper
import com.ralbetec.jalnoren.membercenter.helper.MemberPayActionHelper
import com.ralbetec.jalnoren.membercenter.helper.MemberPayHelper
import com.ralbetec.jalnoren.membercenter.utils.MemberStateUtils
import com.ralbetec.jalnoren.membercenter.utils.TextFormatUtils
import com.ralbetec.jalnoren.utils.BBAnimatorUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil
import com.ralbetec.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.utils.RxBus
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoRelativeLayout

import java.util.HashMap

import jonathanfinerty.once.Once

import rx.Subscription

/**
 * A BaseDialog using the common animation style that is also its own click listener for the outer
 * root, the button area, the main card and the close icon, so onClick tells them apart by
 * reference.
 */
class UserGroupPackageDialog(context: Context) : BaseDialog(context, R.style.Common_Animation_Dialog), View.OnClickListener {
    /**
     * Read throughout onCreate; loadProductInfo may replace it with the first product returned by
     * the Huawei lookup before prices are bound.
     */
    lateinit var packageInfo: VipPackageInfoBean

    lateinit var originLineLayout: AutoRoundLinearLayout

    /**
     * Holds the infinitely repeating driver built by startShineLoop; onStop ends it and clears the
     * field.
     */
    var shineAnimator: ValueAnimator? = null

    /**
     * Non-null only while this dialog listens to countdown ticks; startCountdown subscribes only
     * when it is null and cancelCountdown clears it, so repeated calls to either are harmless.
     */
    var countdownSubscription: Subscription? = null

    /**
     * Receives UserGroupDialogCallBackBean(true, false, false) when the dialog closes through the
     * close icon, an outside tap or the countdown ending, and (false, false, true) after a
     * purchase tap.
     */
    @JvmField
    var callback: Consumer<UserGroupDialogCallBackBean>? = null

    lateinit var discountArrowLayout: AutoRelativeLayout

    lateinit var closeButton: ImageView

    lateinit var buttonLayout: View
    lateinit var rootView: View
    /**
     * Supplies the remaining time, the alert button and bottom texts, and the record written by
     * show; when null those texts are not applied.
     */
    var discountPackage: UserGroupDiscountPackageData? = null
    /**
     * Text from the discount package; when non-empty, updateButtonText shows it unchanged instead
     * of deriving one.
     */
    var buttonText: String? = null

    lateinit var viewRoot: View

    lateinit var packageNameText: TextView
    /**
     * Start value of the price count animation; set only when the package has an original price.
     */
    var originalPrice: Double? = null
    /**
     * End value of the price count animation; set in the CNY branch of bindPackageInfo. Both
     * fields are set whenever originPriceText becomes visible, which is the only case in which
     * playShineAnimation reads them.
     */
    var priceValue: Double? = null
    lateinit var originPriceText: TextView
    lateinit var priceText: TextView
    lateinit var priceUnitText: TextView
    lateinit var btnText: TextView
    lateinit var btnLightImage: ImageView
    lateinit var descText: TextView
    lateinit var hourText: TextView
    lateinit var minuteText: TextView
    lateinit var secondText: TextView
    lateinit var discountNumText: TextView
    /**
     * Entry page label; it picks the layout, button text, analytics names and which purchase route
     * onPurchaseClick takes.
     */
    lateinit var sourceTag: String
    @JvmField
    var traceData: PurchaseTraceData? = null
    /**
     * Built in onCreate, so startPayFlow must not run before the dialog has been created.
     */
    lateinit var eventManager: SequentialEventManager
    /**
     * Set by setupProtocolText when subscribeType is 1; a subscription always requires protocol
     * consent.
     */
    var isSubscribe = false
    var needCheckProtocol = false
    /** Set when the user logs in from this dialog's purchase; the verify step is then skipped. */
    @JvmField
    var hasPendingFlag = false
    lateinit var protocolCheckBox: ImageView
    lateinit var protocolText: TextView
    override fun getDialogMainView(): View {
        return viewRoot
    }

    override fun isEnablePendingTransition(): Boolean {
        return true
    }

    companion object {
        /**
         * Event type passed to PayChainManager when the purchase goes to the member center.
         */
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun logDebug(log: String) {
            if (BBHelper.isDebug()) {
                MemberCenterLogTag.showLog(log, "用户分群弹窗", "dialog")
            }
        }

        @JvmStatic
        fun toAnalysisName(page: String): String {
            return when (page) {
                "进入会员中心" -> ""
                "支付取消" -> "会员中心-支付取消"
                "支付成功" -> "会员中心-支付成功"
                "退出会员中心" -> "会员中心退出"
                else -> ""
            }
        }

        @JvmStatic
        fun toAnalyticsTag(page: String): String {
            val newName = when (page) {
                "首页" -> ""
                "进入会员中心" -> ""
                "支付取消" -> ""
                "支付成功" -> ""
                "退出会员中心" -> ""
                else -> ""
            }
            return if (!TextUtils.isEmpty(newName)) "" + newName else newName
        }
    }

    /**
     * Only detaches this dialog from the tick topic; the shared timer held by
     * UserGroupDiscountManager is not touched here.
     */
    fun cancelCountdown() {
        countdownSubscription?.let { subscription ->
            subscription.unsubscribe()
            this.countdownSubscription = null
            logDebug("弹窗 clearTimer")
        }
    }

    /**
     * Splits whole seconds into clock fields: 3725 gives hour 3725 / 3600 = 1, minute (3725 %
     * 3600) / 60 = 2 and second 3725 % 60 = 5.
     */
    fun updateCountdown(seconds: Long) {
        val hour = (seconds / 3600).toInt()
        val minute = ((seconds % 3600) / 60).toInt()
        val second = (seconds % 60).toInt()
        logDebug("" + String.format("", hour, minute, second))
        hourText.text = String.format("", hour)
        minuteText.text = String.format("", minute)
        secondText.text = String.format("", second)
    }

    /**
     * Flips the subscription consent and writes the same value to both the subscription and VIP
     * flags, then redraws the checkbox from the stored state and refreshes the button text.
     */
    private fun toggleProtocol(view: View?) {
        val z = !UserProtocolManager.checkSubProtocol()
        UserProtocolManager.logProtocol("changeSubProtocolState result is  $z")
        UserProtocolManager.logProtocol("setSubProtocol   $z")
        UserProtocolManager.subProtocolChecked = z
        UserProtocolManager.vipProtocolChecked = z
        protocolCheckBox.setImageResource(if (UserProtocolManager.checkSubProtocol()) R.drawable.member_ic_check_protocol_check else R.drawable.member_ic_check_protocol_uncheck)
        BBSoundUtil.get().playClickSound()
        updateButtonText()
    }

    /**
     * Confirm handler of ProtocolDialog: a subscription marks both agreements accepted, a one-time
     * purchase only the VIP agreement, and then the pay flow starts.
     */
    private fun onProtocolAgreed() {
        if (isSubscribe) {
            LogUtil.d("UserProtocolManager", "setSubProtocol   " + true)
            UserProtocolManager.subProtocolChecked = true
            UserProtocolManager.vipProtocolChecked = true
        } else {
            LogUtil.d("UserProtocolManager", "setVipProtocol   " + true)
            UserProtocolManager.vipProtocolChecked = true
        }
        startPayFlow()
    }

    /**
     * Runs the H5, login and verify interceptors added in onCreate; onPurchaseClick runs only when
     * the chain reports true, so any interceptor can stop the purchase.
     */
    fun startPayFlow() {
        logDebug("弹窗 toPayClick")
        eventManager.startEvent(null, false) { _, result, _ ->
            logDebug("弹窗 toPayClick result is $result")
            if (result) {
                onPurchaseClick()
            }
        }
    }

    /**
     * In the CNY branch, parses the price and shows the original price struck through when it
     * differs; other currencies show the raw price string with the unit hidden.
     */
    fun bindPackageInfo() {
        packageNameText.text = TextFormatUtils.removeSpaces(packageInfo.name)

        if (MemberPayHelper.getPayBusiness()!!.isCny) {

            // Packages with trialType 2 are priced by their trial price rather than the regular
            // price.
            var price = packageInfo.price
            if (2 == packageInfo.trialType) {
                price = packageInfo.trialPrice.toString() + ""
            }

            val voucherPrice = packageInfo.voucherPrice
            logDebug("弹窗_账号内符合条件最大的优惠券：$voucherPrice")
            val parsedPrice = TextFormatUtils.parseDouble(price)
            if (CouponManager2.hasUnusedCoupon(packageInfo) && !MemberStateUtils.isUnionMember()) {
                var disPrice = parsedPrice - voucherPrice
                // Keeps the discounted amount at least one cent: price 10 with a voucher of 12
                // gives -2, clamped to 0.01.
                if (disPrice < 0.01) {
                    disPrice = 0.01
                }
                logDebug(disPrice.toString() + "")
                priceValue = parsedPrice
            } else {
                priceValue = parsedPrice
                logDebug(parsedPrice.toString() + "")
            }
            // Hidden by default so a package without a differing original price shows only the
            // current price.
            originPriceText.visibility = View.INVISIBLE
            if (!TextUtils.isEmpty(packageInfo.original_Price)) {
                val originPriceNumber = TextFormatUtils.parseDouble(packageInfo.original_Price)
                originalPrice = originPriceNumber

                // Compares against the regular price, not the trial price chosen above.
                val priceNumber = TextFormatUtils.parseDouble(packageInfo.price)
                val price = TextFormatUtils.formatDouble(originPriceNumber)
                var formatNumber = "";
                if (originPriceNumber != priceNumber) {
                    originPriceText.visibility = View.VISIBLE
                    originPriceText.text = price + ""
                    // The saved amount shown is truncated to whole units: original 49.9 and price
                    // 30 give 19.9, shown as 19; when the original is lower nothing is written.
                    if (!(originPriceNumber <= priceNumber)) {
                        discountNumText.text = (originPriceNumber - priceNumber).toInt().toString() + ""
                    }
                    logDebug("" + price)
                    formatNumber = String.format("", originPriceNumber)
                    // 如果是x.00，去掉.00（只有整数才需要）
                    if (formatNumber.endsWith(".00")) {
                        formatNumber = formatNumber.substring(0, formatNumber.length - 3)
                    }
                } else {
                    formatNumber = String.format("", priceValue)
                    // 如果是x.00，去掉.00（只有整数才需要）
                    if (formatNumber.endsWith(".00")) {
                        formatNumber = formatNumber.substring(0, formatNumber.length - 3)
                    }
                }
                priceText.text = formatNumber
            }
        } else {
            logDebug("")
            // Non-CNY prices are already formatted strings, so they are shown as given without the
            // unit label.
            priceUnitText.visibility = View.GONE
            priceText.text = packageInfo.price
            priceText.visibility = View.VISIBLE
            originPriceText.visibility = View.INVISIBLE
            logDebug("")
        }
    }

    /**
     * initTraceData runs first so traceData is non-null for the routes below. One route, picked by
     * sourceTag, records the event type, opens the member center and closes; otherwise payByH5Url
     * handles the package when it returns true; otherwise an active subscription is checked and a
     * repeat subscription is refused with a toast.
     */
    fun onPurchaseClick() {
        logDebug("onActionClick")
        initTraceData()
        if ("" == sourceTag) {
            PayChainManager.getInstance().recordEventType(DEFAULT_FLAG, sourceTag)
            MemberCenterManager.getInstance().toMemberCenter(BBHelper.getCurActivity(), traceData!!)
            super.dismiss()
            cancelCountdown()
            logDebug("onActionClick toMemberCenter")
        } else if (PayFlowHelper.payByH5Url(packageInfo, traceData)) {
            logDebug("onActionClick toH5")
        } else {
            logDebug("onActionClick toPay")
            // The check result arrives asynchronously; payment starts only when no active
            // subscription is found.
            AccountSubCheckManager.checkHasSub(Consumer<Boolean> {
                if (it)
                    ToastUtil.showToastLong("已在订阅有效期内，不可重复订阅")
                else
                    startPayment()
            }, true)
        }
    }

    /**
     * Does nothing while traceData is null. Any pay success chain left over from an earlier
     * purchase is destroyed first so it is not carried into this one.
     */
    fun startPayment() {
        logDebug("toPay")
        traceData?.let {
            val payChainManager = PayChainManager.getInstance()
            val paySuccessChain = payChainManager.paySuccessChain
            if (paySuccessChain != null) {
                paySuccessChain.destroy()
                payChainManager.paySuccessChain = null
            }
            PayFlowHelper.startPurchase(packageInfo, BBHelper.getCurActivity(), traceData, io.reactivex.functions.Consumer<Boolean> {
                // A null result counts as failure; on success the user group dialog data is
                // reloaded.
                if (it ?: false) {
                    UserGroupDialogManager.getInstance().loadData("")
                }
            }, false, "", "")
        }
    }

    /**
     * An explicit buttonText wins; otherwise the label depends on sourceTag, membership and
     * whether protocol consent is needed.
     */
    fun updateButtonText() {
        var str = buttonText

        if (TextUtils.isEmpty(str)) {
            if (needCheckProtocol) {
                if (isSubscribe) {
                    UserProtocolManager.checkSubProtocol()
                } else {
                    LogUtil.d(
                        "UserProtocolManager",
                        "isCheckVipProtocol : " + UserProtocolManager.vipProtocolChecked
                    )
                }
            }

            str = if (TextUtils.equals("", sourceTag)) {
                "前往会员中心购买"
            } else if (TextUtils.equals("", sourceTag)) {
                if (!needCheckProtocol)
                    ""
                else
                    ""
            } else if (AccountManager.getMemberData().isMembers) {
                if (!needCheckProtocol)
                    ""
                else
                    ""
            } else {
                if (!needCheckProtocol)
                    ""
                else
                    ""
            }
        }
        btnText.text = str
    }

    /**
     * Each display saves a show record for the current discount package.
     */
    override fun show() {
        super.show()
        UserGroupDiscountManager.getInstance().saveShowRecord(true, discountPackage, 0)
    }

    /**
     * The order matters: sourceTag picks the layout, views are found before use, the countdown is
     * shown before ticks arrive, and setupProtocolText needs the protocol views found above.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(if (TextUtils.equals("", sourceTag)) R.layout.member_dialog_user_package else R.layout.member_dialog_user_package_with_pay)
        rootView = findViewById(R.id.rootView)
        buttonLayout = findViewById(R.id.rlBtn)
        btnText = findViewById(R.id.tvBtnText)
        hourText = findViewById(R.id.tvHour)
        minuteText = findViewById(R.id.tvMin)
        secondText = findViewById(R.id.tvSecond)
        priceUnitText = findViewById(R.id.tvPriceUnit)
        closeButton = findViewById(R.id.ivClose)
        descText = findViewById(R.id.tvDes)
        discountNumText = findViewById(R.id.tvDiscountNum)
        viewRoot = findViewById(R.id.viewRoot)
        rootView.setOnClickListener(this)
        buttonLayout.setOnClickListener(this)
        BBAnimatorUtil.setClickScaleAndSound(closeButton)
        closeButton.setOnClickListener(this)
        viewRoot.setOnClickListener(this)
        packageNameText = findViewById(R.id.tvPackageName)
        originPriceText = findViewById(R.id.tvOriginPrice)
        priceText = findViewById(R.id.tvPrice)
        btnLightImage = findViewById(R.id.ivBtnLight)
        originLineLayout = findViewById(R.id.llOriginLine);
        discountArrowLayout = findViewById(R.id.rlDiscountArrow)
        val successTag: ImageView = findViewById(R.id.ivPaySuccessTag);
        protocolCheckBox = findViewById(R.id.ivCheckProtocol);
        protocolText = findViewById(R.id.tvCheckProtocol);
        if (TextUtils.equals("", sourceTag)) {
            discountArrowLayout.visibility = View.GONE
            successTag.visibility = View.VISIBLE
        }
        if (secondText != null && hourText != null && minuteText != null) {
            val timeBg = ShapeBuilder.create().solid(R.color.member_dialog_group_color_time).radius(8f).build()
            hourText.background = timeBg
            minuteText.background = timeBg
            secondText.background = timeBg
            // Remaining time comes in milliseconds and is shown in seconds: 90500 gives 90, shown
            // as 0 h 1 min 30 s.
            val i = UserGroupDiscountPackageManager.getInstance().calculateRemainingTime(discountPackage)
            updateCountdown(i.toLong() / 1000)
            val instance = UserGroupDiscountManager.getInstance()
            // Only the first dialog creates and posts the shared timer and sets its duration;
            // later dialogs reuse the running timer and just subscribe to its ticks.
            if (instance.timer == null) {
                val countdownTimer = UserGroupDiscountManager.MyCountDownTimer(instance)
                instance.timer = countdownTimer
                instance.countdownMillis = i.toLong()
                countdownTimer.post(countdownTimer)
            }
            startCountdown()
        }
        // With no discount package this block is skipped, and the button text is then set only if
        // setupProtocolText calls updateButtonText.
        discountPackage?.let { discountPackageData ->
            buttonText = discountPackageData.alertButtonText
            updateButtonText()
            val alertBottomText = discountPackageData.alertBottomText
            if (TextUtils.isEmpty(alertBottomText)) {
                descText.visibility = View.VISIBLE
                descText.text = if (TextUtils.equals("", sourceTag)) "" else ""
            } else {
                descText.visibility = View.VISIBLE
                descText.text = alertBottomText
            }
        }
        loadProductInfo()
        // Each interceptor receives this dialog so it can read its state, such as hasPendingFlag.
        eventManager = SequentialEventManager("MemberCenter.viewBottomClick")
        eventManager.addInterceptor(H5Interceptor(this))
        eventManager.addInterceptor(LoginInterceptor(this))
        eventManager.addInterceptor(VerifyInterceptor(this))
        setupProtocolText()
        // The explore event is sent when the package has no target URL or one carrying an activity
        // id; any other URL closes the dialog at once.
        if (TextUtils.isEmpty(packageInfo.targetUrl) || !TextUtils.isEmpty(PurchaseUrlUtils.getActivityId(packageInfo.targetUrl))) {
            initTraceData()
            traceData!!.vipType = ""
            traceData!!.setGoods(packageInfo.packageID.toString())
            traceData!!.sendExploreEvent()
        } else {
            logDebug("" + packageInfo.targetUrl)
            super.dismiss()
            cancelCountdown()
        }
        // Release builds only record the show event.
        if (!BBHelper.isDebug()) {
            AnalysisManager.aiolos().recordEvent("", toAnalysisName(sourceTag))
        }
        if ("" != sourceTag) {
            UserGroupDiscountPackageManager.getInstance()
            RxBus.get().post("MEMBER_CENTER_USER_GROUP_COUNTDOWN_FINISH", 2)
        }
    }

    /**
     * Left empty so the Back key does not close the dialog; it closes only through its own taps or
     * the countdown ending.
     */
    override fun onBackPressed() {
    }

    /**
     * Ends the infinite shine loop so it does not keep running while the dialog is not visible.
     */
    override fun onStop() {
        super.onStop()
        shineAnimator?.let { animator ->
            animator.end()
            shineAnimator = null
        }
    }

    /**
     * Any outside dismissal also releases the countdown subscription.
     */
    override fun dismiss() {
        super.dismiss()
        cancelCountdown()
    }

    /**
     * Taps within 500 ms of the last handled tap are ignored; the key is a fixed string, so the
     * window is shared by all views and all instances.
     */
    override fun onClick(view: View?) {
        logDebug("" + view?.id)
        if (Once.beenDone(500L, "UserGroupPackageDialog")) {
            logDebug("")
            return
        }
        Once.markDone("UserGroupPackageDialog")
        // Tapping outside the card closes the dialog except when opened from leaving the member
        // center, where the tap is swallowed and the dialog stays open.
        if (rootView === view) {
            logDebug("弹窗 rootView == v")
            if (!TextUtils.equals(sourceTag, "退出会员中心")) {
                callbackDismiss("")
                if (!BBHelper.isDebug()) {
                    reportClickEvent(
                        ""
                    )
                    AnalysisManager.aiolos().recordEvent(
                        ""
                        , toAnalysisName(sourceTag), ""
                    )
                }
                super.dismiss()
                cancelCountdown()
            }
            return
        }
        // A tap on the card counts the same as a tap on the button.
        if ((buttonLayout === view) || (viewRoot === view)) {
            logDebug("弹窗 viewBottom == v || viewRoot == v")
            reportClickEvent(if ("" == sourceTag) "" else "")
            AnalysisManager.aiolos().recordEvent(
                "",
                toAnalysisName(sourceTag), if ("" == sourceTag) "" else ""
            )
            if ("" == sourceTag) {
                onPurchaseClick()
            } else {
                // Fills the trace with goods id, goods type built from time type, time number and
                // subscribe type, login state and price before sending the purchase start event; a
                // price that fails to set is only printed.
                traceData?.let {
                    it.goods = packageInfo.packageID.toString()
                    val vipPackageInfoBean = packageInfo
                    val live_Time_Type: Int = vipPackageInfoBean.live_Time_Type
                    var str = ""
                    str =
                        if (live_Time_Type == 1) ""
                        else if (live_Time_Type == 2) ""
                        else if (live_Time_Type == 3) ""
                        else ""
                    it.setGoodsType(if (!TextUtils.isEmpty(str)) str + vipPackageInfoBean.live_Time_Num + "-" + vipPackageInfoBean.subscribeType else "")
                    it.setUserStatus(AccountManager.getUserData().isLogin)
                    try {
                        it.setPayPrice(packageInfo.price)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    it.sendPurchaseStartEvent()
                    // Offline taps show a toast, send the network error event and return before
                    // the callback and dismissal, so the dialog stays open.
                    if (!NetUtil.isNetActive()) {
                        ToastUtil.showToastLong("")
                        it.sendPurchaseErrorNetEvent()
                        return
                    }
                }

                if (PayFlowHelper.payByH5Url(packageInfo, traceData)) {
                    logDebug("onActionClick toH5")
                } else if (needCheckProtocol) {
                    if (!UserProtocolManager.checkProtocol(isSubscribe)) {
                        logDebug("")
                        try {
                            // Shown on the current activity so it survives this dialog being
                            // dismissed below; if it fails to open, the error is logged and no
                            // payment starts.
                            val protocolDialog = ProtocolDialog(BBHelper.getCurActivity(), isSubscribe, false)
                            protocolDialog.setConfirmListener { this.onProtocolAgreed() }
                            protocolDialog.show()
                        } catch (e: Exception) {
                            MemberCenterLogTag.showLog(e)
                        }
                    } else {
                        logDebug("弹窗已授权或无需授权")
                        startPayFlow()
                    }
                } else {
                    logDebug("弹窗已授权或无需授权")
                    startPayFlow()
                }
            }
            // Fires after the purchase route is chosen, whether or not payment actually started,
            // and the dialog then closes.
            callback?.let {
                logDebug("点击了去支付、去会员中心")
                try {
                    it.accept(UserGroupDialogCallBackBean(false, false, true))
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
            }
            super.dismiss()
            cancelCountdown()
        }
        // Close icon: notify the callback, record analytics in release builds and close.
        if (closeButton === view) {
            logDebug("ivClose == v")
            callbackDismiss("")
            if (!BBHelper.isDebug()) {
                reportClickEvent("")
                AnalysisManager.aiolos().recordEvent(
                    ""
                    , toAnalysisName(sourceTag), ""
                )
            }
            super.dismiss()
            cancelCountdown()
        }
    }

    /**
     * The reason is only logged; every caller sends the same dismissal bean.
     */
    fun callbackDismiss(reason: String) {
        callback?.let {
            logDebug(reason)

            try {
                it.accept(UserGroupDialogCallBackBean(true, false, false))
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }
    }

    /**
     * Sends one click event with action, source, goods and name fields; if traceData is null the
     * exception is caught and no event is sent.
     */
    fun reportClickEvent(clickAction: String) {
        try {
            val hashMap = HashMap<String, String>(1)
            hashMap["click_action"] = clickAction
            hashMap["from"] = traceData!!.from

            if ("" == sourceTag) {
                hashMap["name"] = ""
            } else {
                hashMap["name"] = traceData!!.name
                hashMap["new_name"] = traceData!!.newName
            }
            hashMap["goods"] = packageInfo.packageID.toString()
            hashMap["vip_type"] = ""

            val analyticsDataBean = AnalyticsDataBean()
            analyticsDataBean.eventName = ("定向优惠套餐弹窗点击行为")
            analyticsDataBean.customExtras = (hashMap)
            AnalysisManager.sharjah().recordEvent(analyticsDataBean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Counts the price from the original to the current value over 1500 ms, only when the original
     * price is on screen.
     */
    private fun playShineAnimation() {
        if (originPriceText.visibility == View.VISIBLE) {
            AnimeHelper.animateFloat(priceText, originalPrice.toString().toFloat(), priceValue.toString().toFloat(), 1500)
        }
    }

    /**
     * Runs on the UI thread when the ticks reach zero and closes the dialog as a dismissal.
     */
    private fun onCountdownFinish() {
        callbackDismiss("弹窗 倒计时结束")

        super.dismiss()
        cancelCountdown()

    }

    /**
     * subscribeType 1 marks a subscription, which always needs consent; other packages ask
     * MemberBusinessHelper. The text gets a lead-in only for one-time purchases, a service
     * agreement link always, and an auto-renew agreement link for subscriptions, each link
     * ignoring fast double taps.
     */
    fun setupProtocolText() {
        val subscribeType = packageInfo.subscribeType
        logDebug("" + subscribeType)
        if (1 == subscribeType) {
            isSubscribe = true
        }
        if (isSubscribe) {
            needCheckProtocol = true;
        } else {
            needCheckProtocol = MemberBusinessHelper.isNeedCheckProtocol()
        }
        logDebug("isNeedCheckProtocol  = $needCheckProtocol isSubscribeType = $isSubscribe isUnSubscriptionNeedCheckProtocol = ${MemberBusinessHelper.isNeedCheckProtocol()}")


        val protocolTextHelper = BBSpannableStringHelp(protocolText)
        if (!isSubscribe)
            protocolTextHelper.append("购买前请确认")
        protocolTextHelper.append("《会员服务协议》")
        protocolTextHelper.setClickSpan({ clickedView ->
            if (ClickUtils.isFastDoubleClick(clickedView)) return@setClickSpan
            BBSoundUtil.get().playClickSound()
            if (PayManager.getPayBusiness() != null) {
                logDebug("开启 会员服务协议")
                PayManager.getPayBusiness().showVipProtocol(BBHelper.getCurActivity())
            }
        }, true, R.color.member_user_protocol_des, 1, 1)
        if (isSubscribe) {
            protocolTextHelper.append("《自动续费协议》")
            protocolTextHelper.setClickSpan({ clickedView ->
                if (ClickUtils.isFastDoubleClick(clickedView)) return@setClickSpan
                BBSoundUtil.get().playClickSound()
                if (PayManager.getPayBusiness() != null) {
                    logDebug("开启 自动续费协议")
                    PayManager.getPayBusiness().showAutoPayProtocol(BBHelper.getCurActivity())
                }
            }, true, R.color.member_user_protocol_des, 1, 1)

        }
        protocolTextHelper.build()

        // The checkbox reflects the subscription flag for subscriptions and the VIP flag
        // otherwise, and is hidden when no consent is needed.
        if (needCheckProtocol) {
            if (isSubscribe) {
                protocolCheckBox.setImageResource(
                    if (UserProtocolManager.checkSubProtocol()
                    ) R.drawable.member_ic_check_protocol_check else R.drawable.member_ic_check_protocol_uncheck
                )
            } else {
                LogUtil.d(
                    "UserProtocolManager",
                    "isCheckVipProtocol : " + UserProtocolManager.vipProtocolChecked
                )
                protocolCheckBox.setImageResource(
                    if (UserProtocolManager.vipProtocolChecked
                    ) R.drawable.member_ic_check_protocol_check else R.drawable.member_ic_check_protocol_uncheck
                )
            }
            updateButtonText()
            protocolCheckBox.setOnClickListener(this::toggleProtocol)
        } else {
            protocolCheckBox.visibility = View.GONE
        }
    }

    /**
     * Ticks carry remaining milliseconds; zero or less finishes the dialog, otherwise the clock
     * shows whole seconds. Both are posted to the UI thread because views are updated.
     */
    fun startCountdown() {
        if (countdownSubscription == null) {
            countdownSubscription = RxBus.get().autoUnRegister("MEMBER_CENTER_USER_GROUP_COUNTDOWN", Long::class.javaObjectType).subscribe { remainingTime ->
                if (remainingTime!!.toLong() <= 0) {
                    HandlerUtil.runOnUiThread(Runnable { this.onCountdownFinish() })
                    cancelCountdown()
                } else {
                    HandlerUtil.runOnUiThread(Runnable { this.updateCountdown(remainingTime.toLong() / 1000) })
                }
            }
        }
    }

    /**
     * Staggers the effects: shine loop and strike line at 500 ms, discount arrow at 1000 ms and
     * price count at 1200 ms.
     */
    fun startAnimations() {
        HandlerUtil.postTaskDelay(Runnable { this.playShineAnimation() }, 1200)
        HandlerUtil.postTaskDelay(Runnable {
            startShineLoop()
            playOriginLineAnimation()
        }, 500)
        HandlerUtil.postTaskDelay(Runnable { this.playDiscountArrowAnimation() }, 1000)
    }

    /**
     * A 3000 ms driver repeating forever replays a 1000 ms set that slides btnLightImage 630
     * layout units right while fading it out.
     */
    fun startShineLoop() {
        val animator = ObjectAnimator.ofFloat(btnLightImage, "translationX", 0f, LayoutUtil.getUnitSize(630).toFloat())
        animator.duration = 1000
        val animator2 = ObjectAnimator.ofFloat(btnLightImage, "alpha", 1.0f, 0.0f)
        animator2.duration = 1000
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animator, animator2)
        shineAnimator = ValueAnimator.ofInt(0, 3000)
        shineAnimator!!.duration = 3000
        shineAnimator!!.repeatCount = ValueAnimator.INFINITE
        shineAnimator!!.repeatMode = ValueAnimator.RESTART
        shineAnimator!!.addUpdateListener {
            // restart the shine once per loop
            if ((it.animatedValue as Int) % 2999 == 0) {
                animatorSet.start()
            }
        }
        shineAnimator!!.start()
    }

    /**
     * Skipped when discountNumText has no text, which bindPackageInfo only writes when the
     * original price exceeds the price. Otherwise the arrow grows from zero scale and alpha to
     * full over 250 ms.
     */
    fun playDiscountArrowAnimation() {
        if (TextUtils.isEmpty(discountNumText.text)) {
            return
        }

        discountArrowLayout.scaleX = 0f
        discountArrowLayout.scaleY = 0f
        discountArrowLayout.pivotX = 0f
        discountArrowLayout.pivotX = 0f

        val animator3 = ValueAnimator.ofFloat(0f, 1f);
        animator3.duration = 250;
        animator3.addUpdateListener(ValueAnimator.AnimatorUpdateListener
        {
            discountArrowLayout.scaleX = it.animatedValue as Float
            discountArrowLayout.scaleY = it.animatedValue as Float
            discountArrowLayout.alpha = it.animatedValue as Float

        })
        animator3.start()


    }

    /**
     * Draws the strike line by growing its width from 0 to the original price text width over 500
     * ms at a height of 2 layout units.
     */
    fun playOriginLineAnimation() {
        if (originPriceText == null) return
        if (originPriceText.visibility == View.VISIBLE) {
            val animator2 = ValueAnimator.ofFloat(0f, 1f);
            animator2.duration = 500;
            animator2.addUpdateListener(ValueAnimator.AnimatorUpdateListener
            {
                LayoutUtil.adapterView4RL(originLineLayout,
                        it.animatedValue as Float * originPriceText.width,
                        LayoutUtil.getUnitSize(2)
                )
            })
            animator2.start()
        }

    }

    /**
     * Without packageInfo nothing is bound. With Huawei pay the product is fetched asynchronously
     * and the first result replaces packageInfo before binding on the UI thread; an empty result
     * or missing pay business leaves prices unbound and no animations.
     */
    fun loadProductInfo() {
        if (!this::packageInfo.isInitialized) {
            logDebug("弹窗_bean == null")
            return
        }

        if (MemberStateUtils.isHuaweiPayAvailable()) {
            logDebug("")
            val business: IPayBusiness? = MemberPayHelper.getPayBusiness()
            business?.obtainHuaweiProductInfo(packageInfo) { list ->
                logDebug("弹窗_obtainProductInfo")
                logDebug("" + JsonUtil.toJson(list))
                if (!list.isNullOrEmpty()) {
                    HandlerUtil.runOnUiThread {
                        packageInfo = list[0] as VipPackageInfoBean
                        bindPackageInfo()
                        startAnimations()
                    }
                }

            }
        } else {
            logDebug("弹窗_is not SupportHuaweiPay")
            bindPackageInfo()
            if (packageInfo != null) {
                startAnimations()
            }
        }

    }

    /**
     * Builds traceData once and keeps it. An existing purchase trace supplies name and source,
     * with newName taken from sourceTag; otherwise both come from the sourceTag mappings.
     * traceData is non-null after any call.
     */
    fun initTraceData() {
        if (traceData == null) {
            if (TextUtils.equals(sourceTag, "")) {
                traceData = PurchaseTraceData(toAnalyticsTag(sourceTag), "")
            } else if (MemberPayActionHelper.getPurchaseTrace() != null) {
                traceData = PurchaseTraceData(MemberPayActionHelper.getPurchaseTrace().name, MemberPayActionHelper.getPurchaseTrace().from)
                traceData!!.newName = toAnalyticsTag(sourceTag)
            } else {
                traceData = PurchaseTraceData(toAnalyticsTag(sourceTag), toAnalysisName(sourceTag))
            }
        }
    }
}
