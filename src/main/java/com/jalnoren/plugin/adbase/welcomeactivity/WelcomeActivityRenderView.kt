/*
 * Supplies the layout for the welcome native ad and exposes its two image views once the root view
 * is created. adIv serves as both the image slot and the click target. adTipIv shows the tip
 * drawable as the logo.
 */
package com.jalnoren.plugin.adbase.welcomeactivity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.jalnoren.plugin.adbase.R
import com.ralbetec.jalnoren.ad.core.BaseNativeView

class WelcomeActivityRenderView : BaseNativeView() {

    private lateinit var adIv: ImageView
    private lateinit var adTipIv: ImageView

    override fun getLayoutRes(): Int {
        return R.layout.adbase_welcome_activity_render_view
    }

    override fun onRootViewCreate(rootView: ViewGroup?) {
        super.onRootViewCreate(rootView)
        // With a null root the lateinit views stay unset, so the getters below may only run after
        // a non-null root has been passed.
        if (rootView != null) {
            adIv = rootView.findViewById(R.id.adIv)
            adTipIv = rootView.findViewById(R.id.adTipIv)
        }
    }

    override fun getImageViewList(): List<ImageView> {
        return mutableListOf(adIv)
    }

    override fun getClickViewList(): List<View> {
        return mutableListOf(adIv)
    }

    override fun getLogoRes(): Int {
        return R.drawable.adbase_welcome_activity_adtip
    }

    override fun getLogoView(): ImageView {
        return adTipIv
    }

}
