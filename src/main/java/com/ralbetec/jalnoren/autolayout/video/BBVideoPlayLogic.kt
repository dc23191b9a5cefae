/*
 * Drives one video surface on top of an IPlayControl backed by ExoPlayControl, and keeps the
 * error, loading, cover-frame and operation views in step with it. A subclass supplies the views,
 * and init() must run before any other call because the player view and the control are lateinit.
 * A typical order is setPlayUrl(), then play(), which prepares and starts the player. Player
 * callbacks then move two separate states: mVideoState (none/loading/succeeded/error) and
 * mPlayState (play/pause). Lifecycle methods and the operation view's listener feed user and
 * lifecycle pauses back into the same playStart/playPause paths.
 */
package com.ralbetec.jalnoren.autolayout.video

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.IntDef
import com.ralbetec.android.util.FileUtils
import com.ralbetec.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.utils.video.BBVideoUtil
import com.ralbetec.jalnoren.videoplayer.core.ExoPlayControl
import com.ralbetec.jalnoren.videoplayer.core.exception.VideoException
import com.ralbetec.jalnoren.videoplayer.core.interfaces.IPlayControl
import com.ralbetec.jalnoren.videoplayer.core.interfaces.IVideoPlayCallback

/**
 * Description: 视频播放控制逻辑
 *
 */
abstract class BBVideoPlayLogic(private val mContext: Context) {
    companion object {
        private const val TAG = "BBVideoPlayLogic"
    }

    /**
     * Written only through setMVideoState so the optional visibility logic sees every change; the
     * same holds for mPlayState below.
     */
    private var mVideoState = VideoState.NONE//视频状态
    private var mPlayState = PlayState.NONE//播放状态


    /**
     * Assigned in init(); reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBBPlayView: BBVideoView
    private var mPlayOperationView: BBVideoOperationView? = null
    private var mErrorView: View? = null
    private var mLoadingView: View? = null
    /**
     * Created in initPlayControl(), so every method that touches the player needs init() first.
     */
    private lateinit var mPlayControl: IPlayControl
    var mIPlayListener: IPlayListener? = null
    /**
     * Set by play(), cleared by reset() and by the first onIsPlayingChanged(true), which uses it
     * to reset the operation view once per new video.
     */
    var mIsPlayNew = false//是否是新播放的视频
    /**
     * True only after the user paused through the operation view; onResume() reads it to decide
     * whether to resume automatically.
     */
    private var mIsPauseByUser = false //界面暂停状态
    /**
     * Set by onPause(); while true, any playback start reported by the player is paused again.
     */
    var mIsLifeCyclePause = false//生命周期暂停状态
    var mVideoConfig: BBVideoConfig = BBVideoConfig()
        set(value) {
            field = value
        }
    /**
     * Stays null unless init() received a config with mClickVideoType == 1, so all its calls below
     * are no-ops otherwise.
     */
    private var mBBOperationVisibilityLogic: BBOperationVisibilityLogic? = null//操作View显示与隐藏逻辑

    /**
     * Keeps the stored state and the visibility logic's copy equal.
     */
    private fun setMVideoState(state: Int) {
        mVideoState = state
        mBBOperationVisibilityLogic?.setVideoState(mVideoState)
    }

    private fun setMPlayState(state: Int) {
        mPlayState = state
        mBBOperationVisibilityLogic?.setPlayState(mPlayState)

    }

