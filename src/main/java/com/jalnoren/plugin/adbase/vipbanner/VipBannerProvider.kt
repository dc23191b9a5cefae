/*
 * Loads and shows native VIP banner ads as a list of carousel items, alternating between the two
 * inherited ad instances bAd and bAd1. load() decides which instance to build next and records the
 * choice in isUseBAd1. close() and show() then read that flag, so they act only on the most
 * recently created instance. Both instances' load callbacks write into the shared mBAdInfo, which
 * show() needs before it renders anything. show() hands the host one AdCarouselBean per ad entry
 * that has ready images.
 */
package com.jalnoren.plugin.adbase.vipbanner

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.widget.LinearLayout
import com.jalnoren.app.App
import com.jalnoren.bean.AdCarouselBean
import com.jalnoren.plugin.adbase.AdVipTraceManager
import com.jalnoren.plugin.adbase.base.BaseProvider
import com.jalnoren.plugins.interfaces.IAdVipBannerLoadListener
import com.ralbetec.jalnoren.utils.BBCollectionUtil as CollectionUtil
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.ad.core.AdError
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.AdProviderType
import com.ralbetec.jalnoren.ad.core.BAdInfo
import com.ralbetec.jalnoren.ad.core.BaseNativeView
import com.ralbetec.jalnoren.ad.core.INativeElementLimit
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean
import com.ralbetec.jalnoren.ad.strategy.api.BNative
import com.ralbetec.jalnoren.ad.strategy.api.BNativeListener
import com.ralbetec.jalnoren.base.proxy.LogUtil
import kotlin.jvm.internal.Ref

/**
 * 描述：VIP 横幅广告提供者
 */
class VipBannerProvider :BaseProvider<BNative>(){


    /**
     * Written by the onLoad callback of whichever instance loaded last. show() fails while it is
     * still null.
     */
    private var mBAdInfo: BAdInfo? = null


    /**
     * 获取广告位 ID
     */
    override fun getPlacementId(): Int {
        return 66
    }

    /**
     * 关闭
     */
    fun close(context: Context?) {
        // The isUseBAd1 flag set by the last load() decides which instance is closed. The other
        // instance is left untouched.
        if (isUseBAd1) {
            bAd1?.close(context)
        } else {
            bAd?.close(context)
        }
    }

    /**
     * 获取 LOG 标签
     */
    override fun getTag(): String{
        return VipBannerHelper.getTag()
    }

    override fun load() {
        // Returns silently with no foreground activity, so no ad is created and no listener is
        // told.
        val activity = App.get().curAct ?: return
        val param = AdParam.Native().apply {
            // 预加载下个广告时 API 优先
            isPreLoadNextApiPriority = true
            // 是否预加载下个广告
            isPreLoadNext = true
            // 强制预下载资源 & 强制等待资源预加载完成
            isPreloadRes = true
            isForcePreloadResReady = true
            isDisableOwnAudioAutoPlay = true
            // Rejects any ad whose element list is empty or lacks element type 3. The custom check
            // returns null and adds no further filter.
            nativeElementLimit = object : INativeElementLimit {
                override fun isAvailable(list: MutableList<Int>): Boolean {
                    if (CollectionUtil.isEmpty(list)) {
                        return false
                    }
                    // 只接受包含元素类型 3 的广告
                    if (list.contains(3)) {
                        return true
                    }
                    return false
                }

                override fun isAvailableCustom(adNativeContentBean: AdNativeContentBean?): Pair<Boolean, String>? {
                    return null
                }
            }
        }
        // 创建广告
        if (bAd != null && !isUseBAd1) {
            param.scene = "bAd1"
            LogUtil.e("JalnoRenAd_66", "create bAd1")
            bAd1 = BNative().also {
                it.param = param
                it.setAdPlacementId(mPlacementId)
                it.listener = object : BNativeListener() {

                    override fun onClick(adInfo: BAdInfo?) {
                        showLog("onClick")
                    }

                    override fun onClose(adInfo: BAdInfo?) {
                        showLog("onClose")
                    }

                    override fun onFail(error: AdError?) {
                        showLog("onFail:$error")
                    }

                    override fun onLoad(adInfo: BAdInfo?) {
                        showLog("onLoad")
                        mBAdInfo = adInfo
                    }

                    override fun onShow(adInfo: BAdInfo?) {
                        showLog("onShow")
                        // 广告打点
                        AdVipTraceManager.sendExploreEvent(mPlacementId, adInfo)
                    }

                }
            }
            // Unlike the bAd branch, this load gets the application object rather than the current
            // activity.
            bAd1?.load(App.get())
            // Set only after load() is called. Callbacks that arrive later still write the shared
            // mBAdInfo.
            isUseBAd1 = true
        } else {
            param.scene = "bAd"
            LogUtil.e("JalnoRenAd_66", "create bAd")
            bAd = BNative().also {
                it.param = param
                // 设置广告位ID
                it.setAdPlacementId(mPlacementId)
                it.listener = object : BNativeListener() {

                    override fun onClick(adInfo: BAdInfo?) {
                        showLog("onClick")
                    }

                    override fun onClose(adInfo: BAdInfo?) {
                        showLog("onClose")
                    }

                    override fun onFail(error: AdError?) {
                        showLog("onFail:$error")
                    }

                    override fun onLoad(adInfo: BAdInfo?) {
                        showLog("onLoad")
                        mBAdInfo = adInfo
                    }

                    override fun onShow(adInfo: BAdInfo?) {
                        showLog("onShow")
                        // 广告打点
                        AdVipTraceManager.sendExploreEvent(mPlacementId, adInfo)
                    }
                }
            }
            bAd?.load(activity)
            isUseBAd1 = false
        }
    }

