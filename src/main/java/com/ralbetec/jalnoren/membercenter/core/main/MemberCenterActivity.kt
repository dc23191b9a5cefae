/*
 * Runs the member center screen: it builds the page from a fixed set of widgets, sends lifecycle
 * and scroll events to them, and loads the "MembershipCenter" config before the purchase widgets
 * reload. In onCreate, contentLayout and activityRef are set first. initViews, initWidgets and
 * initAccountListener then run in that order, because each relies on views or widgets the one
 * before it created. Much of the state lives in shared singletons: PayChainManager, SoundManager,
 * ScreenHelper, UnpaidReminderManager and the discount managers. This activity claims
 * PayChainManager.hostActivity on create, and onDestroy tears those singletons down only when the
 * activity still owns them. finish() does not always close at once: as the host it may run an exit
 * dialog chain that later runs the real finish.
 */
package com.ralbetec.jalnoren.membercenter.core.main

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean
import com.ralbetec.jalnoren.account.base.AccountCallback
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.base.interfaces.IAccountListener
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.chainevent.SequentialEventManager
import com.ralbetec.jalnoren.base.manager.ForegroundStateManager
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.base.proxy.BBLifecycleManager
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.base.sp.BaseSpUtil
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.ralbetec.jalnoren.baseservice.interfaces.IBBActivityLifecycle
import com.ralbetec.jalnoren.baseservice.module.IConfigManager
import com.ralbetec.jalnoren.baseservice.template.BaseActivity
import com.ralbetec.jalnoren.business.pay.base.core.PayManager
import com.ralbetec.jalnoren.download.DownloadManager
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.analysis.AiolosEventTracker
import com.ralbetec.jalnoren.membercenter.api.MemberCenterChainEventHelper
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag
import com.ralbetec.jalnoren.membercenter.core.bean.MemberFloatTitleBean
import com.ralbetec.jalnoren.membercenter.core.bean.VipCancelAlertBannerConfigBean
import com.ralbetec.jalnoren.membercenter.core.listeners.IFloatDirViewListener
import com.ralbetec.jalnoren.membercenter.core.listeners.IVipPackageClickCallback
import com.ralbetec.jalnoren.membercenter.core.main.widget.BaseWidget2
import com.ralbetec.jalnoren.membercenter.core.main.widget.BottomLinkWidget
import com.ralbetec.jalnoren.membercenter.core.main.widget.BottomMenuWidget
import com.ralbetec.jalnoren.membercenter.core.main.widget.MemberFloatDirectoryWidget
import com.ralbetec.jalnoren.membercenter.core.main.widget.MemberInfoWidget
import com.ralbetec.jalnoren.membercenter.core.main.widget.MemberPurchaseTipsWidget
import com.ralbetec.jalnoren.membercenter.core.main.widget.MemberWidgetCallback
import com.ralbetec.jalnoren.membercenter.core.main.widget.PrivilegeListWidget
import com.ralbetec.jalnoren.membercenter.core.main.widget.PurchaseWidget
import com.ralbetec.jalnoren.membercenter.core.main.widget.TopBannerWidget
import com.ralbetec.jalnoren.membercenter.core.main.widget.VipExchangeWidget
import com.ralbetec.jalnoren.membercenter.core.main.widget.WidgetLifecycle
import com.ralbetec.jalnoren.membercenter.core.main.widget.WidgetMarker
import com.ralbetec.jalnoren.membercenter.core.manager.DownloadStatusListener
import com.ralbetec.jalnoren.membercenter.core.manager.ExposureSoundManager
import com.ralbetec.jalnoren.membercenter.core.manager.LoginToPayManager
import com.ralbetec.jalnoren.membercenter.core.manager.MemberCenterState
import com.ralbetec.jalnoren.membercenter.core.manager.MemberDialogChainCallback
import com.ralbetec.jalnoren.membercenter.core.manager.MemberExpireManager
import com.ralbetec.jalnoren.membercenter.core.manager.MemberWidgetRef
import com.ralbetec.jalnoren.membercenter.core.manager.PayChainManager
import com.ralbetec.jalnoren.membercenter.core.manager.PayFlowState
import com.ralbetec.jalnoren.membercenter.core.manager.PayPromptConfig
import com.ralbetec.jalnoren.membercenter.core.manager.PaySuccessRecommendLoader
import com.ralbetec.jalnoren.membercenter.core.manager.PaySuccessRecommendManager
import com.ralbetec.jalnoren.membercenter.core.manager.PendingCallbacks
import com.ralbetec.jalnoren.membercenter.core.manager.UnpaidReminderManager
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDiscountManager
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDiscountPackageManager
import com.ralbetec.jalnoren.membercenter.core.manager.UserProtocolManager
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager
import com.ralbetec.jalnoren.membercenter.core.ui.template.BaseLoading
import com.ralbetec.jalnoren.membercenter.core.ui.widget.ArrowAnimationWidget
import com.ralbetec.jalnoren.membercenter.core.ui.widget.LoadingDialog2
import com.ralbetec.jalnoren.membercenter.core.ui.widget.MemberErrorLayout
import com.ralbetec.jalnoren.membercenter.core.ui.widget.MemberPayFloatLayout
import com.ralbetec.jalnoren.membercenter.core.ui.widget.MemberScrollView
import com.ralbetec.jalnoren.membercenter.core.ui.widget.MemberUpLayout
import com.ralbetec.jalnoren.membercenter.core.ui.widget.plan.MemberPlanJavaLayout
import com.ralbetec.jalnoren.membercenter.core.ui.widget.userinfo.MemberUserLayout
import com.ralbetec.jalnoren.membercenter.core.ui.widget.userinfo.MemberUserLayoutApp
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper
import com.ralbetec.jalnoren.membercenter.helper.MemberCenterAdHelper
import com.ralbetec.jalnoren.membercenter.helper.MemberCenterInitHelper
import com.ralbetec.jalnoren.membercenter.helper.MemberPayActionHelper
import com.ralbetec.jalnoren.membercenter.helper.MemberPayHelper
import com.ralbetec.jalnoren.membercenter.helper.ScreenHelper
import com.ralbetec.jalnoren.membercenter.helper.UiSizeHelper
import com.ralbetec.jalnoren.membercenter.utils.CocosPrefs
import com.ralbetec.jalnoren.membercenter.utils.SoundManager
import com.ralbetec.jalnoren.utils.BBAnimatorUtil
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil
import com.ralbetec.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.utils.RxBus
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoFrameLayout
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import jonathanfinerty.once.Once
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Each widget added through addWidget goes into widgets, and every lifecycle override forwards to
 * that list through dispatchToWidgets.
 */
class MemberCenterActivity : BaseActivity(), WidgetMarker {

    /**
     * A weak reference to this activity. onCreate sets it before initViews, which reads it with
     * !!. getActivity recreates it if it is null.
     */
    private var activityRef: WeakReference<Activity>? = null

