/*
 * Builds and loads one native ad through BNative on the app's current activity, and keeps it in
 * bAd for later show and close calls. A content filter accepts an ad only when its content-field
 * list includes 3. The listener logs each callback, and it sends an exposure trace only on show.
 * Each show registers a new VipBannerDownRenderView for the OWN provider type before the ad is
 * displayed in the given parent. show and close do nothing until load has set bAd.
 */
package com.jalnoren.plugin.adbase.vipbannerdown

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.jalnoren.app.App
import com.jalnoren.plugin.adbase.AdVipTraceManager
import com.jalnoren.plugin.adbase.base.BaseProvider
import com.ralbetec.jalnoren.utils.BBCollectionUtil as CollectionUtil
import com.ralbetec.jalnoren.ad.core.AdError
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.AdProviderType
import com.ralbetec.jalnoren.ad.core.BAdInfo
import com.ralbetec.jalnoren.ad.core.BaseNativeView
import com.ralbetec.jalnoren.ad.core.INativeElementLimit
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean
import com.ralbetec.jalnoren.ad.strategy.api.BNative
import com.ralbetec.jalnoren.ad.strategy.api.BNativeListener

/**
 * Desc: VIP 横幅广告
 */
class VipBannerDownProvider : BaseProvider<BNative>() {
    override fun getPlacementId() = 72

    override fun getTag(): String {
        return VipBannerDownHelper.getTag()
    }

    override fun load() {
        // With no current activity, nothing is built and bAd keeps its earlier value.
        val curAct = App.get().curAct ?: return
        val n = AdParam.Native().apply {
            isPreLoadNextApiPriority = true
            isPreLoadNext = true
            isDisableOwnAudioAutoPlay = true
            nativeElementLimit = object : INativeElementLimit {
                // A null or empty list fails. For example, [1, 3] passes and [1, 2] fails.
                override fun isAvailable(contentField: MutableList<Int>): Boolean {
                    //只要list下包含3即可，不填或者空都不行
                    if (CollectionUtil.isEmpty(contentField)) {
                        return false
                    }
                    return contentField.contains(3)
                }

                override fun isAvailableCustom(content: AdNativeContentBean?) = null
            }
        }
        val bn = BNative().apply {
            param = n
            setAdPlacementId(mPlacementId)
            listener = object : BNativeListener() {
                override fun onFail(error: AdError?) {
                    showLog("onFail:${error?.toString()}")
                }

                override fun onLoad(loadInfo: BAdInfo?) {
                    showLog("onLoad")
                }

                override fun onShow(adInfo: BAdInfo?) {
                    showLog("onShow")
                    // The exposure event fires here only, with this provider's placement id and
                    // the shown ad's info.
                    AdVipTraceManager.sendExploreEvent(mPlacementId, adInfo)
                }

                override fun onClick(adInfo: BAdInfo?) {
                    showLog("onClick")
                }

                override fun onClose(adInfo: BAdInfo?) {
                    showLog("onClose")
                }
            }
        }

        // bAd is assigned before the load starts, so show and close reach this instance even while
        // it is still loading.
        bAd = bn
        bAd?.load(curAct)
    }

    /**
     * 关闭
     */
    fun close(context: Context?) {
        bAd?.close(context)
    }

    /**
     * 展示
     */
    fun show(activity: Activity?, parenView: ViewGroup?) {
        // A null activity or a null parent makes show a no-op.
        if (activity == null) return
        if (parenView == null) return

        // The renderer map is rebuilt on every show, with a render view bound to this activity.
        // Only OWN gets an entry in it.
        bAd?.param?.baseNativeViewMap = hashMapOf<AdProviderType, BaseNativeView>(AdProviderType.OWN to VipBannerDownRenderView(activity))
        bAd?.show(activity, parenView, null)
    }
}