    /**
     * Every outcome reaches loadListener exactly once. The failure paths call onFail
     * synchronously. The success path calls onSucceed later, inside a posted UI task.
     */
    fun show(
        activity: Activity?,
        width: Int,
        height: Int,
        loadListener: IAdVipBannerLoadListener?
    ) {
        if (activity == null) {
            loadListener?.onFail()
            return
        }
        if (mBAdInfo == null) {
            loadListener?.onFail()
            return
        }
        // A non-null mBAdInfo can still come from the other instance, so loaded state is checked
        // separately through the inherited isLoaded().
        if (!isLoaded()) {
            loadListener?.onFail()
            return
        }
        val nativeList = mBAdInfo?.adNativeList
        val carouselList: ArrayList<AdCarouselBean> = ArrayList()
        // nativeList is read before posting, so the task renders the entries present at this
        // moment.
        UIUtil.postTaskSafely {
            if (nativeList != null && nativeList.isNotEmpty()) {
                // 渲染layout
                val renderView = Ref.ObjectRef<VipBannerRenderView>()
                // Installs a fresh VipBannerRenderView as the OWN-provider view in the active
                // instance's param. renderView keeps a reference to it for the notifier step
                // below. If that instance or its param is null, nothing is installed and
                // renderView stays empty.
                val handleParam = { bNative: BNative? ->
                    bNative?.param?.let {
                        val baseNativeViewMap: MutableMap<AdProviderType, BaseNativeView> = HashMap()
                        val ownRenderView = VipBannerRenderView(activity).also { renderView.element = it }
                        baseNativeViewMap[AdProviderType.OWN] = ownRenderView
                        it.baseNativeViewMap = baseNativeViewMap
                    }
                }
                if (isUseBAd1) {
                    handleParam.invoke(bAd1)
                } else {
                    handleParam.invoke(bAd)
                }

                for (adNativeBean in nativeList) {
                    val imgs = adNativeBean.getContent().readyImgList
                    // Entries without ready images are skipped, and no carousel item is produced
                    // for them.
                    if (imgs.isNotEmpty()) {

                        // 轮播图
                        val recycleBean = adNativeBean.getContent()
                        val parentView = LinearLayout(activity)

                        if (isUseBAd1) {
                            bAd1?.show(activity, parentView, adNativeBean)
                        } else {
                            bAd?.show(activity, parentView, adNativeBean)
                        }

                        val carouselBean = AdCarouselBean()
                        // 设置轮播间隔（不少于 3 秒）和子项view
                        var interval = recycleBean.interval * 1000L
                            if (interval < 3000L) interval = 3000L
                            carouselBean.intervalTime = interval
                        carouselBean.view = parentView
                        carouselList.add(carouselBean)
                    }
                }
                // The notifier is stored in the field that matches the instance used, so banner 1
                // and banner 0 each keep their own.
                if (isUseBAd1) {
                    // 该视图对应的 Activation 对象
                    mActivationForBanner1 = renderView.element?.getIViewChangeNotifier()
                } else {
                    mActivationForBanner = renderView.element?.getIViewChangeNotifier()
                }
            }
            // Called even when nativeList is null or empty, or when no entry has ready images. In
            // those cases the host gets an empty list, not onFail.
            loadListener?.onSucceed(carouselList)
        }
    }

}
