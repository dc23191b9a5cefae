/*
 * Renders a video patch native ad into an inflated view binding and gives the base render class
 * its image, logo, video, compliance and click views. getLayout inflates the binding, so it must
 * run before any other method that reads mBinding. showNative runs the base logic first, then
 * records whether the ad is a Xiaomi hybrid ad, loads or hides the main image, fills the title and
 * styles the click button. getClickViewList reads the Xiaomi flag, which is only set inside
 * showNative after the base call returns. destroyNative stops the shake animation.
 */
package com.jalnoren.plugin.adbase.videopatch.render

import android.graphics.RectF
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jalnoren.app.App
import com.jalnoren.plugin.adbase.AdBaseManager
import com.jalnoren.plugin.adbase.R
import com.jalnoren.plugin.adbase.base.BaseProjectRenderView
import com.jalnoren.plugin.adbase.databinding.AdbaseVideoPatchBinding
import com.jalnoren.plugin.adbase.utils.AdBaseImageUtils
import com.jalnoren.plugin.adbase.utils.AdBaseUtil
import com.jalnoren.plugin.adbase.videopatch.VideoPatchHelper
import com.jalnoren.utils.BBCommonHelp
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.AdProviderType
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * 描述：视频贴片渲染类
 */
class VideoPatchRenderView : BaseProjectRenderView() {

    /**
     * Assigned only in getLayout; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: AdbaseVideoPatchBinding

    /**
     * 是否是小米原生广告
     */
    private var isXiaomiNativeAd = false

    /**
     * Gives the click button a rounded, white-stroked, half-transparent black background. When
     * shake is supported, it also shows a looping PAG shake animation beside the text and shifts
     * the text layout.
     */
    private fun handleClickView() {
        val builder =
            ShapeBuilder.create().stroke(3f, R.color.white).solid(R.color.black50).radius(66f)
        builder.build(mBinding.clickParentLayout)

        if (isSupportShake) {
            mBinding.shakeIv.visibility = View.VISIBLE
            BBCommonHelp.adapterViewForAutoLayout(mBinding.shakeIv, 108f, 108f, RectF(7f, 0f, 0f, 0f))
            // Converts the same 108 layout units to pixels, so the animation renders at the size
            // the view was just given.
            val size = LayoutUtil.getUnitSize(108).toInt()
            BBCommonHelp.playPag(mBinding.shakeIv, "pag/adbase_shake_transparency_small.pag", size, size)
            BBCommonHelp.adapterViewForAutoLayout(mBinding.clickTv, 0f, 0f, RectF(0f, 0f, 25f, 0f))
        }
        // Runs whether or not shake is supported and passes isSupportShake through, so the text is
        // set in both cases.
        AdBaseUtil.setClickText(mBinding.clickTv, false, isSupportShake, false, true, 38, 40, 42)
    }

    /**
     * Base cleanup runs first. Then the shake animation is stopped and its layers are cleared;
     * shakeIv is always in the binding, so this is done even if the animation never played.
     */
    override fun destroyNative() {
        super.destroyNative()
        mBinding.shakeIv.stop()
        mBinding.shakeIv.getComposition()?.removeAllLayers()
    }

    override fun adapterUI(rootView: ViewGroup) {
        mBinding.adIv.maxWidth = 1240
        mBinding.adIv.maxHeight = 692
    }

    override fun getClickViewList(): MutableList<View> {
        val clickList = mutableListOf<View>()
        // A missing config for placement 27 makes the == true check false, so only the button
        // stays clickable.
        val fullViewClick = AdBaseManager.getBPlacementConfig(27)?.videoPatchFullViewClick == true
        // Either a Xiaomi hybrid ad or the full-view setting makes the whole root clickable and
        // turns on touch dispatch in the video layout.
        if (isXiaomiNativeAd || fullViewClick) {
            mBinding.videoLl.enableDispatcherTouch = true
            clickList.add(rootView) //加入整个视图进行点击
            showLog("clickList add rootView")
        } else {
            mBinding.videoLl.enableDispatcherTouch = false
            clickList.add(mBinding.clickParentLayout)
            // An empty listener makes the root clickable, so taps outside the button are consumed
            // there instead of reaching views behind the ad.
            rootView.setOnClickListener { }
            showLog("clickList add mBinding.clickParentLayout")
        }
        return clickList
    }

