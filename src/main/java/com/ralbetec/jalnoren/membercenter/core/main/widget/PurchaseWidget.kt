/*
 * Runs the purchase area of the member center screen: the protocol checkbox and its text, the plan
 * group list, the coupon entry and an optional restore-purchase button. initView finds the views
 * and wires them up, refresh applies the group config to the plan layout, and loadPlanGroups asks
 * that layout to load plans, which later calls back onEventFinished or showNetError. onAttached
 * registers account and coupon listeners, three RxBus countdown subscriptions and an entry in the
 * activity's concurrency manager; onDestroy undoes the subscriptions and listeners. The checked
 * state of the protocols lives in UserProtocolManager, and this widget only mirrors it in the
 * check image. Every activity access casts to MemberCenterActivity.
 */
package com.ralbetec.jalnoren.membercenter.core.main.widget

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean
import com.ralbetec.jalnoren.membercenter.core.ui.widget.plan.MemberPlanJavaLayout
import com.ralbetec.android.util.GsonUtils
import com.ralbetec.jalnoren.account.base.AccountCallback
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener
import com.ralbetec.jalnoren.account.base.manager.LoginAnalyticsManager
import com.ralbetec.jalnoren.autolayout.extensions.spannablestring.BBSpannableStringHelp
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.analysis.AiolosEventTracker
import com.ralbetec.jalnoren.membercenter.analysis.PurchaseTraceData
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag
import com.ralbetec.jalnoren.membercenter.core.bean.MemberPlanGroupConfigBean
import com.ralbetec.jalnoren.membercenter.core.main.MemberCenterActivity
import com.ralbetec.jalnoren.membercenter.core.manager.PendingCallbacks
import com.ralbetec.jalnoren.membercenter.core.manager.MemberCenterEventManager
import com.ralbetec.jalnoren.membercenter.core.manager.PayRestoreManager
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDiscountManager
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDiscountPackageManager
import com.ralbetec.jalnoren.membercenter.core.manager.UserProtocolManager
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.view.CouponsEnterView
import com.ralbetec.jalnoren.membercenter.core.modules.increase.manager.MemberIncreaseCountdown
import com.ralbetec.jalnoren.membercenter.core.modules.increase.manager.MemberIncreaseManager
import com.ralbetec.jalnoren.membercenter.core.ui.widget.plan.MemberPlanGroupLayout
import com.ralbetec.jalnoren.membercenter.helper.MemberPayActionHelper
import com.ralbetec.jalnoren.membercenter.helper.MemberPayHelper
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper
import com.ralbetec.jalnoren.membercenter.helper.ScreenHelper
import com.ralbetec.jalnoren.membercenter.utils.TextFormatUtils
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil
import com.ralbetec.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.utils.RxBus
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import kotlin.properties.Delegates
import rx.Subscription

/**
 * 购买区域部件.
 */
