/*
 * Builds, loads and shows a native ad for placement 67. load creates a BNative with the
 * placement's params and an element filter, stores it in bAd, then loads it. show later puts
 * VipActivityEntryRenderView in charge of drawing OWN ads and displays the ad in the given parent.
 * close and show act only on whatever bAd holds, so they do nothing until a load has set it.
 * Listener callbacks only log, apart from onShow, which also reports an exposure event.
 */
package com.jalnoren.plugin.adbase.vipactivityentry

import android.app.Activity
import android.content.Context
import android.util.Pair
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
import java.util.HashMap

class VipActivityEntryProvider : BaseProvider<BNative>() {

    /**
     * 展示广告
     * @param activity Activity
     * @param parenView ViewGroup
     */
    fun show(activity: Activity?, parenView: ViewGroup?) {
        // Both activity and parent are required; a null either way leaves the ad unshown.
        activity ?: return

        if (parenView == null) return
        val param = bAd?.param
        if (param != null) {
            // A new map is set on every show, so OWN ads always render through the custom entry
            // view. Other provider types have no entry here.
            val baseNativeViewMap: MutableMap<AdProviderType, BaseNativeView> = HashMap()
            baseNativeViewMap[AdProviderType.OWN] = VipActivityEntryRenderView()
            param.baseNativeViewMap = baseNativeViewMap
        }
        // If param was null the ad is still shown, just without the custom view.
        bAd?.show(activity, parenView, null)
    }

    fun close(context: Context) {
        bAd?.close(context)
    }


    override fun getPlacementId(): Int = 67

    override fun getTag(): String = VipActivityEntryHelper.getTag()

    override fun load() {
        // Without a current activity, load returns before creating a BNative, so bAd keeps any
        // earlier ad.
        val activity = App.get().curAct ?: return

        val nativeParam = AdParam.Native()
        nativeParam.setPreLoadNextApiPriority(true)
        nativeParam.setPreLoadNext(true)
        nativeParam.isDisableOwnAudioAutoPlay = true
        nativeParam.setNativeElementLimit(object : INativeElementLimit {
            // Only accept ads that carry element type 3
            override fun isAvailable(list: List<Int?>): Boolean {
                // An empty list is refused. For example, [1, 3] passes and [1, 2] is rejected.
                return if (CollectionUtil.isEmpty(list)) {
                    false
                } else {
                    if (list.contains(3)) {
                        true
                    } else false
                }
            }

            override fun isAvailableCustom(bean: AdNativeContentBean?): Pair<Boolean, String?>? {
                return null
            }
        })

        val bNative = BNative().apply {
            param = nativeParam
            setAdPlacementId(mPlacementId)
            listener = object : BNativeListener() {
                override fun onClick(adInfo: BAdInfo?) {
                    showLog("onClick")
                }

                override fun onClose(adInfo: BAdInfo?) {
                    showLog("onClose")
                }

                override fun onFail(error: AdError?) {
                    showLog("onFail:${error?.toString()}")
                }

                override fun onLoad(adInfo: BAdInfo?) {
                    showLog("onLoad")
                }

                override fun onShow(adInfo: BAdInfo?) {
                    showLog("onShow")
                    // Only onShow sends a trace event, tagged with this placement id.
                    AdVipTraceManager.sendExploreEvent(mPlacementId, adInfo)
                }
            }
        }
        // bAd is assigned before load runs, so show, close and isLoaded reach this new ad even
        // while it is still loading.
        bAd = bNative
        bAd?.load(activity)
    }

}
