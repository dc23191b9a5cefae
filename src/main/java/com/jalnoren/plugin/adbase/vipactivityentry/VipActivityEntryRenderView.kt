/*
 * Custom native ad view whose layout holds one image. That image serves both as the ad's only
 * picture slot and as its only clickable view.
 */
package com.jalnoren.plugin.adbase.vipactivityentry

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.jalnoren.plugin.adbase.R
import com.ralbetec.jalnoren.ad.core.BaseNativeView

/**
 * Describe:自定义会员中心入口
 */
internal class VipActivityEntryRenderView : BaseNativeView() {

    private lateinit var adIv: ImageView

    override fun getLayoutRes(): Int = R.layout.adbase_vip_activity_entry_render_view

    /**
     * adIv is lateinit, so calling this before onRootViewCreate has set it throws.
     */
    override fun getImageViewList(): MutableList<ImageView> {
        return mutableListOf(adIv)
    }

    override fun getClickViewList(): MutableList<View?> {
        return mutableListOf<View?>(adIv)
    }

    override fun onRootViewCreate(rootView: ViewGroup?) {
        super.onRootViewCreate(rootView)
        // A null root returns early and leaves adIv unassigned.
        rootView ?: return
        rootView?.run {
            findViewById<View>(R.id.adIv)
        }.let {
            // The cast fails if the layout has no ImageView with id adIv.
            adIv = it as ImageView
        }
    }

}
