/*
 * Lays out a third-party native ad as a splash screen, picking a portrait or landscape layout from
 * screen orientation and scaling each view from design-unit constants. onRootViewCreate binds the
 * views through initView. showNative then sets the Xiaomi hybrid flag, reports a startup event and
 * calls setView, which sizes the views for the current orientation and fills in the title, the
 * description and either the image or the video mode. The base class reads views back through the
 * getter overrides: click targets, image list, video container and compliance fields. initView
 * must run before setView or any getter that touches a lateinit field, or that access throws.
 */
package com.jalnoren.plugin.adbase.splash.render

import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.jalnoren.app.App
import com.jalnoren.app.C
import com.jalnoren.plugin.adbase.AdBaseManager
import com.jalnoren.plugin.adbase.R
import com.jalnoren.plugin.adbase.base.AdInfoDescriptionView
import com.jalnoren.plugin.adbase.utils.AdBaseImageUtils
import com.jalnoren.plugin.adbase.utils.AdBaseUtil
import com.jalnoren.plugins.pao.StartupViewPao
import com.jalnoren.utils.BBCommonHelp
import com.opensource.svgaplayer.SVGAImageView
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.AdProviderType
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean
import com.ralbetec.jalnoren.ad.strategy.api.BPlacementConfig
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundShadowView
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoLinearLayout
import com.superdo.magina.autolayout.widget.AutoRelativeLayout

/**
 * 描述：闪屏第三方广告渲染层
 */

