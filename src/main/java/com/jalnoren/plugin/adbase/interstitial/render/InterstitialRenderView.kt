/*
 * Renders a native interstitial ad inside an activity. It picks a portrait or landscape layout and
 * binds its views in findView. showNative then fills in the title, plays a tip sound, shows either
 * the video (with rounded corners and an optional click shield) or the image, styles the panels,
 * and sets up the click button and VIP button. State passes between calls: isXiaomiNativeAd is set
 * in showNative and read by getClickViewList; mSound is created per show, stopped by onClick and
 * onPause, and released by destroyNative. mHasClickAd is set by onClick and used up by onResume.
 */
package com.jalnoren.plugin.adbase.interstitial.render

import android.app.Activity
import android.graphics.Outline
import android.graphics.RectF
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jalnoren.analysis.PurchaseTraceData
import com.jalnoren.app.App
import com.jalnoren.managers.verify.BaseVerifyManager
import com.jalnoren.plugin.adbase.AdBaseManager
import com.jalnoren.plugin.adbase.R
import com.jalnoren.plugin.adbase.base.AdInfoDescriptionView
import com.jalnoren.plugin.adbase.base.BaseProjectRenderView
import com.jalnoren.plugin.adbase.interstitial.InterstitialHelp
import com.jalnoren.plugin.adbase.interstitial.bean.VipBtnBean
import com.jalnoren.plugin.adbase.utils.AdBaseImageUtils
import com.jalnoren.plugin.adbase.utils.AdBaseUtil
import com.jalnoren.plugins.pao.MemberCenterPao
import com.jalnoren.utils.BBCommonHelp
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.AdProviderType
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoLinearLayout
import org.libpag.PAGView

class InterstitialRenderView : BaseProjectRenderView() {

    /**
     * Every lateinit view is assigned only in findView, so findView must run before any method
     * that reads them; reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var parentRl: View
    private lateinit var bgView: View
    private lateinit var contentView: View
    private lateinit var leftHumanIv: ImageView
    private lateinit var rightHumanIv: ImageView
    private lateinit var rightHumanUnClickView: View
    private lateinit var closeIv: ImageView
    private lateinit var adIv: ImageView
    private lateinit var videoFl: FrameLayout
    private lateinit var clickInterceptFl: FrameLayout
    private lateinit var videoRoundForegroundView: View
    private lateinit var titleLl: LinearLayout
    private lateinit var titleTv: TextView
    private lateinit var adTipIv: ImageView
    private lateinit var clickParentLayout: AutoLinearLayout
    private lateinit var shakeIv: PAGView
    private lateinit var clickTv: TextView
    private lateinit var vipBtn: ImageView
    private lateinit var adDescription: AdInfoDescriptionView

    /**
     * 是否小米插屏混投
     */
    private var isXiaomiNativeAd = false

    /**
     * Read once, when the view is constructed. It may be null, so each read uses ?. and a missing
     * value counts as not full-screen click.
     */
    private val config = AdBaseManager.getBPlacementConfig(21)

    /**
     * At most one player is held at a time. showNative and destroyNative release it before it is
     * replaced or dropped.
     */
    private var mSound: MediaPlayer? = null

    /**
     * Set only by onClick and cleared by onResume, so only the first resume after a click acts on
     * it.
     */
    private var mHasClickAd = false

