/*
 * Plays one video full screen from data passed in the launch intent, then reports once how the
 * user left it through GameCallbackManager. The view model supplies the URL and holds a play
 * state. Player callbacks write PlayResult values into that state, and an observer turns each
 * value into loading, error or control-bar visibility. The overlay buttons, the error view and the
 * back key all go through reportResultAndFinish, which drops any request made within two seconds
 * of setup and any request after the first report. initView must run before the lifecycle
 * callbacks, because it creates mPlayControl, which they all use.
 */
package com.jalnoren.plugin.videool.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import com.jalnoren.app.App
import com.jalnoren.base.BaseAppActivity
import com.jalnoren.plugin.videool.VideoLogger
import com.jalnoren.plugin.videool.databinding.ActivityFullScreenVideoBinding
import com.jalnoren.plugin.videool.manager.AutoHideTimer
import com.jalnoren.plugin.videool.manager.PlayResult
import com.jalnoren.plugin.videool.model.VideoOlFullScreenViewModel
import com.jalnoren.plugin.videool.widget.ControlBarLayoutFull
import com.jalnoren.plugins.pao.AdBasePao
import com.jalnoren.plugins.pao.TimerPao
import com.jalnoren.utils.BitmapUtil
import com.jalnoren.utils.GameCallbackManager
import com.jalnoren.utils.IntentActionUtil
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.videoplayer.core.ExoPlayControl
import com.ralbetec.jalnoren.videoplayer.core.exception.VideoException
import com.ralbetec.jalnoren.videoplayer.core.interfaces.IPlayControl
import com.ralbetec.jalnoren.videoplayer.core.interfaces.IVideoPlayCallback

open class FullScreenVideoActivity : BaseAppActivity() {

