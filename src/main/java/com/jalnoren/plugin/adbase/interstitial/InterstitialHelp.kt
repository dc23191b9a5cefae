/*
 * Singleton helper whose provider is an InterstitialProvider created in initProvider. show()
 * checks that the ad is loaded and that the provider's isCanShow allows it, then starts
 * NativeInterstitialActivity. show(activity, listener) passes display on to the provider's
 * BInterstitial. close() and the provider's onClose both stamp lastShowEndTime, which isCanShow
 * reads to enforce the interval between shows.
 */
package com.jalnoren.plugin.adbase.interstitial

import android.app.Activity
import android.content.Intent
import com.jalnoren.app.App
import com.jalnoren.plugin.adbase.base.BaseHelper
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.ad.strategy.api.BInterstitial

/**
 * 描述：插屏广告类
 */
object InterstitialHelp : BaseHelper<BInterstitial, InterstitialProvider>() {

    /**
     * A value of 0 means no close has been recorded yet, and isCanShow treats that as a first
     * show.
     */
    var lastShowEndTime = 0L
        get() {
            return field
        }
        private set

    override fun getTag(): String {
        return "Interstitial_TAG"
    }

    override fun initProvider() {
        provider = InterstitialProvider()
    }

    fun show() {
        // Both checks return quietly, with no load triggered and no callback.
        if (!isLoaded())
            return
        if (!provider.isCanShow()) return
        UIUtil.postTaskSafely(Runnable {
            val intent = Intent(App.get(), NativeInterstitialActivity::class.java)
            // The intent is built from the application context, and Android only lets such a
            // context start an activity with FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            UIUtil.startActivityForResult(intent)
        })
    }

    /**
     * 展示页
     */
    fun show(activity: Activity, interstitialPageListener: InterstitialPageListener?) {
        provider.show(activity, interstitialPageListener)
    }

    /**
     * 关闭，让广告层释放资源
     */
    fun close(activity: Activity?) {
        provider?.close(activity)
        setCloseTime()
    }

    fun setCloseTime() {
        lastShowEndTime = System.currentTimeMillis()
    }

    override fun isNeedReload(): Boolean {
        return true
    }

    override fun isCanLoad(): Boolean {
        if (super.isCanLoad()) {
            return true
        }
        return false
    }

    override fun onResume(activity: Activity?) {
        super.onResume(activity)
        // Forwards the lifecycle to the render view made by the latest load(). It is null before
        // any load, so the call is skipped.
        provider.renderView?.onResume(activity)
    }

    override fun onPause(activity: Activity?) {
        super.onPause(activity)
        provider.renderView?.onPause(activity)
    }
}
