/*
 * Shows a native ad for the paused state. onRootViewCreate looks up three image views in the
 * inflated layout, and the getters hand them to BaseNativeView: the ad image, the close button,
 * and the tip image used as the logo. The getters only work after onRootViewCreate has run with a
 * non-null root.
 */
package com.jalnoren.plugin.adbase.wemedia

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.jalnoren.plugin.adbase.R
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.BaseNativeView
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean

/**
 * 自媒体暂停原生
 */
class MvPauseNativeRenderView : BaseNativeView() {

    private lateinit var adIv: ImageView
    private lateinit var closeIv: ImageView
    private lateinit var adTipIv: ImageView

    override fun getLayoutRes(): Int = R.layout.adbase_we_media_mv_pause

    override fun onRootViewCreate(rootView: ViewGroup?) {
        super.onRootViewCreate(rootView)
        // When rootView is null the lateinit fields stay unset, and any later getter call throws
        // UninitializedPropertyAccessException.
        if (rootView != null) {
            adIv = rootView.findViewById(R.id.iv_ad_pau_img)
            closeIv = rootView.findViewById(R.id.iv_ad_pau_close)
            adTipIv = rootView.findViewById(R.id.iv_ad_pau_adtip)
        }
    }

    override fun getImageViewList(): MutableList<ImageView> {
        return mutableListOf(adIv)
    }

    override fun getLogoView(): ImageView {
        return adTipIv
    }

    override fun getCloseViewList(): MutableList<View> {
        return mutableListOf(closeIv)
    }

     /**
      * Passes everything to the base class unchanged. Rendering therefore relies on the views set
      * up in onRootViewCreate.
      */
     override fun showNative(
        param: AdParam.Native?,
        adNativeBean: AdNativeBean?,
        container: ViewGroup?,
        nativeViewCallback: IBaseNativeViewListener?
    ) {
        super.showNative(param, adNativeBean, container, nativeViewCallback)
    }

}
