/*
 * Wires a login prompt and two follow-up steps into one event chain for the parent center screen.
 * launch builds a SingleChainEventManager bound to the activity, adds the login interceptor, the
 * dialog chain from MemberCenterPao and the insert interceptor, then starts it. resume and unbind
 * forward to that same manager. The login interceptor holds the pending ChainEvent and dispatches
 * it when the login flow ends, so later steps wait for the login page. A stored timestamp limits
 * the login page to once per calendar day.
 */
package com.jalnoren.plugin.pcaccount

import android.app.Activity
import android.text.TextUtils
import com.jalnoren.app.App
import com.jalnoren.plugins.pao.MemberCenterPao
import com.jalnoren.plugins.pao.ParentCenterInsertPao
import com.jalnoren.utils.ApkUtil
import com.jalnoren.utils.DateUtil
import com.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.pc.core.utils.SpUtil
import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener
import com.ralbetec.jalnoren.base.chainevent.ChainEvent
import com.ralbetec.jalnoren.base.chainevent.ChainEventInterceptor
import com.ralbetec.jalnoren.base.chainevent.SingleChainEventManager
import com.ralbetec.jalnoren.pc.core.manager.LoginManager
import java.util.Date

/**
 * 在家长中心事件链中串入登录引导：未登录时每天最多弹出一次登录页面，
 * 登录流程结束后继续触发后续弹窗与插屏。
 */
class PcAccountChainLauncher {

    /**
     * Priority values handed to the chain manager: the login interceptor reports 1000 and the
     * insert interceptor reports 100.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ChainPriority {
        companion object {
            const val LOW_PRIORITY = 100
            const val HIGH_PRIORITY = 1000
        }
    }

    /**
     * Null until launch runs; resume and unbind use safe calls, so calling them earlier does
     * nothing.
     */
    private var chainManager: SingleChainEventManager? = null

    /**
     * 绑定 Activity 并启动事件链。
     */
    fun launch(activity: Activity) {
        startChain(activity)
    }

    fun resume() {
        chainManager?.resume()
    }

    /**
     * 解除 Activity 绑定。
     */
    fun unbind() {
        chainManager?.unbindActivity()
    }

    /**
     * 创建事件链，依次添加拦截器后启动。
     */
    private fun startChain(activity: Activity) {
        // The activity is bound before any interceptor is added, and startEvent runs only after
        // all three steps are registered.
        chainManager = SingleChainEventManager("家长中心").apply {
            bindActivity(activity)
        }
        addLoginInterceptor()
        addParentCenterDialog()
        addInsertInterceptor(activity)
        chainManager?.startEvent()
    }

    /**
     * 将登录逻辑作为链上某个事件，使其与后续事件保持顺序。
     */
    private fun addLoginInterceptor() {
        val loginInterceptor = LoginPopupInterceptor()
        chainManager?.addInterceptor(loginInterceptor)
    }

    private fun addParentCenterDialog() {
        MemberCenterPao.addParentCenterDialogChain(chainManager)

    }

    private fun addInsertInterceptor(activity: Activity) {
        // The activity's toString is captured now so the interceptor can later check that the same
        // activity is still current.
        val interceptor = ParentCenterInsertInterceptor(activity.toString())
        chainManager?.addInterceptor(interceptor)
    }


    class ParentCenterInsertInterceptor(private val activityName: String) : ChainEventInterceptor() {
        override fun getDesc(): String {
            return "家长中心插屏"
        }

        override fun onInterceptChainEvent(isFirst: Boolean, showEvent: ChainEvent?): Boolean {
            // The insert is shown only when the network is active, an insert for this slot is
            // loaded and the current activity matches; every other case returns false.
            if (NetUtil.isNetActive()) {
                if (ParentCenterInsertPao.isParentCenterInsertLoad("16")) {
                    val curAct = App.get().curAct
                    // If the current activity's toString differs from the captured one, for
                    // example after the user moved to another screen, nothing is shown.
                    if (!TextUtils.equals(activityName, curAct?.toString())) {
                        return false
                    }
                    val result = ParentCenterInsertPao.showParentCenterInsert(
                        curAct,
                        "16",
                        null
                    )
                    // The chain receives whatever showParentCenterInsert reports, so a failed show
                    // also returns false.
                    return result
                }
            }
            return false
        }

        override fun getPriority(): Int {
            return ChainPriority.LOW_PRIORITY
        }
    }


    class LoginPopupInterceptor : ChainEventInterceptor() {
        override fun getDesc(): String = "登录弹窗"
        override fun getPriority(): Int = ChainPriority.HIGH_PRIORITY
        override fun onInterceptChainEvent(isFirst: Boolean, showEvent: ChainEvent?): Boolean {
            // A stored value of 0L means the prompt has never been shown.
            val lastLoginShowDate = SpUtil.getLong(
                "SHOW_ENTRANCE_LOGIN_TIME",
                0L
            )
            // The prompt is skipped when the user is already logged in, on the domestic-channel
            // international app, or when it was already shown today; e.g. a stored time of 09:00
            // checked at 15:00 the same day gives false.
            return if (LoginManager.isLogin() || ApkUtil.isDomesticChannelInternationalApp() ||
                (lastLoginShowDate != 0L && DateUtil.isSameDay(Date(lastLoginShowDate)))
            ) {
                false
            } else {
                // 启动登录页面，登录流程结束后继续后续事件，拦截当前事件
                SpUtil.putLong(
                    "SHOW_ENTRANCE_LOGIN_TIME",
                    System.currentTimeMillis()
                )
                LoginManager.login(
                    App.get().curAct,
                    1,
                    LoginEndListener(showEvent)
                )
                // Returning true holds the current event; LoginEndListener dispatches it later.
                true
            }
        }

        private class LoginEndListener(val event: ChainEvent?) : ILoginListener() {

            override fun success() {
            }

            override fun cancel() {
            }

            override fun onStart() {
            }

            /**
             * The held event is dispatched here whatever the outcome, since success and cancel are
             * empty; a null event is skipped.
             */
            override fun onEnd() {
                event?.dispatch()
            }

        }
    }
}
