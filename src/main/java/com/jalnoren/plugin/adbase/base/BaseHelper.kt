/*
 * Wraps an ad provider for one ad slot, checks the provider's isCanLoad before each load and
 * readiness query, and forwards Activity lifecycle calls to it. Construction calls getTag first
 * and then initProvider, which must assign provider, so any use of provider before that throws
 * UninitializedPropertyAccessException.
 */
package com.jalnoren.plugin.adbase.base

import android.app.Activity
import android.view.ViewGroup
import com.jalnoren.utils.BBLogUtil
import com.ralbetec.jalnoren.ad.strategy.api.IBaseAd

abstract class BaseHelper<S : IBaseAd, T : BaseProvider<S>> {

    private val tag: String = getTag()

    init {
        initProvider()
    }

    lateinit var provider: T

    open fun isCanLoad(): Boolean {
        return provider.isCanLoad()
    }

    /**
     * Returns the provider's current state; when the ad is not loaded and isNeedReload returns
     * true, it starts a new load but still returns false for this call.
     */
    open fun isLoaded(): Boolean {
        if (!isCanLoad()) {
            return false
        }
        val isLoaded = provider.isLoaded()
        if (isLoaded.not() && isNeedReload()) {
            showLog("isLoaded，当前广告加载失败，广告重新加载")
            provider.load()
        }
        return isLoaded
    }

    open fun isNeedReload(): Boolean {
        return false
    }

    /**
     * Runs the same steps as isLoaded, including the reload when isNeedReload returns true.
     */
    open fun isLoadedWithoutLoad(): Boolean {
        if (!isCanLoad()) {
            return false
        }
        val isLoaded = provider.isLoaded()
        if (isLoaded.not() && isNeedReload()) {
            showLog("isLoaded，当前广告加载失败，广告重新加载")
            provider.load()
        }
        return isLoaded
    }

    abstract fun getTag(): String

    open fun load() {
        if (!isCanLoad()) {
            return
        }
        showLog("开始加载广告")
        provider.load()
    }

    /**
     * A null Activity is logged but not forwarded.
     */
    open fun onResume(mActivity: Activity?) {
        showLog("onResume:$mActivity")
        mActivity?.apply {
            provider.onResume(this)
        }
    }

    open fun onPause(mActivity: Activity?) {
        showLog("onPause:$mActivity")
        mActivity?.apply {
            provider.onPause(this)
        }
    }

    open fun onDestroy(mActivity: Activity?) {
        mActivity?.apply {
            provider.onDestroy(this)
        }
    }

    fun showLog(msg: String) {
        BBLogUtil.ad("$tag, $msg")
    }

    abstract fun initProvider()

    /**
     * Unlike load, this forwards to the provider without an isCanLoad check.
     */
    fun onActivateForBanner(vg: ViewGroup) {
        provider.onActivateForBanner(vg)
    }

}
