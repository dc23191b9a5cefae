/*
 * Renders a native ad into a portrait or landscape layout and reports taps on its controls to the
 * caller as string tags. onRootViewCreate binds the lateinit views, wires the tag-reporting click
 * listeners and applies any ad text stored earlier, so it must run before showNative,
 * setOnClickListener or the getters that read those views, or Kotlin throws
 * UninitializedPropertyAccessException. showNative fills the title and the image or video area,
 * branching on the provider type index. The getter overrides give the base class the logo, video,
 * compliance and clickable views, and leave the image, title, description, icon and dislike slots
 * null.
 */
package com.jalnoren.plugin.adbase.shutdown.render

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalnoren.app.App
import com.jalnoren.kotlinextend.setVisibility
import com.jalnoren.plugin.adbase.AdBaseManager
import com.jalnoren.plugin.adbase.R
import com.jalnoren.plugin.adbase.base.AdInfoDescriptionView
import com.jalnoren.plugin.adbase.utils.AdBaseImageUtils
import com.jalnoren.plugin.adbase.utils.AdBaseUtil
import com.jalnoren.utils.BitmapUtil
import com.jalnoren.utils.UIUtil
import com.jalnoren.utils.UriUtils
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.AdProviderType
import com.ralbetec.jalnoren.ad.core.BaseNativeView
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean
import com.ralbetec.jalnoren.ad.strategy.api.BPlacementConfig
import com.ralbetec.jalnoren.core.image.ImageLoaderManager
import com.ralbetec.jalnoren.core.image.strategy.ImageLoadConfig
import com.superdo.magina.autolayout.widget.AutoLinearLayout

/**
 * Views are bound from the inflated root and then handed back to BaseNativeView through the getter
 * overrides below.
 */
class ThirdShutdownRenderView : BaseNativeView() {

    private lateinit var titleTv: TextView

    private lateinit var adTipIv: ImageView

    private lateinit var adIv: ImageView

    private lateinit var videoLl: AutoLinearLayout

    private lateinit var clickInterceptFl: FrameLayout

    private lateinit var titleBgRL: RelativeLayout

    private lateinit var adTipTextView: TextView

    private lateinit var adDescription: AdInfoDescriptionView

    private lateinit var rlClose: RelativeLayout

    private lateinit var rlAdView: RelativeLayout

    private lateinit var tvExitSure: TextView

    /**
     * Nullable, unlike the other views, so every use is a safe call; before binding it is null and
     * writes to it are skipped.
     */
    private var tvDoAd: TextView? = null

    private lateinit var rlContent: RelativeLayout

    /**
     * Holds text given to setAdText so it can be applied when the views are bound later.
     */
    var mAdText: String? = null

    /**
     * Caller-supplied views that getClickViewList places first in the clickable list.
     */
    var mClickViewList: List<View>? = null

    var mCloseViewList: List<View>? = null

    /**
     * 广告配置
     */
    private val placementConfig: BPlacementConfig? =
        AdBaseManager.getBPlacementConfig(2)

    /**
     * 获取广告的布局
     */
    override fun getLayoutRes(): Int {
        // Orientation is read each time the layout is requested, so the choice follows the screen
        // state at inflation.
        return if (App.get().isScreenVertical) {
            // 竖版
            R.layout.adbase_exit_third_portrait
        } else {
            // 横版
            R.layout.adbase_exit_third_landscape
        }
    }

