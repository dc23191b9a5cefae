/*
 * Shows a startup splash screen. initContentView sets the screen orientation, copies the image
 * path, audio path and splash type from the launch intent into fields, and inflates the layout.
 * onCreate then passes those fields to a SplashVideoManager, which builds and binds the splash
 * view. Resume and pause are forwarded to the manager. Back press, destruction and a fold change
 * all tell the manager to remove the splash.
 */
package com.jalnoren.plugin.videoview.activity

import android.os.Bundle
import android.view.View
import com.jalnoren.app.App
import com.jalnoren.base.BaseAppActivity
import com.jalnoren.plugin.videoview.R
import com.jalnoren.plugin.videoview.manager.SplashVideoManager
import com.jalnoren.utils.BBLogUtil
import com.superdo.magina.autolayout.AutoLayout

/**
 * 启动页视频播放
 */
class SplashVideoActivity : BaseAppActivity() {

    /**
     * Assigned only in startSplash. onResume, onPause and the removal paths all read it, and
     * reading a lateinit before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var videoManager: SplashVideoManager
    private var imagePath: String? = null
    private var audioPath: String? = null
    /**
     * Defaults to 0, which equals SplashType.TYPE_VIDEO, so an intent without the extra gets the
     * video splash.
     */
    private var videoType: Int = 0

    companion object {
        const val IMAGE_PATH_EXTRA = "imagePath"
        const val AUDIO_PATH_EXTRA = "audioPath"
        const val VIDEO_TYPE_EXTRA = "videoType"
    }

    override fun initContentView(): View {
        // Picks portrait when the app reports a vertical screen, and landscape otherwise, before
        // the layout is inflated.
        AutoLayout.setScreenOrientation(if (App.get().isScreenVertical) AutoLayout.ScreenOrientation.PORTRAIT else AutoLayout.ScreenOrientation.LANDSCAPE)

        imagePath = intent.getStringExtra(IMAGE_PATH_EXTRA)
        audioPath = intent.getStringExtra(AUDIO_PATH_EXTRA)
        videoType = intent.getIntExtra(VIDEO_TYPE_EXTRA, 0)

        return View.inflate(this, R.layout.activity_splash_video, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BBLogUtil.startupFlow("SplashVideoActivity#onCreate")
        // Runs after super.onCreate, so the splash is created only once the base activity setup
        // has finished.
        startSplash()
    }

    /**
     * 开始启动页
     */
    private fun startSplash() {
        videoManager = SplashVideoManager()
        videoManager.showSplashView(this, videoType, audioPath, imagePath)
    }

    /**
     * 隐藏启动页
     */
    private fun removeSplashView() {
        videoManager.removeSplashView()
    }

    override fun onResume() {
        super.onResume()
        BBLogUtil.startupFlow("PluginVideoView#SplashVideoActivity#进入前台")
        videoManager.resumeSplashView()
    }

    override fun onPause() {
        super.onPause()
        BBLogUtil.startupFlow("PluginVideoView#SplashVideoActivity#暂停")
        videoManager.pauseSplashView()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        BBLogUtil.startupFlow("PluginVideoView#SplashVideoActivity#点击返回键")
        // onDestroy calls removal again later. That second call does nothing because the manager
        // clears its view reference after the first removal.
        removeSplashView()
    }

    override fun onDestroy() {
        BBLogUtil.startupFlow("PluginVideoView#SplashVideoActivity#销毁")
        // Removal happens before super.onDestroy, while the activity is still alive for the view
        // to detach from.
        removeSplashView()
        super.onDestroy()
    }

    /**
     * 屏幕折叠切换时调用，移除闪屏。
     *
     * [isChangeToPad] 是否是切换到pad端
     */
    override fun onFoldChange(isChangeToPad: Boolean) {
        super.onFoldChange(isChangeToPad)
        BBLogUtil.startupFlow("PluginVideoView#SplashVideoActivity#屏幕折叠")
        // Switching between folded and unfolded screens drops the splash instead of re-laying it
        // out.
        removeSplashView()
    }

}
