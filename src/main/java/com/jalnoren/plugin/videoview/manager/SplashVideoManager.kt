/*
 * Extends the base manager so that, after the base removal bookkeeping runs, the activity hosting
 * the splash is finished.
 */
package com.jalnoren.plugin.videoview.manager

import android.app.Activity
import com.jalnoren.utils.BBLogUtil

/**
 * 视频启动页的管理类
 */
class SplashVideoManager : SplashViewManager() {
    override fun onRemoveSplashView(activity: Activity?) {
        super.onRemoveSplashView(activity)
        BBLogUtil.startupFlow("PluginVideoView#ActivitySplashVideoManager#onRemoveSplashView")
        activity?.finish()
    }
}