    override fun getComplianceAppNameView(): TextView? {
        return mBinding.adDescription.getTvDescTitle()
    }

    override fun getComplianceAppCompNameView(): TextView? {
        return mBinding.adDescription.getTvDescCompany()
    }

    override fun getComplianceAppVersionView(): TextView? {
        return mBinding.adDescription.getTvDescVersion()
    }

    override fun getComplianceAppDetailView(): View? {
        return mBinding.adDescription.getTvDescFunction()
    }

    override fun getComplianceAppPrivacyView(): View? {
        return mBinding.adDescription.getTvDescPrivacy()
    }

    override fun getComplianceAppPermissionView(): View? {
        return mBinding.adDescription.getTvDescPermission()
    }

    override fun getComplianceContainer(): ViewGroup? {
        return mBinding.adDescription
    }



    /**
     * The title is shown by showNative itself, so no title, description, icon or dislike view is
     * handed to the base class.
     */
    override fun getTitleView(): TextView? {
        return null
    }

    override fun getDescView(): TextView? {
        return null
    }

    override fun getIconView(): ImageView? {
        return null
    }

    override fun getDislikeView(): ImageView? {
        return null
    }

    override fun getImageViewList(): MutableList<ImageView> {
        return mutableListOf(mBinding.adIv)
    }

    override fun getLayout(): ViewGroup {
        // Inflated with the application context and no parent, so the root has no layout params
        // until it is added to a container.
        mBinding = AdbaseVideoPatchBinding.inflate(LayoutInflater.from(App.get()))
        return mBinding.root
    }

    override fun getLayoutRes(): Int {
        return R.layout.adbase_video_patch
    }

    override fun getTag(): String {
        return VideoPatchHelper.getTag()
    }

    override fun getSecondTag(): String {
        return "VideoPatchRenderView"
    }

    override fun getLogoView(): ImageView? {
        return mBinding.adTipIv
    }

    override fun getVideoLayout(): ViewGroup? {
        return mBinding.videoLl
    }

    override fun showNative(param: AdParam.Native?, adNativeBean: AdNativeBean?, container: ViewGroup?, nativeViewCallback: IBaseNativeViewListener?) {
        super.showNative(param, adNativeBean, container, nativeViewCallback)
        // Needs both the XIAOMI provider and hybridType 1; a null bean or provider gives false.
        isXiaomiNativeAd = adNativeBean?.adProviderType == AdProviderType.XIAOMI && adUnit.hybridType == 1
        showLog("isXiaomiNativeAd=$isXiaomiNativeAd")

        val contentBean = adNativeBean?.content
        val providerIndex = adNativeBean?.adProviderType?.index
        // providerIndex is null when the bean or provider is null, so control falls to the video
        // check. For example, a third-party video ad hides the image, while one without video
        // loads its images through the callback.
        if (providerIndex == AdProviderType.OWN.index) {
            AdBaseImageUtils.loadOwnAdImage(mBinding.adIv, contentBean?.imgList)
        } else if (contentBean?.isHasVideo == true) {
            mBinding.adIv.visibility = View.GONE
        } else {
            AdBaseImageUtils.loadThirdImage(mBinding.adIv, contentBean?.imgList, nativeViewCallback)
        }
        // 自有和自媒体广告直接使用标题，其他广告由标题和描述组合
        val title = when (providerIndex) {
            AdProviderType.OWN.index, AdProviderType.WEMEDIA.index -> contentBean?.title
            else -> AdBaseUtil.getAdTitle(contentBean?.title, contentBean?.description)
        }
        // A null or empty title leaves the title view and its background at their layout defaults.
        if (!TextUtils.isEmpty(title)) {
            mBinding.titleTv.text = title
            mBinding.titleTv.visibility = View.VISIBLE
            mBinding.titleBgLL.setBackgroundColor(UIUtil.getColor(R.color.black30))
        }

        handleClickView()
    }
}
