package com.jalnoren.plugin.videoview.view

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.VideoView
import com.jalnoren.app.App
import com.jalnoren.plugin.videoview.splashview.ISplashViewLifecycle
import com.jalnoren.plugin.videoview.splashview.SplashViewListener
import com.jalnoren.utils.BBFileUtil
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.UIUtil

/**
 * 开屏视频视图：铺在宿主页面的最上层播放启动视频，播完、出错或被移除时收起，并通过 [onReleased] 告知持有者。
 */
class SplashVideoView(
    context: Context?,
    private val videoPath: String?,
    private val onReleased: () -> Unit
) : FrameLayout(context ?: App.get()), ISplashViewLifecycle {

    private var activity: Activity? = null
    private var listener: SplashViewListener? = null
    private val videoView = VideoView(getContext())

    /**
     * 退到后台时暂停的位置；只有它暂停过的播放才在恢复时续播
     */
    private var pausedPosition = -1

    /**
     * removeView 只生效一次：播完、出错和宿主都会调用
     */
    private var viewRemoved = false

    fun setSplashViewListener(listener: SplashViewListener?) {
        this.listener = listener
    }

    override fun bindView(activity: Activity?) {
        this.activity = activity
        // 没有可读的视频文件时不展示，直接收起
        if (activity == null || videoPath.isNullOrEmpty() || !BBFileUtil.checkFile(videoPath)) {
            BBLogUtil.startupFlow("PluginVideoView#SplashVideoView 无视频文件：$videoPath")
            removeView()
            return
        }
        try {
            addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
            videoView.setOnPreparedListener {
                videoView.start()
                listener?.onPlaySplashVideo()
            }
            videoView.setOnCompletionListener { removeView() }
            videoView.setOnErrorListener { _, what, extra ->
                BBLogUtil.startupFlow("PluginVideoView#SplashVideoView 播放出错 $what/$extra")
                removeView()
                true
            }
            videoView.setVideoPath(videoPath)
            (activity.window.decorView as ViewGroup).addView(this)
            listener?.onBindSplashView(this)
        } catch (e: Exception) {
            e.printStackTrace()
            removeView()
        }
    }

    override fun isPlaying(): Boolean = !viewRemoved && videoView.isPlaying

    override fun onBackground() {
        if (videoView.isPlaying) {
            pausedPosition = videoView.currentPosition
            videoView.pause()
        }
    }

    override fun onResume() {
        if (pausedPosition >= 0 && !viewRemoved) {
            videoView.seekTo(pausedPosition)
            videoView.start()
            pausedPosition = -1
            listener?.onPlaySplashVideo()
        }
    }

    override fun removeView() {
        if (viewRemoved) {
            return
        }
        viewRemoved = true
        // 收起放到主线程执行：播放回调与宿主都可能在别处调用
        UIUtil.postTaskSafely {
            videoView.stopPlayback()
            val parent = parent as? ViewGroup
            parent?.removeView(this)
            listener?.onRemoveSplashView(activity)
            onReleased()
        }
    }
}