    override fun onRootViewCreate(rootView: ViewGroup?) {
        super.onRootViewCreate(rootView)
        // With a null root nothing is bound and every lateinit view stays uninitialized.
        rootView?.apply {
            titleTv = findViewById(R.id.titleTv)
            adTipIv = findViewById(R.id.adTipIv)
            adIv = findViewById(R.id.adIv)
            videoLl = findViewById(R.id.videoLl)
            clickInterceptFl = findViewById(R.id.clickInterceptFl)
            titleBgRL = findViewById(R.id.titleBgRL)
            adTipTextView = findViewById(R.id.adTipTextView)
            adDescription = findViewById(R.id.v_ad_description)
            rlClose = findViewById(R.id.rl_close)
            rlAdView = findViewById(R.id.rl_ad_view)
            tvExitSure = findViewById(R.id.tv_exit_sure)
            tvDoAd = findViewById(R.id.tv_do_ad)
            rlContent = findViewById(R.id.rl_content)

            // Must follow the findViewById calls, because it reads the lateinit views assigned
            // above.
            setOnClickListener()

            // Re-applies text that was set before binding; a null or empty value leaves the
            // layout's own text.
            if (!TextUtils.isEmpty(mAdText)) {
                tvDoAd?.text = mAdText
            }
        }
    }

    override fun showNative(
        param: AdParam.Native?,
        adNativeBean: AdNativeBean?,
        container: ViewGroup?,
        nativeViewCallback: IBaseNativeViewListener?,
    ) {
        // The base class handles the ad first, then this view fills its own title and media.
        super.showNative(param, adNativeBean, container, nativeViewCallback)

        val adContentBean = adNativeBean?.content
        // Providers are compared by their Int index; a null bean gives null, which falls to the
        // else branches of both when blocks.
        val adProviderType: Int? = adNativeBean?.adProviderType?.index
        // 标题
        initTitle(adContentBean, adProviderType)
        // 图片/视频
        initImageOrVideo(adContentBean, adProviderType, nativeViewCallback)
        // 自媒体添加自媒体标识
        if (adProviderType == AdProviderType.WEMEDIA.index) {
            AdBaseUtil.showWeMediaAdTag(adTipTextView)
        }
    }

    /**
     * 设置广告文字
     */
    fun setAdText(text: String) {
        // If called before binding, only mAdText is updated and onRootViewCreate applies it later.
        tvDoAd?.text = text
        mAdText = text
    }

    /**
     * 点击回调，参数为被点击控件的标识，如 rlContent、rlAdView、rlClose、tvExitSure
     */
    var mOnClick: ((String) -> Unit)? = null

    /**
     * Replaces any earlier callback, so only one receiver gets the click tags.
     */
    fun setCallback(onClick: (String) -> Unit) {
        mOnClick = onClick
    }

    /**
     * Reassigns the listeners on each call, so calling it again does not stack handlers.
     */
    fun setOnClickListener() {
        rlContent.setOnClickListener {
            mOnClick?.invoke("rlContent")
        }
        rlAdView.setOnClickListener {
            mOnClick?.invoke("rlAdView")
        }
        rlClose.setOnClickListener {
            mOnClick?.invoke("rlClose")
        }
        tvExitSure.setOnClickListener {
            mOnClick?.invoke("tvExitSure")
        }
    }

