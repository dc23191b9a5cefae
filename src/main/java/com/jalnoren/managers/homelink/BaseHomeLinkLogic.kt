/*
 * Builds a chain of popups shown on entering the home page and drives it to its end. init binds
 * the activity, registers an RxBus listener, adds interceptors for insufficient space, update,
 * rest, an optional member-center step and welcome insert, and a final go-back step, each ranked
 * by a HomePriority value, and then starts the chain. On its first call, each interceptor either
 * opens a window and returns true, or returns false. For a window that returned true, the chain
 * moves on when a matching RxBus message calls next with that interceptor's desc. The go-back step
 * finishes the activity and calls onDestroy, which unregisters the listener and drops the manager.
 */
package com.jalnoren.managers.homelink

import android.app.Activity
import com.jalnoren.homepage.HomePageManager
import com.jalnoren.managers.GameBusinessConfigManager
import com.jalnoren.managers.UpdateManager
import com.jalnoren.plugins.pao.AdBasePao
import com.jalnoren.plugins.pao.MagicViewPao
import com.jalnoren.plugins.pao.MemberCenterPao
import com.jalnoren.plugins.pao.RestPao
import com.jalnoren.plugins.pao.TimerPao
import com.jalnoren.utils.ApkUtil
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.SdUtil
import com.ralbetec.jalnoren.pc.core.utils.SpUtil
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.chainevent.ChainEvent
import com.ralbetec.jalnoren.base.chainevent.ChainEventInterceptor
import com.ralbetec.jalnoren.base.chainevent.SingleChainEventManager
import com.ralbetec.jalnoren.baseservice.BBAppHelper
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil
import com.ralbetec.jalnoren.utils.RxBus
import java.lang.ref.WeakReference
import kotlin.annotation.AnnotationRetention
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

/**
 * @Description: 管理进入首页弹窗的优先级的工具类。此类中存放管理进入首页的优先级，请尽量将优先级管理放在此类下
 *
 * 注意⚠️⚠️⚠️⚠️：不能放一些不属于处理进入首页弹窗的优先级逻辑在此类下面，尤其跟启动流程相关，也不能放一些不属于首页的同步逻辑又依赖此类的回调，这样容易耦合，
 *              导致后续处理比较复杂。
 */

open class BaseHomeLinkLogic {

    /**
     * Held weakly so the chain does not keep the activity alive; it is read through activity and
     * cleared in onDestroy.
     */
    var mWeakActivity: WeakReference<Activity>? = null
    /**
     * Kept so onDestroy can unregister the same RxBus subscription that initRxBus created.
     */
    private var observable: Observable<String>? = null

    /**主页弹窗行为链标记*/
    val TAG: String = "欢迎页弹窗链"

    /**行为链管理器*/
    var chainEventManager: SingleChainEventManager? = object : SingleChainEventManager(TAG) {}
    /**
     * Null after the activity is collected or after onDestroy clears the reference.
     */
    val activity: Activity?
        get() = mWeakActivity?.get()

    /**
     * Each FINISH_ message and RX_BUS_KEY_REST must be posted under RXBUS_TAG; initRxBus maps each
     * one to next() with the desc of the interceptor it completes.
     */
    companion object {
        /**RxBus的TAG*/
        const val RXBUS_TAG: String = "StartWindowsLinksManger"
        //内部传递标记⬇️
        //完成升级弹窗
        const val FINISH_UPDATE_WINDOW: String = "finish_update_window"
        //完成空间不足弹窗
        const val FINISH_INSUFFICIENT_SPACE_WINDOW: String = "finish_insufficient_space_window"
        //完成欢迎页插屏窗口
        const val FINISH_WELCOME_INSERT_WINDOW: String = "finish_welcome_insert_window"

        // Advances the chain past the interceptor whose desc is the rest page.
        const val RX_BUS_KEY_REST: String = "rx_bus_key_rest_for_home"

        //是否显示空间不足弹窗
        const val IS_SHOW_INSUFFICIENT_SPACE_WINDOWN: String =
            "is_show_insufficient_space_windown"
    }

    /**
     * The annotation is source-only and mainly serves as a namespace for the priority constants
     * below.
     */
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class HomePriority {
        companion object {
            const val INSUFFICIENT_SPACE: Int = 1000 //空间不足弹窗的优先级
            const val UPDATE: Int = 900 //升级弹窗的优先级
            const val BABY_INFO: Int = 800 //宝贝信息相关弹窗的优先级
            const val CAMPAIGN: Int = 700 //所有活动的优先级放这个
            /**
             * REST sits between CAMPAIGN and WELCOME_INSERT, and WELCOME_INSERT also checks
             * RestPao.isInRest itself.
             */
            const val REST: Int = 650 //防沉迷
            const val WELCOME_INSERT: Int = 300 //弹出欢迎插屏
            const val GO_BACK_TO_HOME_PAGE: Int = 200 //欢迎页拦截，目的是弹窗回到欢迎页
        }
    }