    /**
     * 处理点击图标
     */
    private fun handleClickView() {
        // The pill-shaped background with a stroke is applied whether or not shake is supported.
        ShapeBuilder.create()
            .radius(55f)
            .solid(R.color.black50)
            .stroke(3f, R.color.white)
            .build(clickParentLayout)

        // The size is 91 layout units in portrait and 96 in landscape. It is converted to pixels
        // for the PAG render, while adapterViewForAutoLayout takes the raw unit value. For
        // example, in portrait the animation view is sized 91 by 91 units.
        if (isSupportShake) {
            shakeIv.visibility = View.VISIBLE
            val size = if (App.get().isScreenVertical) {
                91
            } else {
                96
            }
            val pixelSize = LayoutUtil.getUnitSize(size).toInt()
            BBCommonHelp.playPag(
                shakeIv,
                "pag/adbase_shake_transparency_small.pag",
                pixelSize,
                pixelSize
            )
            BBCommonHelp.adapterViewForAutoLayout(
                shakeIv,
                size.toFloat(),
                size.toFloat(),
                RectF(6f, 0f, 0f, 0f)
            )
            // clickTv gets a right margin of 25 units only when the shake animation sits beside
            // it.
            BBCommonHelp.adapterViewForAutoLayout(clickTv, 0f, 0f, RectF(0f, 0f, 25f, 0f))
        }
        // Only the three trailing size values depend on orientation: 31, 33 and 34 in portrait,
        // and 32, 34 and 36 in landscape. isSupportShake is the only flag passed through from
        // state.
        AdBaseUtil.setClickText(
            clickTv, false, isSupportShake, false, true,
            if (App.get().isScreenVertical) 31 else 32,
            if (App.get().isScreenVertical) 33 else 34,
            if (App.get().isScreenVertical) 34 else 36
        )
    }

    /**
     * Assigned anew on each initVipBtn call, so the click listener always uses the trace for the
     * current show.
     */
    private lateinit var purchaseTraceData: PurchaseTraceData

