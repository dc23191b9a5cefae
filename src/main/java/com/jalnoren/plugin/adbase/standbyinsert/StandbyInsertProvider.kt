/*
 * Loads and shows the standby interstitial for placement 78 through BInterstitial. A
 * StandbyInsertRenderView is used as the default native view, and a skip view is attached.
 * isCanShow checks the placement config against the close time kept by StandbyInsertHelp and the
 * app launch time. Load callbacks set the standby timer, record the close time, and report the end
 * of the ad to a weakly held listener. That listener is supplied by show.
 */
package com.jalnoren.plugin.adbase.standbyinsert

import android.app.Activity
import android.util.Pair

import com.jalnoren.app.App
import com.jalnoren.plugin.adbase.AdBaseManager
import com.jalnoren.plugin.adbase.AdHelper
import com.jalnoren.plugin.adbase.AdVipTraceManager
import com.jalnoren.plugin.adbase.base.BaseProvider
import com.jalnoren.plugin.adbase.core.AppActivateManager
import com.jalnoren.plugin.adbase.standbyinsert.render.BBStandbyInsertSkipView
import com.jalnoren.plugin.adbase.standbyinsert.render.StandbyInsertRenderView
import com.jalnoren.plugin.adbase.standbyinsert.timer.StandbyAdManager
import com.ralbetec.jalnoren.utils.BBCollectionUtil as CollectionUtil
import com.ralbetec.jalnoren.ad.core.AdError
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.BAdInfo
import com.ralbetec.jalnoren.ad.core.INativeElementLimit
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean
import com.ralbetec.jalnoren.ad.strategy.api.BInterstitial
import com.ralbetec.jalnoren.ad.strategy.api.BInterstitialListener

import java.lang.ref.WeakReference

class StandbyInsertProvider : BaseProvider<BInterstitial>() {

    var renderView: StandbyInsertRenderView? = null

    override fun getTag(): String {
        return StandbyInsertHelp.getTag()
    }

    override fun getPlacementId(): Int {
        return 78
    }

    override fun isCanShow(): Boolean {
        //判断插屏间隔时间
        val bPlacementConfig = AdBaseManager.getBPlacementConfig(mPlacementId) ?: return false
        if (bPlacementConfig.showIntervalLimit > 0) {
            if (StandbyInsertHelp.getLastShowEndTime() != 0L) {
                val nowTime = System.currentTimeMillis()
                val intervalTime = nowTime - StandbyInsertHelp.getLastShowEndTime()
                showLog("插屏展示时间控制，" +
                        "nowtime = $nowTime " +
                        "，IntervalLimit = ${bPlacementConfig.showIntervalLimit} " +
                        ", last show end tima = ${StandbyInsertHelp.getLastShowEndTime()} " +
                        ",intervalTime = $intervalTime")
                // Example: with a 30000 limit, a last end at 100000 and now at 125000, the
                // interval is 25000 and the show is refused. Once the limit has passed, the method
                // returns true at once and the first-show rule below is not checked.
                if (intervalTime > bPlacementConfig.showIntervalLimit) {
                    showLog("展示")
                    return true
                } else {
                    showLog("不展示，当前处于间隔限制时间内")
                    return false
                }
            } else {
                showLog("首次展示")
            }
        } else {
            showLog("后台配置间隔时间为0")
        }
        //看看是否存在首次展示间隔时间
        if (bPlacementConfig.interstitialFirstTime > 0) {
            val nowTime = System.currentTimeMillis()
            val appStartTime = AppActivateManager.appLaunchTime
            val interstitialFirstTime = bPlacementConfig.interstitialFirstTime
            val intervalTime = nowTime - appStartTime
            if (intervalTime < interstitialFirstTime) {
                showLog("不展示，当前处于首次展示限制时间内")
                return false
            }
        }
        return true
    }

    /**
     * Held weakly so the provider does not keep the listener reachable. It may be null or already
     * cleared.
     */
    private var standbyInsertListener: WeakReference<StandbyInsertListener>? = null


    override fun load() {
        // With no current activity, loading is skipped and the previous renderView stays in place.
        val activity = App.get().curAct ?: return

        renderView = StandbyInsertRenderView()
        val param = AdParam.Interstitial()
        // Portrait uses 886×500 and landscape uses 1240×692, each value passed through
        // AdHelper.getDp.
        param.width = AdHelper.getDp(if (App.get().isScreenVertical) 886 else 1240)
        param.height = AdHelper.getDp(if (App.get().isScreenVertical) 500 else 692)
        param.baseSkipView = BBStandbyInsertSkipView()
        param.defaultBaseNativeView = renderView
        //开启预加载的api优先级
        param.isPreLoadNextApiPriority = true
        //开启下一个广告位预加载
        param.isPreLoadNext = true
        param.nativeElementLimit = object : INativeElementLimit {
            override fun isAvailable(list: MutableList<Int>): Boolean {
                //判空
                if (CollectionUtil.isEmpty(list)) {
                    return false
                }
                    // A candidate's element list is accepted only if it contains 3 or 4; an empty
                    // list is rejected.
                    return list.contains(3) || list.contains(4)
            }

            override fun isAvailableCustom(bean: AdNativeContentBean?): Pair<Boolean, String>? {
                // 这里只使用列表过滤规则,不过滤单个数据
                return null
            }
        }
        val bInterstitial = BInterstitial()
        bInterstitial.setParam(param)
        bInterstitial.setAdPlacementId(mPlacementId)
        bInterstitial.setListener(object : BInterstitialListener {
            override fun onLoad(bean: BAdInfo?) {
                showLog("onLoad")
                //设置待机插屏时间
                val bPlacementConfig =
                    AdBaseManager.getBPlacementConfig(mPlacementId)
                if (bPlacementConfig != null) {
                    showLog("setStandbyTime")
                    // The standby time is the config value divided by 1000, so 120000 becomes 120.
                    StandbyAdManager.setStandbyTime(bPlacementConfig.interstitialStandbyTime / 1000)
                }
            }

            override fun onFail(error: AdError?) {
                showLog("onFail code:${error?.code} message:${error?.platformMSG}")
                // onFinish is delivered only while a listener is still referenced.
                if (standbyInsertListener != null &&
                    standbyInsertListener!!.get() != null) {
                    standbyInsertListener!!.get()!!.onFinish()
                }

            }

            override fun onShow(bean: BAdInfo?) {
                showLog("onShow")
                AdVipTraceManager.sendExploreEvent(
                    mPlacementId,
                    bean
                )

            }

            override fun onClose(bean: BAdInfo?) {
                showLog("onClose")
                // Marks the start of the next show interval checked by isCanShow.
                StandbyInsertHelp.setCloseTime()
                if (standbyInsertListener != null &&
                    standbyInsertListener!!.get() != null) {
                    standbyInsertListener!!.get()!!.onFinish()
                }
            }

            override fun onClick(bean: BAdInfo?) {
                showLog("onClick")
                renderView?.onClick()
            }

        })
        bAd = bInterstitial
        bAd?.load(activity)
    }

    fun show(activity: Activity, standbyInsertListener: StandbyInsertListener?) {
        showLog("bAd?.show")
        bAd?.show(activity)
        // The listener is stored after bAd.show runs, so any callback fired during show still sees
        // the previous listener.
        this.standbyInsertListener = WeakReference(standbyInsertListener)
    }

    fun close(activity: Activity?) {
        // This does not record the close time; StandbyInsertHelp.close does that.
        bAd?.close(activity)


    }

}
