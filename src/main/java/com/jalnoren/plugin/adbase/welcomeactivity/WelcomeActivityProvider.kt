/*
 * Builds and drives the welcome-screen BNative ad for placement 5. Load creates a fresh BNative
 * bound to the current activity, with own audio autoplay disabled and the welcome element limit
 * attached. Show installs the render view and attaches the ad to a parent view. Close releases it.
 * The ad lives in bAd, which all three calls share, so show and close act only once load has set
 * it.
 */
package com.jalnoren.plugin.adbase.welcomeactivity

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.jalnoren.app.App
import com.jalnoren.plugin.adbase.AdVipTraceManager
import com.jalnoren.plugin.adbase.base.BaseProvider
import com.ralbetec.jalnoren.ad.core.AdError
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.AdProviderType
import com.ralbetec.jalnoren.ad.core.BAdInfo
import com.ralbetec.jalnoren.ad.core.BaseNativeView
import com.ralbetec.jalnoren.ad.strategy.api.BNative
import com.ralbetec.jalnoren.ad.strategy.api.BNativeListener

class WelcomeActivityProvider : BaseProvider<BNative>() {

    override fun getTag(): String {
        return WelcomeActivityHelper.getTag()
    }

    override fun getPlacementId(): Int {
        return 5
    }

    override fun load() {
        // With no current activity, load returns early and bAd keeps whatever it held before.
        val activity = App.get().curAct?:return
        val n = AdParam.Native()
        n.isDisableOwnAudioAutoPlay = true
        n.nativeElementLimit = WelcomeActivityNativeElementLimit()
        bAd = BNative().apply {
            param = n
            setAdPlacementId(mPlacementId)
            listener = object : BNativeListener() {
                override fun onLoad(bAdInfo: BAdInfo?) {
                    showLog("onLoad")
                }

                override fun onShow(adInfo: BAdInfo?) {
                    showLog("onShow")
                    // Only the show callback does more than log: it sends an exposure trace with
                    // the placement id and ad info.
                    AdVipTraceManager.sendExploreEvent(mPlacementId, adInfo)
                }

                override fun onClick(adInfo: BAdInfo?) {
                    showLog("onClick")
                }

                override fun onClose(adInfo: BAdInfo?) {
                    showLog("onClose")
                }

                override fun onFail(adError: AdError?) {
                    showLog("onFail:${adError?.toString()}")
                }

            }
        }
        bAd?.load(activity)
    }

    fun show(activity: Activity?, parenView: ViewGroup?) {
        // A missing activity or parent view makes show a no-op.
        if (activity == null) return
        if (parenView == null) return
        // The render view map is replaced on each show, so every display gets a new
        // WelcomeActivityRenderView for AdProviderType.OWN.
        bAd?.param?.apply {
            baseNativeViewMap = hashMapOf<AdProviderType, BaseNativeView>(AdProviderType.OWN to WelcomeActivityRenderView())
        }
        bAd?.show(activity, parenView, null)
    }

    fun close(context: Context?) {
        bAd?.close(context)
    }

}
