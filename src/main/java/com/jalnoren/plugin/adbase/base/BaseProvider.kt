/*
 * Base class for ad providers that hold up to two ad instances, bAd and bAd1. Load checks,
 * lifecycle calls and banner activation all go to whichever instance isUseBAd1 selects. Loading is
 * blocked when error data is flagged or the placement is not allowed to load. Failed loads can be
 * retried on a handler with growing delays, and retryIntervalIndex tracks the step until
 * cleanDelayLoad resets it.
 */
package com.jalnoren.plugin.adbase.base

import android.app.Activity
import android.view.ViewGroup
import com.jalnoren.plugin.adbase.AdBaseErrorDataLogic
import com.jalnoren.plugin.adbase.AdBaseManager
import com.jalnoren.utils.BBLogUtil
import com.ralbetec.jalnoren.ad.core.BaseNativeView
import com.ralbetec.jalnoren.ad.strategy.api.IBaseAd
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil

/**
 * 描述：广告 Provider 基类
 */
abstract class BaseProvider<T : IBaseAd> {

    var bAd: T? = null
    var isDelayLoad = false

    var isUseBAd1: Boolean = false
    var bAd1: T? = null

    private var loadRun: Runnable? = null
    /**
     * There are ten delays in milliseconds: 15 s, 30 s, 60 s, 90 s, then 120 s six times. Once all
     * ten are used, no further retry is scheduled.
     */
    open val retryIntervals: List<Long> = arrayListOf(
        15 * 1000L,
        30 * 1000L,
        60 * 1000L,
        90 * 1000L,
        120 * 1000L,
        120 * 1000L,
        120 * 1000L,
        120 * 1000L,
        120 * 1000L,
        120 * 1000L
    )
    /**
     * This is the index of the next delay to use. startDelayLoad increments it after reading a
     * delay, and cleanDelayLoad sets it back to 0.
     */
    var retryIntervalIndex = 0
    private val logTagDelegate = lazy { getTag() }
    private val mPlacementIdDelegate = lazy { getPlacementId() }

    private val logTag by logTagDelegate
    val mPlacementId by mPlacementIdDelegate

    /**
     * 加载广告
     */
    abstract fun load()

    /**
     * 当前使用的广告是否加载成功
     */
    open fun isLoaded(): Boolean {
        var result = false
        // Only the selected instance is checked, so the other one may be loaded and still be
        // ignored here.
        if (isUseBAd1) {
            result = bAd1?.isLoaded ?: false
        } else {
            result = bAd?.isLoaded ?: false
        }
        showIsLoadLog(result)
        return result
    }

    open fun isCanShow(): Boolean {
        return true
    }

    var mActivationForBanner: BaseNativeView.IActivation? = null
    var mActivationForBanner1: BaseNativeView.IActivation? = null

    open fun onActivateForBanner(vg: ViewGroup) {
        if (isUseBAd1) {
            mActivationForBanner1?.onActivate(vg)
        } else {
            mActivationForBanner?.onActivate(vg)
        }
    }

    open fun onResume(activity: Activity?) {
        if (isUseBAd1) {
            bAd1?.resume(activity)
        } else {
            bAd?.resume(activity)
        }
    }

    open fun onPause(activity: Activity?) {
        if (isUseBAd1) {
            bAd1?.pause(activity)
        } else {
            bAd?.pause(activity)
        }
    }

    open fun onDestroy(activity: Activity?) {
        if (isUseBAd1) {
            bAd1?.destroy(activity)
        } else {
            bAd?.destroy(activity)
        }
    }

    /**
     * 获取广告位ID
     */
    abstract fun getPlacementId(): Int

    /**
     * 获取TAG
     */
    abstract fun getTag(): String

    /**
     * 允许加载广告
     */
    open fun isCanLoad(): Boolean {
        // The error-data check runs first, and its refusal is logged. A placement refusal returns
        // false without a log line.
        if (AdBaseErrorDataLogic.getInstance().isErrorData()) {
            showLog("AdBaseErrorDataLogic.getInstance().isErrorData")
            return false
        }
        if (!AdBaseManager.isAdCanLoad(mPlacementId)) {
            return false
        }
        return true
    }

    /**
     * 显示日志信息
     */
    fun showLog(msg: String) {
        BBLogUtil.ad("$logTag, $msg")
    }

    private fun showIsLoadLog(result: Boolean) {
        if (result) {
            showLog("成功加载成功？ 成功")
        } else {
            showLog("成功加载成功？ 失败")
        }
    }

    fun startDelayLoad() {
        // Any pending retry is cancelled first, so at most one delayed load is queued at a time.
        loadRun?.run {
            HandlerUtil.cancel(this)
            loadRun = null
        }
        if (retryIntervalIndex >= retryIntervals.size) {
            showLog(FRlog() + "失败重试已达上限")
            return
        }
        isDelayLoad = true
        // For example, the first call waits 15000 ms and moves the index to 1. The eleventh call
        // without a cleanup finds index 10 and returns early.
        val interval = retryIntervals[retryIntervalIndex]
        retryIntervalIndex++
        loadRun = Runnable {
            // The runnable reference is cleared before load(), so a load that fails again can call
            // startDelayLoad and queue the next step.
            loadRun = null
            isDelayLoad = false
            showLog(FRlog() + "到达时间点触发请求")
            load()
        }
        showLog(FRlog() + "延迟" + interval + " 秒后发起请求")
        HandlerUtil.postTaskDelay(loadRun, interval)
    }

    /**
     * Resetting the index means the next failure starts again from the first, 15 s delay.
     */
    fun cleanDelayLoad() {
        isDelayLoad = false
        retryIntervalIndex = 0
        loadRun?.let {
            showLog(FRlog() + "清除延迟请求")
            HandlerUtil.cancel(it)
            loadRun = null
        }
    }

    private fun FRlog() = "失败重试${retryIntervalIndex}:"
}