    /** Activity根布局  */
    private var contentLayout: ViewGroup? = null

    /** 返回按钮  */
    private var backView: View? = null

    /** 滚动到顶部按钮  */
    private var upLayout: MemberUpLayout? = null

    /** 悬浮支付按钮  */
    private var payFloatLayout: MemberPayFloatLayout? = null

    /** 错误页面  */
    @JvmField
    internal var errorLayout: MemberErrorLayout? = null

    /** 加载中页面  */
    private var loadingLayout: BaseLoading? = null

    /** 中间滚动位置  */
    @JvmField
    var scrollView: MemberScrollView? = null

    /** 原套餐列表 关联浮动标签  */
    private var purchaseLayout: View? = null

    /** 原会员权益目录 不关联浮动标签  */
    private var bottomMenu: View? = null

    /** 活动入口  */
    private var activityEntryLayout: AutoFrameLayout? = null
    /**
     * initAccountListener runs refreshData, and its onResult fills listeners with a snapshot of
     * entries and sets finishTask. onDestroy nulls each entry's callback and owner, then empties
     * both lists.
     */
    val concurrencyManager = PendingCallbacks()

    /**
     * 登录监听
     */
    private var accountListener: IAccountListener? = null

    /** 主要组件，整个头部  */
    private var mainWidget: PurchaseWidget? = null

    /** 中间箭头  */
    @JvmField
    var floatWidget: ArrowAnimationWidget? = null

    /** 用户信息组件  */
    private var userInfoWidget: MemberInfoWidget? = null

    /** 会员专属功能列表 关联浮动标签 目录 组件  */
    private var floatTitleWidget: MemberFloatDirectoryWidget? = null

    /** 会员专属功能列表 不关联浮动标签 目录 组件  */
    private var directoryWidget: PrivilegeListWidget? = null
    /**
     * Rebuilt on every user-driven scroll that reaches the directory branch of onScrollChanged.
     * Index i here selects float title item i + 1.
     */
    private var floatViews: ArrayList<View> = ArrayList()
    /**
     * Set to true only when the payment result asks to jump to the game. finish() copies it and
     * reports "jump" instead of "close" to the game callback.
     */
    private var isJumpToGame = false
    /**
     * The RxBus subscription for "RATE_GAIN_REWARD_TAG" made in onCreate. onDestroy unsubscribes
     * it and sets it to null.
     */
    private var registerSubscription: Subscription? = null
    /**
     * Only the loading layout's close listener sets this to true. It makes finish() skip the exit
     * dialog chain and reset the discount package manager. onCreate clears it.
     */
    private var forceClose = false

    /**
     * 是否需要验证，进入页面之前进行判断的
     */
    private var needVerify = true
    /**
     * Stays false until 500 ms after dismissLoading runs. Until then onBackPressed ignores the
     * back key.
     */
    private var backAllowed = false

    /**
     * 滚动偏移量
     */
    private var scrollOffset = 0
    /**
     * A single Rect reused by every getGlobalVisibleRect call in onScrollChanged, so scroll events
     * do not allocate one each time.
     */
    private val visibleRect = Rect()

    /**
     * 回调游戏方法名
     */
    private var callbackMethod: String? = null

    /**
     * Holds only widgets whose hasWidget check passed, in the order initWidgets added them. That
     * order is also the order of onAttached and of every dispatch.
     */
    private val widgets = ArrayList<WidgetLifecycle>()

    /**
     * Needs contentLayout and activityRef set first: bindLoadingLayout receives contentLayout, and
     * the activity entry reads activityRef with !!.
     */
    private fun initViews() {
        // rlBack closes the activity through the overridden finish(), so it can start the exit
        // chain instead of closing at once.
        backView = findViewById(R.id.rlBack)
        // The scroll view starts hidden here.
        scrollView = findViewById<MemberScrollView>(R.id.scrollView).apply {
            visibility = View.GONE
        }
        BBAnimatorUtil.setClickScaleAndSound(backView)
        backView!!.setOnClickListener {
            finish()
        }

        upLayout = findViewById(R.id.layUp)
        payFloatLayout = findViewById(R.id.layFloatPay)
        upLayout!!.setOnClickListener {
            // Once.beenDone returns true if this tag was marked in the last 500 ms, so a second
            // tap within that window is dropped.
            if (Once.beenDone(500L, "limit_tag_menu_and_top")) {
                return@setOnClickListener
            }
            Once.markDone("limit_tag_menu_and_top")
            // Selects the first float title item before scrolling. The user-slide flag is turned
            // off so onScrollChanged does not reselect items while this programmatic scroll runs.
            floatTitleWidget!!.selectItem(0)
            scrollView!!.setIsScrollByUserSlide(false)
            scrollView!!.fullScroll(View.FOCUS_UP)
        }

        errorLayout = findViewById<MemberErrorLayout>(R.id.layError).apply {
            setBackListener { finish() }
        }
        // Tapping anywhere on the error page retries through onRetryClick, which checks the
        // network again first.
        errorLayout!!.setOnClickListener { view -> onRetryClick(view) }

        // Null when MemberBusinessHelper.businessImpl is null. Later uses go through ?. or a null
        // check.
        loadingLayout = MemberBusinessHelper.businessImpl?.bindLoadingLayout(contentLayout)

        activityEntryLayout = findViewById(R.id.activityFl)
        val adInterface = MemberCenterAdHelper.adInterface
        // The activity entry is shown only when an ad interface exists and it reports the entry as
        // loaded. In every other case the container is hidden.
        if (adInterface != null && adInterface.isVipActivityEntryLoaded()) {
            if (UiSizeHelper.getInstance().isLargeScreen) {
                LayoutUtil.adapterView4RL(activityEntryLayout, 0f, 0f, 0f, 210f, 130f, 0f)
            }
            activityEntryLayout!!.visibility = View.VISIBLE
            val activity = activityRef!!.get()
            MemberCenterAdHelper.adInterface?.showVipActivityEntry(activity, activityEntryLayout)
        } else {
            activityEntryLayout!!.visibility = View.GONE
        }

        // 是为了点击滑动箭头图标进行滑动的
        bottomMenu = findViewById(R.id.member_id_bottom_menu)
        purchaseLayout = findViewById(R.id.purchaseLayout)
        if (UiSizeHelper.getInstance().isLargeScreen) { // 在这里调整一下适配
            // This branch runs only on large screens, so largeScreenSize always scales here. For
            // example, with scale 0.8 a width of 1780.0 becomes 1424.0f.
            LayoutUtil.adapterView4RL(purchaseLayout, largeScreenSize(1780.0), 0f)
            LayoutUtil.adapterView4RL(findViewById(R.id.privilegeList), largeScreenSize(1780.0), 0f)
            LayoutUtil.adapterView4RL(findViewById(R.id.bottomLayout), largeScreenSize(1780.0), 0f)
            LayoutUtil.adapterView4RL(findViewById(R.id.topBannerLayout), 0f, 286f, 0f, 74f, 0f, 0f)
            LayoutUtil.adapterView4RL(findViewById(R.id.headInfo), largeScreenSize(1920.0), 0f, 0f, 0f, 0f, 0f)
            LayoutUtil.adapterView4RL(findViewById(R.id.member_id_purchase_tips), largeScreenSize(1660.0), 0f, 0f, 0f, 0f, 0f)
        }

        val payAction = MemberPayActionHelper.payActionImpl
        // With no pay action, s is "". isEmpty then also catches a null source name, and both
        // cases record the fallback "未知来源" label.
        val s: String? = if (payAction == null) "" else payAction.getSourceName()
        if (!TextUtils.isEmpty(s)) {
            AnalysisManager.aiolos().recordEvent("XB683F69B_51F4_FACF_6C61_A86142D2D3D2", s)
        } else {
            AnalysisManager.aiolos().recordEvent("XB683F69B_51F4_FACF_6C61_A86142D2D3D2", "未知来源")
        }
        AnalysisManager.aiolos().recordEvent("R6BDE905F_FCF1_5A29_C87A_905AE3BD6F43")
    }

