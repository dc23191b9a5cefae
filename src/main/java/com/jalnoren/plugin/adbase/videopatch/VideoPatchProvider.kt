/*
 * Loads and shows the video-patch ad for placement 27. load builds AdParam.VideoPatch with sizes,
 * a skip view, a render view, the orientation and the element limit, then creates a BVideoPatch,
 * attaches a listener and loads it against the current activity. getView later shows the loaded ad
 * into a new RelativeLayout and stores the caller's listener, which the ad callbacks use to report
 * show and close. isCanShow holds the ad back until a configured delay has passed since the first
 * MV play, which recordFirstPlayMvTime records.
 */
package com.jalnoren.plugin.adbase.videopatch

import android.content.Context
import android.util.Pair
import android.view.View
import android.widget.RelativeLayout
import com.jalnoren.app.App
import com.jalnoren.plugin.adbase.AdBaseManager
import com.jalnoren.plugin.adbase.AdVipTraceManager
import com.jalnoren.plugin.adbase.base.BaseProvider
import com.jalnoren.plugin.adbase.videopatch.render.BBVideoPatchSkipView
import com.jalnoren.plugin.adbase.videopatch.render.VideoPatchRenderView
import com.jalnoren.plugins.interfaces.IAdVideoPatchListener
import com.jalnoren.utils.BBCommonHelp
import com.ralbetec.jalnoren.ad.core.AdError
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.AdProviderType
import com.ralbetec.jalnoren.ad.core.BAdInfo
import com.ralbetec.jalnoren.ad.strategy.api.BVideoPatch
import com.ralbetec.jalnoren.ad.strategy.api.BVideoPatchListener

class VideoPatchProvider : BaseProvider<BVideoPatch>() {
    // 监听器
    private var iAdVideoPatchListener: IAdVideoPatchListener? = null
    // 记录第一次播放MV的时间
    private var firstPlayMvTime: Long = -1

    override fun getTag(): String {
        return VideoPatchHelper.getTag()
    }

    override fun getPlacementId(): Int {
        return 27
    }

    override fun isCanShow(): Boolean {
        // 是否可进行显示 记录时间 是否处于展示时间内
        val config = AdBaseManager.getBPlacementConfig(mPlacementId) ?: return false
        // Without a config, the ad is never shown. With a delay of 60000, a first play at t and a
        // check at t+30000 gives 30000 < 60000, so the result is false; at t+61000 it is true.
        // While firstPlayMvTime is still -1, the elapsed time is current millis + 1, which passes
        // any realistic delay.
        if (config.videoPatchFirstTime > 0) {
            // 当前处于首次展示限制时间内
            if ((System.currentTimeMillis() - firstPlayMvTime) < config.videoPatchFirstTime) {
                showLog("不展示，当前处于首次展示限制时间内")
                return false
            }
        }
        return true
    }

    /**
     * 关闭
     */
    fun close(context: Context) {
        bAd?.close(context)
    }

    /**
     * 记录第一次播放MV的时间
     */
    fun recordFirstPlayMvTime() {
        // -1 marks "not yet recorded". Only the first call sets the time, and later calls leave it
        // unchanged.
        if (firstPlayMvTime == -1L) {
            // 只记录第一次
            firstPlayMvTime = System.currentTimeMillis()
        }
    }

    /**
     * 获取View
     */
    fun getView(iAdVideoPatchListener: IAdVideoPatchListener?): View? {
        // Without a current activity, null is returned and the previous listener is kept.
        val curAct = App.get().getCurAct() ?: return null
        // The listener is stored before show, so callbacks fired from show reach the new listener;
        // it replaces any earlier one.
        this.iAdVideoPatchListener = iAdVideoPatchListener
        val videoPatchRootLayout = RelativeLayout(curAct)
        // If nothing has been loaded, bAd is null and an empty layout is still returned.
        bAd?.show(curAct, videoPatchRootLayout)
        return videoPatchRootLayout
    }

    override fun load() {
        // 请求广告
        val curAct = App.get().getCurAct() ?: return
        // 配置广告参数
        val videoPatchParam = AdParam.VideoPatch()
        // Base size of 1240 by 692 layout units, converted to dp.
        val sizeV2 = BBCommonHelp.autoSize2Dp(1240F)
        val sizeH2 = BBCommonHelp.autoSize2Dp(692F)
        videoPatchParam.setWidth(sizeV2)
        videoPatchParam.setHeight(sizeH2)
        // 按广告平台配置宽度
        val sizeH = BBCommonHelp.autoSize2Dp(760.36957F)
        // Only GDT entries with keys 0 and 2 get the 760.36957-unit width override.
        val map = mapOf(
            Pair(AdProviderType.GDT, 0) to sizeH,
            Pair(AdProviderType.GDT, 2) to sizeH
        )
        videoPatchParam.setWidthMap(map)
        // 添加跳过按钮
        videoPatchParam.setBaseSkipView(BBVideoPatchSkipView())
        // 横屏
        videoPatchParam.setLandscape(!App.get().isScreenVertical)
        // 配置渲染层
        videoPatchParam.setDefaultBaseNativeView(VideoPatchRenderView())
        // 预加载下级策略
        videoPatchParam.setPreLoadNextApiPriority(true)
        // 预加载下级策略
        videoPatchParam.setPreLoadNext(true)
        // 配置原生样式
        videoPatchParam.setNativeElementLimit(VideoPatchNativeElementLimit())
        // A new ad object is created on each load and replaces the previous one at the assignment
        // below.
        val bVideoPatch = BVideoPatch()
        bVideoPatch.setParam(videoPatchParam)
        bVideoPatch.setAdPlacementId(mPlacementId)
        bVideoPatch.setListener(object : BVideoPatchListener {
            // onClose, onSkip and render failures all end in the listener's close().
            override fun onClose(adInfo: BAdInfo?) {
                // 关闭
                showLog("onClose")
                iAdVideoPatchListener?.close()
            }

            override fun onClick(adInfo: BAdInfo?) {
                // 点击广告
                showLog("onClick")
            }

            override fun onShow(adInfo: BAdInfo?) {
                // 曝光广告
                showLog("onShow")
                // The exposure trace is sent before the listener is told the ad is showing.
                AdVipTraceManager.sendExploreEvent(mPlacementId, adInfo)
                iAdVideoPatchListener?.show()
            }

            override fun onFail(adError: AdError?) {
                // 加载失败
                showLog("onFail")
                // 判断渲染失败和请求失败
                if (adError != null && !adError.isRenderError) {
                    showLog("请求失败")
                } else {
                    showLog("渲染失败")
                    // 关闭
                    iAdVideoPatchListener?.close()
                }
            }

            override fun onSkip(adInfo: BAdInfo?) {
                // 跳过
                showLog("onSkip")
                iAdVideoPatchListener?.close()
            }

            override fun onLoad(adInfo: BAdInfo?) {
                showLog("onLoad")
                // 广告加载
            }
        })
        // bAd is assigned before load, so close and getView reach this object even while it is
        // still loading.
        this.bAd = bVideoPatch
        this.bAd?.load(curAct)
        // 显示请求信息
        showLog(this.bAd.toString())
    }
}
