/*
 * Singleton entry point for splash ads that creates a SplashProvider and forwards load and show to
 * it, but only while the provider's isCanLoad check passes.
 */
package com.jalnoren.plugin.adbase.splash

import android.view.ViewGroup

import com.jalnoren.plugin.adbase.base.BaseHelper
import com.jalnoren.plugins.interfaces.BBADSplashActionListener
import com.jalnoren.plugins.interfaces.IADPollingRequestListener
import com.ralbetec.jalnoren.ad.strategy.api.BSplash

object SplashHelper : BaseHelper<BSplash, SplashProvider>() {
    override fun getTag(): String = "Splash_TAG"

    override fun initProvider() {
        provider = SplashProvider()
    }

    override fun isCanLoad(): Boolean {
        if (!provider.isCanLoad()) return false
        return true
    }

    fun load(iADPollingRequestListener: IADPollingRequestListener?) {
        // A blocked load reports onFail to the listener; a blocked show, below, just returns
        // without calling back.
        if (!isCanLoad()) {
            iADPollingRequestListener?.onFail()
            return
        }
        provider.load(iADPollingRequestListener)
    }

    fun show(rootView: ViewGroup?, callback: BBADSplashActionListener?) {
        if (!isCanLoad()) return
        provider.show(rootView, callback)
    }
}