    /**
     * 大屏时按缩放比例换算尺寸
     */
    private fun largeScreenSize(size: Double): Float {
        // Example: with scale 1.2 and size 1780.0 on a large screen, the result is 2136.0f.
        // Otherwise the size comes back unchanged as a Float.
        val sizeHelper = UiSizeHelper.getInstance()
        return if (sizeHelper.isLargeScreen) (sizeHelper.scale * size).toFloat() else size.toFloat()
    }

    /**
     * Order matters: addWidget appends, so this sequence fixes the order of onAttached and every
     * later dispatch. Fields set from addWidget are null when a widget's hasWidget check fails.
     * onScrollChanged, scrollToFloatTitle and the listener assignment below use them with !!.
     */
    private fun initWidgets() {
        // 用户信息
        addWidget(MemberInfoWidget().also { userInfoWidget = it })

        //预留banner
        addWidget(TopBannerWidget(this))

        // 头部主要组件 会员套餐列表
        mainWidget = addWidget(PurchaseWidget(needVerify)) as PurchaseWidget?

        // 充值套餐tips
        addWidget(MemberPurchaseTipsWidget())

        // 会员专属功能列表标题
        addWidget(BottomMenuWidget())

        //底部客服热线、条款链接
        addWidget(BottomLinkWidget())

        //底部vip兑换码区域
        addWidget(VipExchangeWidget())

        // 中间箭头动画
        floatWidget = addWidget(ArrowAnimationWidget()) as ArrowAnimationWidget?

        // 会员专属功能列表具体内容
        directoryWidget = addWidget(PrivilegeListWidget()) as PrivilegeListWidget?

        // 会员专属功能列表 关联浮动标签
        floatTitleWidget = addWidget(MemberFloatDirectoryWidget()) as MemberFloatDirectoryWidget?
        floatTitleWidget!!.listener = IFloatDirViewListener { scrollToFloatTitle(it) }
    }

    /**
     * dispatchToWidgets ignores the Boolean result, and every caller here returns false.
     */
    fun interface WidgetCallback {
        fun onWidget(widget: WidgetLifecycle): Boolean
    }

    /**
     * A widget joins the lifecycle list only if hasWidget succeeds. Otherwise null is returned,
     * and the casting callers receive null.
     */
    fun addWidget(widget: BaseWidget2<*>): WidgetLifecycle? {
        if (widget.hasWidget(contentLayout)) {
            // The activity is assigned before attach(contentLayout), and the widget joins the list
            // only after attach returns without throwing.
            widget.activity = this
            widget.attach(contentLayout)
            widgets.add(widget)
            return widget
        }
        return null
    }

    /**
     * t is the scroll view's vertical position from the listener set in initAccountListener. When
     * the user is scrolling, it first picks the float title item: item 0 if at least half of the
     * purchase layout is on screen, the last item if the bottom menu is visible, and otherwise a
     * directory item. Then it forwards exposure to widgets, toggles the up and pay buttons, and
     * expands or collapses the title bar.
     */
    private fun onScrollChanged(t: Int) {
        // 滚动切换是需要根据用户滑动情况来的。
        if (scrollView!!.isScrollByUserSlide) {
            // 1、根据寻找真实的位置
            val windowHeight = resources.displayMetrics.heightPixels
            // 原套餐列表 关联浮动标签 判断多次方式
            if (purchaseLayout!!.getGlobalVisibleRect(visibleRect) && visibleRect.height() >= purchaseLayout!!.height / 2 && visibleRect.top >= 0 && (visibleRect.bottom / 2f) <= windowHeight) {
                // 顶级浮层标签 第一个
                floatTitleWidget!!.selectItem(0)
            } else if (bottomMenu!!.getGlobalVisibleRect(visibleRect)) {
                // The bottom menu is visible, so the last title is selected.
                val titleWidget = floatTitleWidget!!
                titleWidget.selectItem(titleWidget.titleBeans.size - 1)
            } else {
                // 原会员权益目录 不关联浮动标签 判断多次方式
                val titleBeans = floatTitleWidget!!.titleBeans
                // Maps each title bean's listPosition to a directory item view. Positions outside
                // itemViews, such as -1 or -2, are skipped.
                val listWidget = directoryWidget!!
                val list = ArrayList<View>()
                for (bean in titleBeans) {
                    if (bean.listPosition >= 0 && bean.listPosition < listWidget.itemViews.size) {
                        list.add(listWidget.itemViews[bean.listPosition])
                    }
                }
                floatViews = list
                // The loop does not stop at the first hit, so the last visible view wins. For
                // example, if views 1 and 2 are visible, selectItem(2) then selectItem(3) run, and
                // item 3 stays selected. The +1 offset exists because item 0 belongs to the
                // purchase layout.
                for (i in 0 until floatViews.size) {
                    if (floatViews[i].getGlobalVisibleRect(visibleRect)) {
                        floatTitleWidget!!.selectItem(i + 1)
                    }
                }
            }
        }

        // 交给套餐和权益列表 PurchaseWidget PrivilegeListWidget
        dispatchToWidgets(WidgetCallback { widget: WidgetLifecycle ->
            widget.onExposed(t)
            // The return value is ignored. Each widget receives the same scroll position t.
            false
        })
        // The threshold is the plan group's bottom edge plus 351 units. Example: top 200, height
        // 800 and 351 units of 351 px give 1351, so t = 1400 shows both buttons and t = 1300 hides
        // them.
        val planGroupLayout = mainWidget!!.planGroupLayout!!
        val top = planGroupLayout.top + planGroupLayout.height + LayoutUtil.getUnitSize(351).toInt()
        if (t > top) {
            upLayout!!.show()
            payFloatLayout!!.show()
        } else {
            upLayout!!.hide()
            payFloatLayout!!.hide()
        }

        /// 滚动到当前管理的标签的时候隐藏
        if (scrollView!!.isScrollByUserSlide) {
            /// 箭头图片的高度+头部的高度
            val arrowImgHeight = LayoutUtil.getUnitSize(360).toInt()
            // The arrow threshold is 360 units. Past it the title wrap layout opens unless the
            // widget is marked hidden. At or below it the wrap layout always closes. state is set
            // to 2 in both cases.
            val titleWidget = floatTitleWidget!!
            if (t > arrowImgHeight) {
                titleWidget.state = 2
                if (!titleWidget.hidden) {
                    val wrapLayout = titleWidget.wrapLayout
                    if (wrapLayout != null) {
                        titleWidget.open = true
                        wrapLayout.show()
                    }
                }
                titleWidget.updateButtonImage(false)
            } else {
                titleWidget.state = 2
                val wrapLayout = titleWidget.wrapLayout
                if (wrapLayout != null) {
                    titleWidget.open = false
                    wrapLayout.hide()
                }
                // The button image is updated with true only while no title item is selected
                // (currentPosition -1).
                if (titleWidget.currentPosition == -1) {
                    titleWidget.updateButtonImage(true)
                }
            }
        }
    }

