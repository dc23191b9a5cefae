/*
 * Shows or hides a playback operation view based on a stored play state and video state, and can
 * hide it after a timed countdown. Callers set both states, then call changeVisibility. For play
 * state 200 it toggles the view and restarts the countdown, whose finish handler later reads the
 * same fields on the UI thread.
 */
package com.ralbetec.jalnoren.autolayout.video

import android.view.View
import com.ralbetec.jalnoren.autolayout.extensions.utils.CountTimeHelp
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil

class BBOperationVisibilityLogic(private val mBBVideoConfig: BBVideoConfig, private var mPlayOperationView: View? = null) {

    private var mVisibilityCountTimeHelp: CountTimeHelp? = null

    /**
     * Cleared when a countdown finishes. While it is false, startCountDown returns at once, so
     * only reset re-arms it.
     */
    private var isNeedCountDown = true

    private var mVideoState = 1

    private var mPlayState = 1

    fun setVideoState(videoState: Int) {
        mVideoState = videoState
    }

    fun setPlayState(playState: Int) {
        mPlayState = playState
    }


    /** 开始倒计时 */
    fun startCountDown() {
        if (!isNeedCountDown) return
        if (mVisibilityCountTimeHelp == null)
            // The helper is created once. Later calls reuse it, replacing its listener and
            // re-reading the configured time before starting.
            mVisibilityCountTimeHelp = CountTimeHelp.newCountDownHelp(mBBVideoConfig.isCountDownVisibilityOperationTime)
        mVisibilityCountTimeHelp?.setOnCountListener(object : CountTimeHelp.OnCountListener {
            override fun onCount(time: Long, hour: Long, minute: Long, second: Float) {

            }
            override fun onFinish() {
                HandlerUtil.runOnUiThread {
                    isNeedCountDown = false
                    when (mPlayState) {
                        1 -> mPlayOperationView?.visibility = View.INVISIBLE
                        200 -> mPlayOperationView?.visibility = View.INVISIBLE
                        250 -> {
                            // In play state 250 the view stays visible only if the video state is
                            // also 250. Play states other than 1, 200 and 250 leave the view
                            // unchanged.
                            if (250 == mVideoState)
                                mPlayOperationView?.visibility = View.VISIBLE
                            else
                            mPlayOperationView?.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        })
        mVisibilityCountTimeHelp?.setMaxCountTime(mBBVideoConfig.isCountDownVisibilityOperationTime)
        mVisibilityCountTimeHelp?.start()
    }

    /** 取消倒计时 */
    fun stopCountDown() {
        mVisibilityCountTimeHelp?.stop()
    }

    /** 重置变量 */
    fun reset() {
        isNeedCountDown = true
        stopCountDown()
    }

    /** 改变可视性 */
    fun changeVisibility() {
        when (mPlayState) {
            1 -> {
                mPlayOperationView?.visibility = View.INVISIBLE
                stopCountDown()
            }
            200 -> {
                if (mPlayOperationView?.visibility == View.VISIBLE) {
                    stopCountDown()
                    mPlayOperationView?.visibility = View.INVISIBLE
                } else {
                    mPlayOperationView?.visibility = View.VISIBLE
                    // Showing the view re-arms the flag and restarts the countdown, so the view
                    // hides again after the configured time.
                    reset()
                    startCountDown()
                }
            }
            250 -> {
                // The view is visible while the video state is in the 200 to 250 range, and no
                // countdown is used.
                if (BBVideoCommonLogic.isPlayVideoingState(mVideoState))
                    mPlayOperationView?.visibility = View.VISIBLE
                else
                    mPlayOperationView?.visibility = View.INVISIBLE
            }
        }
    }
}
