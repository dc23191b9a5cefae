/*
 * Base for self-rendered banner views that derives per-ad flags from the bound AdNativeBean for
 * subclasses to read. setViews calls the project base first, then fetches a placement config and
 * sets isDownloadApp, isOWN and isShowClickBtn. Until setViews runs, these fields keep their
 * declared defaults.
 */
package com.jalnoren.plugin.adbase.banner.render

import android.content.Context
import com.jalnoren.plugin.adbase.AdBaseManager
import com.jalnoren.plugin.adbase.base.BaseProjectRenderView
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.AdProviderType
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean
import com.ralbetec.jalnoren.ad.strategy.api.BPlacementConfig

/**
 * 自渲染Banner基类
 */
abstract class BaseBannerNativeRenderView : BaseProjectRenderView() {

    override fun getTag(): String {
        return "Banner_TAG"
    }

    var aBPlacementConfig: BPlacementConfig? = null

    /** 是否是 APP 下载类广告  */
    var isDownloadApp = false

    /** 是否是 自有  */
    var isOWN = false

    /**
     * 是否显示点击按钮
     * */
    var isShowClickBtn = false

    /**
     * 图片的最大宽度
     * */
    open var iconMaxWidth = 156

    /**
     * 图片的最大高度
     * */
    open var iconMaxHeight = 117

    override fun setViews(
        context: Context?,
        adNativeBean: AdNativeBean?,
        param: AdParam.Native?,
        nativeViewCallback: IBaseNativeViewListener?
    ) {
        super.setViews(context, adNativeBean, param, nativeViewCallback)
        // Fetched again on every setViews call, so it reflects the config at bind time and may be
        // null.
        aBPlacementConfig = AdBaseManager.getBPlacementConfig(17)
        val content = adNativeBean?.content
        // A null bean or null content leaves this false.
        isDownloadApp = content?.isDownloadApp ?: false
        // A null bean compares as not OWN, so isOWN is false.
        isOWN = adNativeBean?.adProviderType == AdProviderType.OWN
        isShowClickBtn = handleIsShowClickBtn(adNativeBean)
    }

    /**
     * Always the opposite of isOWN: any non-OWN provider, or a null bean, gets the click button.
     */
    private fun handleIsShowClickBtn(adNativeBean: AdNativeBean?): Boolean {
        //非自有广告都显示
        return adNativeBean?.adProviderType != AdProviderType.OWN
    }
}
