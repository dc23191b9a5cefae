/*
 * Builds, loads and shows the ad for the INTERSTITIAL placement through a BInterstitial object,
 * gated by that placement's config. load() waits until interstitialFirstTime minus 10 ms after
 * launch; before then it posts one delayed retry through delayLoad. It then sizes the ad for the
 * screen orientation and wires the SDK callbacks. isCanShow applies the interval since the last
 * close and then the first-show delay. InterstitialHelp calls it and owns lastShowEndTime, which
 * onClose updates.
 */
package com.jalnoren.plugin.adbase.interstitial

import android.app.Activity
import android.util.Pair
import com.jalnoren.app.App
import com.jalnoren.plugin.adbase.AdBaseManager
import com.jalnoren.plugin.adbase.AdHelper
import com.jalnoren.plugin.adbase.AdVipTraceManager
import com.jalnoren.plugin.adbase.base.BaseProvider
import com.jalnoren.plugin.adbase.constant.ADPlacementIdType
import com.jalnoren.plugin.adbase.core.AppActivateManager
import com.jalnoren.plugin.adbase.interstitial.render.BBInterstitialSkipView
import com.jalnoren.plugin.adbase.interstitial.render.InterstitialRenderView
import com.ralbetec.jalnoren.utils.BBCollectionUtil as CollectionUtil
import com.ralbetec.jalnoren.ad.core.AdError
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.BAdInfo
import com.ralbetec.jalnoren.ad.core.INativeElementLimit
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean
import com.ralbetec.jalnoren.ad.strategy.api.BInterstitial
import com.ralbetec.jalnoren.ad.strategy.api.BInterstitialListener
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil
import java.lang.ref.WeakReference

class InterstitialProvider : BaseProvider<BInterstitial>() {
    /**
     * Held weakly so this provider does not keep the page alive. onClose and onFail call its
     * onFinish.
     */
    private var interstitialPageListener: WeakReference<InterstitialPageListener?>? = null
    /**
     * Set while a delayed load is pending, so repeated load() calls post at most one retry.
     */
    private var isStartDelayLoad = false
    var renderView: InterstitialRenderView? = null
    override fun getPlacementId(): Int {
        return ADPlacementIdType.INTERSTITIAL
    }

    override fun getTag(): String {
        return InterstitialHelp.getTag()
    }

    fun show(activity: Activity, interstitialPageListener: InterstitialPageListener?) {
        bAd?.show(activity)
        this.interstitialPageListener = WeakReference(interstitialPageListener)
    }

    fun close(activity: Activity?) {
        bAd?.close(activity)
    }

    /**
     * 首次加载时间未到时，延迟到该时间再加载一次
     */
    @Synchronized
    private fun delayLoad() {
        if (isStartDelayLoad) {
            return
        }
        val bPlacementConfig = AdBaseManager.getBPlacementConfig(
            mPlacementId
        ) ?: return
        // The flag is set before posting and checked under @Synchronized, so two threads cannot
        // both schedule a retry.
        isStartDelayLoad = true
        // The delay is the time left until interstitialFirstTime minus 10 ms after launch. For
        // example, 30000 with 20000 elapsed gives a 9990 ms delay.
        HandlerUtil.postTaskDelay({
            load()
            // Cleared only after load() runs, so a later early call can schedule a new retry.
            isStartDelayLoad = false
        }, bPlacementConfig.interstitialFirstTime.toLong() - 10 - (System.currentTimeMillis() - AppActivateManager.appLaunchTime))
    }

