/*
 * Loads a splash ad through BSplash and shows it inside a caller-supplied root view, passing its
 * events on to a BBADSplashActionListener. load(pollingListener) must run first: it builds an
 * AdParam.Splash with screen-size maps, a custom skip view and an element filter, keeps that
 * param, creates bAd and reports success or failure to the polling listener. show then attaches
 * render views to the kept param, shows the ad and starts a 10-second fallback countdown. The
 * isNeedCloseSplash flag is shared by that countdown, the skip view's countDownListener and
 * onClose, so the fallback dismissal is skipped once a normal close or countdown has happened.
 */
package com.jalnoren.plugin.adbase.splash

import android.app.Activity
import android.util.DisplayMetrics
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import com.jalnoren.app.App
import com.jalnoren.plugin.adbase.AdBaseManager
import com.jalnoren.plugin.adbase.AdHelper
import com.jalnoren.plugin.adbase.AdVipTraceManager
import com.jalnoren.plugin.adbase.WeMediaHelper
import com.jalnoren.plugin.adbase.base.BaseProvider
import com.jalnoren.plugin.adbase.splash.render.BaseSplashRenderView
import com.jalnoren.plugin.adbase.splash.render.SplashFillScreenRenderView
import com.jalnoren.plugin.adbase.splash.render.SplashOwnRenderView
import com.jalnoren.plugin.adbase.splash.render.SplashThirdRenderView
import com.jalnoren.plugin.adbase.splash.render.SplashWeMediaRenderView
import com.jalnoren.plugins.interfaces.BBADSplashActionListener
import com.jalnoren.plugins.interfaces.IADPollingRequestListener
import com.ralbetec.jalnoren.utils.BBCollectionUtil as CollectionUtil
import com.ralbetec.jalnoren.autolayout.extensions.utils.CountTimeHelp
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.ad.core.AdError
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.AdProviderType
import com.ralbetec.jalnoren.ad.core.BAdInfo
import com.ralbetec.jalnoren.ad.core.BaseNativeView
import com.ralbetec.jalnoren.ad.core.INativeElementLimit
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean
import com.ralbetec.jalnoren.ad.strategy.api.BSplash
import com.ralbetec.jalnoren.ad.strategy.api.BSplashListener

/**
 * Holds per-provider state between load and show: the param, the stored callback, the countdown
 * and the close hook.
 */
class SplashProvider : BaseProvider<BSplash>() {

    /**
     * 倒计时管理兜底策略
     */
    private var countTimeHelp: CountTimeHelp? = null

    /**
     * 是否需要兜底关闭开屏
     */
    @Volatile
    private var isNeedCloseSplash = true

    /**
     * 开屏的回调
     */
    private var mBBADSplashActionListener: BBADSplashActionListener? = null
    /**
     * Set by load and read by show; while it is null, show attaches no render views but still
     * calls setParam with null.
     */
    private var param: AdParam.Splash? = null

    /**
     * 判断当前View是否显示
     */
    private fun isViewShown(view: View?): Boolean {
        return view != null && view.visibility == View.VISIBLE && view.isShown && view.windowVisibility == View.VISIBLE
    }

    override fun getTag(): String {
        return SplashHelper.getTag()
    }

    override fun getPlacementId(): Int {
        // The same placement id is passed to getBPlacementConfig when show picks the landscape
        // render view.
        return 1
    }

    /**
     * Set in show to turn off clicks on all three render views, and called from onClose so a
     * closing splash ignores taps.
     */
    var closeFunction: (() -> Unit)? = null
    /**
     * Checks run in order: root view, current activity, then isLoaded. Each failure reports
     * onADError and returns before the ad is shown or the countdown starts.
     */
    fun show(rootView: ViewGroup?, callback: BBADSplashActionListener?) {
        showLog("show： 调用开始")
        if (rootView == null) {
            showLog("show： rootView为空")
            callback?.onADError("show： rootView为空")
            return
        }
        val curAct = App.get().getCurAct()
        if (curAct == null) {
            showLog("show：activity为空")
            callback?.onADError("show： activity为空")
            return
        }
        if (!isLoaded()) {
            showLog("show： 成功加载成功？ 失败")
            callback?.onADError("show： 成功加载成功？ 失败")
            return
        }
        param?.let { param ->
            val splashThirdRenderView: BaseSplashRenderView = if (App.get().isScreenVertical) {
                SplashThirdRenderView()
            } else {
                val bPlacementConfig = AdBaseManager.getBPlacementConfig(1)
                if (bPlacementConfig != null && bPlacementConfig.splashFillStyle == 300) {
                    SplashFillScreenRenderView()
                } else {
                    SplashThirdRenderView()
                }
            }
            param.defaultBaseNativeView = splashThirdRenderView

            // A new map and new render views are built on every show call, with dedicated views
            // for the OWN and WEMEDIA provider types.
            val baseNativeViewMap: MutableMap<AdProviderType, BaseNativeView> = HashMap()
            val ownRenderView = SplashOwnRenderView()
            baseNativeViewMap[AdProviderType.OWN] = ownRenderView
            val weMediaRenderView = SplashWeMediaRenderView()
            baseNativeViewMap[AdProviderType.WEMEDIA] = weMediaRenderView
            param.baseNativeViewMap = baseNativeViewMap

            closeFunction = {
                splashThirdRenderView.disableClickView()
                ownRenderView.disableClickView()
                weMediaRenderView.disableClickView()
            }
        }
        // The param is pushed into bAd after the render views are attached, so the ad has them
        // before show runs.
        bAd?.setParam(param)

        showLog("show：展示开屏")
        // 展示开屏
        mBBADSplashActionListener = callback
        // The callback was stored on the line above, so events raised while showing reach it.
        bAd?.show(curAct, rootView)

        // The countdown is created only once per provider and its listener is reused; later show
        // calls only restart it. 10000 ms is 10 seconds.
        if (countTimeHelp == null) {
            countTimeHelp = CountTimeHelp.newCountDownHelp(10000)
            countTimeHelp?.setOnCountListener(object : CountTimeHelp.OnCountListener {
                override fun onCount(time: Long, hour: Long, minute: Long, second: Float) {
                }

                override fun onFinish() {
                    // If neither onClose nor the skip view's countdown cleared the flag within 10
                    // seconds, the timer dismisses the splash through the listener.
                    if (isNeedCloseSplash) {
                        showLog("开屏兜底倒计时，触发关闭")
                        mBBADSplashActionListener?.onADDismiss()
                    }
                    isNeedCloseSplash = false
                }
            })
        }
        // Reset before starting so that each show call arms the fallback again.
        isNeedCloseSplash = true
        countTimeHelp?.start()
    }