    /**
     * The real super.finish() sits inside exitTask, and one of three paths runs it. If this is not
     * the chain host, or forceClose is set, it runs at once and the game callback is called.
     * Otherwise exitTask goes to the exit dialog chain's callback, and super.finish() is reached
     * only through that callback.
     */
    override fun finish() {
        // These resets happen on every finish call, even when the chain postpones the actual
        // close.
        LoginToPayManager.getInstance().pauseCountdown()
        ExposureSoundManager.currentSoundUrl = ""
        ExposureSoundManager.paused = true
        val chainManager = PayChainManager.getInstance()
        // The fields are copied into locals before the runnable and the branches below use them.
        val isJumpToGame = this.isJumpToGame
        val forceClose = this.forceClose
        val callbackMethod = this.callbackMethod
        val exitTask = Runnable {
            // The user info sync runs only for a logged-in non-member, and only when a QR code was
            // shown or a user refresh is flagged (see shouldRefreshUser).
            if (!AccountManager.getMemberData().isMembers && AccountManager.getUserData().isLogin && shouldRefreshUser(this)
            ) {
                AccountManager.accountCore.synUserInfo("退出会员中心")
            }
            super.finish()
            AccountManager.business.refreshUserInfoBusiness.cleanRefreshState()
            PayManager.get().setHasShowQrCode(false)

            // 设置最大弹窗次数
            PayPromptConfig.getInstance().maxAttempts = 2
        }
        PayChainManager.logDebug(
            "startExitMemberCenterChainEvent() called with: activity = [" + this + "], isJumpToGame = [" + isJumpToGame +
                "], callbackMethod = [" + callbackMethod + "], runnable = [" + exitTask + "]"
        )
        // The result starts as "jump" and changes to "close" unless a payment asked to jump to the
        // game.
        var result = "jump"
        // An identity check: a second instance may have become hostActivity, and then this one
        // closes without running the chain.
        if (this !== chainManager.hostActivity) {
            PayChainManager.logDebug("开始退出会员中心弹窗链 activity != mActivity return false")
            if (!isJumpToGame) {
                result = "close"
            }
            MemberBusinessHelper.businessImpl?.gameCallback(callbackMethod, result)
            exitTask.run()
        } else if (forceClose) {
            PayChainManager.logDebug("开始退出会员中心弹窗链 isForceClose return false")
            exitTask.run()
            // Clears the discount package manager's data, end time, started flag, listener and
            // timer subscription before the game callback.
            val packageManager = UserGroupDiscountPackageManager.getInstance()
            packageManager.packageData = null
            packageManager.endShowTime = 0L
            packageManager.started = false
            if (packageManager.listener != null) {
                packageManager.listener = null
            }
            val subscription = packageManager.timerSubscription
            if (subscription != null) {
                subscription.unsubscribe()
                packageManager.timerSubscription = null
            }
            UserGroupDiscountManager.log("UserGroupDiscountPackageManager clearListener")
            UserGroupDiscountManager.log("resetData")
            if (!isJumpToGame) {
                result = "close"
            }
            MemberBusinessHelper.businessImpl?.gameCallback(callbackMethod, result)
        } else {
            // The exit chain is created once, bound to the host activity and registered with the
            // exit events. Later finish calls reuse it until onDestroy destroys it and sets it to
            // null.
            if (chainManager.secondaryChain == null) {
                chainManager.secondaryChain = SequentialEventManager("退出会员中心")
                chainManager.secondaryChain.bindActivity(chainManager.hostActivity)
                MemberCenterChainEventHelper.addExitMemberCenter("退出会员中心", chainManager.secondaryChain)
            }
            // The callback is replaced on each call, so it always carries the latest exitTask and
            // jump flag.
            chainManager.secondaryChain.setCallback(
                MemberDialogChainCallback(chainManager, exitTask, callbackMethod, isJumpToGame)
            )
            PayChainManager.logDebug("开始退出会员中心弹窗链")
            chainManager.secondaryChain.startEvent()
        }
    }