    override fun load() {
        // If the placement has no config, inFirstLoadTime returns false and delayLoad also
        // returns, so nothing loads.
        if (!inFirstLoadTime()) {
            delayLoad()
            return
        }
        // With no current activity the load is dropped, and no retry is scheduled.
        val activity = App.get().curAct ?: return
        renderView = InterstitialRenderView()
        val param: AdParam.Interstitial = AdParam.Interstitial()
        // Portrait gives 886x500 and landscape 1240x692, both about 1.8:1, before conversion
        // through AdHelper.getDp.
        param.setWidth(AdHelper.getDp(if (App.get().isScreenVertical) 886 else 1240))
        param.setHeight(AdHelper.getDp(if (App.get().isScreenVertical) 500 else 692))
        param.setBaseSkipView(BBInterstitialSkipView())
        param.setDefaultBaseNativeView(renderView)
        param.setPreLoadNextApiPriority(true)
        param.setPreLoadNext(true)
        param.setNativeElementLimit(object : INativeElementLimit {
            // Rejects native ads with an empty element list and accepts only those whose list
            // contains 3 or 4.
            override fun isAvailable(list: MutableList<Int>): Boolean {
                if (CollectionUtil.isEmpty(list)) {
                    return false
                }
                return list.contains(3) || list.contains(4)
            }

            override fun isAvailableCustom(adNativeContentBean: AdNativeContentBean?): Pair<Boolean, String>? {
                return null
            }
        })
        // Each load replaces bAd and renderView with fresh instances, so later show, close and
        // lifecycle calls reach only the newest ad.
        bAd = BInterstitial()
        bAd?.apply {
            setParam(param)
            setAdPlacementId(mPlacementId)
            setListener(object : BInterstitialListener {
                override fun onLoad(bAdInfo: BAdInfo?) {
                    showLog("onLoad")
                }

                override fun onShow(adInfo: BAdInfo?) {
                    showLog("onShow")
                    AdVipTraceManager.sendExploreEvent(mPlacementId, adInfo)
                }

                override fun onClick(adInfo: BAdInfo?) {
                    showLog("onClick")
                    renderView?.onClick()
                }

                override fun onClose(adInfo: BAdInfo?) {
                    showLog("onClose")
                    interstitialPageListener?.get()?.onFinish()
                    // Updates the same timestamp as InterstitialHelp.close, so the interval counts
                    // from whichever ran last.
                    InterstitialHelp.setCloseTime()
                }

                override fun onFail(adError: AdError?) {
                    showLog("onFail code:" + adError?.code + " message:" + adError?.platformMSG)
                    interstitialPageListener?.get()?.onFinish()
                }
            })
            load(activity)
        }
    }

    override fun isCanShow(): Boolean {
        val bPlacementConfig = AdBaseManager.getBPlacementConfig(
            mPlacementId
        ) ?: return false
        if (bPlacementConfig.showIntervalLimit > 0) {//取简单时间间隔限制
            var lastShowEndTime: Long = InterstitialHelp.lastShowEndTime
            // Once any close is recorded, the method returns from this branch, and the first-show
            // delay below is never checked.
            if (lastShowEndTime != 0L) {
                val nowtime = System.currentTimeMillis()
                val intervalTime = nowtime - lastShowEndTime
                showLog(
                    "插屏展示时间控制，nowtime = $nowtime " +
                            "，IntervalLimit = " + bPlacementConfig.showIntervalLimit + " , " + "last show end tima = " +
                            lastShowEndTime + " ,intervalTime = " + intervalTime)
                // For example, a limit of 60000 with a close 45000 ms ago returns false, while
                // 61000 ms ago returns true.
                return if (intervalTime > bPlacementConfig.showIntervalLimit) {
                    showLog("展示")
                    true
                } else {
                    showLog("不展示，当前处于间隔限制时间内")
                    false
                }
            } else {
                showLog("首次展示")//展示限制时间判断
            }
        }
        // For example, a first time of 30000 with the app launched 20000 ms ago blocks the show.
        if (bPlacementConfig.interstitialFirstTime > 0) {
            var datetime: Long = System.currentTimeMillis() - AppActivateManager.appLaunchTime
            if (datetime < bPlacementConfig.interstitialFirstTime) {
                showLog("不展示，当前处于首次展示限制时间内")
                return false
            }
        }
        return true
    }

    fun inFirstLoadTime(): Boolean {
        val bPlacementConfig = AdBaseManager.getBPlacementConfig(
            mPlacementId
        ) ?: return false
        //首次展示时间不超过10时直接允许加载
        if (bPlacementConfig.interstitialFirstTime <= 10) {
            return true
        }
        // For example, with 30000 configured, loading is allowed once at least 29990 ms have
        // passed since launch.
        return System.currentTimeMillis() - AppActivateManager.appLaunchTime >= bPlacementConfig.interstitialFirstTime.toLong() - 10
    }
}
