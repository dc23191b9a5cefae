/*
 * Shows a native ad as one clickable picture with a logo view. getLayout inflates the binding and
 * stores it in mBinding, so it has to run before getClickViewList, getLogoView or showNative read
 * that field. showNative lets the base class handle the ad first. It then puts the first image URL
 * into adIv, using the default drawable as the fallback picture.
 */
package com.jalnoren.plugin.adbase.pcaccounoperation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.jalnoren.managers.BBImageLoader
import com.jalnoren.plugin.adbase.R
import com.jalnoren.plugin.adbase.base.BaseProjectRenderView
import com.jalnoren.plugin.adbase.databinding.AdbasePcAccountOperationRenderViewBinding
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean

class PcAccountOperationRenderView(var mContext: Context) : BaseProjectRenderView() {
    /**
     * Set only in getLayout; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: AdbasePcAccountOperationRenderViewBinding
    override fun getTag(): String = PcAccountOperationHelper.getTag()
    override fun getSecondTag(): String = SECOND_TAG
    override fun getClickViewList(): MutableList<View> = mutableListOf(mBinding.adIv)
    override fun getLayout(): ViewGroup {
            mBinding =
                AdbasePcAccountOperationRenderViewBinding.inflate(LayoutInflater.from(mContext))
            return mBinding.root
        }
    override fun getLogoView(): ImageView? = mBinding.adTipIv

    override fun showNative(
        param: AdParam.Native?,
        adNativeBean: AdNativeBean?,
        container: ViewGroup?,
        nativeViewCallback: IBaseNativeViewListener?,
    ) {
        super.showNative(param, adNativeBean, container, nativeViewCallback)
        val imgList = adNativeBean?.content?.imgList
        // An empty image list falls back to the default picture
        if (imgList != null && imgList.isEmpty()) {
            mBinding.adIv.setImageResource(R.drawable.pc_account_recommend_default)
            return
        }
        // When the list is null the URL is null too, and it is passed to the loader along with the
        // default drawable.
        val imageUrl = imgList?.get(0)
        BBImageLoader.loadImage(mBinding.adIv, imageUrl, R.drawable.pc_account_recommend_default)
    }

    override fun adapterUI(rootView: ViewGroup) {
    }

    companion object {
        private const val SECOND_TAG = "PcAccountOperationRenderView"
    }
}