    /**
     * 视频状态
     */
    @IntDef(
        VideoState.NONE,
        VideoState.LOADING,
        VideoState.PLAY_SUCCEED,
        VideoState.ERROR,
        VideoState.OTHER
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class VideoState {
        companion object {
            /**
             * The codes are distinct Int values; with SOURCE retention the annotation only lets
             * lint check arguments at build time.
             */
            const val NONE = 1//未播放，无开始，停止播放
            const val LOADING = 200//加载中
            const val PLAY_SUCCEED = 250//播放成功
            const val ERROR = 300//播放失败
            const val OTHER = 900//其他，比如回退等
        }
    }

    /**
     * 播放状态
     */
    @IntDef(
        PlayState.NONE,
        PlayState.PLAY,
        PlayState.PAUSE
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class PlayState {
        companion object {
            const val NONE = 1//未播放，无开始，停止播放
            const val PLAY = 200//播放中
            const val PAUSE = 250//暂停
        }
    }


    /**
     * Callbacks to the host, driven from play(), handleError() and the player callback;
     * onReadyCheck can veto playback when the player is ready.
     */
    interface IPlayListener {
        fun onStart()
        fun onError(msg: String)
        fun onPlay()
        fun onPause(isPauseByUser: Boolean)
        fun onEnd()

        /** 加载中 */
        fun onLoading()

        /** 视频准备就绪 返回true为通过检查 播放视频 */
        fun onReadyCheck(): Boolean
    }

    /**
     * Called once each from init(); the player view is required, the other three may be null and
     * are then skipped everywhere.
     */
    abstract fun getBBPlayView(): BBVideoView
    abstract fun getPlayOperationView(): BBVideoOperationView?
    abstract fun getErrorView(): View?
    abstract fun getLoading(): View?


    fun init(videoConfig: BBVideoConfig? = null) {
        // The views are fetched first because handleVideoClickType() and initPlayControl() both
        // use mBBPlayView.
        mBBPlayView = getBBPlayView()
        mPlayOperationView = getPlayOperationView()
        mErrorView = getErrorView()
        mLoadingView = getLoading()
        // With no config the default BBVideoConfig stays and no click handling is installed.
        if (videoConfig != null) {
            mVideoConfig = videoConfig
            handleVideoClickType()
        }
        // The control must exist before initPlayOperationView(), whose listener reads position and
        // duration from it.
        initPlayControl()
        initPlayOperationView()
    }

    /**
     * 处理播放View点击
     */
    private fun handleVideoClickType() {
        // Only type 1 installs a click listener on the play view; other values leave clicks
        // unhandled here.
        if (mVideoConfig.mClickVideoType == 1) {//点击显示和隐藏操作区域View
            mBBOperationVisibilityLogic = BBOperationVisibilityLogic(mVideoConfig, mPlayOperationView)
            mBBPlayView.setOnClickListener {
                mBBOperationVisibilityLogic?.changeVisibility()
            }
        }

    }


    /**
     * Empty until setPlayUrl(); playing with it empty ends in handleError.
     */
    private var mPlayUrl: String = ""

    /**
     * Resets state and pauses before storing nothing else, so a new URL always starts from
     * VideoState.NONE.
     */
    fun setPlayUrl(url: String) {
        mPlayUrl = url
        reset()
        if (mVideoConfig.isShowFirstFrame) {
            BBVideoUtil.getFrameAtFirstTime(false, mPlayUrl) {
                // The frame arrives asynchronously; it is shown as a cover only if playback has
                // not begun in the meantime, otherwise any covers are cleared.
                if (mVideoState == VideoState.NONE) {
                    it?.apply {
                        val imageView = ImageView(mContext)
                        imageView.layoutParams =
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        imageView.setImageBitmap(it)
                        mBBPlayView.addOtherView(imageView)
                    }
                } else {
                    mBBPlayView.removeAllOtherView()
                }
            }
        }
    }


    /**
     * Chooses one outcome per URL. Example: a URL that is not an existing file while the network
     * is down gives the "无网络" error and no prepare call.
     */
    private val playUrlFunction: (playUrl: String) -> Unit = from@{
        showLog("播放地址: $it")
        when {
            TextUtils.isEmpty(it) -> {
                showLog("播放地址为空")
                handleError("播放地址为空")
                return@from
            }
            // An existing local file plays even without network.
            !FileUtils.isFileExists(it) && !NetUtil.isNetActive() -> {
                showLog("无网络")
                handleError("无网络")
            }
            else -> {
                // State goes to LOADING before handleLoading() so the operation view is hidden
                // unless it is configured to always show.
                setMVideoState(VideoState.LOADING)
                mIPlayListener?.onLoading()
                handleLoading()
                // playStart() only proceeds when BBVideoCommonLogic.isPlayVideoingState accepts
                // the state just set.
                mPlayControl.playPrepare(it)
                playStart()
            }
        }
    }

    /**
     * Marks the video as new, notifies onStart, then runs the URL checks above.
     */
    fun play() {
        showLog("play")
        mIsPlayNew = true
        mIPlayListener?.onStart()
        playUrlFunction.invoke(mPlayUrl)
    }

    /**
     * 调整大小
     */
    fun changeUI(isBig: Boolean) {
        // Passes the size choice straight to the control's resize mode.
        mPlayControl.setResizeModeZoom(isBig)
    }

    /**
     * 生命周期resume
     * @param immediatelyPlay 是否立即播放，true播放，false进行相关操作，但无播放
     */
    fun onResume(immediatelyPlay: Boolean = true) {
        showLog("onResume")
        // Clearing the lifecycle flag first lets a later onIsPlayingChanged(true) keep playing.
        mIsLifeCyclePause = false
        //不立即播放，不做播放处理
        if (!immediatelyPlay) return
        //读取视频配置,回到前台是否进行播放
        if (!mVideoConfig.isResumePlay) return
        //回到前台,读取视频播放暂停是否需要回到前台自动播放
        if (mIsPauseByUser && !mVideoConfig.isPauseByUserContinuePlay) return
        // Reached only if immediate play is asked, the config allows resume, and either the pause
        // was not by the user or the config lets user pauses continue.
        playStart()
    }


    /**
     * 生命周期pause
     */
    fun onPause() {
        showLog("onPause")
        // The flag makes the player callback undo any start that happens while in the background.
        mIsLifeCyclePause = true
        playPause()
    }

    /**
     * 生命周期destroy
     */
    fun onDestroy() {
        showLog("onDestroy")
        // reset() pauses before the player is released; the control is not usable afterwards.
        reset()
        mPlayControl.releasePlayer()
    }

    /**
     * 视频开始播放
     */
    fun playStart() {
        showLog("playStart")
        //非播放过程中状态,不处理
        if (!isPlayVideoingState()) return
        // Skipped entirely for states rejected by isPlayVideoingState, such as after an error if
        // that check rejects ERROR.
        mPlayControl.playStart()
        mPlayOperationView?.start()
    }

    /**
     * 视频暂停播放
     */
    fun playPause() {
        showLog("playPause")
        // The play state is set to PAUSE immediately, before the player confirms through
        // onIsPlayingChanged(false).
        setMPlayState(PlayState.PAUSE)
        mPlayControl.playPause()
        mPlayOperationView?.pause()
        //播放过程中重置操作View显示逻辑
        if (BBVideoCommonLogic.isPlayVideoingState(mVideoState)) {
            // Visibility logic is reset only while a video is in progress, which stops its hide
            // countdown.
            mBBOperationVisibilityLogic?.reset()
        }
    }

    fun seekToStartPosition() {
        // Used at the end of playback; the operation view's progress is reset to match position 0.
        mPlayControl.seekTo(0L)
        mPlayOperationView?.reset()
    }

    fun seekTo(progress: Long) {
        // Moves the player and the progress display together; the operation view's own listener
        // seeks without this update.
        mPlayControl.seekTo(progress)
        mPlayOperationView?.updateProgress(progress)
    }



    /**
     * 重置
     */
    fun reset() {
        // Clears both pause flags and the new-video flag, so a later play behaves like a first
        // one.
        mIsPlayNew = false
        mIsPauseByUser = false
        setMVideoState(VideoState.NONE)
        mPlayOperationView?.reset()
        mBBOperationVisibilityLogic?.reset()
        mIsLifeCyclePause = false
        // Ends with a pause, so reset() also stops any running playback.
        playPause()
    }


    private fun initPlayControl() {
        // The numeric playbackState cases follow the labels in the logs: 1 idle, 2 buffering, 3
        // ready, 4 ended.
        mPlayControl = ExoPlayControl(mContext, object : IVideoPlayCallback {
            override fun onPlayStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    1 -> {
                        showLog("onPlayStateChanged#STATE_IDLE")
                        setMVideoState(VideoState.NONE)
                    }
                    2 -> {
                        showLog("onPlayStateChanged#STATE_BUFFERING")
                        //播放失败的话，就不进行加载中操作
                        if (mVideoState != VideoState.ERROR) {
                            // Buffering after an error leaves the error view up instead of showing
                            // loading.
                            handleLoading()
                        }
                    }
                    3 -> {
                        showLog("onPlayStateChanged#STATE_READY")
                        // A false check returns before handlePlay, so the state stays LOADING and
                        // the loading view remains.
                        if (mIPlayListener != null && mIPlayListener?.onReadyCheck() == false) {
                            showLog("onPlayStateChanged#STATE_READY，视频准备就绪检查，不通过，不播放")
                            return
                        }

                        handlePlay()
                    }
                    4 -> {
                        showLog("onPlayStateChanged#STATE_ENDED")
                        // Mode 1 rewinds and pauses with the controls visible; mode 2 only
                        // rewinds; other modes do neither, and onEnd fires in every case.
                        when (mVideoConfig.mPlayMode) {
                            //播放一次：回到开头并暂停
                            1 -> {
                                seekToStartPosition()
                                playPause()
                                mBBOperationVisibilityLogic?.reset()
                                mPlayOperationView?.visibility = View.VISIBLE
                            }
                            //循环播放：回到开头
                            2 -> seekToStartPosition()
                        }
                        mIPlayListener?.onEnd()
                    }
                    else -> {
                        showLog("onPlayStateChanged#else")

                    }
                }
            }


            override fun onIsPlayingChanged(isPlaying: Boolean) {
                showLog("onIsPlayingChanged,isPlaying:$isPlaying")
                if (isPlaying) {
                    // Guards against the player starting while the host is paused by its
                    // lifecycle.
                    if (mIsLifeCyclePause) {//生命周期 需要进行暂停的  做暂停
                        playPause()
                        return
                    }
                    setMPlayState(PlayState.PLAY)
                    // Only the first start after play() resets the operation view; later resumes
                    // keep its progress.
                    if (mIsPlayNew) {//新视频
                        mPlayOperationView?.reset()
                        mIsPlayNew = false
                    }
                    mIPlayListener?.onPlay()
                    //播放时，才开始进行进度条更新
                    mPlayOperationView?.start()
                    //播放时，才开始操作View 消影时间判断
                    mBBOperationVisibilityLogic?.startCountDown()
                } else {
                    // Reports whether the pause came from the user, using the flag set in
                    // playOrPause.
                    setMPlayState(PlayState.PAUSE)
                    mIPlayListener?.onPause(mIsPauseByUser)
                    mPlayOperationView?.pause()
                }
            }


            override fun onLoadingChanged(isLoading: Boolean) {
                showLog("onLoadingChanged")
            }


            override fun onConnectStateChanged() {
                showLog("onConnectStateChanged")
            }


            override fun onPlayFailed(code: Int, videoException: VideoException?) {
                showLog("onPlayFailed, code: $code, videoException: $videoException")
                // Player failures reach the host's onError with an empty message, unlike the URL
                // checks.
                handleError("")
            }


            override fun onRenderedFirstFrame() {
                showLog("onRenderedFirstFrame")
            }
        })
        // Binds the player to the surface from the play view; needs mBBPlayView from init().
        mPlayControl.initPlayer(mBBPlayView.getPlayerView())


    }

