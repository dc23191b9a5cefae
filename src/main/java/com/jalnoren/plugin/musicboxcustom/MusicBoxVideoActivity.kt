package com.jalnoren.plugin.musicboxcustom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.VideoView

/**
 * 功能：音乐盒视频全屏播放页，播完或播放出错时关闭
 */
class MusicBoxVideoActivity : Activity() {

    private var videoView: VideoView? = null

    companion object {
        private const val KEY_PATH = "video_path"

        fun start(context: Context, videoPath: String) {
            context.startActivity(Intent(context, MusicBoxVideoActivity::class.java)
                .putExtra(KEY_PATH, videoPath)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val path = intent.getStringExtra(KEY_PATH)
        if (path.isNullOrEmpty()) {
            finish()
            return
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val view = VideoView(this)
        view.setOnCompletionListener { finish() }
        view.setOnErrorListener { _, _, _ ->
            finish()
            true
        }
        setContentView(view)
        view.setVideoPath(path)
        view.start()
        videoView = view
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView?.start()
    }

    override fun onDestroy() {
        videoView?.stopPlayback()
        videoView = null
        super.onDestroy()
    }
}