    /**
     * 加载图片或者视频
     */
    private fun initImageOrVideo(
        contentBean: AdNativeContentBean?,
        adProviderType: Int?,
        nativeViewCallback: IBaseNativeViewListener?,
    ) {
        when (adProviderType) {
            AdProviderType.OWN.index -> {
                // 自有广告
                AdBaseImageUtils.loadOwnAdImage(adIv, contentBean?.imgList)
            }

            AdProviderType.WEMEDIA.index -> {
                // 自媒体
                adIv.scaleType = ImageView.ScaleType.FIT_XY
                // Needs a non-empty image list: null content, a null list or an empty list throws
                // here.
                val imagePath = contentBean?.imgList?.get(0)!!
                // Paths with this prefix are decoded from assets directly; all other paths go
                // through ImageLoaderManager.
                if (imagePath.startsWith("res/img/")) {
                    // assets 走自己的加载流程
                    val bitmap = BitmapUtil.getBitmapFromAssets(imagePath)
                    adIv.setImageBitmap(bitmap)
                } else {
                    val imageLoadConfig = ImageLoadConfig.Builder()
                    // GIF or bitmap decoding is chosen only from the path's ending, for example a
                    // path ending in .gif loads as an animation.
                    if (UriUtils.isPathEndWithGif(imagePath)) {
                        imageLoadConfig.setAsGif(true)
                    } else {
                        imageLoadConfig.setAsBitmap(true)
                    }
                    ImageLoaderManager.getInstance().loadImage(adIv, imagePath, imageLoadConfig.build())
                }
            }

            else -> {
                // A video ad hides the static image and shows nothing in adIv.
                if (contentBean != null && contentBean.isHasVideo) {
                    adIv.visibility = View.GONE
                    // 是否为全屏点击
                    if (placementConfig?.nativeFullScreenClick != true) {
                        clickInterceptFl.visibility = View.VISIBLE
                        // 拦截点击，防止穿透
                        clickInterceptFl.setOnClickListener { }
                    }
                } else {
                    // Non-video third-party ads, and a null content bean, load through
                    // loadThirdImage with the callback passed along.
                    AdBaseImageUtils.loadThirdImage(adIv, contentBean?.imgList, nativeViewCallback)
                }
            }
        }
    }

    private fun initTitle(
        contentBean: AdNativeContentBean?,
        adProviderType: Int?,
    ) {
        // OWN yields an empty title, so it is hidden; WEMEDIA uses the raw title, which may be
        // null and is then hidden too.
        val title = when (adProviderType) {
            AdProviderType.OWN.index -> {
                // 自有广告不显示标题
                ""
            }

            AdProviderType.WEMEDIA.index -> {
                contentBean?.title
            }

            else -> {
                AdBaseUtil.getAdTitle(contentBean?.title, contentBean?.description)
            }
        }
        // Visibility follows whether the title is non-empty; the lambda sets the text and gives
        // the title background the black40 color.
        titleTv.setVisibility(!TextUtils.isEmpty(title), {
            titleTv.text = title
            titleBgRL.setBackgroundColor(UIUtil.getColor(R.color.black40))
        })
    }

    /**
     * Returning null leaves the base class without an image list, because the image is loaded by
     * initImageOrVideo instead.
     */
    override fun getImageViewList(): MutableList<ImageView>? {
        return null
    }

    override fun getTitleView(): TextView? {
        return null
    }

    override fun getDescView(): TextView? {
        return null
    }

    override fun getVideoLayout(): ViewGroup? {
        return videoLl
    }

    override fun getIconView(): ImageView? {
        return null
    }

    override fun getDislikeView(): ImageView? {
        return null
    }

    override fun getLogoView(): ImageView? {
        return adTipIv
    }

    /**
     * All compliance slots are served by the single adDescription view and its child text views.
     */
    override fun getComplianceContainer(): ViewGroup? {
        return adDescription
    }

    override fun getComplianceAppNameView(): TextView? {
        return adDescription.getTvDescTitle()
    }

    override fun getComplianceAppVersionView(): TextView? {
        return adDescription.getTvDescVersion()
    }

    override fun getComplianceAppCompNameView(): TextView? {
        return adDescription.getTvDescCompany()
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

    /**
     * Builds a new list on each call. For example, two caller views, full-screen click on and
     * tvDoAd bound give five entries in this order: the two caller views, adIv, videoLl, then
     * tvDoAd.
     */
    override fun getClickViewList(): MutableList<View>? {
        var viewList: MutableList<View> = mutableListOf()
        mClickViewList?.apply {
            if (isNotEmpty()) {
                viewList.addAll(this)
            }
        }
        placementConfig?.apply {
            // With the flag off or the config null, the image and video areas are not added and
            // the list holds only the caller views and tvDoAd.
            if (nativeFullScreenClick) {
                viewList.add(adIv)
                viewList.add(videoLl)
            }
        }
        tvDoAd?.apply {
            viewList.add(this)
        }
        return viewList
    }

}