    private fun initPlayOperationView() {
        // The operation view pulls position and duration from the player through this listener and
        // pushes seeks and play/pause back.
        mPlayOperationView?.playOperationListener = (object :
            BBVideoOperationView.PlayOperationListener {
            override fun getScheduleTime(): Long {
                return mPlayControl.getCurrentPosition()
            }

            override fun getDurationTime(): Long {
                return mPlayControl.getDuration()
            }

            override fun seekTo(progress: Long) {
                mPlayControl.seekTo(progress)
            }

            override fun playOrPause() {
                // Records whether the user caused the pause before acting, so onResume and onPause
                // can read it.
                if (mPlayControl.isPlaying()) {
                    mIsPauseByUser = true
                    playPause()
                } else {
                    mIsPauseByUser = false
                    playStart()
                }
            }

            // Holding the seek bar stops the auto-hide countdown; releasing it restarts the
            // countdown.
            override fun onStartTrackingTouch() {
                mBBOperationVisibilityLogic?.reset()
            }

            override fun onStopTrackingTouch() {
                mBBOperationVisibilityLogic?.startCountDown()
            }
        })
    }

    private fun handleError(msg: String) {
        // Shows the error view and hides loading, covers and controls. Each view is toggled only
        // between GONE and VISIBLE, so an INVISIBLE view is left as it is.
        setMVideoState(VideoState.ERROR)
        mIPlayListener?.onError(msg)
        //视频错误提示 不为空 且 隐藏,显示
        if (mErrorView != null && mErrorView?.visibility == View.GONE) {
            mErrorView?.visibility = View.VISIBLE
        }
        //加载中 显示,隐藏
        if (mLoadingView != null && mLoadingView?.visibility == View.VISIBLE) {
            mLoadingView?.visibility = View.GONE
        }
        // Also drops any first-frame cover added by setPlayUrl.
        mBBPlayView.removeAllOtherView()
        //视频操作View 显示,隐藏
        if (mPlayOperationView != null && mPlayOperationView?.visibility == View.VISIBLE) {
            mPlayOperationView?.visibility = View.GONE
        }
    }

