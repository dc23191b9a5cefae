/*
 * Drives one ExoPlayControl player together with four views supplied by a subclass: the video
 * surface, the operation view (play/pause and progress), an error view and a loading view. init()
 * must run before anything else. It fetches the views, can install click-driven visibility logic,
 * builds the player and wires the operation view's listener. play(url) resets state, checks the
 * url and network, then prepares and starts the player. After that, player callbacks move the
 * video state and the play state, copy both into the visibility logic, and choose which overlay
 * view is visible. Lifecycle calls and a user-pause flag decide whether playback resumes, and
 * IPlayListener is told about each stage.
 */
package com.jalnoren.plugin.matrixvideobase.video

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.annotation.IntDef
import com.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.videoplayer.core.ExoPlayControl
import com.ralbetec.jalnoren.videoplayer.core.exception.VideoException
import com.ralbetec.jalnoren.videoplayer.core.interfaces.IPlayControl
import com.ralbetec.jalnoren.videoplayer.core.interfaces.IVideoPlayCallback
import kotlin.annotation.AnnotationRetention

/**
 * 描述：Play Video Logic
 */
abstract class BBVideoPlayLogic(private val mContext: Context) {

    private val TAG = "VideoPlayLogic_TAG"

    /**
     * lateinit: set only in init(), so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBBPlayView: BBVideoView // 播放View
    private var mPlayOperationView: BBVideoOperationView? = null // 操作界面
    /**
     * Created only by handleVideoClickType, which runs only when init() gets a non-null config.
     * Without one it stays null, and every call made through it below does nothing.
     */
    private var mBBOperationVisibilityLogic: BBOperationVisibilityLogic? = null // VideoOperation View，显示或隐藏
    private var mErrorView: View? = null // 出错
    private var mLoadingView: View? = null // 加载中
    /**
     * Assigned in initPlayControl; play, reset and every playback call need init() to have run
     * first.
     */
    private lateinit var mPlayControl: IPlayControl

