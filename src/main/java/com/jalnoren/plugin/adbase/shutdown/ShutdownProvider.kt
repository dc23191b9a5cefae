/*
 * Loads one shutdown-screen native ad through BNative and renders it into new RelativeLayout
 * containers or describes it as an ADMediaBean. load() builds an AdParam from screen orientation
 * and the WeMedia shutdown config, adds an element filter and a listener, then starts loading on
 * the current activity. getView, getThirdView, shutdownInfo and close all read the bAd field that
 * load() assigns. Before load() runs they return an empty container or default info, or do
 * nothing.
 */
package com.jalnoren.plugin.adbase.shutdown

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View
import android.widget.RelativeLayout
import com.jalnoren.app.App
import com.jalnoren.bean.ADMediaBean
import com.jalnoren.plugin.adbase.AdHelper
import com.jalnoren.plugin.adbase.AdVipTraceManager
import com.jalnoren.plugin.adbase.WeMediaHelper
import com.jalnoren.plugin.adbase.base.BaseProvider
import com.jalnoren.plugin.adbase.shutdown.render.ShutdownRenderView
import com.jalnoren.plugin.adbase.shutdown.render.ThirdShutdownRenderView
import com.ralbetec.jalnoren.utils.BBCollectionUtil as CollectionUtil
import com.google.gson.Gson
import com.ralbetec.jalnoren.ad.core.AdError
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.AdProviderType
import com.ralbetec.jalnoren.ad.core.BAdInfo
import com.ralbetec.jalnoren.ad.core.INativeElementLimit
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean
import com.ralbetec.jalnoren.ad.strategy.api.BNative
import com.ralbetec.jalnoren.ad.strategy.api.BNativeListener

class ShutdownProvider : BaseProvider<BNative>() {

    /**
     * "NoOperate" maps to "0"; any other code, including null, maps to "other".
     */
    private fun getOwnOpenType(invokeTypeCode: String?): String {
        return if ("NoOperate" == invokeTypeCode) "0" else "other" //0为无操作
    }

    override fun getTag(): String {
        return ShutdownAdHelper.getTag()
    }

    fun getView(
        closeViewList: List<View?>,
        clickViewList: List<View?>,
        activity: Activity
    ): View? {
        // The self-render view gets only the non-null close and click views and is set as the
        // param's default native view before show(). The fresh container is returned even when bAd
        // is null, in which case it stays empty.
        val customerView = ShutdownRenderView()
        customerView.setMCloseViewList(closeViewList.filterNotNull())
        customerView.setMClickViewList(clickViewList.filterNotNull())
        bAd?.param?.setDefaultBaseNativeView(customerView)
        val container = RelativeLayout(activity)
        bAd?.show(activity, container, null)
        return container
    }

    fun getThirdView(
        onClick: (String) -> Unit,
        adText: String,
        activity: Activity
    ): View? {
        // Same flow as getView, but the render view takes a click callback and ad text instead of
        // view lists.
        val customerView = ThirdShutdownRenderView()
        customerView.setCallback(onClick)
        customerView.setAdText(adText)
        bAd?.param?.setDefaultBaseNativeView(customerView)
        val container = RelativeLayout(activity)
        bAd?.show(activity, container, null)
        return container
    }

