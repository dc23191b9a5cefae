/*
 * Singleton entry point for the member-centre entry ad: it forwards show and close to one
 * VipActivityEntryProvider, and isLoaded reports false whenever isCanLoad refuses, without asking
 * the provider.
 */
package com.jalnoren.plugin.adbase.vipactivityentry

import android.app.Activity
import android.view.ViewGroup
import com.jalnoren.plugin.adbase.base.BaseHelper
import com.ralbetec.jalnoren.ad.strategy.api.BNative

/**
 * Describe:自定义会员中心入口活动
 */
object VipActivityEntryHelper : BaseHelper<BNative, VipActivityEntryProvider>() {
    override fun initProvider() {
        provider = VipActivityEntryProvider()
    }

    fun close(activity: Activity) {
        provider.close(activity)
    }

    fun show(activity: Activity?, parenView: ViewGroup?) {
        provider.show(activity, parenView)
    }

    override fun onDestroy(activity: Activity?) {
        super.onDestroy(activity)
        // After the base teardown a fresh provider replaces the old one, and load then starts a
        // new ad on that new instance.
        initProvider()
        load()
    }

    override fun getTag(): String = "VipActivityEntry_tag"

    /**
     * 广告是否已经加载成功
     */
    override fun isLoaded(): Boolean {
        return if (!isCanLoad()) {
            false
        } else {
            provider.isLoaded()
        }
    }
}