    /**
     * Request code 257 is handled as a completed payment: it records STATUS_PAY_SUCCESS and then
     * either finishes toward the game or starts the pay success chain. Request code 9050 ends the
     * H5 package payment flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 257) {
            val spUtil: BaseSpUtil = CocosPrefs.instance
            // Stores the day as a "yyyy-MM-dd" string. The time comes from
            // System.currentTimeMillis when BBHelper.isDebugApp() is true, and from
            // MemberBusinessHelper's clock otherwise.
            spUtil.putString(
                "STATUS_PAY_SUCCESS",
                SimpleDateFormat("yyyy-MM-dd").format(Date(if (BBHelper.isDebugApp()) System.currentTimeMillis() else MemberBusinessHelper.getCurrentTimeMillis()))
            )

            // 支付成功跳转游戏
            if (data != null && data.getBooleanExtra("KEY_MEMBER_JUMP_TO_GAME", false)) {
                // Must be set before finish(), because finish() copies the flag and reports "jump"
                // to the game callback.
                isJumpToGame = true
                finish()
            } else {
                logMessage("onActivityResult pay success")
                //启动支付成功调用链
                PayChainManager.getInstance().startPaySuccessChain(false, java.lang.Boolean.FALSE)
            }
        } else if (requestCode == 9050) {
            // The instance is created on demand, so the reads below never see null.
            if (PayFlowState.instance == null) {
                PayFlowState.instance = PayFlowState()
            }
            val payFlowState = PayFlowState.instance
            // Nothing happens unless an in-package H5 payment was pending.
            if (payFlowState.awaitingPayInPackage) {
                UserGroupDiscountManager.log("跳转H5结束 isPayInPackageWebView = " + payFlowState.isPayInPackageWebView)
                if (payFlowState.isPayInPackageWebView) {
                    UserGroupDiscountManager.log("post paySuccessInH5")
                    val discountManager = UserGroupDiscountManager.getInstance()
                    UserGroupDiscountManager.log("套餐在H5内有支付成功行为，通知套餐移除，并设置已经购买成功")
                    // Stops the discount countdown: its handler messages are removed, the
                    // remaining time is set to zero, and the package listener and subscription are
                    // dropped. The finish event is then posted and a show record is saved with the
                    // value 2.
                    val timerHandler: Handler? = discountManager.timer
                    if (timerHandler != null) {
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
                    RxBus.get().post("MEMBER_CENTER_USER_GROUP_COUNTDOWN_FINISH", 1)
                    UserGroupDiscountManager.getInstance().saveShowRecord(false, discountManager.curData, 2)
                }
                UserGroupDiscountManager.log("rest openH5 Data")
                // Both flags are reset whether or not the payment happened inside the web view.
                payFlowState.awaitingPayInPackage = false
                payFlowState.isPayInPackageWebView = false
                // The pay result listener is removed and cleared only when a pay business exists.
                // Otherwise the listener field is left as it is.
                if (PayManager.getPayBusiness() != null) {
                    PayManager.getPayBusiness().removePayResult(payFlowState.listener)
                    payFlowState.listener = null
                }
            }
        }
    }

    /**
     * The order matters: contentLayout and activityRef are set before initViews, initViews before
     * initWidgets, and all widgets are attached before data loads.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.member_activity_main)
        forceClose = false

        // SoundManager.counter counts live instances. Only the first one registers the lifecycle
        // and foreground listeners, and onDestroy removes them when the count falls back to 0.
        // Example: with two screens open the count is 2, and closing one leaves 1 with the
        // listeners kept.
        if (SoundManager.counter == 0) {
            SoundManager.pausePlayActivities.add(MemberCenterActivity::class.java.name)
            BBLifecycleManager.getInstance()
                .addListener(IBBActivityLifecycle::class.java, SoundManager.lifecycleListener)
            ForegroundStateManager.getInstance()
                .addForegroundStateChangeListener(SoundManager.foregroundListener)
        }
        SoundManager.counter++
        SoundManager.logDebug("init_initCount:" + SoundManager.counter)
        PayPromptConfig.getInstance().maxAttempts = 2

        // Marks the member center state as not yet initialized for this new screen.
        MemberCenterState.getInstance().initialized = false
        activityRef = WeakReference<Activity>(this)
        // initViews passes this to bindLoadingLayout, and addWidget checks and attaches widgets
        // against it.
        contentLayout = findViewById(R.id.rlContent)
        callbackMethod = intent.getStringExtra("CALLBACK_METHOD_KEY")
        // Both extras default to true when the launcher did not set them.
        val isPlayExposure = intent.getBooleanExtra("EXTRAS_KEY_PLAY_EXPOSURE_SOUND", true)
        needVerify = intent.getBooleanExtra("needVerify", true)
        ExposureSoundManager.playAllowed = isPlayExposure
        // Counts live instances. onDestroy decrements it and closes the ad entry and banner when
        // it reaches 0 or less.
        ScreenHelper.cachedSize++
        PayChainManager.getInstance().hostActivity = this
        // The login-to-pay countdown is active only while the user is not logged in.
        LoginToPayManager.getInstance().countdownActive = !AccountManager.getUserData().isLogin
        initViews()
        initWidgets()
        initAccountListener()
        // Each widget's onAttached exception is printed and skipped, so the remaining widgets
        // still attach. When BBHelper.isDebug() is true it is rethrown instead.
        for (widget in widgets) {
            try {
                widget.onAttached()
            } catch (t: Throwable) {
                t.printStackTrace()
                if (BBHelper.isDebug()) {
                    throw t
                }
            }
        }
        // With no network, the error page is shown. dismissLoading still runs, which also starts
        // the 500 ms timer that allows the back key.
        if (NetUtil.isNetActive()) {
            logMessage("网络可用")
            refreshData(true)
        } else {
            logMessage("网络不可用")
            val errorLayout = this.errorLayout!!
            errorLayout.binding.ivIcon.setBackgroundResource(R.mipmap.base_icon_nonet)
            errorLayout.binding.tvDes.text = "网络不给力，请检查您的网络配置\n轻触屏幕重新加载"
            errorLayout.visibility = View.VISIBLE
            dismissLoading()
        }
        // Events on this tag are moved to the main thread and handled by RefreshDataAction for
        // this activity.
        registerSubscription = RxBus.get().register(
            "RATE_GAIN_REWARD_TAG",
            Boolean::class.javaObjectType
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RefreshDataAction(this))
        // A previous pay success recommendation list is cleared and disabled before the loader is
        // posted again.
        val recommendManager = PaySuccessRecommendManager.getInstance()
        if (recommendManager.enabled) {
            val appInfoList = recommendManager.paySuccessItems
            if (appInfoList != null) {
                appInfoList.clear()
                recommendManager.paySuccessItems = null
            }
            recommendManager.enabled = false
        }
        HandlerUtil.post(PaySuccessRecommendLoader(recommendManager))
        // Asks the business layer to restart the app when the member center init helper has not
        // been initialized.
        if (!MemberCenterInitHelper.hasInnit()) {
            MemberBusinessHelper.businessImpl?.restartApp()
        }
        // Pending orders are checked only for a logged-in user. The QR flag is reset whenever a
        // pay business exists.
        if (MemberPayHelper.getPayBusiness() != null) {
            if (AccountManager.getUserData().isLogin) {
                MemberPayHelper.getPayBusiness()?.remedialOrder(this)
            }
            PayManager.get().setHasShowQrCode(false)
        }
        AccountManager.business.refreshUserInfoBusiness.cleanRefreshState()
        // One listener sends package clicks from the unpaid reminder and the floating pay button
        // to refreshPackageItem. onDestroy clears the reminder's reference.
        val listener = IVipPackageClickCallback { position: Int, planInfo: VipPackageInfoBean, force: Boolean ->
            refreshPackageItem(position, planInfo, force)
        }
        UnpaidReminderManager.getInstance().clickCallback = listener
        payFloatLayout!!.bindCallback(listener)
    }

    /**
     * Tears down in this order: chain flags, ad entries, pending callbacks, the chains owned by
     * this host, analytics, widgets, listeners and subscriptions. Then it resets the reminder and
     * protocol state.
     */
    override fun onDestroy() {
        val payChainManager = PayChainManager.getInstance()
        payChainManager.eventCode = -1
        payChainManager.extraEventFlag = false
        // A pre-decrement: for example, 1 becomes 0 here, and the shared ad entry and banner are
        // closed.
        val createCount = --ScreenHelper.cachedSize
        if (createCount <= 0) {
            MemberCenterAdHelper.adInterface?.closeVipActivityEntry(this)
            MemberCenterAdHelper.adInterface?.closeVipBannerDown(this)
        }
        val pendingCallbacks = concurrencyManager
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.showLog("destroy", "ConcurrencyEventManager")
        }
        try {
            // Each entry's callback and owner are set to null before the lists are emptied, so any
            // code that still holds an entry no longer reaches this screen's widgets.
            for (entry in pendingCallbacks.entries) {
                entry.callback = null
                entry.owner = null
            }
            pendingCallbacks.entries.clear()
            pendingCallbacks.listeners.clear()
            pendingCallbacks.finishTask = null
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        val chainManager = PayChainManager.getInstance()
        // Only the current host destroys the chains. An older instance destroyed after a newer one
        // claimed hostActivity leaves them running.
        if (chainManager.hostActivity === this) {
            val extraEventFlag = chainManager.resultChain
            if (extraEventFlag != null) {
                extraEventFlag.destroy()
                chainManager.resultChain = null
            }
            val secondaryChain = chainManager.secondaryChain
            if (secondaryChain != null) {
                secondaryChain.destroy()
                chainManager.secondaryChain = null
            }
            val paySuccessChain = chainManager.paySuccessChain
            if (paySuccessChain != null) {
                paySuccessChain.destroy()
                chainManager.paySuccessChain = null
            }
            val payCancelChain = chainManager.payCancelChain
            if (payCancelChain != null) {
                payCancelChain.destroy()
                chainManager.payCancelChain = null
            }
            chainManager.hostActivity = null
            chainManager.enabled = false
            chainManager.started = false
            chainManager.resultChain = null
        }
        // One endEvent call is made per stored session key, each with the same event ID. Then both
        // timing maps are emptied.
        for (key in AiolosEventTracker.sessionEndTimes.keys) {
            AnalysisManager.aiolos().endEvent("F334C997B_AA32_D7B3_5D60_3F36044C6360")
        }
        AiolosEventTracker.sessionEndTimes.clear()
        AiolosEventTracker.sessionStartTimes.clear()
        dispatchToWidgets { widget: WidgetLifecycle ->
            widget.onDestroy()
            false
        }

        //退出登录监听
        AccountCallback.removeAccountListener(accountListener)
        accountListener = null

        // The last live instance (count reaches 0) unregisters the listeners registered in
        // onCreate and releases every sound.
        if (--SoundManager.counter == 0) {
            BBLifecycleManager.getInstance()
                .removeListener(IBBActivityLifecycle::class.java, SoundManager.lifecycleListener)
            ForegroundStateManager.getInstance()
                .removeForegroundStateChangeListener(SoundManager.foregroundListener)
            SoundManager.pausePlayActivities.clear()
            SoundManager.releaseAll()
        }
        SoundManager.logDebug("init_initCount:" + SoundManager.counter)
        super.onDestroy()
        // Removes the expire manager's account listener, if one is registered, from
        // AccountCallback.
        val expireManager = MemberExpireManager.getInstance()
        val expireListener = expireManager.accountListener
        if (expireListener != null) {
            AccountCallback.removeAccountListener(expireListener)
            expireManager.accountListener = null
        }
        LoginToPayManager.getInstance().pauseCountdown()

        PayManager.getPayBusiness()
        // The subscription is unsubscribed and set to null, so a second call skips it.
        if (registerSubscription != null) {
            registerSubscription!!.unsubscribe()
            registerSubscription = null
        }
        //销毁
        val reminderManager = UnpaidReminderManager.getInstance()
        UnpaidReminderManager.log("重置数据")
        UnpaidReminderManager.log("清空存储的支付失败套餐信息")
        reminderManager.vipPackage = null
        reminderManager.dialogShown = false
        reminderManager.clickCallback = null
        reminderManager.soundFilePath = ""
        reminderManager.pendingPay = false

        //重设协议数据
        UserProtocolManager.vipProtocolChecked = false
        UserProtocolManager.subProtocolChecked = false
    }

