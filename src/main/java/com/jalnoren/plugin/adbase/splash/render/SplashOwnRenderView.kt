/*
 * Renders a self-sourced splash ad. onRootViewCreate binds the layout's views. showNative runs the
 * base display, reports a hot-loading event and sizes the views for portrait or landscape. It then
 * loads the image, sets the button text and shows or hides the click area. getClickViewList
 * chooses the whole root or only the click area from placement config. adapterUI is overridden to
 * do nothing, so only this class's own sizing applies.
 */
package com.jalnoren.plugin.adbase.splash.render

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalnoren.app.App
import com.jalnoren.app.C
import com.jalnoren.plugin.adbase.AdBaseManager
import com.jalnoren.plugin.adbase.R
import com.jalnoren.plugin.adbase.utils.AdBaseImageUtils
import com.jalnoren.plugins.pao.StartupViewPao
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * Description:开屏自采的ViewHolderView
 */
class SplashOwnRenderView : BaseSplashRenderView() {
    override fun getLayoutRes(): Int {
        return R.layout.adbase_splash_own
    }

    override fun getSecondTag(): String {
        return "SplashOwnRenderView"
    }

    private lateinit var parentRl: RelativeLayout//根布局背景
    private lateinit var adIv: ImageView//广告图片
    private lateinit var clickRl: RelativeLayout//点击区域
    private lateinit var adTipIv: ImageView//“广告”标记或品牌图标
    private lateinit var bearPawIv: ImageView//熊爪图标
    private lateinit var clickHintTv: TextView//点击区域文本

    override fun getLogoView(): ImageView {
        return adTipIv
    }

    override fun getDislikeView(): ImageView? {
        return null
    }

    override fun getIconView(): ImageView? {
        return null
    }

    override fun getImageViewList(): MutableList<ImageView>? {
        return null
    }

    override fun getClickViewList(): MutableList<View> {
        //全屏点击，整个屏幕为点击区域
        val isFullScreenClick = AdBaseManager.getBPlacementConfig(1)?.splashFullScreenClick ?: false
        // A missing config or flag counts as false, so only clickRl is clickable by default.
        // Either way the list holds exactly one view, and reading these lateinit fields before a
        // non-null root was bound throws.
        val clickView = if (isFullScreenClick) {
            parentRl
        } else {
            clickRl
        }
        return mutableListOf(clickView)
    }

    override fun getVideoLayout(): ViewGroup? {
        return rootView.findViewById(R.id.videoLl)
    }

    override fun getDescView(): TextView? {
        return null
    }

    override fun getTitleView(): TextView? {
        return null
    }

    override fun onRootViewCreate(rootView: ViewGroup?) {
        super.onRootViewCreate(rootView)
        // With a null root the lateinit fields stay unset. The base isInit also stays false, so
        // disableClickView skips them.
        if (rootView == null) return
        parentRl = rootView.findViewById(R.id.parentRl)
        adIv = rootView.findViewById(R.id.adIv)
        clickRl = rootView.findViewById(R.id.clickRl)
        bearPawIv = rootView.findViewById(R.id.bearPawIv)
        clickHintTv = rootView.findViewById(R.id.clickHintTv)
        adTipIv = rootView.findViewById(R.id.adTipIv)
    }

    override fun showNative(
        param: AdParam.Native?,
        adNativeBean: AdNativeBean?,
        container: ViewGroup?,
        nativeViewCallback: IBaseNativeViewListener?
    ) {
        super.showNative(param, adNativeBean, container, nativeViewCallback)
        StartupViewPao.reportEventAppHotLoadingTimes(2)
        //适配视图
        if (App.get().isScreenVertical) {
            adapterPortraitViews(adNativeBean)
        } else {
            adapterLandscapeViews(adNativeBean)
        }
        //设置广告内容
        val content = adNativeBean?.content
        AdBaseImageUtils.loadOwnAdImage(adIv, content?.imgList)
        // A null or empty button text falls back to the default hint.
        clickHintTv.text = content?.btnText?.takeIf { it.isNotEmpty() }
            ?: "点击跳转详情页"
        //广告控制展现点击区域
        if (content?.invokeTypeCode.equals("NoOperate")) {
            clickRl.visibility = View.GONE
        } else {
            clickRl.visibility = View.VISIBLE
        }
    }

    /**
     * 设置竖屏UI
     */
    private fun adapterPortraitViews(adNativeBean: AdNativeBean?) {
        val width = App.getPhoneConf().widthUnit
        val height = App.getPhoneConf().heightUnit

        //竖版切图尺寸  1520*1800
        val viewHeightRatio = 1.0f * height / 1920
        val ivImgWidth = viewHeightRatio * 1520
        //图片宽度超出屏幕时设置负边距，使其居中且不留白
        val ivImgMarginLeft = -(ivImgWidth - width) / 2
        LayoutUtil.adapterView4RL(
            adIv,
            ivImgWidth,
            viewHeightRatio * 1800,
            ivImgMarginLeft,
            0f,
            ivImgMarginLeft,
            0f
        )

        // The 162 height is fixed and does not use viewHeightRatio, unlike the image and ad mark.
        LayoutUtil.adapterView4RL(clickRl, 0f, 162f, 0f, 0f, 0f, 0f)
        LayoutUtil.adapterView4RL(
            adTipIv,
            viewHeightRatio * 119,
            viewHeightRatio * 43,
            0f,
            0f,
            viewHeightRatio * 22,
            0f
        )
    }

    /**
     * 设置横屏UI
     */
    private fun adapterLandscapeViews(adNativeBean: AdNativeBean?) {
        //横屏使用高度做高度基准值
        val height: Int = App.getPhoneConf().heightUnit
        //图片载体高度按 900/1920 的比例设置
        LayoutUtil.adapterView4RL(
            adIv,
            height.toFloat(),
            (height * 900 / 1920).toFloat(),
            0f,
            0f,
            0f,
            0f
        )
        //点击区域底部边距
        LayoutUtil.adapterView4RL(
            clickRl, 0f, 0f, 0f, 0f, 0f, C.UI.SPLASH_AD_TIP_MARGIN_BOTTOM.toFloat()
        )

        //Logo 按高度比例缩放
        val heightRatio = 1f * App.getPhoneConf().heightUnit / 1920
        val width = App.getPhoneConf().widthUnit
        //广告标记
        LayoutUtil.adapterView4RL(
            adTipIv, 119f * heightRatio, 43f * heightRatio, 0f, 0f, 22f * heightRatio, C.UI.SPLASH_AD_TIP_MARGIN_BOTTOM.toFloat()
        )
    }

    /**
     * The method returns without work, so no extra scaling is applied on top of the
     * adapterPortraitViews or adapterLandscapeViews sizes.
     */
    override fun adapterUI(rootView: ViewGroup) {
        //不做缩放处理
        return
    }
}