    override fun load() {
    }

    fun load(pollingListener: IADPollingRequestListener?) {
        // 加载开屏
        val curAct = App.get().getCurAct() ?: run { pollingListener?.onFail(); return }
        val metrics = DisplayMetrics()
        // getRealMetrics gives the full display size including system bars. Both maps hold a
        // single entry, keyed by (CSJ, 0).
        curAct.windowManager.defaultDisplay.getRealMetrics(metrics)
        val pair = Pair(
            AdProviderType.CSJ, 0
        )
        val widthMap: MutableMap<Pair<AdProviderType, Int>, Int> = HashMap()
        val heightMap: MutableMap<Pair<AdProviderType, Int>, Int> = HashMap()
        //设置宽高
        widthMap[pair] = UIUtil.px2Dip(metrics.widthPixels)
        heightMap[pair] = UIUtil.px2Dip(metrics.heightPixels)

        // 开屏跳过的监听类
        val bBSplashSkipView = BBSplashSkipView()
        // 开屏倒计时正常时，移除倒计时兜底方案
        bBSplashSkipView.countDownListener = {
            showLog("开屏倒计时状态正常，移除开屏兜底倒计时")
            isNeedCloseSplash = false
            countTimeHelp?.destory()
        }

        val param = AdParam.Splash().apply {
            // 竖屏
            if (App.get().isScreenVertical) {
                // These sizes come from fixed 1080 by 1920 values, swapped for landscape, and do
                // not depend on the measured metrics above.
                width = AdHelper.getDp(1080)
                height = AdHelper.getDp(1920)
            } else {
                width = AdHelper.getDp(1920)
                height = AdHelper.getDp(1080)
            }
            setWidthMap(widthMap)
            setHeightMap(heightMap)
            baseSkipView = bBSplashSkipView
            isCustomSkipView = true
            isPreloadRes = true
            isLandscape = !App.get().isScreenVertical
            weMediaAdParam = WeMediaHelper.getInstance().startUpConfig
            nativeElementLimit = object : INativeElementLimit {
                // An element list is accepted only when it is non-empty and contains 3 or 4. For
                // example, [1, 3] passes, while [1, 2] and an empty list fail.
                override fun isAvailable(list: List<Int>): Boolean {
                    if (CollectionUtil.isEmpty(list)) {
                        return false
                    }
                    return list.contains(3) || list.contains(4)
                }

                override fun isAvailableCustom(adNativeContentBean: AdNativeContentBean?): Pair<Boolean, String>? {
                    return null
                }

            }

        }
        // Kept so that a later show can attach render views to the same object that bAd holds.
        this.param = param
        val splash = BSplash().apply {
            setParam(param)
            setAdPlacementId(mPlacementId)
            setListener(object : BSplashListener {

                override fun onLoad(ad: BAdInfo?) {
                    showLog("onLoad")
                    // A successful load is reported only to the polling listener; the action
                    // listener is not set until show.
                    pollingListener?.onSucceed()
                }

                override fun onShow(ad: BAdInfo?) {
                    showLog("onShow")
                    // 统计VIP 广告展示数据
                    AdVipTraceManager.sendExploreEvent(mPlacementId, ad)
                }

                // Steps run in this order: clear the flag, disable clicks, destroy the timer, then
                // dismiss. After this the fallback cannot send a second onADDismiss.
                override fun onClose(ad: BAdInfo?) {
                    showLog("onClose")
                    //直接关闭
                    isNeedCloseSplash = false
                    closeFunction?.invoke()
                    countTimeHelp?.destory()
                    // 关闭开屏
                    mBBADSplashActionListener?.onADDismiss()
                }

                override fun onClick(ad: BAdInfo?) {
                    showLog("onClick")
                    // 点击开屏
                    mBBADSplashActionListener?.onADClick()
                }

                override fun onFail(error: AdError?) {
                    showLog("onFail")
                    //加载异常，未加载成功
                    pollingListener?.onFail()
                }

                override fun onSkip(ad: BAdInfo?) {
                    showLog("onSkip")
                    mBBADSplashActionListener?.onADPass()
                }

                override fun onTimeOver(ad: BAdInfo?) {
                    showLog("onTimeOver")
                }

            })
        }
        bAd = splash
        // Each load replaces bAd with a new BSplash and starts loading it against the current
        // activity.
        bAd?.load(curAct)
    }

    override fun onDestroy(activity: Activity?) {
        super.onDestroy(activity)
        // Dropping the listener means that ad or timer callbacks arriving after destroy are not
        // forwarded.
        if (mBBADSplashActionListener != null) {
            mBBADSplashActionListener = null
        }
    }

}