    /**
     * Returning true enables the orientation listener for this screen.
     */
    override fun registerOrientationEventListener(): Boolean {
        return true
    }

    /**
     * Applies the notch insets. The error page's back button gets the left inset as its margin,
     * and the arrow box gets left, top and right + 50. The activity entry moves only when the
     * right inset is over 130 on large screens or over 60 otherwise. Example: right = 80 moves it
     * on a normal screen but not on a large one.
     */
    override fun onNotchUpdate(left: Int, top: Int, right: Int, bottom: Int) {
        super.onNotchUpdate(left, top, right, bottom)
        val errorLayout = this.errorLayout!!
        val params: ViewGroup.MarginLayoutParams =
            errorLayout.binding.rlBack.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(left, 0, 0, 0)
        errorLayout.binding.rlBack.layoutParams = params
        val arrowWidget = floatWidget
        if (arrowWidget != null) {
            val floatLayout = arrowWidget.arrowBox
            if (floatLayout != null) {
                // 圆角半径+底部间距+刘海屏（底部或顶部）左右粗略适配
                LayoutUtil.adapterView4RL(
                    floatLayout,
                    0f, 0f, left.toFloat(),
                    top.toFloat(), (right + 50).toFloat(), 0f
                )
            }
        }

        // 活动入口刘海左右适配
        if (activityEntryLayout != null && right > if (UiSizeHelper.getInstance().isLargeScreen) 130 else 60) {
            LayoutUtil.adapterView4RL(
                activityEntryLayout,
                0f, 0f, 0f,
                210f, right.toFloat(), 0f
            )
        }
    }

    /**
     * Only calls super.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    /**
     * The user-slide flag is turned off first, so onScrollChanged keeps the selection during the
     * programmatic scroll. A listPosition of -1 scrolls to the 360-unit arrow offset, -2 scrolls
     * to the bottom, and any other in-range position scrolls that directory item to the top of the
     * scroll view.
     */
    private fun scrollToFloatTitle(bean: MemberFloatTitleBean) {
        scrollView!!.setIsScrollByUserSlide(false)
        LogUtil.e("Nemo", bean.listPosition)
        if (bean.listPosition == -1) {
            scrollView!!.smoothScrollTo(0, LayoutUtil.getUnitSize(360).toInt())
        } else if (bean.listPosition == -2) {
            scrollView!!.fullScroll(View.FOCUS_DOWN)
        } else {
            val listWidget = directoryWidget!!
            val position = bean.listPosition
            val itemView: View? = if (position >= 0 && position < listWidget.itemViews.size) {
                listWidget.itemViews[position]
            } else {
                null
            }
            if (itemView != null) {
                val location = IntArray(2)
                itemView.getLocationOnScreen(location)
                // The scroll view's screen Y is measured once, on the first use, and cached.
                // Example: item at screen y 1500 with the scroll view at 120 gives
                // smoothScrollBy(0, 1380).
                if (scrollOffset == 0) {
                    val mainLocation = IntArray(2)
                    scrollView!!.getLocationOnScreen(mainLocation)
                    scrollOffset = mainLocation[1]
                }
                val itemY = location[1]
                val distance = itemY - scrollOffset
                scrollView!!.smoothScrollBy(0, distance)
            }
        }
    }

