/*
 * Singleton that owns one VipBannerDownProvider and forwards show and close to it. isLoaded also
 * checks isCanLoad before asking the provider. On destroy it builds a new provider and loads it
 * straight away.
 */
package com.jalnoren.plugin.adbase.vipbannerdown

import android.app.Activity
import android.view.ViewGroup

import com.jalnoren.plugin.adbase.base.BaseHelper
import com.ralbetec.jalnoren.ad.strategy.api.BNative

/**
 * Desc: VIP 横幅广告
 */
object VipBannerDownHelper : BaseHelper<BNative, VipBannerDownProvider>() {

    override fun getTag() = "VipBannerDown_tag"

    override fun isLoaded(): Boolean {
        // If loading is not allowed, this reports false even when the provider holds a loaded ad.
        if (!isCanLoad()) return false
        return provider.isLoaded()
    }

    override fun initProvider() {
        provider = VipBannerDownProvider()
    }

    override fun onDestroy(activity: Activity?) {
        super.onDestroy(activity)
        // The new provider replaces the old one before load, so the next show and close act on a
        // newly loaded ad.
        initProvider()
        load()
    }

    /**
     * 关闭
     */
    fun close(activity: Activity) {
        provider.close(activity)
    }

    /**
     * 展示
     */
    fun show(activity: Activity?, parenView: ViewGroup?) {
        provider.show(activity, parenView)
    }

}