    private val CURRENT_DEFAULT_BREAK_PRIORITY: Int = -1 //当前一个默认的弹窗行为链的优先级

    /**重置activity*/
    private fun resetActivity(pActivity: Activity) {
        showLog("resetActivity00000")
        showLog("resetActivity11111")

        mWeakActivity = WeakReference(pActivity)
        showLog("resetActivity22222")
    }

    /**初始化相关*/
    fun init(pActivity: Activity) {
        // The activity is bound before any interceptor is added, and startEvent runs only after
        // initSet has registered the listener and every interceptor.
        chainEventManager?.bindActivity(pActivity)

        resetActivity(pActivity) //绑定弹窗链对应的activity
        initSet()
        chainEventManager?.startEvent()
    }

    /**获取当前的一些配置*/
    private fun initSet() {
        showLog("init")
        initRxBus() //初始化RxBus
        initInsufficientSpace() //初始化空间不足弹窗
        initUpdate() //初始化升级弹窗
        initRest() //初始化防沉迷
        //首次安装且首次启动此版本时不弹首页插屏位置相关弹窗
        if (BBAppHelper.getAppStartInfo().isFirstInstall && BBAppHelper.getAppStartInfo().isFirstStartCurVersion) {
            showLog("首次启动, 不弹首页插屏位置相关弹窗")
        } else {
            // This may pass null if the weak reference is already empty.
            MemberCenterPao.addHomePageDialogChain(mWeakActivity?.get())
            initWelcomeInsert()
        }

        // Added last on both branches, so the go-back step is always registered.
        initGoBackToHomePage() //初始化回到欢迎页
    }

    /**初始化空间不足弹窗*/
    fun initInsufficientSpace() {
        chainEventManager?.addInterceptor(object : ChainEventInterceptor() {

            override fun getDesc(): String {
                return "空间不足弹窗"
            }

            override fun getPriority(): Int {
                return HomePriority.INSUFFICIENT_SPACE
            }

            override fun onInterceptChainEvent(
                isFirst: Boolean,
                event: ChainEvent,
            ): Boolean {
                // Only the first interception can open the window; any later call returns false.
                if (isFirst) {
                    // Returns true after opening the space activity; the chain continues when
                    // FINISH_INSUFFICIENT_SPACE_WINDOW arrives.
                    if (initInsufficientSpaceIsShow()) {
                        initInsufficientSpaceShow()
                        return true
                    } else {
                        return false
                    }
                } else {
                    return false
                }
            }
        })
    }

    /**初始化升级弹窗*/
    fun initUpdate() {
        chainEventManager?.addInterceptor(object : ChainEventInterceptor() {

            override fun getDesc(): String {
                return "升级弹窗"
            }

            override fun getPriority(): Int {
                return HomePriority.UPDATE
            }

            override fun onInterceptChainEvent(
                isFirst: Boolean,
                event: ChainEvent,
            ): Boolean {
                if (isFirst) {
                    if (UpdateManager.isUpdate()) { //有升级信息时弹升级弹窗
                        // The launch result is passed through: true means a window was opened and
                        // FINISH_UPDATE_WINDOW is then needed to continue, while false lets the
                        // chain proceed at once.
                        return UpdateManager.launchJalnorenUpdate()
                    } else {
                        return false
                    }
                } else {
                    return false
                }
            }
        })
    }

    /**初始化防沉迷*/
    fun initRest() {
        chainEventManager?.addInterceptor(object : ChainEventInterceptor() {

            override fun getDesc(): String {
                return "休息页面"
            }

            override fun getPriority(): Int {
                return HomePriority.REST
            }

            override fun onInterceptChainEvent(
                isFirst: Boolean,
                event: ChainEvent,
            ): Boolean {
                showLog("${getDesc()},  isFirst:${isFirst}")
                if (isFirst) {
                    // When this returns true, the chain waits for RX_BUS_KEY_REST.
                    return TimerPao.checkIntoRest()
                } else {
                    return false
                }
            }
        })
    }

    /**初始化欢迎页插屏*/
    private fun initWelcomeInsert() {
        chainEventManager?.addInterceptor(object : ChainEventInterceptor() {

            override fun getDesc(): String {
                return "欢迎页插屏弹窗"
            }

            override fun getPriority(): Int {
                return HomePriority.WELCOME_INSERT
            }

            override fun onInterceptChainEvent(
                isFirst: Boolean,
                event: ChainEvent,
            ): Boolean {
                showLog("${getDesc()}, isFirst:${isFirst}")
                if (isFirst) {
                    //如果当前处于休息页面阶段，则不弹欢迎页插屏
                    if (RestPao.isInRest()) {
                        return false
                    }
                    if (GameBusinessConfigManager.isSupportShowWelcomeInsert) { //可以支持显示欢迎页插屏
                        if (AdBasePao.isAdWelcomeInsertLoaded()) { //欢迎页插屏广告有加载成功，如果为false则不会走欢迎页插屏
                            // Returns true only when the config allows the insert and the ad is
                            // loaded; FINISH_WELCOME_INSERT_WINDOW then advances the chain.
                            AdBasePao.showWelcomeInsertActivity()
                            return true
                        }
                    }
                }
                return false
            }
        })
    }

