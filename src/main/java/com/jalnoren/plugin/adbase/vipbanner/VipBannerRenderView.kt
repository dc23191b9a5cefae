/*
 * Self-rendered view for one VIP banner ad, showing its first image in a single ImageView that is
 * also the only click target. getLayout() inflates the binding that the other methods rely on, so
 * it must run before them. showNative() lets the base class run first and then chooses the image.
 */
package com.jalnoren.plugin.adbase.vipbanner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalnoren.managers.BBImageLoader
import com.jalnoren.plugin.adbase.R
import com.jalnoren.plugin.adbase.base.BaseProjectRenderView
import com.jalnoren.plugin.adbase.databinding.AdbaseVipBannerRenderViewBinding
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean

/**
 * 描述：VIP 横幅广告自渲染视图
 */
class VipBannerRenderView(var mContext: Context) : BaseProjectRenderView() {
    /**
     * Assigned only in getLayout(). Using it in getClickViewList() or showNative() before then
     * throws.
     */
    private lateinit var mBinding: AdbaseVipBannerRenderViewBinding
    override fun getTag(): String = VipBannerHelper.getTag()

    override fun getSecondTag(): String = "VipBannerRenderView"

    override fun getLayout(): ViewGroup {
            // Inflated without a parent, so the caller has to attach the root view.
            mBinding = AdbaseVipBannerRenderViewBinding.inflate(LayoutInflater.from(mContext))
            return mBinding.root
        }

    override fun getClickViewList(): MutableList<View> {
        return mutableListOf(mBinding.adIv);
    }

    override fun adapterUI(rootView: ViewGroup) {
    }

    override fun showNative(
        param: AdParam.Native?,
        adNativeBean: AdNativeBean?,
        container: ViewGroup?,
        nativeViewCallback: IBaseNativeViewListener?
    ) {
        // The base implementation runs before the image is set.
        super.showNative(param, adNativeBean, container, nativeViewCallback)
        val imgList: List<String?>? = adNativeBean?.getContent()?.getImgList()
        // An empty list shows the default drawable. A null list falls through to loadImage with a
        // null URL and the same default as placeholder.
        if (imgList != null && imgList.isEmpty()) {
            mBinding.adIv.setImageResource(R.drawable.adbase_ic_vip_banner_default)
            return
        }
        // Only the first URL is used, and any further images are ignored.
        BBImageLoader.loadImage(
            mBinding.adIv,
            imgList?.get(0),
            R.drawable.adbase_ic_vip_banner_default
        )
    }

}