    /**
     * vip按钮业务
     */
    private fun initVipBtn() {
        purchaseTraceData =
            PurchaseTraceData("插屏免广告", "首页")
        try {
            // When the key is absent, the default VipBtnBean(false) keeps the button hidden. Any
            // exception in this block is only printed, and the button keeps whatever visibility
            // and listener it had before.
            val vipBtnBean = ConfigManager.getInstance().getConfig("matrix_Ad_Interstitial_Vip_Btn", VipBtnBean(false), VipBtnBean::class.java)
            if (vipBtnBean.isShow) {
                vipBtn.visibility = View.VISIBLE
                // The explore event is sent only when the button is actually shown.
                purchaseTraceData.sendExploreEvent()
            } else {
                vipBtn.visibility = View.GONE
            }
            // The listener is set even when the button is GONE. Each show replaces the previous
            // listener.
            vipBtn.setOnClickListener {
                // Taps that ClickUtils reports as a fast double click are ignored, so one burst of
                // taps opens only one verification prompt.
                if (ClickUtils.isFastDoubleClick(vipBtn)) {
                    return@setOnClickListener
                }
                // Verification must succeed before the member center opens. After it opens,
                // closeIv.performClick() runs the same close handling as a tap on the close
                // button.
                BaseVerifyManager.verify()
                    .setTitleKind(7)
                    .setRequestVoice(false)
                    .setRequestCode(275)
                    .setPlace("付费去广告")
                    .addSuccessListener { _ ->
                        MemberCenterPao.toMemberCenter(App.get().curAct, purchaseTraceData)
                        closeIv.performClick()
                    }
                    .show(App.get().getCurrentAct())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The radius is 30 layout units. The outline reads the view's width and height each time it is
     * queried, so it follows later size changes. showNative only passes true.
     */
    private fun setRound(round: Boolean) {
        val radius = LayoutUtil.getUnitSize(30f)
        if (round) {
            videoFl.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
                }
            }
            videoFl.clipToOutline = true
        } else {
            videoFl.outlineProvider = null
            videoFl.clipToOutline = false
        }
    }

    override fun adapterUI(rootView: ViewGroup) {
        // The empty listener consumes taps on this area so the views beneath it do not receive
        // them.
        rightHumanUnClickView.setOnClickListener {
            //阻断底层也被点击
        }
    }

    /**
     * Stops the PAG animation, clears its layers, and frees the player. Nulling mSound turns later
     * stop and release calls into no-ops.
     */
    override fun destroyNative() {
        super.destroyNative()
        shakeIv.stop()
        shakeIv.composition?.removeAllLayers()
        mSound?.release()
        mSound = null
    }

    override fun findView(rootView: ViewGroup) {
        parentRl = rootView.findViewById(R.id.parentRl)
        bgView = rootView.findViewById(R.id.bgView)
        contentView = rootView.findViewById(R.id.contentView)
        leftHumanIv = rootView.findViewById(R.id.leftHumanIv)
        rightHumanIv = rootView.findViewById(R.id.rightHumanIv)
        rightHumanUnClickView = rootView.findViewById(R.id.rightHumanUnClickView)
        closeIv = rootView.findViewById(R.id.closeIv)
        adIv = rootView.findViewById(R.id.adIv)
        videoFl = rootView.findViewById(R.id.videoFl)
        clickInterceptFl = rootView.findViewById(R.id.clickInterceptFl)
        videoRoundForegroundView = rootView.findViewById(R.id.videoRoundForegroundView)
        titleLl = rootView.findViewById(R.id.titleLl)
        titleTv = rootView.findViewById(R.id.titleTv)
        adTipIv = rootView.findViewById(R.id.adTipIv)
        clickParentLayout = rootView.findViewById(R.id.clickParentLayout)
        shakeIv = rootView.findViewById(R.id.shakeIv)
        clickTv = rootView.findViewById(R.id.clickTv)
        vipBtn = rootView.findViewById(R.id.btn_vip_center)
        adDescription = rootView.findViewById(R.id.v_ad_description)
    }

    /**
     * The result depends on isXiaomiNativeAd, so it reflects the ad from the latest showNative. If
     * the ad is neither a Xiaomi hybrid nor full-screen click, only clickParentLayout is returned.
     * Otherwise landscape returns bgView, leftHumanIv and rightHumanIv, while portrait returns
     * bgView alone.
     */
    override fun getClickViewList(): List<View> {
        val clickViewList = mutableListOf<View>()
        val isFullClick = config?.interstitialFullViewClick ?: false
        showLog("全屏点击？$isFullClick")
        if (isXiaomiNativeAd || isFullClick) {
            //小米混投或全屏点击
            clickViewList.add(bgView)
            if (!App.get().isScreenVertical) {
                //横屏才有的布局
                clickViewList.add(leftHumanIv)
                clickViewList.add(rightHumanIv)
            }
        } else {
            clickViewList.add(clickParentLayout)
        }
        return clickViewList
    }

    /**
     * closeIv is also returned by getDislikeView, so one view serves both roles.
     */
    override fun getCloseViewList(): List<View> = mutableListOf(closeIv)

    /**
     * All compliance views come from the single adDescription container.
     */
    override fun getComplianceAppCompNameView(): TextView {
        return adDescription.getTvDescCompany()
    }

    override fun getComplianceAppDetailView(): View {
        return adDescription.getTvDescFunction()
    }

    override fun getComplianceAppNameView(): TextView {
        return adDescription.getTvDescTitle()
    }

    override fun getComplianceAppPermissionView(): View {
        return adDescription.getTvDescPermission()
    }

    override fun getComplianceAppPrivacyView(): View {
        return adDescription.getTvDescPrivacy()
    }

    override fun getComplianceAppVersionView(): TextView {
        return adDescription.getTvDescVersion()
    }

    override fun getComplianceContainer(): ViewGroup {
        return adDescription
    }

    /**
     * Null means this layout provides no description, icon or image-list view.
     */
    override fun getDescView(): TextView? = null

    override fun getDislikeView(): ImageView = closeIv

    override fun getIconView(): ImageView? = null

    override fun getImageViewList(): List<ImageView>? = null

    /**
     * Orientation is checked when this is called. Every ID looked up in findView must exist in
     * both layouts.
     */
    override fun getLayoutRes(): Int {
        return if (App.get().isScreenVertical) {
            R.layout.adbase_native_interstitial_render_por
        } else {
            R.layout.adbase_native_interstitial_render_view
        }
    }

    override fun getLogoView(): ImageView = adTipIv

    override fun getSecondTag(): String = "InterstitialRenderView"

    override fun getTag(): String = InterstitialHelp.getTag()

    override fun getTitleView(): TextView {
        return titleTv
    }

    override fun getVideoLayout(): ViewGroup = videoFl

    /**
     * Stops the tip sound and arms the flag, so the next onResume closes the ad.
     */
    fun onClick() {
        mSound?.stop()
        mHasClickAd = true
    }

    /**
     * Stops the sound without releasing it; release happens in destroyNative or on the next
     * showNative.
     */
    fun onPause(activity: Activity?) {
        mSound?.stop()
    }

    fun onResume(activity: Activity?) {
        // mHasClickAd is set only by onClick. The first resume after an ad click closes the ad, as
        // the page's other ways out do (the slot then loads the next one), and finishes the
        // activity; the flag is used up, as this view serves the slot's later shows too.
        if (mHasClickAd) {
            mHasClickAd = false
            //如果启动其他应用了，退出界面
            if (activity != null) {
                InterstitialHelp.close(activity)
                activity.finish()
            }
        }
    }

    override fun showNative(
        param: AdParam.Native?,
        adNativeBean: AdNativeBean?,
        container: ViewGroup?,
        nativeViewCallback: IBaseNativeViewListener?
    ) {
        // Runs the base handling first, before any view is filled in.
        super.showNative(param, adNativeBean, container, nativeViewCallback)
        showLog("InterstitialRenderView#showNative")
        // This is true only when the provider is XIAOMI and adUnit.hybridType is 1. A null bean
        // gives false.
        isXiaomiNativeAd = adNativeBean?.adProviderType == AdProviderType.XIAOMI && adUnit.hybridType == 1
        showLog("isXiaomiNativeAd=${isXiaomiNativeAd}")
        val ctx = container?.context
        val content = adNativeBean?.content
        val providerType = adNativeBean?.adProviderType?.index
        var title = content?.title
        // Providers other than OWN and WEMEDIA get a title built from both title and description.
        // With a null bean, providerType is null, which matches neither, so getAdTitle receives
        // null for both.
        if (providerType != AdProviderType.OWN.index &&
            providerType != AdProviderType.WEMEDIA.index
        ) {
            title = AdBaseUtil.getAdTitle(content?.title, content?.description)
        }
        // An empty title leaves titleLl's visibility as it was; it is not hidden here.
        if (!TextUtils.isEmpty(title)) {
            titleTv.text = title
            titleLl.visibility = View.VISIBLE
        }
        // The previous show's player is released first, so only one exists at a time.
        mSound?.release()
        mSound = null
        // Without a context no sound plays. MediaPlayer.create returns null on failure, hence the
        // ?. on start.
        if (ctx != null) {
            mSound = MediaPlayer.create(ctx, R.raw.adbase_domestic_interstitial_native_tip)
            mSound?.start()
        }
        // For video ads the image view is hidden. The click shield is shown when full-screen click
        // is false or the config is null, so taps on the video itself do nothing.
        if (content?.isHasVideo == true) {
            adIv.visibility = View.GONE
            // 如果不是全屏点击，则视频上层盖一层遮盖层，拦截视频的点击事件
            if (config?.interstitialFullViewClick != true) {
                clickInterceptFl.visibility = View.VISIBLE
                clickInterceptFl.setOnClickListener {
                    //不做具体业务，就是阻断点击事件
                }
            }

            setRound(true)
            // The foreground overlay is hidden in both branches.
            videoRoundForegroundView.visibility =
                View.GONE
        } else {
            adIv.visibility = View.VISIBLE
            // Image ads load from imgList, and nativeViewCallback is passed to the loader.
            AdBaseImageUtils.loadThirdImage(adIv, content?.imgList, nativeViewCallback)
            videoRoundForegroundView.visibility = View.GONE
        }


        ShapeBuilder.create()
            .radius(0F, 0F, 30F, 30F)
            .solid(R.color.black40)
            .build(titleLl)
        ShapeBuilder.create()
            .radius(30F)
            .solid(R.color.adbase_interstitial_content_bg)
            .build(contentView)
        // The click button is styled after the content. initVipBtn runs last, so the VIP trace and
        // listener are set for every show.
        handleClickView()
        initVipBtn()
    }
}