class PurchaseWidget(
    var needPayVerify: Boolean
) : BaseWidget2<View>() {
    /**
     * Kept so that onDestroy can pass the same instance that onAttached added to AccountCallback.
     */
    private var accountListener: MemberPlanLoginListener? = null

    /**
     * Added to CouponManager.loader.updateListeners in onAttached and removed again in onDestroy.
     */
    private var couponUpdateListener: CouponLoadCallback? = null

    /**
     * Copy of the purchase trace taken in onAttached; reportPageExplore uses it once and then sets
     * it to null.
     */
    private var traceData: PurchaseTraceData? = null
    /**
     * Starts true and is set to false by the first loadPlanGroups call.
     */
    var initialLoad = true

    /**
     * Starts loading plans with onEventFinished as the completion callback and showNetError as the
     * error callback. It then takes a new increase snapshot, which reportPageExplore reads for the
     * gift days.
     */
    fun loadPlanGroups() {
        val purchaseLayout = this
        logPurchase("")
        purchaseLayout.initialLoad = false
        purchaseLayout.planGroupLayout.loadMemberPlans(purchaseLayout::onEventFinished, purchaseLayout::showNetError)
        MemberIncreaseCountdown.increaseBean = MemberIncreaseManager.getCurrentData("", false)
        MemberIncreaseManager.logDebug("套餐 laodData :" + JsonUtil.toJson(MemberIncreaseCountdown.increaseBean))
    }

    /**
     * The entry that onAttached adds to the activity's concurrency manager; onEventFinished
     * removes it through its owner.
     */
    private var concurrentEvent: PendingCallbacks.PendingEntry? = null

    /**
     * Set by subscribeRxEvents; onDestroy unsubscribes it and clears it, like the two fields
     * below.
     */
    private var groupCountdownSubscription: Subscription? = null

    private var couponCountdownSubscription: Subscription? = null

    private var increaseCountdownSubscription: Subscription? = null

    /**
     * Assigned in initView. The countdown handlers check isInitialized because an event can arrive
     * before the views are found.
     */
    lateinit var planGroupLayout: MemberPlanGroupLayout

    /**
     * Delegates.notNull throws IllegalStateException if this is read before initView sets it.
     */
    var couponsEnterView: CouponsEnterView by Delegates.notNull()

    /**
     * 是否为自动续费协议.
     */
    private var isSubProtocol = false

    var discountCoupons: List<DiscountCouponResultBean>? = null

    /**
     * Same notNull rule applies; onWindowFocusChanged and the protocol methods write to this
     * image, so they must not run before initView.
     */
    private var protocolCheckImage: ImageView by Delegates.notNull()
    private var protocolText: TextView by Delegates.notNull()

    /**
     * initRx only logs; the real RxBus subscriptions are made later in onAttached.
     */
    init {
        initRx()
    }

    override fun getWidgetId(): Int = R.id.purchaseLayout

    /**
     * The plan layout gets the host activity, and its data-loaded callback forwards each loaded
     * plan list to reportPageExplore for the page explore event.
     */
    fun bindActivity() {
        planGroupLayout.setActivity((activity as MemberCenterActivity).activity)
        planGroupLayout.mIVipPackageDescribeListener = object : MemberPlanJavaLayout.PlanListCallback {
            override fun onDataLoaded(plans: List<VipPackageInfoBean>) = reportPageExplore(plans)
        }
    }

    /**
     * 查找并绑定视图.
     */
    override fun initView(contentView: View) {
        // planGroupLayout must be assigned before bindActivity and bindListeners, because both use
        // it; the constructor's needPayVerify flag is passed on here.
        logPurchase("findView")
        protocolCheckImage = contentView.findViewById(R.id.checkProtocolIv)
        protocolText = contentView.findViewById(R.id.protocolTv)
        planGroupLayout = contentView.findViewById(R.id.layMemberPlans)
        planGroupLayout.setNeedPayVerify(needPayVerify)

        couponsEnterView = contentView.findViewById(R.id.llCoupons)
        bindActivity()

        bindListeners()
        bindRestoreButton(contentView)
    }

    /**
     * 绑定监听事件.
     */
    fun bindListeners() {
        protocolCheckImage.setOnClickListener { toggleProtocol(it) }

        // The plan layout reports whether the current plan needs the auto-renew protocol. The
        // value is stored for toggleProtocol and onWindowFocusChanged, and the first argument is
        // ignored.
        planGroupLayout.setCheckProtocolFun { isCurrentUserGroup, isSubProtocol, isLoginStatus ->
            this.isSubProtocol = isSubProtocol
            refreshProtocolView(isSubProtocol, isLoginStatus)
            null
        }
    }

    /**
     * Reads the group config from ConfigManager and stores a clone on the plan layout when it
     * exists. initLayMemberPlansView then runs whenever the layout has any config, including one
     * left from an earlier refresh when this lookup returns null.
     */
    override fun refresh() {
        logPurchase("get global config success")
        val planGroupLayout = this.planGroupLayout
        val config = ConfigManager.getInstance()
            .getConfig("matrix_Member_Group_Config", null, MemberPlanGroupConfigBean::class.java)
        MemberPlanGroupLayout.logMessage("configBean is" + GsonUtils.toJson(config))
        if (config == null) {
            MemberPlanGroupLayout.logMessage("initMatrixDate configBean is null")
        } else {
            MemberPlanGroupLayout.logMessage("initMatrixDate configBean is not null")
            planGroupLayout.configBean = config.clone()
        }
        if (planGroupLayout.configBean != null) {
            MemberPlanGroupLayout.logMessage("initMatrixDate memberPlanGroupConfigBean is not null")
            planGroupLayout.initLayMemberPlansView()
        }
    }

    /**
     * For an auto-renew plan, the new value is the inverse of checkSubProtocol() and is written to
     * both the sub and the VIP flags. Example: if checkSubProtocol() returns false, both flags
     * become true. Otherwise only the VIP flag is flipped. The image then shows
     * checkProtocol(isSubProtocol).
     */
    private fun toggleProtocol(view: View) {
        BBSoundUtil.get().playClickSound()
        if (isSubProtocol) {
            val result = !UserProtocolManager.checkSubProtocol()
            UserProtocolManager.logProtocol("changeSubProtocolState result is  $result")
            UserProtocolManager.logProtocol("setSubProtocol   $result")
            UserProtocolManager.subProtocolChecked = result
            UserProtocolManager.vipProtocolChecked = result
        } else {
            LogUtil.d("UserProtocolManager", "isCheckVipProtocol : " + UserProtocolManager.vipProtocolChecked)
            val result = !UserProtocolManager.vipProtocolChecked
            LogUtil.d("UserProtocolManager", "changeVipProtocolState result is  $result")
            LogUtil.d("UserProtocolManager", "setVipProtocol   $result")
            UserProtocolManager.vipProtocolChecked = result
        }
        val result = UserProtocolManager.checkProtocol(isSubProtocol)

        protocolCheckImage.setImageResource(
            if (result) {
                R.drawable.member_ic_check_protocol_check
            } else {
                R.drawable.member_ic_check_protocol_uncheck
            }
        )
    }

    /**
     * 刷新协议View.
     */
    fun refreshProtocolView(isSubProtocol: Boolean, isLoginStatus: Boolean) {
        // Builds the text "confirm before purchase". When logged out it appends the member service
        // agreement title and gives that segment a bold style and a click span. Clicking opens pay
        // services when logged in, or the VIP protocol when logged out.
        val protocolText = BBSpannableStringHelp
            .create(this.protocolText)
            .append("购买前请确认")
            .append(if (isLoginStatus) "" else "《会员服务协议》")
            .setSpan(StyleSpan(Typeface.BOLD))
            .setClickSpan({ onPayServicesClick(isLoginStatus, it) }, true, R.color.member_check_protocol,
                -14, 3)

        // The check image is always shown for auto-renew plans. For other plans it is shown only
        // when MemberBusinessHelper.isNeedCheckProtocol() is true.
        if (isSubProtocol) {
            protocolText.append("《自动续费协议》")
                .setSpan(StyleSpan(Typeface.BOLD))
                .setClickSpan({ onAutoRenewProtocolClick(it) }, true, R.color.member_check_protocol,
                    -14, 3)
            protocolCheckImage.visibility = View.VISIBLE
        } else if (!MemberBusinessHelper.isNeedCheckProtocol()) {
            protocolCheckImage.visibility = View.GONE
        } else {
            protocolCheckImage.visibility = View.VISIBLE
        }
        val result = UserProtocolManager.checkProtocol(isSubProtocol)

        protocolCheckImage.setImageResource(if (result) R.drawable.member_ic_check_protocol_check else R.drawable.member_ic_check_protocol_uncheck)
        // The text is built in a posted task, so the TextView keeps its old content until that
        // task runs.
        HandlerUtil.post { protocolText.build() }
    }

    /**
     * Fast double clicks are ignored. The event is tracked before the pay business shows the
     * auto-pay protocol, and tracked again when showAutoPayProtocol returns true.
     */
    private fun onAutoRenewProtocolClick(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        BBSoundUtil.get().playClickSound()
        AiolosEventTracker.trackValueEvent("自动续费协议（新）", "")
        val iPayBusiness = MemberPayHelper.getPayBusiness()
        if (iPayBusiness != null && iPayBusiness.showAutoPayProtocol((activity as MemberCenterActivity).activity)) {
            AiolosEventTracker.trackValueEvent("自动续费协议（新）", "")
        }
    }

    /**
     * Type 1 refreshes the loaded lists without reloading them: the default group always, and the
     * other group only when indGroupShown is true. Type 2 reloads all plans unless the user group
     * discount package id is positive. Any other type does nothing.
     */
    private fun onUserGroupCountdownFinish(type: Int) {
        if (!::planGroupLayout.isInitialized) {
            return
        }
        if (type == 1) {
            val planGroupLayout = this.planGroupLayout
            if (planGroupLayout.memberPlanList.isNotEmpty()) {
                planGroupLayout.binding.layMemberPlansDefault.refreshExcludingTop()
                if (planGroupLayout.indGroupShown) {
                    planGroupLayout.binding.layMemberPlansInd.refreshExcludingTop()
                }
            }
        } else if (type == 2) {
            if (UserGroupDiscountPackageManager.getInstance().packageId > 0L) {
                return
            }
            logPurchase("")
            loadPlanGroups()
        }
    }

    /**
     * Fast double clicks are ignored. Nothing opens when MemberPayHelper has no pay business.
     */
    private fun onPayServicesClick(isLoginStatus: Boolean, view: View) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        BBSoundUtil.get().playClickSound()
        val iPayBusiness = MemberPayHelper.getPayBusiness()
        if (iPayBusiness != null) {
            if (isLoginStatus) {
                iPayBusiness.showPayServices((activity as MemberCenterActivity).activity)
            } else {
                iPayBusiness.showVipProtocol((activity as MemberCenterActivity).activity)
            }
        }
        return
    }

    /**
     * 套餐加载结束后，将本部件的事件从运行中的事件里移除，全部结束时执行结束任务.
     */
    private fun onEventFinished(isNetActive: Boolean) {
        concurrentEvent?.let { entry ->
            val owner = entry.owner
            owner?.let {
                val removeSucceeded = owner.listeners.remove(entry)
                val size = owner.listeners.size
                var tag = if (null != entry.callback) "" else "empty"
                if (removeSucceeded) {
                    tag += "事件结束有效，运行中的事件数为：$size"
                    if (BBHelper.isDebug()) {
                        MemberCenterLogTag.showLog(tag, "ConcurrencyEventManager")
                    }
                } else {
                    tag += "事件结束无效"
                    if (BBHelper.isDebug()) {
                        MemberCenterLogTag.showLog(tag, "ConcurrencyEventManager")
                    }
                }
                if (removeSucceeded && size == 0) {
                    val ft = owner.finishTask
                    ft?.run()
                }
            }
        }
    }

    /**
     * Type 1 re-renders the loaded lists with refreshData. Type 2 always reloads the plans; unlike
     * the user group handler, it does no package id check.
     */
    private fun onIncreaseCountdownFinish(type: Int) {
        if (!::planGroupLayout.isInitialized) {
            return
        }
        if (type == 1) {
            MemberIncreaseManager.logDebug("")
            val planGroupLayout = this.planGroupLayout
            if (planGroupLayout.memberPlanList.isNotEmpty()) {
                planGroupLayout.binding.layMemberPlansDefault.refreshData()
                if (planGroupLayout.indGroupShown) {
                    planGroupLayout.binding.layMemberPlansInd.refreshData()
                }
            }
        } else if (type == 2) {
            logPurchase("加赠倒计时结束 初始化会员套餐信息")
            loadPlanGroups()
        }
    }

    /**
     * Shows the activity's error layout with the no-network icon and an empty description, then
     * hides loading. The !! throws NullPointerException if the activity has no errorLayout.
     */
    private fun showNetError(isNetActive: Boolean) {
        with(activity as MemberCenterActivity) {
            errorLayout!!.binding.ivIcon.setBackgroundResource(R.mipmap.base_icon_nonet)
            errorLayout!!.binding.tvDes.text = ""
            errorLayout!!.visibility = View.VISIBLE

            dismissLoading()
        }
    }

    /**
     * The protocol flags are shared state in UserProtocolManager, so the image is read back from
     * it whenever focus changes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        val result = UserProtocolManager.checkProtocol(isSubProtocol)

        protocolCheckImage.setImageResource(
            if (result) {
                R.drawable.member_ic_check_protocol_check
            } else {
                R.drawable.member_ic_check_protocol_uncheck
            }
        )
    }

    /**
     * The concurrency entry must be registered before plans finish loading, so that
     * onEventFinished can find and remove it. The trace copy taken here is the one that
     * reportPageExplore sends.
     */
    override fun onAttached() {
        subscribeRxEvents()
        accountListener = MemberPlanLoginListener(this).apply {
            AccountCallback.addAccountListener(this)
        }
        couponUpdateListener = CouponLoadCallback(this).apply {
            CouponManager.loader.updateListeners.add(this)
        }
        val concurrencyManager = (activity as MemberCenterActivity).concurrencyManager
        val event = PendingCallbacks.PendingEntry(MemberWidgetCallback(this), concurrencyManager)
        concurrencyManager.entries.add(event)
        concurrentEvent = event
        this.traceData = PurchaseTraceData.deepCopy(MemberPayActionHelper.getPurchaseTrace())
    }

    /**
     * Cancels the three subscriptions and removes both listeners. The listener fields themselves
     * are not cleared.
     */
    override fun onDestroy() {
        groupCountdownSubscription?.let {
            it.unsubscribe()
            groupCountdownSubscription = null
        }
        couponCountdownSubscription?.let {
            it.unsubscribe()
            couponCountdownSubscription = null
        }
        increaseCountdownSubscription?.let {
            it.unsubscribe()
            increaseCountdownSubscription = null
        }
        accountListener?.run {
            AccountCallback.removeAccountListener(this)
        }
        couponUpdateListener?.run {
            CouponManager.loader.updateListeners.remove(this)
        }
    }

    fun initRx() {
        logPurchase("initRx")
    }

    /**
     * Each topic carries an Int type that is handed to its handler. The coupon topic reloads
     * coupons, but only once the plan layout exists.
     */
    fun subscribeRxEvents() {
        groupCountdownSubscription =
            RxBus.get().autoUnRegister("MEMBER_CENTER_USER_GROUP_COUNTDOWN_FINISH", Int::class.javaObjectType).subscribe(
                { onUserGroupCountdownFinish(it) })

        couponCountdownSubscription =
            RxBus.get().autoUnRegister("MEMBER_CENTER_COUPON_COUNTDOWN_FINISH", Int::class.javaObjectType).subscribe({
                if (!::planGroupLayout.isInitialized) {
                    return@subscribe
                }
                logPurchase("")
                CouponManager.log("loadCoupons 66666666")
                CouponManager.loader.loadCoupons()
            })
        increaseCountdownSubscription = RxBus.get().autoUnRegister("MEMBER_CENTER_MEMBER_INCREASE_COUNTDOWN_FINISH", Int::class.javaObjectType).subscribe(
            { onIncreaseCountdownFinish(it) })
    }

    /**
     * After a successful login it creates a PayRestoreManager under a class lock when instance is
     * null, then restores purchases. On cancel it only tracks the event.
     */
    class LoginListener : ILoginListener() {
        override fun success() {
            super.success()
            AiolosEventTracker.trackPageEvent("")
            if (PayRestoreManager.instance == null) {
                synchronized(PayRestoreManager::class.java) {
                    if (PayRestoreManager.instance == null) {
                        PayRestoreManager.singleton = PayRestoreManager()
                    }
                }
            }
            PayRestoreManager.instance!!.restorePurchases()
        }

        override fun cancel() {
            super.cancel()
            AiolosEventTracker.trackPageEvent("")
        }
    }

    /**
     * Runs only while traceData is non-null, and builds three lists with one item per package. A
     * package that is the current user group package, or has no increase right, gets "0" gift
     * days. Otherwise the days are benifitTimeValue, multiplied by 30 when benifitTimeType is "2".
     * Example: type "2" with value 3 gives "90", and another type with value 15 gives "15". With
     * no increase bean the result is 0.
     */
    private fun reportPageExplore(vipPackageInfoList: List<VipPackageInfoBean>) {
        traceData?.let { data ->
            val goodsIds = mutableListOf<String>()
            val vipTypes = mutableListOf<String>()

            val increaseDays = mutableListOf<String>()
            vipPackageInfoList.forEach { packageInfo ->
                goodsIds.add(packageInfo.packageID.toString())
                if (UserGroupDiscountManager.getInstance().isCurrentPackage(packageInfo)) {
                    vipTypes.add("")
                    increaseDays.add("0")
                } else if (MemberIncreaseCountdown.hasIncreaseRight(packageInfo)) {
                    vipTypes.add("")
                    increaseDays.add((MemberIncreaseCountdown.increaseBean?.let { increaseBean ->
                        val isDays = "2" == increaseBean.benifitTimeType
                        increaseBean.benifitTimeValue * (if (isDays) 30 else 1)
                    } ?: 0).toString() + "")
                } else {
                    vipTypes.add("")
                    increaseDays.add("0")
                }
            }
            // The lists are joined with TextFormatUtils.joinNonEmpty before they are stored on the
            // trace.
            data.goods = TextFormatUtils.joinNonEmpty(*goodsIds.toTypedArray())
            data.vipType = TextFormatUtils.joinNonEmpty(*vipTypes.toTypedArray())
            data.vipIncreaseDays = TextFormatUtils.joinNonEmpty(*increaseDays.toTypedArray())
            data.setUserStatus(AccountManager.getUserData().isLogin)
            data.sendPageExploreEvent()
            // Clearing the trace means later plan loads send no second page explore event.
            traceData = null
            MemberCenterEventManager.getInstance().callPageExplore()
        }
    }

    fun logPurchase(msg: String) {
        MemberCenterLogTag.showLog(msg, "purchase_widget_tag")
    }

    /**
     * 绑定恢复购买按钮.
     */
    fun bindRestoreButton(contentView: View) {
        if (!MemberPayHelper.isPayAvailable()) {
            return
        }
        if (MemberPayHelper.getPayBusiness() == null) {
            return
        }
        if (!MemberPayHelper.getPayBusiness()!!.isSupportRestorePay) {
            return
        }
        with(contentView.findViewById<LinearLayout>(R.id.llReturnBuy)) {
            visibility = View.VISIBLE
            setOnClickListener { onRestorePurchaseClick(it) }
        }
    }

    /**
     * 还原购买按钮监听.
     */
    private fun onRestorePurchaseClick(view: View) {
        if (ScreenHelper.isFastClick(view)) {
            return
        }
        if (!NetUtil.isNetActive()) {
            ToastUtil.showToastLong("")
            return
        }
        BBSoundUtil.get().playClickSound()
        AiolosEventTracker.trackPageEvent("")

        //登录状态
        if (AccountManager.getUserData().isLogin) {
            // A PayRestoreManager is created under the same class lock that LoginListener uses,
            // before restorePurchases is called.
            if (PayRestoreManager.instance == null) {
                synchronized(PayRestoreManager::class.java) {
                    if (PayRestoreManager.instance == null) {
                        PayRestoreManager.singleton = PayRestoreManager()
                    }
                }
            }
            PayRestoreManager.instance!!.restorePurchases()
            return
        }
        AccountManager.login()
            .setStyle(2)
            .setAnalytics(LoginAnalyticsManager.createLoginAnalytics(""))
            .setListener(LoginListener())
            .start((activity as MemberCenterActivity).activity)
    }
}
