/*
 * Lays out and fills a full-screen splash ad for the app's own promoted content from an
 * AdNativeBean, choosing a portrait or landscape arrangement by the current screen orientation.
 * The base render view calls onRootViewCreate to bind the views, then showNative, which first
 * sizes the views and then sets text, tag, image and click handling from the bean's weMediaMap
 * entries "marketTag", "appName" and "appKey". Clicks reach a WeMediaData-backed callback kept in
 * WeMediaClickCallbackManager under key "1". The bean's content looks that callback up each time
 * it fires.
 */
package com.jalnoren.plugin.adbase.splash.render

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalnoren.app.App
import com.jalnoren.app.C
import com.jalnoren.bean.WeMediaData
import com.jalnoren.plugin.adbase.AdBaseManager
import com.jalnoren.plugin.adbase.R
import com.jalnoren.plugin.adbase.utils.AdBaseImageUtils
import com.jalnoren.plugin.adbase.utils.AdBaseUtil
import com.jalnoren.plugin.adbase.wemedia.NormalWeMediaClickCallbackImpl
import com.jalnoren.plugin.adbase.wemedia.WeMediaClickCallbackManager
import com.jalnoren.plugins.pao.StartupViewPao
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * Description：自媒体开屏 View
 */
class SplashWeMediaRenderView : BaseSplashRenderView() {

    /**
     * Every lateinit view below is bound only in onRootViewCreate, so any method that touches them
     * must run after it with a non-null root.
     */
    private lateinit var parentRl: RelativeLayout
    private lateinit var contentIv: ImageView

    private lateinit var clickRl: RelativeLayout

    private lateinit var bearPawIv: ImageView
    private lateinit var clickHintLl: LinearLayout
    private lateinit var clickHintTv: TextView
    private lateinit var clickDetailHintTv: TextView
    private lateinit var appNameTv: TextView

    private lateinit var adTipIv: TextView

    /**
     * Returns exactly one clickable view: the whole parent layout when placement 1's config
     * enables full-screen click, otherwise only the bottom click area. A missing config counts as
     * disabled.
     */
    override fun getClickViewList(): MutableList<View> {
        val bPlacementConfig = AdBaseManager.getBPlacementConfig(1)
        val splashFullScreenClick = bPlacementConfig?.splashFullScreenClick ?: false
        return mutableListOf(
            if (splashFullScreenClick) parentRl else clickRl
        )
    }

    override fun getTitleView(): TextView? = null

    override fun getDescView(): TextView? = null

    override fun getLogoView(): ImageView? = null

    override fun getDislikeView(): ImageView? = null

    override fun getIconView(): ImageView? = null

    override fun getImageViewList(): MutableList<ImageView>? = null

    override fun getLayoutRes(): Int = R.layout.adbase_splash_wemedia

    override fun getSecondTag(): String {
        return "SplashWeMediaRenderView"
    }

    /**
     * If rootView is null nothing is bound, and the first later access to any of these fields
     * throws UninitializedPropertyAccessException.
     */
    override fun onRootViewCreate(rootView: ViewGroup?) {
        super.onRootViewCreate(rootView)
        if (rootView != null) {
            parentRl = rootView.findViewById(R.id.parentRl)
            contentIv = rootView.findViewById(R.id.contentIv)
            clickRl = rootView.findViewById(R.id.clickRl)
            bearPawIv = rootView.findViewById(R.id.bearPawIv)
            clickHintLl = rootView.findViewById(R.id.clickHintLl)
            clickHintTv = rootView.findViewById(R.id.clickHintTv)
            appNameTv = rootView.findViewById(R.id.appNameTv)
            clickDetailHintTv = rootView.findViewById(R.id.clickDetailHintTv)
            adTipIv = rootView.findViewById(R.id.adTipTextView)
        }
    }

    /**
     * Looks up the video container in the base class's inflated root view, not in a field bound
     * here.
     */
    override fun getVideoLayout(): ViewGroup {
        return rootView.findViewById(R.id.videoLl)
    }