    /**
     * Each read builds new info from element 0 of adNativeList, chosen by the available ad's
     * provider type. OWN fills title and btnText (defaulting to ""), sets "ad" and derives
     * openType.
     */
    val shutdownInfo: ADMediaBean
        get() {
            val info = ADMediaBean()
            if (AdProviderType.OWN == (bAd?.availableBAdInfo?.adUnit?.adProviderType)) {
                info.title =
                    bAd?.availableBAdInfo?.adNativeList?.get(0)?.content?.title ?: ""
                info.btnText =
                    bAd?.availableBAdInfo?.adNativeList?.get(0)?.content?.btnText ?: ""
                info.adType = "ad"
                info.openType = getOwnOpenType(
                    bAd?.availableBAdInfo?.adNativeList?.get(0)?.content?.invokeTypeCode
                )
            } else if (AdProviderType.WEMEDIA == (bAd?.availableBAdInfo?.adUnit?.adProviderType)) {
                showLog("add data 0000")
                // With no content, the info is returned with only its default fields.
                val adContent = bAd?.availableBAdInfo?.adNativeList?.get(0)?.content ?: return info
                info.adType = "selfad"
                showLog("add data 1111")
                // audioTime is cast to a non-null Int, so the map must hold an Int under that key.
                info.appKey = adContent.weMediaMap["appKey"] as String?
                info.appName = adContent.weMediaMap["appName"] as String?
                info.audioTime = adContent.weMediaMap["audioTime"] as Int
                showLog("adMediaBean.audioTime:${info.audioTime}")
                // Logs each click action, then forwards it and filter queries to the callback held
                // by the returned info.
                adContent.setWeMediaClickCallback(object : AdNativeContentBean.IWeMediaClickCallback {
                    override fun actionState(
                        adState: Int,
                        map: MutableMap<String?, String?>?,
                        success: Runnable?,
                        error: Runnable?
                    ) {
                        showLog("actionState:adbase:${adState}")
                        showLog("actionState:adbase:${Gson().toJson(map)}")
                        info.mIWeMediaClickCallback.actionState(adState, map, success, error)
                    }

                    override fun filterCallback(
                    ): Boolean {
                        return info.mIWeMediaClickCallback.filterCallback()
                    }
                })

            } else {
                // Any provider other than OWN or WEMEDIA is treated as third-party; isDownloadApp
                // falls back to false.
                info.adType = "thirdad"
                info.isDownloadApp =
                    bAd?.availableBAdInfo?.adNativeList?.get(0)?.content?.isDownloadApp ?: false
            }
            return info
        }

    override fun getPlacementId(): Int {
        return 2
    }

    fun close(context: Context?, isManualClose: Boolean = false) {
        bAd?.close(context, isManualClose)
    }

    override fun load() {
        // With no current activity, load returns without creating a new ad.
        val curAct = App.get().curAct ?: return
        val param = AdParam.Native()
        // Size depends on orientation: vertical uses getDp(988) by getDp(484), otherwise
        // getDp(1071) by getDp(519). isLandscape is the inverse of vertical.
        param.width = AdHelper.getDp(if (App.get().isScreenVertical) 988 else 1071)
        param.height = AdHelper.getDp(if (App.get().isScreenVertical) 484 else 519)
        param.isLandscape = !App.get().isScreenVertical //是否横屏
        param.isPreLoadNextApiPriority = true // 是否开启预请求下级
        param.isPreLoadNext = true // 是否渲染部分提前请求
        //这里设置自媒体参数
        param.weMediaAdParam = WeMediaHelper.getInstance().shutdownConfig
        //这里设置限制字段
        param.nativeElementLimit = object : INativeElementLimit {
            // Accepts only a non-empty list containing 3 or 4. For example, [1,3] gives true,
            // while [1,2] and [] give false.
            override fun isAvailable(list: List<Int>): Boolean {
                //原生元素限制
                if (CollectionUtil.isEmpty(list)) {
                    return false
                }
                if (list.contains(3) || list.contains(4)) {
                    return true
                }
                return false
            }

            // Returns null for every content and sets no custom rule.
            override fun isAvailableCustom(data: AdNativeContentBean?): Pair<Boolean, String>? {
                //自定义私有原生元素限制
                return null
            }
        }
        // Each load replaces bAd, so the view getters and close use the newest instance. Param,
        // placement id and listener are all set before load() is called.
        bAd = BNative()
        bAd?.setParam(param)
        bAd?.setAdPlacementId(mPlacementId)
        bAd?.setListener(object : BNativeListener() {
            override fun onLoad(ad: BAdInfo?) {
                showLog("onLoad")
            }

            override fun onFail(error: AdError?) {
                showLog("onFail:${error?.toString()}")
            }

            override fun onShow(ad: BAdInfo?) {
                showLog("onShow")
                // onShow is the only callback that reports beyond logging, sending the placement
                // id and ad to AdVipTraceManager.
                AdVipTraceManager.sendExploreEvent(mPlacementId, ad)
            }

            override fun onClick(ad: BAdInfo?) {
                showLog("onClick")
            }

            override fun onClose(ad: BAdInfo?) {
                showLog("onClose")
            }
        })
        bAd?.load(curAct)
    }
}