    /**
     * Video State 注解
     */
    @IntDef(
        VideoState.NONE,
        VideoState.PLAY_SUCCEED,
        VideoState.LOADING,
        VideoState.ERROR
    )
    /**
     * SOURCE retention means these constants are plain Ints at runtime; only lint checks them
     * against the annotated parameters.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class VideoState {
        companion object {
            const val NONE = 1 // 初始状态或者reset，可以理解为STATE_IDLE
            const val LOADING = 200 // 加载中
            const val PLAY_SUCCEED = 250 // 播放成功
            const val ERROR = 300 // 错误
            const val OTHER = 900
        }
    }

    /**
     * Play State
     */
    @IntDef(
        PlayState.NONE,
        PlayState.PLAY,
        PlayState.PAUSE
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class PlayState {
        companion object {
            const val NONE = 1 // 初始状态或者reset，可以理解为STATE_IDLE
            const val PLAY = 200 // 播放
            const val PAUSE = 250 // 暂停
        }
    }

    /**
     * Tracks loading progress (none, loading, playing, error). It is kept apart from mPlayState,
     * which only records play versus pause.
     */
    private var mVideoState = VideoState.NONE // 状态
    private var mPlayState = PlayState.NONE

    /**
     * 生命周期暂停
     */
    var mIsLifeCyclePause = false
    /**
     * Set when the user pauses from the controls or when playback ends in play mode 1. Cleared by
     * play() and by the user pressing play. onResume reads it to decide whether to restart.
     */
    private var mIsPauseByUser = false // 用户暂停，而非生命周期暂停

    /**
     * 是否播放新视频
     */
    var mIsPlayNew = false

    /**
     * Video View 配置
     */
    var mVideoConfig: BBVideoConfig = BBVideoConfig()

    /**
     * 回调
     */
    var mIPlayListener: IPlayListener? = null

    /**
     * 获取视频播放View
     */
    abstract fun getBBPlayView(): BBVideoView

    /**
     * 获取视频播放操作View(播放暂停、进度条)
     */
    abstract fun getPlayOperationView(): BBVideoOperationView

    /**
     * 获取错误View
     */
    abstract fun getErrorView(): View

    /**
     * 获取加载中View
     */
    abstract fun getLoading(): View

    /**
     * 初始化
     * videoConfig 为 null 时使用默认配置
     */
    fun init(videoConfig: BBVideoConfig? = null) {
        mBBPlayView = getBBPlayView()
        mPlayOperationView = getPlayOperationView()
        mErrorView = getErrorView()
        mLoadingView = getLoading()
        // The config and click handling are applied only when a config is passed; otherwise the
        // default BBVideoConfig is kept and no click listener is installed.
        if (videoConfig != null) {
            mVideoConfig = videoConfig
            // 处理点击View时显示或隐藏操作UI
            handleVideoClickType()
        }
        // 初始化播放数据引擎
        initPlayControl()
        // 进度条显示进度
        initPlayOperationView()
    }

    /**
     * 播放地址处理逻辑
     */
    private var playUrlFunction: (url: String) -> Unit

    /**
     * 播放视频
     */
    fun play(url: String) {
        // Marks the next start as a new video, so onIsPlayingChanged clears the operation view's
        // progress once when playback actually begins.
        mIsPlayNew = true
        mIsPauseByUser = false
        // reset also calls playPause, so the previous video stops before the new url is handled.
        reset() // 恢复初始状态
        // 开始
        mIPlayListener?.onStart()
        // 处理播放地址
        playUrlFunction.invoke(url)
    }

    /**
     * 播放
     */
    fun playStart() {
        // Returns without touching the player unless BBVideoCommonLogic.isPlayVideoingState
        // accepts the current video state. The states it accepts are decided there.
        if (!isPlayVideoingState()) {
            return
        }
        log("playStart")
        mPlayControl.playStart()

        mPlayOperationView?.start()
    }

    /**
     * 暂停播放
     */
    fun playPause() {
        log("playPause")

        // The play state is set to PAUSE at once, before the player reports its own isPlaying
        // change.
        setMPlayState(PlayState.PAUSE)
        mPlayControl.playPause()
        // 暂停UI
        mPlayOperationView?.pause()

        // 倒数停止
        if (BBVideoCommonLogic.isPlayVideoingState(mVideoState)) {
            mBBOperationVisibilityLogic?.reset()
        }
    }

    /**
     * 初始化播放地址处理逻辑
     */
    init {
        // Assigned in an init block placed after the property declarations above, so they are
        // already set up when this lambda is created. The lambda itself runs only from play().
        playUrlFunction = { url ->
            log("播放地址: $url")
            if (TextUtils.isEmpty(url)) {
                log("播放地址为空")
                // An empty url or no active network leads straight to the error state, and the
                // player is never prepared.
                handleError("播放地址为空")
            } else if (!NetUtil.isNetActive()) {
                log("无网络")
                handleError("无网络")
            } else {
                // The state is set to LOADING before handleLoading runs, so handleLoading hides
                // the operation view on this path.
                setMVideoState(VideoState.LOADING)
                // 加载
                mIPlayListener?.onLoading()
                // 处理状态
                handleLoading()
                // 播放地址准备
                mPlayControl.playPrepare(url)
                // 开始播放
                playStart()
            }
        }
    }

    /**
     * 重置状态
     */
    fun reset() {
        // 重置标识
        setMVideoState(VideoState.NONE)

        mPlayOperationView?.reset()

        mBBOperationVisibilityLogic?.reset()

        // 重置生命周期
        mIsLifeCyclePause = false
        // Also pauses the player and sets the play state to PAUSE, so reset doubles as a stop.
        playPause()
    }

    /**
     * 判断是否播放中
     */
    fun isPlayVideoingState(): Boolean {
        return BBVideoCommonLogic.isPlayVideoingState(mVideoState)
    }

    /***
     * 判断是否暂停状态
     */
    fun isPauseState(): Boolean {
        return mPlayState == PlayState.PAUSE
    }

    /*判断是否播放状态*/
    fun isPlayState(): Boolean {
        return mPlayState == PlayState.PLAY
    }

    /**
     * seekToStartPosition
     */
    fun seekToStartPosition() {
        // Only the player position and the progress UI change; the play state is left as it is.
        mPlayControl.seekTo(0)
        // 重置进度
        mPlayOperationView?.reset()
    }

    /**
     * 切换大小视图
     */
    fun changeUI(isBig: Boolean) {
        mPlayControl.setResizeModeZoom(isBig)
    }

    /**
     * lifecycle onPause
     */
    fun onPause() {
        // The flag lets onIsPlayingChanged pause again if the player starts playing while the host
        // is paused.
        mIsLifeCyclePause = true
        playPause()
    }

    /**
     * lifecycle onResume
     */
    fun onResume(immediatelyPlay: Boolean = true) {
        // The flag is always cleared, but playback restarts only if immediatelyPlay is true, the
        // config allows resuming, and the user did not pause (or the config lets a user pause
        // continue). Example: user paused and isPauseByUserContinuePlay is false, so the video
        // stays paused.
        mIsLifeCyclePause = false
        if (!immediatelyPlay) return
        // 配置不允许在onResume时恢复播放
        if (!mVideoConfig.isResumePlay) {
            return
        }
        // 用户暂停且配置不允许继续播放
        if (mIsPauseByUser && !mVideoConfig.isPauseByUserContinuePlay) {
            return
        }
        playStart()
    }

    /**
     * lifecycle onDestroy
     */
    fun onDestroy() {
        // reset pauses and clears state before the player is released.
        reset()
        mPlayControl.releasePlayer()
    }

    /**
     * seekTo
     */
    fun seekTo(progress: Long) {
        // Unlike the operation listener's seekTo below, this also pushes the new progress into the
        // operation view.
        mPlayControl.seekTo(progress)
        // 更新进度
        mPlayOperationView?.updateProgress(progress)
    }

    /**
     * 设置视频状态
     */
    private fun setMVideoState(@VideoState value: Int) {
        // Each state change is copied into the visibility logic so its show/hide decisions follow
        // the player.
        mVideoState = value
        mBBOperationVisibilityLogic?.setVideoState(value)
    }

    /**
     * 设置播放状态
     */
    private fun setMPlayState(@PlayState value: Int) {
        mPlayState = value
        mBBOperationVisibilityLogic?.setPlayState(value)
    }

    private fun log(msg: String) {
        BBVideoCommonLogic.log("$TAG, $msg")
    }

    /**
     * 处理错误
     */
    private fun handleError(msg: String) {
        setMVideoState(VideoState.ERROR)
        // 错误
        mIPlayListener?.onError(msg)
        // 处理状态
        mErrorView?.apply {
            // Visibility is changed only between GONE and VISIBLE; a view left INVISIBLE is not
            // touched by this or the other handle methods.
            if (this.visibility == View.GONE) {
                this.visibility = View.VISIBLE
            }
        }
        mLoadingView?.apply {
            if (this.visibility == View.VISIBLE) {
                this.visibility = View.GONE
            }
        }
        mPlayOperationView?.apply {
            if (this.visibility == View.VISIBLE) {
                this.visibility = View.GONE
            }
        }
    }

    /**
     * 处理加载
     */
    private fun handleLoading() {
        // 处理状态
        mErrorView?.apply {
            if (this.visibility == View.VISIBLE) {
                this.visibility = View.GONE
            }
        }
        mLoadingView?.apply {
            if (this.visibility == View.GONE) {
                this.visibility = View.VISIBLE
            }
        }
        // 播放成功则显示操作View，否则隐藏
        if (mVideoState == VideoState.PLAY_SUCCEED) {
            // 播放中
            mPlayOperationView?.apply {
                if (this.visibility == View.GONE) {
                    this.visibility = View.VISIBLE
                }
            }
        } else {
            // The operation view stays visible while buffering only after a successful start.
            // Example: a mid-play buffer with state PLAY_SUCCEED keeps the controls, while the
            // first load in play() (state LOADING) hides them.
            mPlayOperationView?.apply {
                if (this.visibility == View.VISIBLE) {
                    this.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 处理播放
     */
    private fun handlePlay() {
        // Reached only from STATE_READY after the ready check passes. It shows the operation view
        // and hides the error and loading views.
        setMVideoState(VideoState.PLAY_SUCCEED)
        // 处理状态
        mErrorView?.apply {
            if (this.visibility == View.VISIBLE) {
                this.visibility = View.GONE
            }
        }
        mLoadingView?.apply {
            if (this.visibility == View.VISIBLE) {
                this.visibility = View.GONE
            }
        }
        mPlayOperationView?.apply {
            if (this.visibility == View.GONE) {
                this.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 初始化播放器
     */
    private fun initPlayControl() {
        // One player per init() call. Its callback object is the only place the video state moves
        // to PLAY_SUCCEED or back to NONE, and where player failures turn into ERROR.
        mPlayControl = ExoPlayControl(
            mContext,
            object : IVideoPlayCallback {
                override fun onPlayStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        1 -> { // STATE_IDLE
                            // 暂停和停止不需要处理UI
                            log("onPlayStateChanged#STATE_IDLE")
                            setMVideoState(VideoState.NONE)
                        }
                        // Buffering after an error leaves the error view in place, because
                        // handleLoading would hide it.
                        2 -> { // STATE_BUFFERING
                            log("onPlayStateChanged#STATE_BUFFERING")
                            // 如果是异常那么就不处理
                            if (mVideoState != VideoState.ERROR) {
                                // Loading状态
                                handleLoading()
                            }
                        }
                        3 -> { // STATE_READY
                            log("onPlayStateChanged#STATE_READY")
                            // 视频准备就绪检查
                            if (mIPlayListener != null && !(mIPlayListener!!.onReadyCheck())) {
                                // When the listener rejects readiness, handlePlay is skipped, so
                                // the state stays LOADING and the loading view stays shown.
                                log("onPlayStateChanged#STATE_READY，视频准备就绪检查，不通过，不播放")
                                return
                            }
                            // 视频播放
                            handlePlay()
                        }
                        4 -> { // STATE_ENDED
                            log("onPlayStateChanged#STATE_ENDED")
                            // Play mode 1 rewinds, pauses, counts this as a user pause so onResume
                            // respects it, and shows the operation view. Mode 2 only rewinds. Any
                            // other mode does neither, but onEnd is still called.
                            when (mVideoConfig.mPlayMode) {
                                1 -> {
                                    mIsPauseByUser = true
                                    seekToStartPosition()
                                    // 暂停播放
                                    playPause()
                                    // 变量重置
                                    mBBOperationVisibilityLogic?.reset()
                                    // 显示播放按钮
                                    mPlayOperationView?.visibility = View.VISIBLE
                                }
                                2 -> {
                                    // 从头开始播放
                                    seekToStartPosition()
                                }
                            }
                            // 结束操作
                            mIPlayListener?.onEnd()
                        }
                        else -> {
                            log("onPlayStateChanged#else")
                        }
                    }
                }

                // When playback starts while the host is paused, the player is paused again right
                // away and no play state or listener update happens.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    log("onIsPlayingChanged,isPlaying:$isPlaying")
                    if (isPlaying) {
                        // 生命周期暂停了，那么切换后重新就不播放
                        if (mIsLifeCyclePause) {
                            // 暂停
                            playPause()
                            return
                        }
                        setMPlayState(PlayState.PLAY)
                        // step1.播放新视频，前端UI重置
                        if (mIsPlayNew) {
                            // Runs once per play(): the flag is cleared here, so later resumes
                            // keep their progress.
                            mPlayOperationView?.reset()
                            mIsPlayNew = false
                        }

                        mIPlayListener?.onPlay()
                        // 播放开始
                        mPlayOperationView?.start()
                        // 开始倒数
                        mBBOperationVisibilityLogic?.startCountDown()
                    } else {
                        // Any stop in playback is reported as PAUSE, along with whether the user
                        // caused it.
                        setMPlayState(PlayState.PAUSE)
                        mIPlayListener?.onPause(mIsPauseByUser)
                        // 播放暂停
                        mPlayOperationView?.pause()
                    }
                }

                override fun onLoadingChanged(isLoading: Boolean) {
                    log("onLoadingChanged")
                }

                override fun onConnectStateChanged() {
                    log("onConnectStateChanged")
                }

                /**
                 * 播放失败
                 */
                override fun onPlayFailed(code: Int, videoException: VideoException) {
                    log("onPlayFailed, code: $code, videoException: $videoException")
                    // An empty message is passed, so onError cannot tell player failures apart by
                    // text.
                    handleError("")
                }
            })
        // 初始化播放器
        mPlayControl.initPlayer(mBBPlayView.getPlayerView())
    }

    /**
     * 处理点击播放视频View,是显示操作View或隐藏
     */
    private fun handleVideoClickType() {
        when (mVideoConfig.mClickVideoType) {
            1 -> {
                // Only mClickVideoType 1 installs the visibility logic and the click listener on
                // the video view; other values leave both absent.
                mBBOperationVisibilityLogic = BBOperationVisibilityLogic(mVideoConfig, mPlayOperationView)
                mBBPlayView.setOnClickListener {
                    // 显示操作或隐藏操作
                    mBBOperationVisibilityLogic?.changeVisibility()
                }
            }
        }
    }

    /**
     * 初始化PlayOperationView
     */
    private fun initPlayOperationView() {
        mPlayOperationView?.apply {
            // The operation view reads duration and position from the player through this
            // listener, and sends touch, seek and toggle actions back to it.
            playOperationListener = (object : BBVideoOperationView.PlayOperationListener {

                /**
                 * 拖动新进度前，停止倒数
                 */
                override fun onStartTrackingTouch() {
                    // The countdown stops while the seek bar is dragged and starts again when the
                    // drag ends.
                    mBBOperationVisibilityLogic?.reset()
                }

                /**
                 * 拖动新进度后，开始倒数
                 */
                override fun onStopTrackingTouch() {
                    mBBOperationVisibilityLogic?.startCountDown()
                }

                /**
                 * 获取播放时长
                 */
                override fun getDurationTime(): Long {
                    // 获取Video时长
                    return mPlayControl.getDuration()
                }

                /**
                 * 获取当前播放时间
                 */
                override fun getScheduleTime(): Long {
                    // 获取当前播放时间
                    return mPlayControl.getCurrentPosition()
                }

                /**
                 * 播放或暂停
                 */
                override fun playOrPause() {
                    // The toggle checks the player's own isPlaying, not mPlayState, and records
                    // whether the user caused the pause.
                    if (mPlayControl.isPlaying()) {
                        mIsPauseByUser = true
                        // 暂停
                        playPause()
                    } else {
                        mIsPauseByUser = false
                        // 播放
                        playStart()
                    }
                }

                /**
                 * 拖动进度
                 */
                override fun seekTo(progress: Long) {
                    // Moves only the player; the operation view is not updated here, unlike the
                    // public seekTo.
                    mPlayControl.seekTo(progress)
                }
            })
        }
    }

    /**
     * 播放回调
     */
    interface IPlayListener {

        /**
         * 视频播放准备就绪检查，false 不播放
         */
        fun onReadyCheck(): Boolean

        /**
         * Called from play() after reset, before the url is checked, so it also fires for urls
         * that end in an error.
         */
        fun onStart()

        fun onLoading()

        fun onPlay()

        fun onPause(isPauseByUser: Boolean)

        /**
         * Called after the play-mode handling has run, for every STATE_ENDED.
         */
        fun onEnd()

        fun onError(msg: String)
    }
}
