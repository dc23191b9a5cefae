package com.jalnoren.plugin.adbase.splash.render

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jalnoren.plugin.adbase.AdBaseManager
import com.jalnoren.plugin.adbase.R
import com.jalnoren.plugin.adbase.databinding.AdbaseSplashNativeFillScreenBinding
import com.jalnoren.plugin.adbase.utils.AdBaseImageUtils
import com.jalnoren.plugin.adbase.utils.AdBaseUtil
import com.jalnoren.plugins.pao.StartupViewPao
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean
import com.ralbetec.jalnoren.ad.strategy.api.BPlacementConfig
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder

/**
 * 描述：闪屏第三方广告渲染层（横屏铺满样式，开屏配置 splashFillStyle 为 300 时使用）
 */
class SplashFillScreenRenderView : BaseSplashRenderView() {

    private lateinit var binding: AdbaseSplashNativeFillScreenBinding

    /**
     * Read once at construction, as SplashThirdRenderView does. A null config behaves like every
     * flag being off.
     */
    private val config: BPlacementConfig? = AdBaseManager.getBPlacementConfig(1)

    override fun getLayoutRes(): Int {
        return R.layout.adbase_splash_native_fill_screen
    }

    override fun getTitleView(): TextView? {
        return null
    }

    override fun getDescView(): TextView? {
        return null
    }

    override fun getDislikeView(): ImageView? {
        return null
    }

    override fun getLogoView(): ImageView {
        return binding.adTipIv
    }

    override fun getIconView(): ImageView? {
        return null
    }

    override fun getSecondTag(): String {
        return "SplashFillScreenRenderView"
    }

    /**
     * The whole ad is the click area when the config asks for full-screen click; otherwise only the
     * click button.
     */
    override fun getClickViewList(): MutableList<View> {
        val finalView = if (config?.splashFullScreenClick == true) binding.parentRl else binding.clickParentLayout
        return mutableListOf<View>(finalView)
    }

    override fun getImageViewList(): MutableList<ImageView> {
        return mutableListOf(binding.adIv)
    }

    override fun getVideoLayout(): ViewGroup {
        return binding.videoLl
    }

    override fun getComplianceContainer(): ViewGroup? {
        return binding.adDescription
    }

    override fun getComplianceAppPrivacyView(): View? {
        return binding.adDescription.getTvDescPrivacy()
    }

    override fun getComplianceAppPermissionView(): View? {
        return binding.adDescription.getTvDescPermission()
    }

    override fun getComplianceAppDetailView(): View? {
        return binding.adDescription.getTvDescFunction()
    }

    override fun getComplianceAppCompNameView(): TextView? {
        return binding.adDescription.getTvDescCompany()
    }

    override fun getComplianceAppVersionView(): TextView? {
        return binding.adDescription.getTvDescVersion()
    }

    override fun getComplianceAppNameView(): TextView? {
        return binding.adDescription.getTvDescTitle()
    }

    override fun onRootViewCreate(rootView: ViewGroup?) {
        super.onRootViewCreate(rootView)
        rootView?.let { binding = AdbaseSplashNativeFillScreenBinding.bind(it) }
    }

    override fun adapterUI(rootView: ViewGroup) {
    }

    override fun showNative(param: AdParam.Native?, nativeBean: AdNativeBean?, view: ViewGroup?, nativeViewCallback: IBaseNativeViewListener?) {
        super.showNative(param, nativeBean, view, nativeViewCallback)
        StartupViewPao.reportEventAppHotLoadingTimes(4)
        val nativeContentBean = nativeBean?.content
        if (nativeContentBean?.isHasVideo == true) {
            showLog("SplashFillScreenRenderView#视频样式")
            binding.adIv.visibility = View.GONE
            if (config?.splashFullScreenClick != true) {
                binding.clickInterceptFl.visibility = View.VISIBLE
                binding.clickInterceptFl.setOnClickListener {
                }
            }
        } else {
            showLog("SplashFillScreenRenderView#图片样式")
            binding.adIv.visibility = View.VISIBLE
            AdBaseImageUtils.loadThirdImage(binding.adIv, nativeContentBean?.imgList, nativeViewCallback)
        }
        binding.shakeIv.visibility = if (isSupportShake) View.VISIBLE else View.GONE
        AdBaseUtil.setClickText(binding.shakeOrClickTv, true, isSupportShake, false, false, 36, 40, 40)
        ShapeBuilder.create().solid(R.color.black20).radius(3f).build(binding.adSourceTv)
    }
}