    /**
     * Any chain that still exists is resumed before the widgets get onResume.
     */
    override fun onResume() {
        super.onResume()
        val chainManager = PayChainManager.getInstance()
        chainManager.resultChain?.resume()
        chainManager.secondaryChain?.resume()
        chainManager.paySuccessChain?.resume()
        chainManager.payCancelChain?.resume()
        dispatchToWidgets { widget: WidgetLifecycle ->
            widget.onResume()
            false
        }
    }

    /**
     * Sends a click to whichever plan layout holds planInfo, default or ind. It does nothing when
     * the purchase widget or plan group is missing, the plan list is empty, or neither list
     * contains the package.
     */
    private fun refreshPackageItem(position: Int, planInfo: VipPackageInfoBean, force: Boolean) {
        val purchaseWidget = mainWidget ?: return
        val groupLayout = purchaseWidget.planGroupLayout ?: return
        if (!groupLayout.memberPlanList.isEmpty()) {
            val planLayout: MemberPlanJavaLayout
            if (groupLayout.defaultMemberPlanList.contains(planInfo)) {
                planLayout = groupLayout.binding.layMemberPlansDefault
            } else {
                if (!groupLayout.indMemberPlanList.contains(planInfo)) {
                    return
                }
                planLayout = groupLayout.binding.layMemberPlansInd
            }

            planLayout.onPlanClick(position, planInfo, force)
        }
    }

    /**
     * Offline taps only show a toast and leave the error page up. Online, the page is hidden and
     * data reloads with the full loading page.
     */
    private fun onRetryClick(view: View?) {
        if (!NetUtil.isNetActive()) {
            ToastUtil.showToastShort("网络未连接，请检查网络设置")
            return
        }
        errorLayout!!.visibility = View.GONE
        refreshData(true)
    }

    /**
     * A null callback does nothing. Each widget's exception is handled as in onCreate's attach
     * loop: printed, or rethrown when BBHelper.isDebug() is true. The Boolean result is never
     * read.
     */
    fun dispatchToWidgets(callback: WidgetCallback?) {
        for (widget in widgets) {
            if (callback != null) {
                try {
                    callback.onWidget(widget)
                } catch (t: Throwable) {
                    t.printStackTrace()
                    if (BBHelper.isDebug()) {
                        throw t
                    }
                }
            }
        }
    }

