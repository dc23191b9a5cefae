/*
 * Renders the banner ad from an inflated binding, showing the first ad image in adIv. If the image
 * list is empty, it shows a default drawable instead. adIv is the only click target, and adTipIv
 * serves as the logo view. getLayout must run before the other overrides, because they all read
 * the lateinit mBinding.
 */
package com.jalnoren.plugin.adbase.vipbannerdown

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.jalnoren.managers.BBImageLoader
import com.jalnoren.plugin.adbase.R
import com.jalnoren.plugin.adbase.base.BaseProjectRenderView
import com.jalnoren.plugin.adbase.databinding.AdbaseVipBannerDownBinding
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean
import com.ralbetec.jalnoren.core.image.strategy.ImageLoadConfig

/**
 * Desc: VIP 横幅广告
 */
class VipBannerDownRenderView(var mContext: Context) : BaseProjectRenderView() {

    private lateinit var mBinding: AdbaseVipBannerDownBinding

    override fun getLayout(): ViewGroup {
        // Each call inflates a new binding and replaces the one the other methods use.
        mBinding = AdbaseVipBannerDownBinding.inflate(LayoutInflater.from(mContext))
        return mBinding.root
    }

    override fun showNative(
        adParam: AdParam.Native?,
        bNativeInfo: AdNativeBean?,
        nativeContainer: ViewGroup?,
        listener: IBaseNativeViewListener?
    ) {
        // The base class handles the ad first. The image is then set on the current binding.
        super.showNative(adParam, bNativeInfo, nativeContainer, listener)

        val bNativeContent = bNativeInfo?.content
        val imageList = bNativeContent?.imgList

        // Only a non-null empty list takes this branch. A null content or list skips it, and null
        // is passed to loadImage as the source.
        if (imageList?.isEmpty() == true) {
            mBinding.adIv.setImageResource(R.drawable.adbase_ic_vip_banner_down_default)
            return
        }

        // The placeholder shows while loading, and the default drawable shows if the load fails.
        val loadConfig = ImageLoadConfig.Builder()
            .setErrorResId(R.drawable.adbase_ic_vip_banner_down_default)
            .setPlaceHolderResId(R.drawable.adbase_ic_vip_banner_down_place)
            .build()

        BBImageLoader.loadImage(
            mBinding.adIv, imageList?.get(0), loadConfig
        )
    }

    override fun getClickViewList(): MutableList<View> {
        // adIv is the only view returned, so the logo area takes no clicks.
        return arrayListOf(
            mBinding.adIv
        ).filterNotNull().toMutableList()
    }

    /**
     * The root view is used as inflated, with no changes.
     */
    override fun adapterUI(adRootView: ViewGroup) {

    }

    override fun getLogoView(): ImageView {
        return mBinding.adTipIv
    }

    override fun getTag(): String {
        return VipBannerDownHelper.getTag()
    }

    override fun getSecondTag(): String {
        return "VipBannerDownRenderView"
    }
}