    companion object {

        /**
         * The same key is used to write the extra in start and to read it in initData, so the two
         * cannot drift apart.
         */
        private const val EXTRA_DATA_KEY = "DATA_KEY"

        // 正常状态 - 视频播放到结尾
        private const val STATUS_COMPLETED = "0"

        // 正常状态 - 点击游戏区域按钮
        private const val STATUS_PLAY_CLICKED = "1"

        // 正常状态 - 点击右上角X关闭按钮
        private const val STATUS_CLOSE_CLICKED = "2"

        // 正常状态 - 点击系统返回键
        private const val STATUS_BACK_PRESSED = "3"

        // 错误状态 - 视频播放错误时点击游戏区域按钮
        private const val STATUS_PLAY_CLICKED_ERROR = "-1"

        // 错误状态 - 视频播放错误时点击右上角X关闭按钮
        private const val STATUS_CLOSE_CLICKED_ERROR = "-2"

        // 错误状态 - 视频播放错误时点击系统返回键
        private const val STATUS_BACK_PRESSED_ERROR = "-3"

        /**
         * 获取额外数据的键
         * @return 额外数据的键
         */
        fun getExtraDataKey(): String = EXTRA_DATA_KEY

        /**
         * The intent is built from the application context and launched from the caller, with
         * transition animations turned off; finish turns them off again on exit.
         */
        fun start(activity: Activity, data: VideoOlFullScreenViewModel.VideoData) {
            val intent = Intent(App.get(), FullScreenVideoActivity::class.java)
            intent.putExtras(Bundle().apply {
                putSerializable(getExtraDataKey(), data)
            })
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }

    private val binding by lazy { ActivityFullScreenVideoBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<VideoOlFullScreenViewModel>()

    private lateinit var mPlayControl: IPlayControl
    private var touchController: AutoHideTimer? = null
    private var startTime: Long = 0L
    /**
     * Makes playerView visible and restores the container alpha to 1. It only runs through
     * showControlsDelayed and is removed in onDestroy so it cannot touch the binding after
     * teardown.
     */
    var hideTask: Runnable = Runnable {
        try {
            with(binding) {
                playerView.visibility = View.VISIBLE
                layoutContainer.alpha = 1f
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // 是否已经报告过结果，防止重复报告
    private var resultReported = false
    
    // 用户是否在错误页面点击过重试
    // 为true时，后续播放失败应报告STATUS_CLOSE_CLICKED_ERROR
    private var exitRequested = false

    /**
     * The lazy binding is first inflated here, so later binding access reuses this same view tree.
     */
    override fun initContentView(): View = binding.root

    override fun initView() {
        setupOverlayImages()
        initPlayer2()
        setupControlBar()
        startTime = SystemClock.uptimeMillis()
        showControlsDelayed()
        observeViewModel()

        showBannerAd()
    }

    /**
     * The callback maps raw player state integers onto PlayResult values in the view model; the
     * stateLiveData observer reacts to them, not this callback.
     */
    private fun initPlayer2() {
        mPlayControl = ExoPlayControl(this, object : IVideoPlayCallback {
            override fun onPlayStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (!playWhenReady) return
                // Only states 1 to 4 are handled; any other value is ignored, as are all changes
                // while playWhenReady is false.
                when (playbackState) {
                    // 空闲 / 缓冲中
                    1, 2 -> {
                        // An error state is kept, so buffering after a failure does not hide the
                        // error view.
                        if (viewModel.stateLiveData.value !is PlayResult.PlayError) {
                            viewModel.stateLiveData.value = PlayResult.PlaySuccess()
                        }
                    }

                    // 准备就绪
                    3 -> {
                        // postValue is used here, while the other branches set the value directly,
                        // so this update reaches observers on a later main-thread pass.
                        viewModel.stateLiveData.postValue(PlayResult.PlayLoading())
                        
                        // 播放准备好后，延迟500ms执行hideTask
                        showControlsDelayed(500)
                    }

                    // 播放结束
                    4 -> handlePlaybackEnded()
                }
            }

            override fun onConnectStateChanged() {}

            override fun onLoadingChanged(isLoading: Boolean) {}

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    binding.layoutControlBar.play(mPlayControl.duration, mPlayControl.currentPosition)
                } else {
                    binding.layoutControlBar.pause()
                }
            }

            // Every failure sets PlayError. For locked data, the cover URL is also handed to a
            // system video intent and the page closes without reporting any result.
            override fun onPlayFailed(playFailedTimes: Int, exception: VideoException) {
                viewModel.stateLiveData.value = PlayResult.PlayError("播放器异常:${exception.message}")
                if (viewModel.videoData.locked) {
                    startActivity(IntentActionUtil.getSystemVideoPlayIntent(App.get(), viewModel.videoData.coverUrl))
                    finish()
                }
            }
        })
        mPlayControl.initPlayer(binding.playerView)
    }

    override fun initData() {
        intent?.let {
            // A missing extra makes the cast throw, because the target type is non-null.
            viewModel.initVideoData(it.getSerializableExtra(EXTRA_DATA_KEY) as VideoOlFullScreenViewModel.VideoData)
        }
    }

    override fun load() {
        viewModel.playUrl()
    }

    override fun initListener() {
        // 使用AutoHideTimer管理控制栏的自动隐藏
        touchController = AutoHideTimer(
            showView = {
                binding.layoutControlBar.visibility = View.VISIBLE
            },
            hideView = {
                binding.layoutControlBar.visibility = View.GONE
            }
        )

        // Both overlay buttons report and close; the error view instead starts a retry.
        binding.ivBtnLeft.setOnClickListener { onMainButtonClick(it) }
        binding.ivBtnRight.setOnClickListener { onCloseButtonClick(it) }
        binding.errorView.setOnClickListener { onExitClick(it) }
    }

    override fun onStart() {
        super.onStart()
        mPlayControl.onStart()
    }

    override fun onResume() {
        super.onResume()
        TimerPao.startTime()
        mPlayControl.onResume()
    }

    override fun onStop() {
        super.onStop()
        mPlayControl.onStop()
    }

    override fun onPause() {
        super.onPause()
        TimerPao.stopTime()
        mPlayControl.onPause()
    }

    override fun onDestroy() {
        binding.layoutControlBar.pause()
        binding.playerView.removeCallbacks(hideTask)
        // 取消AutoHideTimer的计时器
        touchController?.cancelAutoHide()
        mPlayControl.onDestroy()
        removeBannerAd()
        super.onDestroy()
    }

    /**
     * super is not called, so within the first two seconds, or after a report, the back key does
     * nothing.
     */
    override fun onBackPressed() {
        // 获取当前状态值，判断是否为播放错误状态
        val currentState = viewModel.stateLiveData.value
        if (currentState is PlayResult.PlayError) {
            // 错误状态下点击系统返回键，使用错误状态码
            reportResultAndFinish(STATUS_BACK_PRESSED_ERROR)
        } else {
            // 正常状态下点击系统返回键，使用普通状态码
            reportResultAndFinish(STATUS_BACK_PRESSED)
        }
    }

    private fun observeViewModel() {
        // Each non-empty URL restarts playback, including the one produced by a retry through
        // load.
        viewModel.urlLiveData.observe(this) { url ->
            if (!url.isNullOrEmpty()) {
                mPlayControl.playPrepare(url)
                mPlayControl.playStart()
            }
        }
        viewModel.stateLiveData.observe(this) { state ->
            VideoLogger.log { "playState:${state::class.java.simpleName}${JsonUtil.toJson(state)}" }

            when (state) {
                is PlayResult.PlayLoading -> {
                    binding.layLoading.layoutContainer.visibility = View.GONE
                    binding.errorView.hideLayout()
                }

                is PlayResult.PlaySuccess -> {
                    binding.errorView.hideLayout()
                    binding.layoutControlBar.visibility = View.GONE
                    binding.layLoading.layoutContainer.visibility = View.VISIBLE
                }

                is PlayResult.PlayError -> {
                    binding.layLoading.layoutContainer.visibility = View.GONE
                    binding.layoutControlBar.visibility = View.GONE
                    mPlayControl.playPause()
                    binding.errorView.showLayout()
                    // A delay of 0 still only posts hideTask if playerView is GONE.
                    showControlsDelayed(0)
                    
                    // 重试后再次播放失败时，上报关闭点击错误状态
                    if (exitRequested) {
                        // exitRequested is only set by tapping the error view, so a failure after
                        // a retry closes the page with the close-error code. Example: a tap at 5
                        // s, then a second failure, reports -2 and finishes.
                        reportResultAndFinish(STATUS_CLOSE_CLICKED_ERROR)
                    }
                }
            }
        }
    }

    /**
     * The event is always passed to super; the touch only restarts the control-bar timer.
     * touchController is null until initListener runs.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // 使用AutoHideTimer的接口
                touchController?.removeHideCallbacks()
                super.dispatchTouchEvent(ev)
            }

            MotionEvent.ACTION_UP -> {
                // 使用AutoHideTimer的接口
                touchController?.show()
                super.dispatchTouchEvent(ev)
            }

            else -> super.dispatchTouchEvent(ev)
        }
    }

    /**
     * This override also covers the finish calls in reportResultAndFinish and onPlayFailed, so
     * every exit has no animation.
     */
    override fun finish() {
        super.finish()
        this.overridePendingTransition(0, 0)
    }

    private fun onCloseButtonClick(view: View) {
        // 获取当前状态值，判断是否为播放错误状态
        val currentState = viewModel.stateLiveData.value
        if (currentState is PlayResult.PlayError) {
            // 错误状态下点击关闭按钮，使用错误状态码
            reportResultAndFinish(STATUS_CLOSE_CLICKED_ERROR)
        } else {
            // 正常状态下点击关闭按钮，使用普通状态码
            reportResultAndFinish(STATUS_CLOSE_CLICKED)
        }
    }

    /**
     * Reloading through the view model replays the URL via the urlLiveData observer.
     */
    private fun onExitClick(view: View) {
        exitRequested = true
        load()
    }

    /**
     * 上报播放结果并关闭页面
     * 1. 避免重复上报
     * 2. 页面打开后2秒内的请求直接忽略
     * 
     * @param status 状态码，使用FullScreenVideoActivity伴生对象中定义的常量
     */
    private fun reportResultAndFinish(status: String) {
        // 已经报告过则不重复处理
        if (resultReported) {
            // resultReported is only set after the time check passes, so an early tap leaves later
            // taps able to report.
            return
        }
        
        // 检查是否在2秒内，如果是则不进行处理
        val currentTime = SystemClock.uptimeMillis()
        // Example: startTime 10000 and a tap at 11500 gives 1500, which is under 2000, so the
        // request is dropped and the page stays open; a tap at 12100 passes.
        if (currentTime - startTime < 2000) {
            // 2秒内不进行任何处理，保持页面打开
            return
        }
        
        // 标记已上报
        resultReported = true
        
        // 通过GameCallbackManager上报视频播放结果
        GameCallbackManager.gameCallback(
            "PLAY_LOCAL_VIDEO_RESULT",
            "PLAY_LOCAL_VIDEO_RESULT_STATUS",
            status
        )
        
        // 记录日志
        LogUtil.i("PLAY_LOCAL_VIDEO_RESULT:PLAY_LOCAL_VIDEO_RESULT_STATUS($status)")
        
        // 关闭页面
        finish()
    }

    /**
     * The code is chosen from the state at click time: PlayError gives -1, any other state,
     * including null, gives 1.
     */
    private fun onMainButtonClick(view: View) {
        // 获取当前状态值，判断是否为播放错误状态
        val currentState = viewModel.stateLiveData.value
        if (currentState is PlayResult.PlayError) {
            // 错误状态下点击游戏按钮，使用错误状态码
            reportResultAndFinish(STATUS_PLAY_CLICKED_ERROR)
        } else {
            // 正常状态下点击游戏按钮，使用普通状态码
            reportResultAndFinish(STATUS_PLAY_CLICKED)
        }
    }

    private fun setupControlBar() {
        binding.layoutControlBar.setPlayClickListener { togglePlayPause(it) }
        // Every progress change is sent to seekTo, whatever the value of fromUser.
        binding.layoutControlBar.setCallback(object : ControlBarLayoutFull.ProgressCallback {
            override fun getCurrentPosition(): Long = mPlayControl.currentPosition
            override fun onProgressChanged(progress: Long, fromUser: Boolean) {
                mPlayControl.seekTo(progress)
            }
        })
        binding.layoutControlBar.resetProgress()
    }

    private fun togglePlayPause(view: View? = null) {
        if (mPlayControl.isPlaying) {
            mPlayControl.playPause()
        } else {
            mPlayControl.playStart()
        }
    }

    /**
     * Posting again first removes any pending hideTask, so only the most recent delay takes
     * effect.
     */
    private fun showControlsDelayed(delay: Long = 2000L) {
        if (binding.playerView.visibility == View.GONE) {
            binding.playerView.removeCallbacks(hideTask)
            binding.playerView.postDelayed(hideTask, delay)
        }
    }

    private fun handlePlaybackEnded() {
        // Reaching the end reports completion only when the data is valid; otherwise the page
        // stays open until the user leaves.
        if (viewModel.videoData.valid) {
            reportResultAndFinish(STATUS_COMPLETED)
        }
    }

    private fun setupOverlayImages() {
        try {
            // Paid data hides the left button and skips its layout, whatever the title holds.
            if (viewModel.videoData.paid) {
                binding.ivBtnLeft.visibility = View.GONE
            } else if (!TextUtils.isEmpty(viewModel.videoData.title)) {
                binding.ivBtnLeft.setImageBitmap(loadBitmap(viewModel.videoData.title))
                binding.ivBtnLeft.visibility = View.VISIBLE
                with(viewModel.videoData.sourceId) {
                    if (!TextUtils.isEmpty(this)) {
                        // The string must hold at least four comma-separated integers. A short
                        // list or a non-number throws, and the catch below drops only the layout
                        // step, since the image was already set and made visible.
                        val split = this!!.split(",")
                        val startX = split[0].toInt()
                        val startY = split[1].toInt()
                        val endX = split[2].toInt()
                        val endY = split[3].toInt()
                        // The layout is posted, so it runs after the current main-thread message
                        // instead of during initView.
                        binding.ivBtnLeft.post {
                            applyCoverLayout(
                                startX,
                                startY, endX, endY
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The right button is handled in its own try, so a failure on the left side does not stop
        // it.
        try {
            if (!TextUtils.isEmpty(viewModel.videoData.sourceKey)) {
                binding.ivBtnRight.setImageBitmap(loadBitmap(viewModel.videoData.sourceKey))
                binding.ivBtnRight.visibility = View.VISIBLE
                with(viewModel.videoData.coverUrl2) {
                    if (!TextUtils.isEmpty(this)) {
                        val split = this!!.split(",")
                        val startX = split[0].toInt()
                        val startY = split[1].toInt()
                        val endX = split[2].toInt()
                        val endY = split[3].toInt()
                        binding.ivBtnRight.post {
                            applyThumbLayout(
                                startX,
                                startY, endX, endY
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The third and fourth values are used as width and height, not end coordinates. Example:
     * "20,40,300,120" gives left margin 20, top margin 40 and a 300 by 120 size.
     */
    private fun applyCoverLayout(startX: Int, startY: Int, endX: Int, endY: Int) {
        val layoutParams = binding.ivBtnLeft.layoutParams as RelativeLayout.LayoutParams
        layoutParams.leftMargin = startX
        layoutParams.topMargin = startY
        layoutParams.width = endX
        layoutParams.height = endY
        binding.ivBtnLeft.layoutParams = layoutParams
    }

    private fun applyThumbLayout(startX: Int, startY: Int, endX: Int, endY: Int) {
        val layoutParams = binding.ivBtnRight.layoutParams as RelativeLayout.LayoutParams
        // The right button is placed from the right edge, so its first value is a right margin.
        layoutParams.rightMargin = startX
        layoutParams.topMargin = startY
        layoutParams.width = endX
        layoutParams.height = endY
        binding.ivBtnRight.layoutParams = layoutParams
    }

    /**
     * Callers check for empty values first; a null path would throw at the non-null assertion.
     */
    private fun loadBitmap(path: String?): Bitmap {
        return if (path!!.startsWith("assets/")) {
            // Only the first "assets/" is removed, so "assets/img/a.png" is read from assets as
            // "img/a.png"; any other path is read from the file system.
            BitmapUtil.getBitmapFromAssets(this, "assets/".toRegex().replaceFirst(path, ""))
        } else BitmapUtil.getBitmapFromPath(path)
    }

    private fun removeBannerAd() {
        // The banner is keyed by this activity's toString, the same key showBannerAd uses, so the
        // right banner is removed.
        if (!viewModel.videoData.autoPlay) {
            AdBasePao.removeBanner(toString())
        }
    }

    private fun showBannerAd() {
        if (!viewModel.videoData.autoPlay) {
            try {
                // Screens under 4.7 inches get no banner. If measuring throws, the exception is
                // caught and the banner is still shown.
                if (UIUtil.getScreenInch(this) < 4.7) {
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            AdBasePao.showBanner(toString())
        }
    }
}