    /**
     * Hides both loading forms: the page layout and the shared dialog held in MemberWidgetRef,
     * which is dismissed and dropped. backAllowed turns true 500 ms later.
     */
    fun dismissLoading() {
        logMessage("dismissLoading")
        if (loadingLayout != null) {
            loadingLayout!!.hideLoading()
        }
        try {
            if (MemberWidgetRef.widgetRef?.get() != null) {
                MemberWidgetRef.widgetRef?.get()?.dismiss()
            }
            MemberWidgetRef.widgetRef?.clear()
            MemberWidgetRef.widgetRef = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        HandlerUtil.postTaskDelay(Runnable { backAllowed = true }, 500L)
    }

    /**
     * Recreates the weak reference if it is missing, then returns its target with !!.
     */
    override fun getActivity(): Activity {
        if (activityRef == null) {
            activityRef = WeakReference<Activity>(this)
        }
        return activityRef!!.get()!!
    }

    /**
     * 刷新数据信息
     *
     * @param isShowLoading 是否展示加载页面
     */
    fun refreshData(isShowLoading: Boolean) {
        LogUtil.e("MemberCenter_Test_Tag", "refreshData")
        if (isShowLoading) {
            // 加载中
            loadingLayout?.showLoading()
        } else {
            // 加载中
            try {
                MemberCenterLogTag.logStackTrace()
                val currentRef = MemberWidgetRef.widgetRef
                if (currentRef == null || currentRef.get() == null) {
                    val dialog = LoadingDialog2(this, R.style.MemberCenterDialog)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setContentView(R.layout.member_dialog_loading)
                    dialog.messageView = dialog.findViewById<TextView>(R.id.tv)
                    MemberWidgetRef.widgetRef = WeakReference(dialog)
                }
                val dialogRef = MemberWidgetRef.widgetRef
                if (dialogRef != null) {
                    val dialog = dialogRef.get()
                    dialog?.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        ConfigManager.getInstance().requestCategoryData(
            "MembershipCenter",
            true,
            object : IConfigManager.RequestCallback {

                // Posts a ConfigUpdateTask with this activity and its class name to the UI thread.
                private fun notifyConfigUpdated(activity: MemberCenterActivity) {
                    logMessage("全局配置更新")
                    LogUtil.e("MemberCenter_Test_Tag", "全局配置更新")
                    val name = activity.javaClass.name
                    HandlerUtil.runOnUiThread(ConfigUpdateTask(activity, name))
                }

                // Runs the same steps whatever isSuccess is.
                override fun onResult(isSuccess: Boolean) {
                    LogUtil.e("MemberCenter_Test_Tag", "全局配置请求结束")
                    logMessage("全局配置请求结束")
                    val activity = this@MemberCenterActivity
                    val pendingCallbacks = activity.concurrencyManager
                    // Stores a task that announces the config update as finishTask, and copies the
                    // current entries into listeners.
                    pendingCallbacks.finishTask = Runnable { notifyConfigUpdated(activity) }
                    pendingCallbacks.listeners.clear()
                    pendingCallbacks.listeners.addAll(pendingCallbacks.entries)
                    val message = "start,数量为：" + pendingCallbacks.listeners.size
                    if (BBHelper.isDebug()) {
                        MemberCenterLogTag.showLog(message, "ConcurrencyEventManager")
                    }
                    for (entry in pendingCallbacks.entries) {
                        val entryCallback = entry.callback
                        if (entryCallback != null) {
                            // Every pending entry is assumed to carry a
                            // MemberWidgetCallback. Any other callback type throws
                            // ClassCastException here.
                            val callback = entryCallback as MemberWidgetCallback
                            // For every pending entry, payment verification is required again and
                            // the explored and clicked package IDs in both plan layouts are
                            // cleared. A hidden plan group reloads its plan groups and skips the
                            // coupon load. A visible one loads coupons.
                            val owner = callback.owner
                            owner.needPayVerify = true
                            val layout = owner.planGroupLayout
                            val defaultLayout = layout.binding.layMemberPlansDefault
                            defaultLayout.exploredPackageIds.clear()
                            defaultLayout.clickedPackageIds.clear()
                            val indLayout = layout.binding.layMemberPlansInd
                            indLayout.exploredPackageIds.clear()
                            indLayout.clickedPackageIds.clear()
                            if (callback.owner.planGroupLayout.visibility != View.VISIBLE) {
                                callback.owner.logPurchase("初始化会员套餐信息 loadMemberCouponEvent onAllStart")
                                callback.owner.loadPlanGroups()
                                continue
                            }
                            val couponLoader = CouponManager.couponLoader
                            CouponManager.log("loadCoupons 444444")
                            couponLoader.loadCoupons()
                        }
                    }
                    val unpaidReminderManager = UnpaidReminderManager.getInstance()
                    // 获取远程音频地址
                    var url = ConfigManager.getInstance().getConfig(
                        "matrix_VIP_Un_Pay_Remind",
                        "sound_url",
                        ""
                    )
                    if (TextUtils.isEmpty(url)) {
                        UnpaidReminderManager.log("sound_url" + "音频地址为空")
                    } else {
                        UnpaidReminderManager.log("音频地址：$url")
                        DownloadManager.download(
                            url,
                            DownloadStatusListener(
                                unpaidReminderManager,
                                "sound_url"
                            )
                        )
                    }
                    // 获取远程音频地址
                    url = ConfigManager.getInstance().getConfig(
                        "matrix_VIP_Un_Pay_Remind",
                        "soud_url_product",
                        ""
                    )
                    if (TextUtils.isEmpty(url)) {
                        UnpaidReminderManager.log("soud_url_product" + "音频地址为空")
                    } else {
                        UnpaidReminderManager.log("音频地址：$url")
                        DownloadManager.download(
                            url,
                            DownloadStatusListener(
                                unpaidReminderManager,
                                "soud_url_product"
                            )
                        )
                    }
                    // 获取远程引导图地址
                    val image = ConfigManager.getInstance().getConfig(
                        "matrix_VIP_CancelAlert_Banner",
                        VipCancelAlertBannerConfigBean(),
                        VipCancelAlertBannerConfigBean::class.java
                    ).image
                    val fileName = VipCancelAlertBannerConfigBean.FILE_NAME
                    MemberBusinessHelper.businessImpl?.savePNG(image, fileName)
                }
            })
    }

    /**
     * 账号监听
     */
    private fun initAccountListener() {
        // When the login status changed, data reloads with the dialog. enabled has just been set
        // to true, so the countdown starts only if the chain was started, and that started flag is
        // then cleared. Without a status change, a logged-in user's info widget rebinds to its
        // layout type.
        val listener = object : IAccountListener() {
            override fun loginStateChange(isLogin: Boolean, isStatusChange: Boolean) {
                super.loginStateChange(isLogin, isStatusChange)
                logMessage("loginStateChange, isLogin=$isLogin, isLoginStatusChange=$isStatusChange")

                PayChainManager.getInstance().enabled = isStatusChange
                if (isStatusChange) {
                    refreshData(false)
                    val chainManager = PayChainManager.getInstance()
                    if (chainManager.enabled) {
                        if (!chainManager.started) {
                            return
                        }
                        chainManager.started = false
                    }
                    LoginToPayManager.getInstance().startCountdown()
                } else if (isLogin) {
                    // 让管理的内容绑定用户布局
                    val infoWidget = userInfoWidget
                    if (infoWidget != null) {
                        val boundView = infoWidget.boundView
                        if (boundView is MemberUserLayout) {
                            infoWidget.bindUserLayout(boundView)
                        } else if (boundView is MemberUserLayoutApp) {
                            infoWidget.bindAppLayout(boundView)
                        }
                    }
                }
            }
        }
        accountListener = listener
        AccountCallback.addAccountListener(listener)
        // The listener is registered before the sync starts, so it is in place for any change the
        // sync reports.
        AccountManager.accountCore.synAccountData()
        // Closing the loading page is debounced for 500 ms. It sets forceClose, so finish() takes
        // the path that skips the exit chain.
        loadingLayout?.setOnCloseListener {
            if (Once.beenDone(500L, "layLoading")) {
                return@setOnCloseListener
            }
            forceClose = true
            Once.markDone("layLoading")
            finish()
        }
        // scrollView must already exist from initViews, because the !! here would throw otherwise.
        scrollView!!.setOnScrollListener { t ->
            onScrollChanged(t)
        }
    }

    /**
     * The back key is ignored until 500 ms after loading was dismissed.
     */
    override fun onBackPressed() {
        if (!backAllowed) return
        super.onBackPressed()
    }

    override fun onPause() {
        dispatchToWidgets { widget: WidgetLifecycle ->
            widget.onPause()
            false
        }
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // This lambda calls no widget method. It only returns false for each widget.
        dispatchToWidgets { false }
    }

    override fun onStop() {
        dispatchToWidgets { false }
        super.onStop()
        // The login-to-pay countdown pauses after the stop is forwarded.
        LoginToPayManager.getInstance().pauseCountdown()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        dispatchToWidgets { widget: WidgetLifecycle ->
            widget.onWindowFocusChanged(hasFocus)
            false
        }
    }

    companion object {
        @JvmStatic
        fun shouldRefreshUser(activity: MemberCenterActivity): Boolean {
            return PayManager.get().hasShowQrCode() || AccountManager.business
                .refreshUserInfoBusiness.isRefreshUserInfo()
        }

        @JvmStatic
        fun start(
            activity: Activity,
            callbackMethod: String?,
            fromPush: Boolean,
            playExposureSound: Boolean,
            requestCode: Int,
            needVerify: Boolean
        ) {
            if (Once.beenDone(800L, MemberCenterActivity::class.java.canonicalName)) {
                return
            }
            if (AnalysisManager.aiolos() != null) {
                AnalysisManager.aiolos().recordEvent("BAF2962CF_6F96_2577_61A0_BEC986266FB0")
            }
            Once.markDone(MemberCenterActivity::class.java.canonicalName)
            AnalysisManager.recordEvent("BAF2962CF_6F96_2577_61A0_BEC986266FB0")
            val intent = Intent(activity, MemberCenterActivity::class.java)
            intent.putExtra("CALLBACK_METHOD_KEY", callbackMethod)
            intent.putExtra(
                "EXTRAS_KEY_PLAY_EXPOSURE_SOUND",
                playExposureSound
            )
            intent.putExtra("needVerify", needVerify)
            if (fromPush) {
                val canonicalName = MemberCenterActivity::class.java.canonicalName
                MemberBusinessHelper.businessImpl?.addFlagFromPush(intent, canonicalName)
            }
            if (requestCode == DEFAULT_INDEX) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
            activity.overridePendingTransition(0, 0)
        }

        /**
         * The requestCode that start treats as "no result wanted".
         */
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun logMessage(s: String) {
            // Every log line from this screen goes out under the "MemberCenterActivity" tag.
            MemberCenterLogTag.showLog(s, "MemberCenterActivity")
        }
    }
}