    /**
     * Called on start and on buffering; it swaps the error view for the loading view and removes
     * covers.
     */
    private fun handleLoading() {
        //视频错误提示 不为空 且 显示,隐藏
        if (mErrorView != null && mErrorView?.visibility == View.VISIBLE) {
            mErrorView?.visibility = View.GONE
        }
        //加载中 隐藏,显示
        if (mLoadingView != null && mLoadingView?.visibility == View.GONE) {
            mLoadingView?.visibility = View.VISIBLE
        }
        mBBPlayView.removeAllOtherView()
        //视频操作没有View,不处理
        mPlayOperationView?.apply {
            if (mVideoConfig.isOperationAlwaysShow) {//一直显示，做显示
                if (this.visibility == View.GONE) {
                    this.visibility = View.VISIBLE
                }
            } else {
                // Example: rebuffering after a successful start keeps the controls visible, while
                // the first load after play() hides them.
                if (mVideoState == VideoState.PLAY_SUCCEED) {//已播放成功，做显示
                    if (this.visibility == View.GONE) {
                        this.visibility = View.VISIBLE
                    }
                } else {//其他状态，做隐藏
                    if (this.visibility == View.VISIBLE) {
                        this.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Runs once the ready state passes the host check; it marks success and shows only the
     * controls.
     */
    private fun handlePlay() {
        setMVideoState(VideoState.PLAY_SUCCEED)
        //视频错误提示 显示,隐藏
        if (mErrorView != null && mErrorView?.visibility == View.VISIBLE) {
            mErrorView?.visibility = View.GONE
        }
        //加载中 显示,隐藏
        if (mLoadingView != null && mLoadingView?.visibility == View.VISIBLE) {
            mLoadingView?.visibility = View.GONE
        }

        //视频操作View 隐藏,显示
        if (mPlayOperationView != null && mPlayOperationView?.visibility == View.GONE) {
            mPlayOperationView?.visibility = View.VISIBLE
        }
    }

    private fun showLog(msg: String) {
        BBVideoCommonLogic.log(msg, TAG)
    }


    /**
     * 是否处于视频播放过程中的状态
     */
    fun isPlayVideoingState(): Boolean {
        // Which states count is decided by BBVideoCommonLogic; playStart() relies on it.
        return BBVideoCommonLogic.isPlayVideoingState(mVideoState)
    }

    /**
     * Reflects mPlayState, which follows player callbacks and playPause() calls, not the player
     * directly.
     */
    fun isPlayState(): Boolean {
        return mPlayState == PlayState.PLAY
    }

    fun isPauseState(): Boolean {
        return mPlayState == PlayState.PAUSE
    }


}
