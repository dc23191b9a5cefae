/*
 * Base for splash render views: it records whether onRootViewCreate got a non-null root, and
 * disableClickView, used when the countdown ends, turns off the click views, the video layout and
 * the three compliance views.
 */
package com.jalnoren.plugin.adbase.splash.render

import android.view.ViewGroup
import com.jalnoren.plugin.adbase.base.BaseProjectRenderView
import com.jalnoren.plugin.adbase.splash.SplashHelper

abstract class BaseSplashRenderView : BaseProjectRenderView() {

    private var isInit = false
    override fun onRootViewCreate(rootView: ViewGroup?) {
        super.onRootViewCreate(rootView)
        isInit = rootView != null
    }

    override fun getTag(): String {
        return SplashHelper.getTag()
    }

    fun disableClickView() {
        // Without a root, subclass views may never have been bound, so this returns before
        // touching any of them.
        if (!isInit) {
            return
        }
        showLog("倒计时结束，禁用点击事件")
        //点击区域列表
        getClickViewList()?.forEach {
            it.isEnabled = false
        }
        //视频区域
        getVideoLayout()?.isEnabled = false

        //合规信息区域
        getComplianceAppPrivacyView()?.isEnabled = false
        getComplianceAppPermissionView()?.isEnabled = false
        getComplianceAppDetailView()?.isEnabled = false
    }
}
