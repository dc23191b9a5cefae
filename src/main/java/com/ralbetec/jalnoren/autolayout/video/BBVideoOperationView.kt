/*
 * Base class for a video control bar that keeps a play button and a seek bar in step with a player
 * it reaches only through PlayOperationListener. The button and seek bar listeners are attached
 * only in initView, so a subclass has to call it. While playing, the count-up timer made in
 * start() polls the listener every 500 ms and, on the UI thread, turns the reported position into
 * a 0 to 100 seek bar value and a time display. pause() stops the timer, while destroy() and
 * reset() drop it. A drag flag set by the seek bar callbacks blocks those timer updates, and
 * seekTo is only sent when the thumb is released.
 */
package com.ralbetec.jalnoren.autolayout.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.autolayout.extensions.utils.CountTimeHelp
import com.ralbetec.jalnoren.autolayout.extensions.utils.TimeUtil
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil
import com.superdo.magina.autolayout.widget.AutoFrameLayout
import kotlin.math.max
import kotlin.math.min

abstract class BBVideoOperationView constructor(
    private val mContext: Context,
    private val mAttrs: AttributeSet? = null,
    private val mDefStyleAttr: Int = 0
) : AutoFrameLayout(mContext, mAttrs, mDefStyleAttr) {

    /**
     * 計時器
     */
    private var mCountTimeHelp: CountTimeHelp? = null

    /**
     * 視頻總時長
     */
    private var mDuration = 0L

    /**
     * 是否正在拖動seekBar
     */
    private var isTouchSeekBar = false

    var playOperationListener: PlayOperationListener? = null

    open fun initView(context: Context, attrs: AttributeSet?) {
        getPlayBtnView().setOnClickListener {
            if (ClickUtils.isFastDoubleClick(it, 50)) {
                return@setOnClickListener
            }
            playOperationListener?.playOrPause()
        }

        getSeekBar().setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                log("onProgressChanged ${seekBar?.progress}")
                // updateProgress also sets progress from code, which fires this callback, so only
                // an active drag refreshes the time display here, and no seek is sent until
                // release.
                if (!isTouchSeekBar) {
                    return
                }
                onChangeProgress(seekBar, false)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                log("onStartTrackingTouch ${seekBar?.progress}")
                isTouchSeekBar = true
                playOperationListener?.onStartTrackingTouch()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                log("onStopTrackingTouch ${seekBar?.progress}")
                isTouchSeekBar = false
                playOperationListener?.onStopTrackingTouch()
                // The seek is issued once, from the final thumb position, after the listener has
                // been told tracking stopped.
                onChangeProgress(seekBar, true)
            }

            /**
             * @param isSetVideoProgress 是否當停止拖動的時候，設置視頻進度
             */
            private fun onChangeProgress(seekBar: SeekBar?, isSetVideoProgress: Boolean) {
                // For example, progress 30 with mDuration 200000 gives 60000, in whatever unit
                // getDurationTime returns.
                val scheduleTime = computeScheduleBySeekBarProgress()
                handlePlayTime(scheduleTime, mDuration)
                if (isSetVideoProgress) {
                    playOperationListener?.seekTo(scheduleTime)
                }
            }
        })
    }

    fun start() {
        handlePlayBtn(true)

        // The timer is built once and reused across pause and start; destroy and reset null it, so
        // the next start builds a fresh one.
        if (mCountTimeHelp == null) {
            mCountTimeHelp = CountTimeHelp.newCountUpHelp()
            mCountTimeHelp?.setOnCountListener(object : CountTimeHelp.OnCountListener {
                override fun onCount(
                    time: Long,
                    hour: Long,
                    minute: Long,
                    second: Float
                ) {
                    playOperationListener?.let {
                        // Seek bar and time views are changed, so the update is posted to the UI
                        // thread.
                        HandlerUtil.runOnUiThread {
                            updateProgress(it.getScheduleTime())
                        }
                    }
                }

                override fun onFinish() {}
            })
            mCountTimeHelp?.setPeriod(500)
        }
        mCountTimeHelp?.start()
    }


    fun pause() {
        handlePlayBtn(false)

        mCountTimeHelp?.stop()
    }

    fun destroy() {
        mCountTimeHelp?.destory()
        mCountTimeHelp = null
    }


    fun reset() {
        // Duration is read only here, so it stays 0 until reset runs after the player can report
        // its length.
        mDuration = playOperationListener?.getDurationTime() ?: 0L
        handlePlayTime(0, mDuration)

        getSeekBar().progress = 0

        // reset also tears down the timer, so polling resumes only after another start.
        destroy()
    }

    fun getFormatTime(timeMs: Long): String {
        // Dividing by 1000 treats timeMs as milliseconds, truncated to whole seconds.
        return TimeUtil.getMinutes(timeMs / 1000)
    }

    fun updateProgress(scheduleTime: Long) {
        //當執行拖動的時候，不回調進度更新，當鬆開，到達指定進度的時候，再回調
        if (isTouchSeekBar) {
            return
        }

        var currentSeconds = scheduleTime
        if (currentSeconds < 0) {
            currentSeconds = 0
        }
        currentSeconds = min(currentSeconds, mDuration)
        //进度
        var progress = ((currentSeconds / mDuration.toFloat()) * 100).toInt()
        // For example, 45000 of 180000 gives 0.25 times 100, which is 25. With mDuration 0 the
        // value is clamped to 0, and 0/0f is NaN, which toInt turns into 0.
        progress = min(progress, 100)
        progress = max(progress, 0)
        getSeekBar().progress = progress
        handlePlayTime(currentSeconds, mDuration)
    }

    /**
     * @return 当执行拖动BBVideoPlaySeekBar的时候，计算出播放进度
     */
    fun computeScheduleBySeekBarProgress(): Long {
        // This is the inverse of updateProgress, at a resolution of 1% of the duration: progress
        // 40 of 180000 gives 72000.
        val progress = getSeekBar().progress / 100f
        return (mDuration * progress).toLong()
    }

    /**
     * 处理播放按钮(播放、暂停)
     * @param isPlay 当前准备播放或者暂停的状态
     */
    abstract fun handlePlayBtn(isPlay: Boolean)

    /**
     * 处理播放时间
     */
    abstract fun handlePlayTime(scheduleTime: Long, durationTime: Long)

    abstract fun getPlayBtnView(): View

    abstract fun getSeekBar(): BBVideoPlaySeekBar

    /**
     * getScheduleTime and getDurationTime must share a unit, since the progress is computed as
     * their ratio.
     */
    interface PlayOperationListener{
        fun getScheduleTime(): Long//播放进度

        fun getDurationTime(): Long//总时长

        fun playOrPause()

        fun onStartTrackingTouch()

        fun onStopTrackingTouch()

        fun seekTo(progress: Long)
    }

    fun log(msg: String) {
        BBVideoCommonLogic.log(msg, "BBVideoOperationView")
    }
}
