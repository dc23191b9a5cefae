/*
 * Builds either a video or an image splash view for an activity, registers itself as that view's
 * listener, and keeps the view in splashView. Resume, pause and remove calls are forwarded to the
 * stored view. Removal can start from the host through removeSplashView or from the view through
 * onRemoveSplashView. Both paths leave splashView null, so later forwarded calls do nothing.
 * Subclasses can override onRemoveSplashView to act after removal.
 */
package com.jalnoren.plugin.videoview.manager

import android.app.Activity
import android.view.View
import com.jalnoren.plugin.videoview.splashview.ISplashViewLifecycle
import com.jalnoren.plugin.videoview.splashview.SplashViewListener
import com.jalnoren.plugin.videoview.view.SplashImageView
import com.jalnoren.plugin.videoview.view.SplashVideoView
import com.jalnoren.utils.BBLogUtil
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.baseservice.manager.StartProcessManager

/**
 * 视频启动页的管理类
 */
open class SplashViewManager : SplashViewListener {

    /**
     * Null before showSplashView runs and after either removal path.
     */
    private var splashView: ISplashViewLifecycle? = null

    /**
     * 以常量形式定义splash的类型
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SplashType {
        companion object {
            const val TYPE_VIDEO = 0
            const val TYPE_IMAGE = 1
        }
    }

    fun showSplashView(activity: Activity?, type: Int, audioPath: String?, imagePath: String?) {
        LogUtil.d("initView type = $type, audioPath = $audioPath, imagePath = $imagePath , activityName = ${activity?.localClassName}")
        // Only 0 selects video. Any other value, such as 1 or 5, falls through to the image
        // splash.
        splashView = if (type == SplashType.TYPE_VIDEO) {
            // 视频
            SplashVideoView(activity, audioPath) {
                // When SplashVideoView invokes this lambda, the manager forgets the view, which
                // turns later resume and pause calls into no-ops.
                splashView = null
            }.apply {
                // 添加监听回调
                setSplashViewListener(this@SplashViewManager)
                // 绑定界面
                bindView(activity)
            }
        } else {
            // 默认按照图片处理
            SplashImageView(activity, audioPath, imagePath).apply {
                // 添加监听回调
                setSplashViewListener(this@SplashViewManager)
                // 绑定界面
                bindView(activity)
            }
        }
    }

    fun resumeSplashView() {
        splashView?.onResume()
    }

    fun pauseSplashView() {
        splashView?.onBackground()
    }

    fun removeSplashView() {
        // Exceptions thrown during removal are printed and swallowed. If removeView throws,
        // splashView is not cleared.
        try {
            if (splashView != null) {
                BBLogUtil.startupFlow("PluginVideoView#splashView 移除了")
                splashView?.removeView()
                splashView = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindSplashView(view: View?) {
        BBLogUtil.startupFlow("PluginVideoView#onBindSplashView")
    }

    override fun onPlaySplashVideo() {
        BBLogUtil.startupFlow("PluginVideoView#onPlaySplashVideo")
    }

    override fun onRemoveSplashView(activity: Activity?) {
        BBLogUtil.startupFlow("PluginVideoView#onRemoveSplashView")
        // Cleanup of unused files runs on every removal reported by the view, even when activity
        // is null.
        SplashVideoManager2.getInstance().clearUnusedFiles()
        // 流程优化
        if (activity != null) {
            // Marks this startup step as done, passing along the activity's launch extras; skipped
            // when activity is null.
            StartProcessManager.getInstance().markDone("BB_VideoView", activity, activity.intent.extras)
        }
        // 清除splash view
        splashView = null
    }
}
