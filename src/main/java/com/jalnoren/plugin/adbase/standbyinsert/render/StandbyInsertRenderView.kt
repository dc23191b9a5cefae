/*
 * Renders a native interstitial ad into one of two layouts, picked by screen orientation, on top
 * of the shared render base class. findView binds every lateinit view, and showNative then fills
 * them in. showNative sets the provider flag and the title, plays a tip sound, and shows either a
 * rounded video container or a loaded image. It then styles the click area and sets up the
 * member-center button. The sound player and the clicked flag are shared with onClick, onPause,
 * onResume and destroyNative, which stop the sound, close the page after a click-through, and
 * release resources.
 */
package com.jalnoren.plugin.adbase.standbyinsert.render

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

/**
 * 待机插屏广告渲染布局
 */
class StandbyInsertRenderView : BaseProjectRenderView() {
    /**
     * 父布局
     */
    private lateinit var parentRl: View
    /**
     * 背景图
     */
    private lateinit var bgView: View
    /**
     * 主布局
     */
    private lateinit var contentView: View
    /**
     * 左边人物
     */
    private lateinit var leftHumanIv: ImageView
    /**
     * 右边人物
     */
    private lateinit var rightHumanIv: ImageView
    /**
     * 右边人物点击拦截
     */
    private lateinit var rightHumanUnClickView: View
    /**
     * 关闭按钮
     */
    private lateinit var closeIv: ImageView
    /**
     * 广告图
     */
    private lateinit var adIv: ImageView
    /**
     * 视频
     */
    private lateinit var videoFl: FrameLayout
    /**
     * 视频点击拦截
     */
    private lateinit var clickInterceptFl: FrameLayout
    /**
     * 视频前景
     */
    private lateinit var videoRoundForegroundView: View
    /**
     * 标题
     */
    private lateinit var titleLl: LinearLayout
    /**
     * 标题
     */
    private lateinit var titleTv: TextView
    /**
     * 广告标识
     */
    private lateinit var adTipIv: ImageView
    /**
     * 点击部分父布局
     */
    private lateinit var clickParentLayout: AutoLinearLayout
    /**
     * 摇一摇动画
     */
    private lateinit var shakeIv: PAGView
    /**
     * 点击文案
     */
    private lateinit var clickTv: TextView
    /**
     * 广告描述布局
     */
    private lateinit var adDescription: AdInfoDescriptionView
    /**
     * 会员中心
     */
    private lateinit var vipBtn: ImageView
    /**
     * 音效
     */
    private var mSound: MediaPlayer? = null
    /**
     * 是否是小米自渲染
     */
    private var isXiaomiNativeAd = false
    /**
     * 点击去广告按钮埋点
     */
    private lateinit var purchaseTraceData: PurchaseTraceData
    /**
     * 是否已经点击过广告
     */
    private var mHasClickAd = false
    /**
     * 广告位配置参数
     */
    private val config = AdBaseManager.getBPlacementConfig(78)

    override fun getSecondTag() = "StandbyInsertRenderView"
    /**
     * The layout is chosen from the orientation at the moment this is called. Both layouts must
     * contain every id that findView looks up.
     */
    override fun getLayoutRes() = if (App.get().isScreenVertical) R.layout.adbase_native_interstitial_render_por else R.layout.adbase_native_interstitial_render_view

    override fun getTag(): String {
        return InterstitialHelp.getTag()
    }

    /**
     * This must run before showNative, adapterUI or the getters below, because reading a lateinit
     * field before it is assigned throws UninitializedPropertyAccessException.
     */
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
     * 处理item点击区域
     * 根据配置`interstitialFullViewClick`字段或是否小米自渲染来决定是否需要获取全屏可点击区域
     */
    override fun getClickViewList(): List<View> {
        // The list is built again on every call, so it reflects the current isXiaomiNativeAd
        // value, which showNative sets.
        val list: MutableList<View> = arrayListOf()
        val fullViewClick = config?.interstitialFullViewClick == true
        showLog("全屏点击？$fullViewClick")
        // Either the provider check or the interstitialFullViewClick flag makes the whole
        // background clickable. Otherwise only the rounded button row reacts to taps.
        if (isXiaomiNativeAd || fullViewClick) {
            list.add(bgView)
            // In landscape the two side figures also count as ad clicks. The portrait branch adds
            // only bgView.
            if (!App.get().isScreenVertical) {
                list.add(leftHumanIv)
                list.add(rightHumanIv)
            }
        } else {
            list.add(clickParentLayout)
        }
        return list
    }

    /**
     * Only closeIv is returned, and getDislikeView returns the same view.
     */
    override fun getCloseViewList(): List<View> {
        return mutableListOf(closeIv)
    }

    override fun getImageViewList(): List<ImageView>? {
        return null
    }

    override fun adapterUI(rootView: ViewGroup) {
        // An empty listener makes the view clickable, so it consumes taps that would otherwise
        // fall through to the clickable views beneath it.
        rightHumanUnClickView.setOnClickListener { }
    }