    /**初始化回到欢迎页*/
    private fun initGoBackToHomePage() {
        chainEventManager?.addInterceptor(object : ChainEventInterceptor() {

            override fun getDesc(): String {
                return "回到欢迎页"
            }

            override fun getPriority(): Int {
                return HomePriority.GO_BACK_TO_HOME_PAGE
            }

            override fun onInterceptChainEvent(
                isFirst: Boolean,
                event: ChainEvent,
            ): Boolean {
                if (isFirst) { //只要是第一次拦截，就做拦截处理就行了
                    // The work is posted to the UI thread, and the interceptor returns false
                    // without waiting for it. Inside, the activity is finished, the welcome dialog
                    // is removed, and the whole chain is torn down.
                    HandlerUtil.runOnUiThread(Runnable {
                        //关闭首页页面
                        showLog("finishAct():${activity}")
                        activity?.finish()

                        showLog("initMagicViewTime:${System.currentTimeMillis()}")

                        //尝试移除首页客态
                        HomePageManager.getInstance().removeWelcomeDialog()

                        // After this, chainEventManager is null, so later calls to onResume or the
                        // RxBus handler do nothing.
                        onDestroy()
                    })
                    return false
                } else {
                    return false
                }
            }
        })
    }

    /**初始化RxBus*/
    private fun initRxBus() {
        observable = RxBus.get().register(RXBUS_TAG, String::class.java)
        // Messages are dropped under backpressure, and each delivered string is posted again
        // through HandlerUtil before dispatch.
        observable?.observeOn(AndroidSchedulers.mainThread())
            ?.onBackpressureDrop()
            ?.doOnError({ e -> BBLogUtil.e(e.message) })
            ?.subscribe { s ->
                HandlerUtil.post {
                    showLog("StartWindowsLinksMangerRxBusAction:${s}")
                    // Each string passed to next must equal an interceptor's getDesc exactly; for
                    // example, FINISH_UPDATE_WINDOW maps to "升级弹窗". Unknown messages are ignored.
                    when (s) {
                        FINISH_WELCOME_INSERT_WINDOW -> { //欢迎插屏弹窗处理完毕
                            chainEventManager?.next("欢迎页插屏弹窗")
                        }
                        FINISH_INSUFFICIENT_SPACE_WINDOW -> { //空间不足弹窗处理完毕
                            chainEventManager?.next("空间不足弹窗")
                        }
                        FINISH_UPDATE_WINDOW -> { //版本更新结束，可以做进入首页效果
                            chainEventManager?.next("升级弹窗")
                        }
                        RX_BUS_KEY_REST -> {
                            chainEventManager?.next("休息页面")
                        }
                        else -> Unit
                    }
                }
            }
    }

    /**
     * 是否需要显示空间不足弹窗
     *
     * @return
     */
    private fun initInsufficientSpaceIsShow(): Boolean {
        // International builds and domestic-channel international builds never show the space
        // window.
        if (ApkUtil.isInternationalApp()) { //国际化app
            return false
        } else if (ApkUtil.isDomesticChannelInternationalApp()) { //国内渠道国际化app
            return false
        }

        //是否显示空间不足弹窗标记
        if (!SpUtil.getBoolean(IS_SHOW_INSUFFICIENT_SPACE_WINDOWN, true)) {
            return false
        }

        // The window is shown only when getGameSDAvailableSizeByte(200000000) returns exactly 0;
        // any other result hides it.
        val checkSpace: Long = SdUtil.getGameSDAvailableSizeByte(200000000)
        if (checkSpace == 0.toLong()) {
            return true
        }
        return false
    }

    /**展示空间不足弹窗*/
    private fun initInsufficientSpaceShow() {
        MagicViewPao.openInsufficientSpaceActivity()
    }

    /**展示行为链的流程*/
    fun showLog(msg: String) {
        // Logging happens only in debug builds; otherwise the message is discarded.
        if (BBHelper.isDebug()) {
            BBLogUtil.d("home_dialog_chain_tag", msg)
        }
    }

    /**清空相关*/
    fun onDestroy() {
        //取消注册相关
        if (observable != null) {
            // Uses the same observable instance that register returned, so that exact subscription
            // is removed.
            RxBus.get().unregister(RXBUS_TAG, observable)
        }

        // The referent is cleared before the field is nulled, so any other holder of this
        // WeakReference also sees null.
        mWeakActivity?.clear()
        mWeakActivity = null

        chainEventManager?.destroy()
        // After destroy, nulling the field turns every later chainEventManager?. call into a
        // no-op.
        chainEventManager = null
    }

    fun onResume() {
        // Forwards resume to the manager; this does nothing after onDestroy.
        chainEventManager?.resume()
    }
}
