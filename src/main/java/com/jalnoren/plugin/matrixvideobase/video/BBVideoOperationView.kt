/*
 * A base view for video playback controls. It forwards play-button clicks and seek-bar drags to a
 * PlayOperationListener. While playing, it asks that listener for the current position on each
 * timer tick, then moves the bar and the time display. Subclasses supply the button, the bar and
 * the rendering, and must call initView to attach listeners. The bar runs from 0 to 100 as a
 * percentage of mDuration, which is set only in reset. So reset must run once the listener knows
 * the duration.
 */
package com.jalnoren.plugin.matrixvideobase.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.autolayout.extensions.utils.CountTimeHelp
import com.jalnoren.utils.TimeUtil
import com.jalnoren.utils.UIUtil
import com.superdo.magina.autolayout.widget.AutoFrameLayout

abstract class BBVideoOperationView(
    private val mContext: Context, private val mAttrs: AttributeSet? = null, private val mDefStyleAttr: Int = 0
) : AutoFrameLayout(mContext, mAttrs, mDefStyleAttr) {
    private val TAG = "BasePlayOperationView_TAG"

    /**
     * Created lazily in start and cleared in destroy, so calling start after reset or destroy
     * builds a fresh timer.
     */
    private var mCountTimeHelp: CountTimeHelp? = null
    /**
     * Maps bar percentages to time. It stays 0 until reset runs; with 0, updateProgress computes
     * 0f/0 = NaN, which toInt turns into 0, so the bar stays at the start.
     */
    private var mDuration: Long = 0

    /**
     * True from the start of a drag to its release; while set, polled updates are ignored so the
     * thumb is not pulled away from the finger.
     */
    private var isTouchSeekBar = false
    var playOperationListener: PlayOperationListener? = null

    interface PlayOperationListener {
        fun getDurationTime(): Long

        fun getScheduleTime(): Long
        fun seekTo(progress: Long)
        fun onStartTrackingTouch()
        fun onStopTrackingTouch()

        fun playOrPause()
    }

    abstract fun getPlayBtnView(): View

    abstract fun getSeekBar(): BBVideoPlaySeekBar

    abstract fun handlePlayTime(scheduleTime: Long, durationTime: Long)

    abstract fun handlePlayBtn(isPlay: Boolean)

    open fun initView(context: Context, attrs: AttributeSet?) {
        getPlayBtnView().setOnClickListener {
            if (ClickUtils.isFastDoubleClick(it, 50)) return@setOnClickListener
            playOperationListener?.playOrPause()
        }
        getSeekBar().setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                log("onProgressChanged ${seekBar?.progress}")
                // Progress set by updateProgress also arrives here; only changes during a drag are
                // handled.
                if (!isTouchSeekBar) {
                    return
                }
                // During a drag only the time label follows the thumb; the player is not sought
                // until release.
                onChangeProgress(seekBar, false)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                log("onStartTrackingTouch ${seekBar?.progress}")
                isTouchSeekBar = true
                playOperationListener?.onStartTrackingTouch()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                log("onStopTrackingTouch ${seekBar?.progress}")
                // Cleared before seeking so polled updates resume after the drag.
                isTouchSeekBar = false
                playOperationListener?.onStopTrackingTouch()
                onChangeProgress(seekBar, true)
            }

            private fun onChangeProgress(seekBar: SeekBar?, isSetVideoProgress: Boolean) {
                // Example: progress 40 with mDuration 90000 gives scheduleTime 36000.
                val scheduleTime = computeScheduleBySeekBarProgress()
                handlePlayTime(scheduleTime, mDuration)
                if (isSetVideoProgress) {
                    playOperationListener?.seekTo(scheduleTime)
                }
            }
        })
    }

    fun updateProgress(scheduleTime: Long) {
        if (isTouchSeekBar) {
            return
        }
        // Clamp the time to [0, mDuration] and the progress to [0, 100]
        var curScheduleTime = scheduleTime
        if (curScheduleTime < 0) {
            curScheduleTime = 0
        }
        if (curScheduleTime > mDuration) {
            curScheduleTime = mDuration
        }
        // Example: 30000 of 120000 gives (0.25 * 100).toInt() = 25.
        var progress = (curScheduleTime.toFloat() / mDuration * 100).toInt()

        if (progress < 0) progress = 0
        if (progress > 100) {
            progress = 100
        }
        getSeekBar().progress = progress
        handlePlayTime(curScheduleTime, mDuration)
    }

    fun computeScheduleBySeekBarProgress(): Long {
        // Progress is read as a whole percent, so a seek lands on a multiple of 1% of mDuration.
        val progressT = getSeekBar().progress / 100f
        return (mDuration * progressT).toLong()
    }

    fun start() {
        handlePlayBtn(true)
        if (mCountTimeHelp == null) {
            mCountTimeHelp = CountTimeHelp.newCountUpHelp()
            mCountTimeHelp?.setOnCountListener(object : CountTimeHelp.OnCountListener {
                override fun onCount(
                    totalTime: Long, hodur: Long, minuteur: Long, scheduleTimeTemp: Float
                ) {
                    playOperationListener?.let {
                        // The captured listener is asked for the position when the posted task
                        // runs; the bar update is posted rather than run inside the count
                        // callback.
                        UIUtil.postTaskSafely {
                            updateProgress(it.getScheduleTime())
                        }
                    }
                }

                override fun onFinish() {
                }
            })
            // Set once per timer instance, so every timer built here gets a period of 500.
            mCountTimeHelp?.setPeriod(500)
        }
        // An existing timer is reused; a paused one is restarted here.
        mCountTimeHelp?.start()
    }

    fun pause() {
        handlePlayBtn(false)
        mCountTimeHelp?.stop()
    }

    fun reset() {
        // With no listener the duration becomes 0.
        mDuration = playOperationListener?.getDurationTime() ?: 0
        handlePlayTime(0, mDuration)
        getSeekBar().progress = 0
        // Reset also discards the timer, so polling resumes only after the next start.
        destroy()
    }

    fun destroy() {
        mCountTimeHelp?.destory()
        mCountTimeHelp = null

    }

    fun getFormatTime(totalTime: Long): String {
        // Integer division drops the sub-1000 remainder before formatting.
        return TimeUtil.getMinutes((totalTime / 1000))
    }

    fun log(msg: String) {
        BBVideoCommonLogic.log("$TAG, $msg")
    }
}