    /**
     * Styles the button row and, when shake is supported, starts the PAG animation and adjusts the
     * margins. It is called from showNative after the content has been bound.
     */
    private fun handleClickView() {
        //样式
        ShapeBuilder.create()
            .radius(165f / 3.0f)
            .solid(R.color.black50)
            .stroke(9f / 3.0f, R.color.white)
            .build(clickParentLayout)
        // The shake view only becomes visible in this branch; it is never set visible anywhere
        // else in this class.
        if (isSupportShake) {
            //摇一摇动画
            shakeIv.visibility = View.VISIBLE
            // Worked example: portrait gives 273 / 3 = 91 and landscape gives 288 / 3 = 96. The
            // result goes through LayoutUtil.getUnitSize for the PAG size, and the same raw values
            // go to adapterViewForAutoLayout.
            val size = (if (App.get().isScreenVertical) 273f / 3.0f else 288f / 3.0f).toInt()
            BBCommonHelp.playPag(shakeIv, "pag/adbase_shake_transparency_small.pag", LayoutUtil.getUnitSize(size.toFloat()).toInt(), LayoutUtil.getUnitSize(size.toFloat()).toInt())
            //shakeIv左边距
            BBCommonHelp.adapterViewForAutoLayout(
                shakeIv, (if (App.get().isScreenVertical) 273f / 3.0f else 288f / 3.0f).toFloat(), (if (App.get().isScreenVertical) 273f / 3.0f else 288f / 3.0f).toFloat(),
                RectF(18f / 3.0f, 0f, 0f, 0f)
            )
            //点击文字右边距
            BBCommonHelp.adapterViewForAutoLayout(clickTv, 0f, 0f, RectF(0f, 0f, 75f / 3.0f, 0f))
        }
        // Every size argument depends on orientation: portrait passes 31, 33 and 34, and landscape
        // passes 32, 34 and 36.
        AdBaseUtil.setClickText(
            clickTv, false, isSupportShake, false, true,
            if (App.get().isScreenVertical) 31 else 32, if (App.get().isScreenVertical) 33 else 34, if (App.get().isScreenVertical) 34 else 36
        )
    }

    override fun getDescView(): TextView? = null
    override fun getIconView(): ImageView? = null
    override fun getDislikeView(): ImageView? = closeIv
    override fun getLogoView(): ImageView? = adTipIv
    override fun getTitleView(): TextView? = titleTv
    override fun getVideoLayout(): ViewGroup? = videoFl

    override fun getComplianceAppVersionView(): TextView {
        return adDescription.getTvDescVersion()
    }

    override fun getComplianceContainer(): ViewGroup {
        return adDescription
    }

    override fun getComplianceAppNameView(): TextView {
        return adDescription.getTvDescTitle()
    }

    override fun getComplianceAppCompNameView(): TextView {
        return adDescription.getTvDescCompany()
    }

    override fun getComplianceAppPermissionView(): View {
        return adDescription.getTvDescPermission()
    }

    override fun getComplianceAppPrivacyView(): View {
        return adDescription.getTvDescPrivacy()
    }

    override fun getComplianceAppDetailView(): View {
        return adDescription.getTvDescFunction()
    }

    /**
     * 初始化会员中心
     */
    private fun initVipBtn() {
        // A new trace object is created on each call. Both the explore event and the click handler
        // use this instance.
        purchaseTraceData = PurchaseTraceData("待机插屏免广告", "首页")
        try {
            // VipBtnBean(false) is passed as the default, so the button is hidden unless the
            // config entry says to show it.
            val vipBtnBean = ConfigManager.getInstance().getConfig<VipBtnBean>("matrix_Ad_Interstitial_Vip_Btn", VipBtnBean(false), VipBtnBean::class.java)
            val show = vipBtnBean.isShow
            if (show) {
                vipBtn.visibility = View.VISIBLE
                // The explore event is sent only when the button is actually shown.
                purchaseTraceData.sendExploreEvent()
            } else {
                vipBtn.visibility = View.GONE
            }
            vipBtn.setOnClickListener {
                // The fast-double-click guard stops repeated taps from opening more than one
                // verification dialog.
                if (!ClickUtils.isFastDoubleClick(vipBtn)) {
                    BaseVerifyManager.verify().setTitleKind(7)
                        .setRequestVoice(false)
                        .setRequestCode(275)
                        .setPlace("付费去广告")
                        .addSuccessListener {
                            MemberCenterPao.toMemberCenter(
                                App.get().curAct,
                                purchaseTraceData
                            )
                            // After the member center is opened, the ad is dismissed by simulating
                            // a tap on the close button, so the normal close handling runs.
                            closeIv.performClick()
                        }
                        .show(App.get().currentAct)
                }
            }
        } catch (e: Exception) {
            // Any exception from reading the config or wiring the button is only printed. The
            // button then keeps whatever visibility it had reached.
            e.printStackTrace()
        }
    }

