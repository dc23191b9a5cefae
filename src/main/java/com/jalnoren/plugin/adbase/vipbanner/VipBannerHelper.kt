/*
 * Singleton entry point for the member banner ad. It hands close and show calls, including size
 * and a load listener, to one VipBannerProvider. isLoaded returns false whenever isCanLoad
 * refuses, without querying the provider.
 */
package com.jalnoren.plugin.adbase.vipbanner

import android.app.Activity
import com.jalnoren.plugin.adbase.base.BaseHelper
import com.jalnoren.plugins.interfaces.IAdVipBannerLoadListener
import com.ralbetec.jalnoren.ad.strategy.api.BNative

object VipBannerHelper : BaseHelper<BNative, VipBannerProvider>() {
    override fun initProvider() {
        provider = VipBannerProvider()
    }

    fun close(activity: Activity) {
        provider.close(activity)
    }

    override fun onDestroy(activity: Activity?) {
        super.onDestroy(activity)
        // The provider is recreated after the base teardown, so load starts a fresh banner instead
        // of reusing the old instance.
        initProvider()
        load()
    }

    override fun getTag(): String = "VipBannerHelper_tag"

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

    fun show(activity: Activity?, width: Int, height: Int, loadListener: IAdVipBannerLoadListener?) {
        provider.show(activity, width, height, loadListener)
    }
}
