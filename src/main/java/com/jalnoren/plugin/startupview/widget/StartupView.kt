/*
 * Serves as a RelativeLayout base for splash views, holding the closeListen callback and empty
 * lifecycle and layout hooks. StartupImageView overrides these hooks and invokes closeListen from
 * closeAd.
 */
package com.jalnoren.plugin.startupview.widget

import android.content.Context
import android.widget.RelativeLayout

/**
 * @des 开屏广告基类
 */
open class StartupView(context: Context) : RelativeLayout(context) {

    /**
     * 关闭回调
     */
    var closeListen: (() -> Unit)? = null

    /**
     * 显示开屏
     */
    open fun onShow() {}

    open fun onStart() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onDestroy() {}

    open fun adjustLayout() {}
}