    /**
     * 设置视频是否有圆角
     */
    private fun setRound(isRound: Boolean) {
        // With a raw value of 90 / 3 = 30, the radius is that value after LayoutUtil scaling.
        val cornerSize = LayoutUtil.getUnitSize(90f / 3.0f)
        if (isRound) {
            //开启
            videoFl.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, cornerSize)
                }
            }
            // The outline clips the video children only when clipToOutline is true, so both must
            // be set together.
            videoFl.clipToOutline = true
        } else {
            //不开启
            videoFl.outlineProvider = null
            videoFl.clipToOutline = false
        }
    }

    override fun showNative(param: AdParam.Native?, adNativeBean: AdNativeBean?, container: ViewGroup?, nativeViewCallback: IBaseNativeViewListener?) {
        // The base class runs first. The code below relies on adUnit, which the base class owns.
        super.showNative(param, adNativeBean, container, nativeViewCallback)
        showLog("InterstitialRenderView#showNative")
        //是否是小米
        isXiaomiNativeAd = adNativeBean?.adProviderType === AdProviderType.XIAOMI && adUnit.hybridType == 1
        showLog("isXiaomiNativeAd=$isXiaomiNativeAd")
        val context = container?.context
        //广告标题
        val content = adNativeBean?.content
        val providerType = adNativeBean?.adProviderType
        val int: Int? = providerType?.index
        var adTitle = content?.title
        // OWN and WEMEDIA ads keep the raw title. All other providers get a title from
        // AdBaseUtil.getAdTitle, built from the title and the description.
        if (int == AdProviderType.OWN.index || int == AdProviderType.WEMEDIA.index) {
            //自有和自媒体广告直接使用标题
        } else {
            adTitle = AdBaseUtil.getAdTitle(content?.title, content?.description)
        }

        // The title row is only made visible when the title is non-empty. Otherwise it keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(adTitle)) {
            titleTv.setText(adTitle)
            titleLl.visibility = View.VISIBLE
        }

        //播放提示音
        context?.let {
            // Any earlier player is released before a new one is created, so calling showNative
            // again does not leave a player behind. MediaPlayer.create can return null, which is
            // why the start call is null-safe.
            mSound?.release()
            mSound = MediaPlayer.create(it, R.raw.adbase_domestic_interstitial_native_tip)
            mSound?.start()
        }

        // Video ads hide the image. When full-view click is off, the empty click listener on
        // clickInterceptFl consumes taps over the video area, so only the button row remains the
        // ad click target.
        if (content != null && content.isHasVideo) {
            adIv.visibility = View.GONE
            if (config?.interstitialFullViewClick != true) {
                clickInterceptFl.visibility = View.VISIBLE
                clickInterceptFl.setOnClickListener {}
            }
            setRound(true)
            videoRoundForegroundView.visibility = View.GONE
        } else {
            // This branch covers image ads and a null content. In the null case, loadThirdImage
            // receives a null image list.
            adIv.visibility = View.VISIBLE
            AdBaseImageUtils.loadThirdImage(adIv, content?.imgList, nativeViewCallback)
            videoRoundForegroundView.visibility = View.GONE
        }
        //背景样式
        ShapeBuilder.create()
            .radius(0f, 0f, 90f / 3.0f, 90f / 3.0f)
            .solid(R.color.black40)
            .build(titleLl)
        // The content panel uses the same raw corner value as the video, 90 / 3, and the title row
        // rounds only its bottom two corners.
        ShapeBuilder.create()
            .radius(90f / 3.0f)
            .solid(R.color.adbase_interstitial_content_bg)
            .build(contentView)
        // These calls run last because handleClickView reads isSupportShake and styles views that
        // are bound by now.
        handleClickView()
        initVipBtn()
    }

    /**
     * 广告点击
     */
    fun onClick() {
        // Stops the tip sound and records the click, so that onResume can close the page when the
        // user comes back.
        mSound?.stop()
        mHasClickAd = true
    }


    /**
     * 暂停时停止音效
     */
    fun onPause(activity: Activity?) {
        // Only stops playback. The player is released later, in destroyNative or on the next
        // showNative.
        mSound?.stop()
    }

    /**
     * 已经点击了广告，跳转完成后关闭页面
     */
    fun onResume(activity: Activity?) {
        // The activity is finished only after an ad click. A plain pause and resume leaves the
        // page open.
        if (mHasClickAd) {
            activity?.finish()
        }
    }

    override fun destroyNative() {
        super.destroyNative()
        // The PAG animation is stopped and its layers are cleared, even if the shake view was
        // never shown.
        shakeIv.stop()
        shakeIv.composition?.removeAllLayers()
        mSound?.release()
        // The field is set to null so that later calls to onClick or onPause do nothing instead of
        // touching a released player.
        mSound = null
    }
}
