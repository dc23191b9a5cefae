/*
 * Connects the splash ad SDK callbacks to the startup view. createView builds a StartupImageView
 * on the UI thread and registers this controller as the ad listener, so the SDK callbacks then
 * drive either the view or the close callback. Two flags, reset on each createView, make error and
 * dismiss handling run at most once per view. Activity lifecycle events go both to AdBasePao for
 * the current activity and to the view.
 */
package com.jalnoren.plugin.startupview.managers

import android.content.Context
import com.jalnoren.app.App
import com.jalnoren.plugin.startupview.widget.StartupImageView
import com.jalnoren.plugin.startupview.widget.StartupView
import com.jalnoren.plugins.interfaces.BBADSplashActionListener
import com.jalnoren.plugins.pao.AdBasePao
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.UIUtil

/**
 * 启动控制器，与广告系统协作，负责广告回调、UI 创建与移除等逻辑。
 */
open class StartupController(private val closeListen: () -> Unit) : BBADSplashActionListener() {

    private var adErrored = false
    private var alreadyShowEnd = false

    var startupView: StartupView? = null
    /**
     * Passed to StartupImageView when the view is created. The default 1 equals
     * StartupLog.StartupType.COLD_START.
     */
    open var startupType = 1

    var isAdErrored: Boolean
        get() = adErrored
        set(value) {
            adErrored = value
        }

    var isAlreadyShowEnd: Boolean
        get() = alreadyShowEnd
        set(value) {
            alreadyShowEnd = value
        }

    /**
     * The view is built inside a posted task, so startupView is still null right after this
     * returns. Lifecycle calls that arrive before the task runs reach only AdBasePao.
     */
    fun createView(context: Context) {
        UIUtil.postTaskSafely {
            adErrored = false
            alreadyShowEnd = false
            val imageView = StartupImageView(context, startupType)
            // When the image view requests a third-party ad, the SDK receives the container and
            // this controller. Its later callbacks therefore land in onADDismiss and onADError.
            imageView.showThirdPartAdAction = { frameLayout ->
                if (this@StartupController == null) {
                    BBLogUtil.startupFlow("BaseStartupSystem#initView#BaseStartupSystem 为空")
                } else {
                    BBLogUtil.startupFlow("BaseStartupSystem#initView#BaseStartupSystem 不为空")
                }
                AdBasePao.showSplash(frameLayout, this@StartupController)
            }
            startupView = imageView
            imageView.closeListen = closeListen
        }
    }

    open fun removeView() {
        startupView?.onShow()
    }

    fun onPadModeChanged(isChangeToPad: Boolean) {
        startupView?.adjustLayout()
    }

    open fun onActivityResume() {
        App.get().getCurrentAct()?.let { act ->
            AdBasePao.splashOnResume(act)
        }
        startupView?.onResume()
    }

    open fun onActivityPause() {
        App.get().getCurrentAct()?.let { act ->
            AdBasePao.splashOnPause(act)
        }
        startupView?.onPause()
    }

    open fun onActivityDestroy() {
        App.get().getCurrentAct()?.let { act ->
            AdBasePao.splashOnDestroy(act)
        }
        startupView?.onDestroy()
    }


    // region 广告接口
    override fun onADClick() {
    }

    override fun onADDismiss() {
        BBLogUtil.startupFlow("BaseStartupSystem#onADDismiss，开始, isAlreadyShowEnd: $alreadyShowEnd")
        // This guard makes closeListen fire only once, even if dismiss is reported repeatedly. An
        // earlier error does not block it, because onADError never sets alreadyShowEnd.
        if (!alreadyShowEnd) {
            BBLogUtil.startupFlow("BaseStartupSystem#onADDismiss，成功")
            alreadyShowEnd = true
            closeListen()
        }
    }

    override fun onADError(msg: String) {
        // An error is handled only once, and only before a dismiss. It calls the view's onStart
        // instead of closeListen.
        if (!adErrored) {
            if (!alreadyShowEnd) {
                adErrored = true
                startupView?.onStart()
            }
        }
    }

    override fun onADPass() {
    }
    // endregion
}
