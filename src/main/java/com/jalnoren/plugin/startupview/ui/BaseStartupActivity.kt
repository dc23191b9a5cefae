/*
 * Hosts the startup screen. onCreate picks a MainStartupSystem or HotStartupSystem controller from
 * the intent's page type. initView attaches the controller's view and then runs either the main
 * path or the splash-ad path, while lifecycle and fold events are forwarded to the controller. The
 * controller's close callback marks the start process done for type 1 and then finishes the
 * activity.
 */
package com.jalnoren.plugin.startupview.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.jalnoren.app.App
import com.jalnoren.base.BaseAppActivity
import com.jalnoren.plugin.startupview.PluginStartupView
import com.jalnoren.plugin.startupview.databinding.ActivityStartUpBinding
import com.jalnoren.plugin.startupview.managers.HotStartupSystem
import com.jalnoren.plugin.startupview.managers.MainStartupSystem
import com.jalnoren.plugin.startupview.managers.StartupController
import com.jalnoren.plugin.startupview.managers.StartupHelper
import com.jalnoren.plugins.interfaces.IADPollingRequestListener
import com.jalnoren.plugins.pao.AdBasePao
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.baseservice.manager.StartProcessManager
import com.ralbetec.jalnoren.utils.RxBus

/**
 * PluginStartupView  开屏页Activity
 */
open class BaseStartupActivity : BaseAppActivity() {

    companion object {
        const val PAGE_TYPE_KEY = "KEY_PAGE_TYPE"

        // 通过 start<T>(...) 启动对应方向的开屏页
        inline fun <reified T : Activity> start(activity: Activity?, type: Int) {
            // With a null activity nothing is launched; onCreate reads type back, and any value
            // other than 1 selects the hot controller.
            activity?.let {
                val intent = Intent(it, T::class.java)
                intent.putExtra(PAGE_TYPE_KEY, type)
                it.startActivity(intent)
            }
        }
    }

    // ------- View Binding -------
    private val binding = ActivityStartUpBinding.inflate(LayoutInflater.from(App.get()))

    // ------- 启动策略相关 -------
    private var controller: StartupController? = null

    /** 确保“启动完成”只触发一次 */
    private var finishPosted = false

    // ------- Activity 生命周期 -------
    override fun isAdaptFold(): Boolean = true

    override fun initContentView(): View = binding.root

    override fun setScreenRotation() {}

    /**
     * If startupType is null or neither 1 nor 2, only data collection and view attachment happen
     * here.
     */
    override fun initView() {
        // 1) 采集构建后可用的数据
        StartupHelper.initData()

        // 2) 绑定开屏视图
        controller?.let {
            it.createView(this)
            binding.startUpLayout.addView(it.startupView)
        }

        // 3) 根据类型执行不同流程
        when (controller?.startupType) {
            1 -> {
                // 主启动：不走广告，直接移除开屏
                StartProcessManager.getInstance().markStart(PluginStartupView.getTag())
                controller?.removeView()
            }
            2 -> {
                loadSplashAd()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 关闭当前页，执行后续流程
        val closedListener: () -> Unit = {
            if (controller?.startupType == 1) {
                // 仅在主启动类型标记完成
                StartProcessManager.getInstance().markDone(
                    PluginStartupView.getTag(),
                    this@BaseStartupActivity,
                    intent?.extras
                )
            }
            finish()
        }

        // 根据启动类型绑定 controller，并把“关闭页面”流程通知给控制器
        val currentIntent = intent
        // A null intent or a missing extra counts as 1 and selects MainStartupSystem, while type 2
        // selects HotStartupSystem.
        controller = if (currentIntent != null && currentIntent.getIntExtra(PAGE_TYPE_KEY, 1) != 1) {
            HotStartupSystem(closedListener)
        } else {
            MainStartupSystem(closedListener)
        }

        // The controller is set before super.onCreate, so it is already in place for any view
        // setup the base class runs there.
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        controller?.onActivityDestroy()
        super.onDestroy()
    }

    override fun onFoldChange(isChangeToPad: Boolean) {
        controller?.onPadModeChanged(isChangeToPad)
    }

    override fun onPause() {
        super.onPause()
        controller?.onActivityPause()
        if (controller?.startupType == 2) {
            // 通知魔法视图跳转状态
            RxBus.get().post("MAGIC_VIEW_IS_JUMP_ACTIVITY_LIFECYCLE", false)
        }
    }

    override fun onResume() {
        super.onResume()
        controller?.onActivityResume()
    }

    // ------- 广告处理 -------
    private fun loadSplashAd() {
        // Reset so this load can finish once more; finishOnce checks this flag.
        finishPosted = false
        // 有缓存：直接移除开屏
        if (StartupHelper.isSplashLoaded()) {
            controller?.removeView()
        } else {
            // 无缓存：走拉取广告流程
            AdBasePao.loadSplash(object : IADPollingRequestListener {
                override fun onFail() {
                    finishOnce()
                }

                override fun onSucceed() {
                    finishOnce()
                }
            })

            // 设置超时兜底
            val timeoutMs = AdBasePao.getHotLoadSplashLoadTimeOut()
                .toInt()
                .takeIf { it > 0 } ?: 5000
            // The timer runs whatever the load result is, and a value of 0 or below falls back to
            // 5000 ms, so 3000 waits 3 s but 0 waits 5 s; if the load answers first, this call is
            // ignored.
            UIUtil.postTaskDelay({ finishOnce() }, timeoutMs.toLong())
        }
    }

    /** 广告流程结束（成功、失败或超时）后只执行一次移除开屏 */
    private fun finishOnce() {
        // The check and set happen under the activity's lock, so only the first of onSucceed,
        // onFail or the timeout gets past here and later calls return.
        synchronized(this@BaseStartupActivity) {
            if (finishPosted) return
            finishPosted = true
            // Removal and the second initData run in the posted task, not inside the lock.
            UIUtil.postTaskSafely {
                // 广告流程完成，重新采集构建后可用的数据
                StartupHelper.initData()
                // 移除开屏页
                controller?.removeView()
            }
        }
    }
}
