/*
 * Wraps one reusable BRewardVideo for placement 23 and reports how a shown ad ended to a listener
 * that is notified once. load builds the ad on its first call, and its callbacks update the shared
 * isAward and pendingShowAfterLoad flags. show(listener) registers the listener, then either opens
 * OwnRewardActivity or shows the ad directly. A check 2 s later reports dismissal if nothing is
 * showing. show(activity) keeps an IRewardPage so that close, run after onClose or onFail, can
 * notify it.
 */
package com.jalnoren.plugin.adbase.rewardvideo

import android.app.Activity
import com.jalnoren.app.App
import com.jalnoren.plugin.adbase.AdVipTraceManager
import com.jalnoren.plugin.adbase.base.BaseProvider
import com.jalnoren.plugin.adbase.rewardvideo.own.IRewardPage
import com.jalnoren.plugin.adbase.rewardvideo.own.OwnRewardActivity
import com.jalnoren.plugin.adbase.rewardvideo.render.BBOwnRewardSkipView
import com.jalnoren.plugin.adbase.rewardvideo.render.RewardOwnRenderView
import com.ralbetec.jalnoren.ad.core.AdError
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.AdProviderType
import com.ralbetec.jalnoren.ad.core.BAdInfo
import com.ralbetec.jalnoren.ad.strategy.api.BRewardVideo
import com.ralbetec.jalnoren.ad.strategy.api.BRewardVideoListener
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil
import java.lang.ref.WeakReference

class RewardVideoProvider : BaseProvider<BRewardVideo>() {

    /**
     * Set by show(listener); onAdDismiss invokes it once and then clears it, so a second dismissal
     * reaches nobody until show is called again.
     */
    private var rewordVideoActionListener: RewordVideoActionListener? = null
    /**
     * Weak, so the provider does not hold the page activity; close() drops it after notifying.
     */
    private var rewardPage: WeakReference<IRewardPage>? = null
    /**
     * Read and reset in onLoad, so only a load started with showAfterLoad = true shows on
     * completion.
     */
    private var pendingShowAfterLoad = false

    override fun getPlacementId() = 23

    override fun getTag(): String {
        return RewardVideoHelper.getTag()
    }

    /**
     * False when no ad instance has been built yet.
     */
    fun isLoading() = bAd?.isLoading ?: false

    override fun load() {
        load(false)
    }


    /**
     *  加载并展示
     * @param showAfterLoad 加载完成之后是否直接展示
     */
    fun load(showAfterLoad: Boolean) {
        // Returns early so an ad that is playing is not reloaded underneath the viewer.
        if (bAd?.isShowing == true){
            return
        }
        // Without a current activity nothing loads, and pendingShowAfterLoad keeps its old value.
        val curAct = App.get().curAct ?: return
        // Only used on the first call, when the instance below is created; later calls build it
        // and do not apply it.
        val rewardAdParam = AdParam.RewardVideo().apply {
            baseSkipView = BBOwnRewardSkipView()
            setPreLoadNext(true)
            defaultBaseNativeView = RewardOwnRenderView()
            isLandscape = true // 设置横竖屏
        }
        // The instance and its listener are created once and reused by every later load.
        if (bAd == null) {
            bAd = BRewardVideo().apply {
                setParam(rewardAdParam)
                setAdPlacementId(mPlacementId)
                setListener(object : BRewardVideoListener {
                    override fun onLoad(adInfo: BAdInfo?) {
                        showLog("onLoad")
                        if (pendingShowAfterLoad) App.get().curAct?.let { bAd?.show(it) }
                        // Only the load that asked for it shows; the preload after close doesn't.
                        pendingShowAfterLoad = false
                        cleanDelayLoad()
                    }

                    override fun onFail(adError: AdError?) {
                        showLog("onFail code is${adError?.platformCode}msg is ${adError?.platformMSG}")
                        // A failure before showing still ends the session, so the listener gets
                        // the current reward state.
                        if (this@apply.isShowing.not()) onAdDismiss(isAward)
                        // A delayed retry is scheduled only for non-render errors while nothing is
                        // showing; a later onLoad cancels it via cleanDelayLoad.
                        if (adError != null && adError.isRenderError.not() && this@apply.isShowing.not()) startDelayLoad()
                        close()
                    }

                    override fun onVideoCached(adInfo: BAdInfo?) {
                        showLog("onVideoCached")
                    }

                    override fun onShow(adInfo: BAdInfo?) {
                        showLog("onShow")
                        AdVipTraceManager.sendExploreEvent(mPlacementId, adInfo)
                    }

                    override fun onVideoComplete(adInfo: BAdInfo?) {
                        showLog("onVideoComplete")
                        // Either a completed video or a reward callback marks the session as
                        // rewarded.
                        isAward = true
                    }

                    override fun onClick(adInfo: BAdInfo?) {
                        showLog("onClick")
                    }

                    override fun onReward(adInfo: BAdInfo?) {
                        showLog("onReward")
                        isAward = true
                    }

                    override fun onClose(adInfo: BAdInfo?) {
                        showLog("onClose")
                        // Reports the reward state first, then releases the remembered reward
                        // page.
                        onAdDismiss(isAward)
                        close()
                    }

                    override fun onSkip(adInfo: BAdInfo?) {
                        showLog("onSkip")
                    }
                })
            }
        }
        // Cleared before each load so a reward from an earlier ad does not carry over.
        isAward = false
        pendingShowAfterLoad = showAfterLoad
        bAd?.load(curAct)
    }

    /**
     * Shared by the listener callbacks and show(listener); both load and show reset it.
     */
    private var isAward = false
    fun onAdDismiss(isAward: Boolean) {
        showLog("onAdDismiss isAward is $isAward")
        rewordVideoActionListener?.onADDismiss(isAward)
        rewordVideoActionListener = null
    }


    fun show(rewordVideoActionListener: RewordVideoActionListener) {
        this.rewordVideoActionListener = rewordVideoActionListener
        isAward = false
        showLog("show 111111")
        val curAct = App.get().curAct
        if (curAct == null) {
            showLog("show 111111 onError have‘t curAct")
            onAdDismiss(false)
            return
        }
        if (isLoaded()) {
            showLog("show 111111" + " bAd.show")
            // Ads whose unit comes from the OWN provider open OwnRewardActivity instead of being
            // shown in curAct.
            if (AdProviderType.OWN == bAd?.availableBAdInfo?.adUnit?.adProviderType) {
                showLog("show 111111" + " Own.show")
                OwnRewardActivity.toActivity(curAct)
            } else {
                showLog("show 111111" + " bAd.show")
                bAd?.show(curAct)
            }
            // 2s later, dismiss if the ad still isn't showing
            HandlerUtil.postTaskDelay({
                if (bAd?.isShowing == true) {
                    showLog("show 111111 2s isShowing")
                } else {
                    showLog("show 111111 2s dont show")
                    onAdDismiss(isAward)
                }
            }, 2000)
        } else {
            showLog("show 111111 onError have‘t loaded")
            onAdDismiss(false)
        }
    }

    /**
     * Remembers the reward page so that close() can notify it
     */
    fun show(activity: Activity) {
        // Only activities implementing IRewardPage are remembered; the ad is shown in any
        // activity.
        if (activity is IRewardPage) {
            rewardPage = WeakReference(activity)
        }
        bAd?.show(activity)
    }

    fun close() {
        // Called from onClose and onFail, so the page hears about both endings.
        rewardPage?.get()?.onClose()
        rewardPage = null
    }
}