    override fun showNative(
        splashParam: AdParam.Native?,
        bean: AdNativeBean?,
        rootView: ViewGroup?,
        nativeViewCallback: IBaseNativeViewListener?
    ) {
        // super runs first so the base class has processed the bean and root before this class
        // changes any views.
        super.showNative(splashParam, bean, rootView, nativeViewCallback)
        StartupViewPao.reportEventAppHotLoadingTimes(3)
        // The size adapters run before the text and gravity settings below, so those settings are
        // applied on top of the computed layout.
        if (App.get().isScreenVertical) {
            adapterPortraitViews(bean)
        } else {
            adapterLandscapeViews(bean)
        }
        //显示底部按钮
        clickRl.visibility = View.VISIBLE
        val content = bean?.content
        //获取应用市场标记
        val marketTagFlag = content?.weMediaMap?.get("marketTag")?.toString()
        //获取应用名
        val appName = content?.weMediaMap?.get("appName")?.toString()
        //分割，去除修饰
        val appNames = appName?.split("-".toRegex())?.toTypedArray()
        // Keeps the part of appName before the first "-". For example, "Reader-Lite" gives
        // "Reader", a name without "-" is kept whole, and a missing appName gives null.
        val app_name = appNames?.get(0)
        if (App.get().isScreenVertical) {
            clickHintTv.visibility = View.VISIBLE
            appNameTv.visibility = View.GONE
            clickDetailHintTv.visibility = View.GONE
            //文案处理
            if (!TextUtils.isEmpty(marketTagFlag)) {
                clickHintTv.text = "点击跳转应用市场详情页"
            } else {
                clickHintTv.text = "点击下载"
            }
            // This runs after adapterPortraitViews, so plain LEFT replaces the CENTER_VERTICAL +
            // LEFT gravity it set on the paw icon.
            val layoutParams =
                bearPawIv.layoutParams as LinearLayout.LayoutParams
            layoutParams.gravity = Gravity.LEFT
        } else {
            //横屏显示详情文案
            appNameTv.visibility = View.VISIBLE
            appNameTv.text = app_name

            if (!TextUtils.isEmpty(marketTagFlag)) {
                clickHintTv.text = "点击跳转应用市场"
                clickDetailHintTv.visibility = View.VISIBLE
            } else {
                clickHintTv.text = "点击下载"
                clickDetailHintTv.visibility = View.GONE
            }
        }
        // 自媒体广告标签
        AdBaseUtil.showWeMediaAdTag(adTipIv)
        AdBaseImageUtils.loadOwnAdImage(contentIv, content?.imgList)
        //注册自媒体点击
        var appKey: Any? = bean?.content?.weMediaMap?.get("appKey")
        val weMediaData = WeMediaData();
        // The cast accepts only a String or null, so any other type stored under "appKey" throws
        // ClassCastException here.
        weMediaData.appKey = appKey as String?;
        weMediaData.appName = app_name;
        weMediaData.setPlaces("1");

        // Registering under key "1" replaces any callback already stored there. The anonymous
        // callback below resolves "1" only when it is invoked, so it uses whatever was registered
        // most recently.
        WeMediaClickCallbackManager.getInstance().setCallback("1", NormalWeMediaClickCallbackImpl(weMediaData));
        bean?.content?.setWeMediaClickCallback(object :
            AdNativeContentBean.IWeMediaClickCallback {
            override fun actionState(
                i: Int,
                map: Map<String, String>?,
                runnable: Runnable?,
                runnable1: Runnable?
            ) {
                // 自媒体透传
                WeMediaClickCallbackManager.getInstance().getCallback("1")
                    .actionState(i, map, runnable, runnable1)
            }

            // With no callback registered under "1", filtering defaults to true.
            override fun filterCallback(): Boolean {
                return WeMediaClickCallbackManager.getInstance().getCallback("1")
                    ?.filterCallback() ?: true
            }
        })
    }

    override fun adapterUI(rootView: ViewGroup) {}

    /**
     * 自适应横屏的一些View
     */
    private fun adapterLandscapeViews(bean: AdNativeBean?) {
        val widthUnit = App.getPhoneConf().widthUnit
        val heightUnit = App.getPhoneConf().heightUnit
        val T16_9 = 900
        // Uses integer arithmetic, so the height is rounded down. For example, heightUnit 1080
        // gives 1080 * 900 / 1920 = 506.
        val viewHeight = heightUnit * T16_9 / 1920
        // 左、上、右、下
        val topMargin = App.getPhoneConf().heightUnit
        // The image is heightUnit wide and viewHeight tall, with zero margins.
        LayoutUtil.adapterView4RL(
            contentIv, heightUnit.toFloat(), viewHeight.toFloat(),
            0f, 0f, 0f, 0f
        )
        // Only the bottom margin of the click area is set, using the shared splash ad-tip
        // constant.
        LayoutUtil.adapterView4RL(
            clickRl, 0f, 0f,
            0f, 0f, 0f, C.UI.SPLASH_AD_TIP_MARGIN_BOTTOM
        )
        clickHintLl.gravity = Gravity.CENTER
        LayoutUtil.adapterView4LL(
            appNameTv, 0f, 0f,
            10f, 0f, 0f, 0f
        )
        LayoutUtil.adapterView4LL(
            clickDetailHintTv, 0f, 0f,
            10f, 0f, 0f, 0f
        )
        LayoutUtil.adapterTextSize(clickDetailHintTv, 56)
    }

    /**
     * 自适应竖屏的一些View
     */
    private fun adapterPortraitViews(bean: AdNativeBean?) {
        val widthUnit = App.getPhoneConf().widthUnit
        val heightUnit = App.getPhoneConf().heightUnit
        // Scales a 1920-unit design height to the real heightUnit, and the width and height below
        // use the same ratio.
        val viewRatio = 1.0f * heightUnit / 1920
        val T9_16 = 1520
        val viewWidth: Float = T9_16 * viewRatio
        // The negative margin centres an image wider than the screen and lets it overflow equally
        // on both sides. For example, heightUnit 1920 and widthUnit 1080 give a width of 1520 and
        // margins of -(1520 - 1080) / 2 = -220 on left and right.
        val leftMargin: Float = -(viewWidth - widthUnit) / 2
        val viewHeight: Float = 1.0f * 1800 * viewRatio
        LayoutUtil.adapterView4RL(
            contentIv, viewWidth, viewHeight,
            leftMargin, 0f, leftMargin, 0f
        )
        // Fixes the bottom click area's height at 162 units with no margins.
        LayoutUtil.adapterView4RL(
            clickRl, 0f, 162f,
            0f, 0f, 0f, 0f
        )
        (bearPawIv.layoutParams as LinearLayout.LayoutParams).gravity =
            Gravity.CENTER_VERTICAL + Gravity.LEFT
        (clickHintTv.layoutParams as LinearLayout.LayoutParams).gravity =
            Gravity.CENTER_VERTICAL + Gravity.LEFT
        // Both text views get the same 10-unit left offset in both orientations, and the detail
        // hint also gets text size 56.
        LayoutUtil.adapterView4LL(
            appNameTv, 0f, 0f,
            10f, 0f, 0f, 0f
        )
        LayoutUtil.adapterView4LL(
            clickDetailHintTv, 0f, 0f,
            10f, 0f, 0f, 0f
        )
        LayoutUtil.adapterTextSize(clickDetailHintTv, 56)
    }
}
