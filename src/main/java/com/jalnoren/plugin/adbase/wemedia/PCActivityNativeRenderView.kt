/*
 * Gives BaseNativeView the layout for a native entry ad and one image view found in the root view.
 */
package com.jalnoren.plugin.adbase.wemedia

import android.widget.ImageView

import com.jalnoren.plugin.adbase.R
import com.ralbetec.jalnoren.ad.core.BaseNativeView

/**
 * 父母中心入口原生广告
 */
class PCActivityNativeRenderView : BaseNativeView() {

    override fun getLayoutRes(): Int = R.layout.adbase_we_media_parent_activity

    override fun getImageViewList(): MutableList<ImageView> {
        // The view is looked up again on every call, so rootView must already be inflated.
        val imageView: ImageView = rootView.findViewById(R.id.adbase_activity_entry)
        return mutableListOf(imageView)
    }

}
