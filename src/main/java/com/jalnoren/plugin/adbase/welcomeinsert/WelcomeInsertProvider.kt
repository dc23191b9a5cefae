/*
 * Loads and shows a welcome-screen interstitial ad through a BInterstitial kept in the inherited
 * bAd. load(listener) must run first: it builds a skip view and a native render view, installs a
 * listener that logs each callback and passes it on to the caller's listener, then starts loading
 * on the current activity. show then displays that ad, and close closes and destroys it. The
 * overriding no-argument load does nothing.
 */
package com.jalnoren.plugin.adbase.welcomeinsert

import android.app.Activity
import com.jalnoren.app.App
import com.jalnoren.plugin.adbase.AdVipTraceManager
import com.jalnoren.plugin.adbase.base.BaseProvider
import com.ralbetec.jalnoren.ad.core.AdError
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.BAdInfo
import com.ralbetec.jalnoren.ad.strategy.api.BInterstitial
import com.ralbetec.jalnoren.ad.strategy.api.BInterstitialListener

class WelcomeInsertProvider : BaseProvider<BInterstitial>() {
    /**
     * Replaced on every load(listener) call and passed in as the default native view; it stays
     * null until the first such call.
     */
    var renderView: WelcomeInsertNativeRenderView? = null

    override fun load() {


    }



    /**
     * Closes before destroying; if bAd is null, neither call runs.
     */
    fun close(activity: Activity) {
        bAd?.close(activity)
        bAd?.destroy(activity)

    }

    override fun getTag(): String {
        return   WelcomeInsertHelper.getTag()
    }

    /**
     * A null activity only writes a log line, and a null bAd does nothing.
     */
    fun show(activity: Activity?) {
        activity?.also {
            bAd?.show(it)
        }?:showLog("activity为空")
    }

    fun load( bInterstitialListener: BInterstitialListener?){
        // With no current activity the method returns before building anything, so bAd keeps its
        // earlier value and the caller's listener is never called.
        var activity: Activity = App.get().curAct ?: return
        renderView = WelcomeInsertNativeRenderView(getPlacementId())
        val interstitialParam = AdParam.Interstitial().also {
            it.setBaseSkipView(WelcomeInsertSkipView())
            it.setDefaultBaseNativeView(renderView)
            it.setPreloadRes(true)
            it.setForcePreloadResReady(true)
            it.setSelfLoadImage(true)          //跳过AD模块默认展示loading图
            it.setShowSkipViewOnReady(true)             //预加载完之后展示跳过按钮
        }

        bAd = BInterstitial().apply {
            setParam(interstitialParam)
            setAdPlacementId(mPlacementId)
                setListener(object : BInterstitialListener {
                    override fun onLoad(bAdInfo: BAdInfo?) {
                        showLog("onLoad")
                        bInterstitialListener?.onLoad(bAdInfo)
                    }

                    override fun onShow(adInfo: BAdInfo?) {
                        showLog("onShow")
                        bInterstitialListener?.onShow(adInfo)
                        // Of all the callbacks, only onShow also sends an exposure event for the
                        // placement.
                        AdVipTraceManager.sendExploreEvent(mPlacementId, adInfo)
                    }

                    override fun onClose(adInfo: BAdInfo?) {
                        showLog("onClose")
                        bInterstitialListener?.onClose(adInfo)
                    }

                    override fun onClick(adInfo: BAdInfo?) {
                        showLog("onClick")
                        bInterstitialListener?.onClick(adInfo)
                    }

                    override fun onFail(adError: AdError?) {
                        showLog("onFail")
                        bInterstitialListener?.onFail(adError)
                    }
                })

            }
        bAd?.load(activity)
    }

    override fun getPlacementId(): Int{
        return 4
    }
}