class SplashThirdRenderView(

) : BaseSplashRenderView() {

    /**
     * All of these are bound in initView from the inflated layout; reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var parentRl: RelativeLayout
    private lateinit var renderFl: FrameLayout
    private lateinit var adIv: ImageView
    private lateinit var videoLl: AutoLinearLayout
    private lateinit var clickInterceptFl: FrameLayout
    private lateinit var bgIv: ImageView
    private lateinit var adTipIv: ImageView
    private lateinit var adSourceTv: TextView
    private lateinit var recommendTv: TextView
    private lateinit var titleTv: TextView
    private lateinit var describeTv: TextView
    private lateinit var btnParentRl: AutoRelativeLayout
    private lateinit var btnShadowView: AutoRoundShadowView
    private lateinit var btnShakeIv: SVGAImageView
    private lateinit var btnTv: TextView
    private lateinit var adDescription: AdInfoDescriptionView

    /**
     * Fetched once, when the object is built; if it is null, every splashFullScreenClick check
     * below counts as false.
     */
    private val config: BPlacementConfig? = AdBaseManager.getBPlacementConfig(1)

    /**
     * 适配横屏View
     */
    private fun adapterLandscapeViews(param: AdParam.Native?, nativeBean: AdNativeBean?) {
        // basePhoneWidthRatio is heightUnit over 1920 and scales almost every landscape size;
        // basePhoneHeightRatio is widthUnit over 900 and is read only for the render top margin.
        // On a 1920 by 900 unit screen both ratios are 1.0, so the constants apply unchanged.
        val basePhoneH = App.getPhoneConf().heightUnit
        val basePhoneWidthRatio = App.getPhoneConf().heightUnit * 1.0f / BASE_LAND_PHONE_HEIGHT
        val basePhoneHeightRatio = App.getPhoneConf().widthUnit * 1.0f / BASE_LAND_PHONE_WIDTH

        // 背景
        LayoutUtil.adapterView4RL(bgIv, basePhoneH.toFloat(), (basePhoneH * 900 / 1920).toFloat(), 0f, 0f, 0f, 0f)

        // 中部视图
        val width = 892 * basePhoneWidthRatio
        val height = 499 * basePhoneWidthRatio
        // When the height ratio is the smaller one, the margin works out to 212 × (2h − w); with w
        // = 1.0 and h = 0.9 that is 212 × 0.8 = 169.6, which pulls the render area up. Otherwise
        // it is simply 212 × w.
        val topMargin =
            if (basePhoneHeightRatio < basePhoneWidthRatio) ((BASE_LAND_RENDER_TOP_MARGIN * basePhoneWidthRatio) - ((BASE_LAND_RENDER_TOP_MARGIN * basePhoneWidthRatio) - (BASE_LAND_RENDER_TOP_MARGIN * basePhoneHeightRatio)) * 2) else BASE_LAND_RENDER_TOP_MARGIN * basePhoneWidthRatio
        // The 892 by 499 media box keeps its design aspect because both sides use the same ratio,
        // and it sits 231 scaled units from the left.
        LayoutUtil.adapterView4RL(renderFl, width, height, 231 * basePhoneWidthRatio, topMargin, 0f, 0f)

        // 顶部推荐
        LayoutUtil.adapterTextSize(recommendTv, (60 * basePhoneWidthRatio).toInt())
        // The left margin of 88 is passed unscaled, while the top margin scales with the ratio.
        LayoutUtil.adapterView4LL(recommendTv, 0f, 0f, BASE_LAND_TEXT_LEFT_MARGIN.toFloat(), BASE_LAND_RECOMMEND_TOP_MARGIN * basePhoneWidthRatio, 0f, 0f)

        // 标题
        LayoutUtil.adapterTextSize(titleTv, (BASE_LAND_RE_TITLE_TEXT_SIZE * basePhoneWidthRatio).toInt())
        // Besides spacing the title, this value is reused at the end as the button text padding.
        val titleMargin = 40 * basePhoneWidthRatio
        LayoutUtil.adapterView4LL(titleTv, 0f, 0f, BASE_LAND_TEXT_LEFT_MARGIN.toFloat(), titleMargin, BASE_LAND_TITLE_TOP_MARGIN * basePhoneWidthRatio, 0f)

        // 副标题
        describeTv.setLineSpacing(0f, 1.3f)
        LayoutUtil.adapterTextSize(describeTv, (BASE_LAND_RE_DESC_TEXT_SIZE * basePhoneWidthRatio).toInt())
        // The height of 110 is passed as a raw value and does not scale, unlike the margins beside
        // it.
        LayoutUtil.adapterView4LL(describeTv, 0f, 110f, BASE_LAND_TEXT_LEFT_MARGIN.toFloat(), 20 * basePhoneWidthRatio, BASE_LAND_DESC_TOP_MARGIN * basePhoneWidthRatio, 0f)

        // 按钮父布局
        BBCommonHelp.adapterViewForAutoLayout(
            btnParentRl,
            (BASE_LAND_BTN_PARENT_WIDTH * basePhoneWidthRatio).toInt().toFloat(),
            (BASE_LAND_BTN_PARENT_HEIGHT * basePhoneWidthRatio).toInt().toFloat(),
            RectF(BASE_LAND_BTN_PARENT_LEFT_MARGIN * basePhoneWidthRatio, BASE_LAND_BTN_PARENT_TOP_MARGIN * basePhoneWidthRatio, 0f, BASE_LAND_BTN_PARENT_BOTTOM_MARGIN * basePhoneWidthRatio)
        )
        // Sizes and the corner radius go through toInt() first, so fractional scaled values are
        // cut down to whole units before they are applied.
        btnShadowView.setStrokeRound((BASE_LAND_BTN_RADIUS * basePhoneWidthRatio).toInt())
        // The shadow view takes the same margin rect as the button parent, so its inset matches
        // the parent's scaled offsets.
        BBCommonHelp.adapterViewForAutoLayout(
            btnShadowView,
            (BASE_LAND_BTN_WIDTH * basePhoneWidthRatio).toInt().toFloat(),
            (BASE_LAND_BTN_HEIGHT * basePhoneWidthRatio).toInt().toFloat(),
            RectF(BASE_LAND_BTN_PARENT_LEFT_MARGIN * basePhoneWidthRatio, BASE_LAND_BTN_PARENT_TOP_MARGIN * basePhoneWidthRatio, 0f, BASE_LAND_BTN_PARENT_BOTTOM_MARGIN * basePhoneWidthRatio)
        )
        // The shake icon and the extra text margin are applied only in the shake case; without it
        // the icon keeps its layout visibility and btnTv keeps its default margins.
        if (isSupportShake) {
            btnShakeIv.visibility = View.VISIBLE
            val width = (BASE_LAND_BTN_SHAKE_WIDTH * basePhoneWidthRatio).toInt().toFloat()
            val height = (BASE_LAND_BTN_SHAKE_HEIGHT * basePhoneWidthRatio).toInt().toFloat()
            BBCommonHelp.adapterViewForAutoLayout(
                btnShakeIv,
                width,
                height,
                RectF(BASE_LAND_BTN_SHAKE_LEFT_MARGIN * basePhoneWidthRatio, 0f, 0f, 0f)
            )
            BBCommonHelp.adapterViewForAutoLayout(
                btnTv,
                0f,
                0f,
                RectF(BASE_LAND_BTN_TEXT_LEFT_MARGIN * basePhoneWidthRatio, 0f, 0f, 0f)
            )
        }
        // The truncated text size is passed in two argument slots, and titleMargin supplies the
        // padding.
        val btnTextSize = (BASE_LAND_BTN_TEXT_SIZE * basePhoneWidthRatio).toInt()
        AdBaseUtil.setClickText(btnTv, true, isSupportShake, false, false, btnTextSize, titleMargin.toInt(), btnTextSize)

        // 底部
        val tipHeight = 43f * basePhoneWidthRatio
        // The bottom margin here comes from the shared C.UI constant without scaling, whereas the
        // portrait layout passes 0.
        LayoutUtil.adapterView4RL(adTipIv, 119f * basePhoneWidthRatio, tipHeight, 0f, 0f, 22f * basePhoneWidthRatio, C.UI.SPLASH_AD_TIP_MARGIN_BOTTOM)
        LayoutUtil.adapterView4RL(adSourceTv, 0f, tipHeight, 0f, 0f, 10f * basePhoneWidthRatio, 0f)
        // This padding of 10 is fixed and unscaled in both orientations.
        LayoutUtil.setViewPadding(adSourceTv, 10f, 0f, 10f, 0f)
        LayoutUtil.adapterTextSize(adSourceTv, (26 * basePhoneWidthRatio).toInt())
    }

    /**
     * 适配竖屏View
     */
    private fun adapterPortraitViews(nativeBean: AdNativeBean?) {
        // Portrait scaling uses only heightUnit over 1920; the screen width is taken directly as
        // the full width for the text rows.
        val basePhoneW = App.getPhoneConf().widthUnit.toFloat()
        val ratio = App.getPhoneConf().heightUnit * 1.0f / BASE_PHONE_HEIGHT
        // 背景
        val bgSize = BASE_PORT_BG_WIDTH * ratio
        // The oversized background is centered by an equal negative margin on both sides: with
        // ratio 1.0 and a width of 1080, bgSize is 1520 and bgLeft is −(1520 − 1080) / 2 = −220.
        val bgLeft = -(bgSize - basePhoneW) / 2
        LayoutUtil.adapterView4RL(bgIv, bgSize, BASE_PORT_BG_HEIGHT * ratio, bgLeft, 0f, bgLeft, 0f)
        // 中部视图
        val width = 875 * ratio
        val height = 491 * ratio
        // The media box is 875 by 491 scaled units and sits 690 scaled units from the top.
        LayoutUtil.adapterView4RL(renderFl, width, height, 0f, BASE_PORT_MIDDLE_TOP_MARGIN * ratio, 0f, 0f)
        // 顶部文字部分
        LayoutUtil.adapterView4RL(rootView.findViewById<RelativeLayout>(R.id.rl_text), basePhoneW, 400 * ratio, 0f, 250 * ratio, 0f, 0f)
        // 顶部推荐
        LayoutUtil.adapterTextSize(recommendTv, (BASE_PORT_RE_RECOMMEND_TEXT_SIZE * ratio).toInt())
        // The recommend text spans the full screen width at a scaled height of 90.
        LayoutUtil.adapterView4RL(recommendTv, basePhoneW, BASE_PORT_RECOMMEND_HEIGHT * ratio)

        // 标题
        LayoutUtil.adapterTextSize(titleTv, (BASE_PORT_RE_TITLE_TEXT_SIZE * ratio).toInt())
        LayoutUtil.adapterView4RL(titleTv, basePhoneW, BASE_PORT_TITLE_HEIGHT * ratio, 0f, BASE_PORT_TITLE_TOP_MARGIN * ratio, 0f, 0f)

        // 副标题
        describeTv.setLineSpacing(0f, 1.3f)
        LayoutUtil.adapterTextSize(describeTv, (BASE_PORT_RE_DESC_TEXT_SIZE * ratio).toInt())
        // The description is narrower than the screen, 494 scaled units, so longer text wraps
        // within that width.
        LayoutUtil.adapterView4RL(describeTv, BASE_PORT_RE_DESC_LAYOUT_WIDTH * ratio, BASE_PORT_DESC_HEIGHT * ratio, 0f, BASE_PORT_DESC_TOP_MARGIN * ratio, 0f, 0f)

        // 按钮父布局
        BBCommonHelp.adapterViewForAutoLayout(
            btnParentRl,
            (BASE_PORT_BTN_PARENT_WIDTH * ratio).toInt().toFloat(),
            (BASE_PORT_BTN_PARENT_HEIGHT * ratio).toInt().toFloat(),
            RectF(0f, BASE_PORT_BTN_PARENT_TOP_MARGIN * ratio, 0f, BASE_PORT_BTN_PARENT_BOTTOM_MARGIN * ratio)
        )
        // The portrait button uses the same truncation as the landscape one, with a corner radius
        // of 66 design units.
        btnShadowView.setStrokeRound((BASE_PORT_BTN_RADIUS * ratio).toInt())
        BBCommonHelp.adapterViewForAutoLayout(
            btnShadowView,
            (BASE_PORT_BTN_WIDTH * ratio).toInt().toFloat(),
            (BASE_PORT_BTN_HEIGHT * ratio).toInt().toFloat()
        )
        // In portrait the shake icon is square at 114 scaled units, and btnTv gets no extra
        // margin.
        if (isSupportShake) {
            btnShakeIv.visibility = View.VISIBLE
            val width = (BASE_PORT_BTN_SHAKE_SIZE * ratio).toInt().toFloat()
            BBCommonHelp.adapterViewForAutoLayout(
                btnShakeIv,
                width,
                width,
                RectF(BASE_PORT_BTN_SHAKE_LEFT_MARGIN * ratio, 0f, 0f, 0f)
            )
        }
        // One padding value is used for both padding arguments, and the text size is 36 scaled
        // units.
        val btnTextPadding = (40 * ratio).toInt()
        AdBaseUtil.setClickText(btnTv, true, isSupportShake, false, false, (36 * ratio).toInt(), btnTextPadding, btnTextPadding)

        // 底部
        val tipHeight = 43f * ratio
        // The ad tip has no extra bottom margin in portrait.
        LayoutUtil.adapterView4RL(adTipIv, 119f * ratio, tipHeight, 0f, 0f, 22f * ratio, 0f)
        LayoutUtil.adapterView4RL(adSourceTv, 0f, tipHeight, 0f, 0f, 10f * ratio, 0f)
        LayoutUtil.setViewPadding(adSourceTv, 10f, 0f, 10f, 0f)
        LayoutUtil.adapterTextSize(adSourceTv, (26 * ratio).toInt())
    }

    /**
     * Gives the ad-source label a rounded background; setView calls it last, after sizing and
     * content are set.
     */
    private fun initAdSource() {
        ShapeBuilder.create().solid(R.color.black20).radius(3f).build(
            adSourceTv
        )
    }

    /**
     * Assigned in showNative after super.showNative returns, and read in getClickViewList to widen
     * the click area.
     */
    private var isXiaomiNativeAd = false

    override fun getLayoutRes(): Int {
        // setView repeats the same orientation check, so the sizing branch matches the inflated
        // layout as long as orientation does not change in between.
        return if (App.get().isScreenVertical) R.layout.adbase_splash_native_por else R.layout.adbase_splash_native_lan
    }

    /**
     * Returning null hands no title, description, dislike or icon view to the base class; setView
     * writes the title and description text itself.
     */
    override fun getTitleView(): TextView? {
        return null
    }

    override fun getDescView(): TextView? {
        return null
    }

    override fun getDislikeView(): ImageView? {
        return null
    }

    /**
     * The ad tip image serves as the logo view.
     */
    override fun getLogoView(): ImageView {
        return adTipIv
    }

    override fun getIconView(): ImageView? {
        return null
    }

    override fun getSecondTag(): String {
        return "SplashThirdRenderView"
    }

    override fun getClickViewList(): MutableList<View> {
        // The whole parent becomes clickable when the config asks for full-screen click or the ad
        // is the Xiaomi hybrid case; otherwise only the button area is clickable. The list always
        // holds exactly one view.
        val finalView = if (config?.splashFullScreenClick == true || isXiaomiNativeAd) parentRl else btnParentRl
        return mutableListOf<View>(finalView)
    }

    /**
     * The single ad image is the only image target given to the base class.
     */
    override fun getImageViewList(): MutableList<ImageView> {
        return mutableListOf(adIv)
    }

    override fun getVideoLayout(): ViewGroup {
        return videoLl
    }

    /**
     * Every compliance field comes from the one AdInfoDescriptionView, so that view must be
     * present in both the portrait and landscape layouts.
     */
    override fun getComplianceContainer(): ViewGroup? {
        return adDescription
    }

    override fun getComplianceAppPrivacyView(): View? {
        return adDescription.getTvDescPrivacy()
    }

    override fun getComplianceAppPermissionView(): View? {
        return adDescription.getTvDescPermission()
    }

    override fun getComplianceAppDetailView(): View? {
        return adDescription.getTvDescFunction()
    }

    override fun getComplianceAppCompNameView(): TextView? {
        return adDescription.getTvDescCompany()
    }

    override fun getComplianceAppVersionView(): TextView? {
        return adDescription.getTvDescVersion()
    }

    override fun getComplianceAppNameView(): TextView? {
        return adDescription.getTvDescTitle()
    }

    /**
     * The base handles the root first, then the views are bound.
     */
    override fun onRootViewCreate(rootView: ViewGroup?) {
        super.onRootViewCreate(rootView)
        initView(rootView)
    }

    fun initView(childView: ViewGroup?) {
        // A null childView keeps the earlier rootView; if both are null, nothing is bound and the
        // lateinit fields stay unset.
        childView?.let { rootView = it }
        rootView?.let {
            parentRl = it.findViewById(R.id.rl_parent)
            renderFl = it.findViewById(R.id.renderFl)
            adIv = it.findViewById(R.id.adIv)
            videoLl = it.findViewById(R.id.videoLl)
            clickInterceptFl = it.findViewById(R.id.clickInterceptFl)

            bgIv = it.findViewById(R.id.bg_iv)
            adTipIv = it.findViewById(R.id.iv_ad_tip)
            adSourceTv = it.findViewById(R.id.tv_ad_source)
            recommendTv = it.findViewById(R.id.tv_recommend)
            titleTv = it.findViewById(R.id.tv_title)
            describeTv = it.findViewById(R.id.tv_describe)
            btnParentRl = it.findViewById(R.id.btnParentRl)
            btnShadowView = it.findViewById(R.id.btnShadowView)
            btnShakeIv = it.findViewById(R.id.btnShakeIv)
            btnTv = it.findViewById(R.id.btnTv)
            adDescription = it.findViewById(R.id.v_ad_description)
        }
    }

    /**
     * Left empty on purpose; orientation-based sizing is done in setView instead.
     */
    override fun adapterUI(rootView: ViewGroup) {
    }

    /**
     * Sizing runs before content is set, and the content is read null-safely, so a null nativeBean
     * leaves the title and description empty and falls into the image branch with a null list.
     */
    fun setView(param: AdParam.Native?, nativeBean: AdNativeBean?, nativeViewCallback: IBaseNativeViewListener?) {
        if (App.get().isScreenVertical) {
            adapterPortraitViews(nativeBean)
        } else {
            adapterLandscapeViews(param, nativeBean)
        }
        val nativeContentBean = nativeBean?.content
        titleTv.text = nativeContentBean?.title
        describeTv.text = nativeContentBean?.description

        if (nativeContentBean?.isHasVideo == true) {
            showLog("SplashThirdRenderView#视频样式")
            adIv.visibility = View.GONE
            if (!(config?.splashFullScreenClick == true)) {
                // 拦截视频区域的点击
                clickInterceptFl.visibility = View.VISIBLE
                // A no-op listener makes the overlay clickable, so taps over the video are
                // consumed there and not passed on to views beneath.
                clickInterceptFl.setOnClickListener {
                }
            }
        } else {
            showLog("SplashThirdRenderView#图片样式")
            adIv.visibility = View.VISIBLE
            // The image list and callback go to the loader; a null list is passed through as-is.
            AdBaseImageUtils.loadThirdImage(adIv, nativeContentBean?.imgList, nativeViewCallback)
        }

        initAdSource()
    }

    override fun showNative(param: AdParam.Native?, nativeBean: AdNativeBean?, view: ViewGroup?, nativeViewCallback: IBaseNativeViewListener?) {
        super.showNative(param, nativeBean, view, nativeViewCallback)
        // The flag is true only for a XIAOMI provider with adUnit.hybridType equal to 1.
        isXiaomiNativeAd = (nativeBean?.adProviderType == AdProviderType.XIAOMI && adUnit.hybridType == 1)
        showLog("isXiaomiNativeAd=$isXiaomiNativeAd")
        // This event is reported before setView fills the views.
        StartupViewPao.reportEventAppHotLoadingTimes(4)

        setView(param, nativeBean, nativeViewCallback)
    }

    companion object {
        /**
         * This is the portrait design height that heightUnit is divided by.
         */
        private const val BASE_PHONE_HEIGHT = 1920

        /**
         * 竖屏布局
         */
        // 背景
        private const val BASE_PORT_BG_WIDTH = 1520
        private const val BASE_PORT_BG_HEIGHT = 1800

        // 中部视图
        private const val BASE_PORT_MIDDLE_TOP_MARGIN = 690

        // 文字
        private const val BASE_PORT_RECOMMEND_HEIGHT = 90
        private const val BASE_PORT_TITLE_HEIGHT = 70
        private const val BASE_PORT_TITLE_TOP_MARGIN = 154
        private const val BASE_PORT_DESC_HEIGHT = 100
        private const val BASE_PORT_DESC_TOP_MARGIN = 252

        // 文字尺寸
        private const val BASE_PORT_RE_RECOMMEND_TEXT_SIZE = 72f      // 推荐
        private const val BASE_PORT_RE_TITLE_TEXT_SIZE = 60f      // 标题
        private const val BASE_PORT_RE_DESC_TEXT_SIZE = 30f      // 副标题
        private const val BASE_PORT_RE_DESC_LAYOUT_WIDTH = 494      // 副标题父布局宽度

        // 按钮
        private const val BASE_PORT_BTN_PARENT_TOP_MARGIN = 1300// 按钮父布局上边距
        private const val BASE_PORT_BTN_PARENT_BOTTOM_MARGIN = 28// 按钮父布局底边距

        private const val BASE_PORT_BTN_PARENT_WIDTH = 836      // 按钮父布局宽度
        private const val BASE_PORT_BTN_PARENT_HEIGHT = 188     // 按钮父布局高度
        private const val BASE_PORT_BTN_WIDTH = 780   // 按钮宽度
        private const val BASE_PORT_BTN_HEIGHT = 140  // 按钮高度
        private const val BASE_PORT_BTN_RADIUS = 66   // 按钮圆角
        private const val BASE_PORT_BTN_SHAKE_LEFT_MARGIN = 10 // 摇摇按钮的左侧边距
        private const val BASE_PORT_BTN_SHAKE_SIZE = 114 // 摇摇按钮的大小

        /**
         * 横屏布局
         */
        private const val BASE_LAND_PHONE_HEIGHT = 1920
        /**
         * This is the landscape design width that widthUnit is divided by; the landscape height
         * base of 1920 matches the portrait one.
         */
        private const val BASE_LAND_PHONE_WIDTH = 900

        // 中部视图
        private const val BASE_LAND_RENDER_TOP_MARGIN = 212 // 中部图片布局顶部间距

        // 顶部文字
        private const val BASE_LAND_TEXT_LEFT_MARGIN = 88// 文字左侧边距
        private const val BASE_LAND_RECOMMEND_TOP_MARGIN = 222// 推荐文字顶部距离
        private const val BASE_LAND_TITLE_TOP_MARGIN = 150// 标题距离推荐顶部的距离
        private const val BASE_LAND_DESC_TOP_MARGIN = 210// 副标题距离推荐顶部的距离

        // 文字尺寸
        private const val BASE_LAND_RE_TITLE_TEXT_SIZE = 51f      // 标题
        private const val BASE_LAND_RE_DESC_TEXT_SIZE = 30f      // 副标题


        // 按钮
        private const val BASE_LAND_BTN_PARENT_LEFT_MARGIN = 11// 按钮父布局左边距
        private const val BASE_LAND_BTN_PARENT_TOP_MARGIN = 14// 按钮父布局上边距
        private const val BASE_LAND_BTN_PARENT_BOTTOM_MARGIN = 28// 按钮父布局底边距

        private const val BASE_LAND_BTN_PARENT_WIDTH = 692      // 按钮父布局宽度
        private const val BASE_LAND_BTN_PARENT_HEIGHT = 200     // 按钮父布局高度
        private const val BASE_LAND_BTN_WIDTH = 616   // 按钮宽度
        private const val BASE_LAND_BTN_HEIGHT = 124  // 按钮高度
        private const val BASE_LAND_BTN_RADIUS = 62   // 按钮圆角
        private const val BASE_LAND_BTN_SHAKE_LEFT_MARGIN = 9 // 摇摇按钮的左侧边距
        private const val BASE_LAND_BTN_SHAKE_WIDTH = 108 // 摇摇按钮的宽度
        private const val BASE_LAND_BTN_SHAKE_HEIGHT = 108 // 摇摇按钮的高度

        private const val BASE_LAND_BTN_TEXT_LEFT_MARGIN = 20 // 摇一摇按钮的文字左侧边距
        private const val BASE_LAND_BTN_TEXT_SIZE = 34f // 摇一摇按钮的文字尺寸
    }

}
