/*
 * Singleton entry point for the PC operation native ad, built on BaseHelper with a
 * PcAccountOperationProvider. initProvider creates the provider, and isLoaded, show and close all
 * work on that same instance, so initProvider must have run before they are used.
 */
package com.jalnoren.plugin.adbase.pcaccounoperation

import android.app.Activity

import com.jalnoren.plugin.adbase.base.BaseHelper
import com.jalnoren.plugins.interfaces.IAdCarouselLoadListener
import com.ralbetec.jalnoren.ad.strategy.api.BNative

/**
 *Describe: PC端运营广告辅助类
 */
object PcAccountOperationHelper : BaseHelper<BNative, PcAccountOperationProvider>() {

    override fun getTag(): String {
        return "PcAccountOperation_tag"
    }

    /**
     * Returns false when isCanLoad() is false, without asking the provider.
     */
    override fun isLoaded(): Boolean {
        if (!isCanLoad()) {
            return false
        }
        return provider.isLoaded()
    }

    override fun initProvider() {
        provider = PcAccountOperationProvider()
    }

    fun show(activity: Activity?, listener: IAdCarouselLoadListener?) {
        provider.show(activity, listener)
    }

    fun close(activity: Activity) {
        provider.close(activity)
    }
}
