/*
 * Shows or hides a video's operation panel from a play state and a video state set by the caller,
 * with a countdown that hides it automatically. changeVisibility() acts on the stored play state:
 * under 200 it toggles the panel and restarts the countdown when showing it, under 1 it hides it,
 * and under 250 it shows it only if the video state is also 250. When the countdown finishes, the
 * same rules are applied through UIUtil.postTaskSafely. Both states default to 1, so set them
 * before calling changeVisibility().
 */
package com.jalnoren.plugin.matrixvideobase.video

import android.view.View
import com.ralbetec.jalnoren.autolayout.extensions.utils.CountTimeHelp
import com.jalnoren.utils.UIUtil

internal class BBOperationVisibilityLogic(private var mBBVideoConfig: BBVideoConfig, private var mPlayOperationView: View? = null) {

    private var mVisibilityCountTimeHelp: CountTimeHelp? = null
    /**
     * Cleared when a countdown finishes, so startCountDown() does nothing until reset() sets it
     * again.
     */
    private var isNeedCountDown = true
    private var mVideoState = 1
    private var mPlayState = 1


    /**
     * 切换操作面板的可见性
     */
    fun changeVisibility() {
        // A play state other than 200, 1 or 250 leaves the panel unchanged.
        when (mPlayState) {
            // Showing the panel calls reset() before startCountDown(), so the timer runs again
            // even after an earlier countdown finished and cleared isNeedCountDown.
            200 -> {
                //播放视频 如果操作面板是开启出来的 就需要关闭
                if (mPlayOperationView?.visibility == View.VISIBLE) {
                    stopCountDown()
                    //隐藏
                    mPlayOperationView?.visibility = View.INVISIBLE
                } else {
                    //关闭 显示操作面板
                    mPlayOperationView?.visibility = View.VISIBLE
                    //重置读秒时间
                    reset()
                    //开始读秒
                    startCountDown()
                }
            }

            1 -> {
                //隐藏
                mPlayOperationView?.visibility = View.INVISIBLE
                stopCountDown()
            }

            250 -> {
                if (250 == mVideoState) {
                    //显示
                    mPlayOperationView?.visibility = View.VISIBLE
                } else {
                    //隐藏
                    mPlayOperationView?.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * 重置读秒 停止读秒
     */
    fun reset() {
        isNeedCountDown = true
        stopCountDown()
    }

    /**
     * 设置当前的播放状态
     */
    fun setPlayState(playState: Int) {
        mPlayState = playState
    }

    /**
     * 设置视频状态
     */
    fun setVideoState(videoState: Int) {
        mVideoState = videoState
    }


    /**
     * 启动读秒功能 当结束的时候按播放状态更新操作面板
     */
    fun startCountDown() {
        if (!isNeedCountDown) {
            return
        }
        // The helper is created once and reused, but the listener and maximum time are set again
        // on each start, so a changed config time takes effect on the next start.
        if (mVisibilityCountTimeHelp == null) {
            mVisibilityCountTimeHelp = CountTimeHelp.newCountDownHelp(mBBVideoConfig.isCountDownVisibilityOperationTime)
        }
        mVisibilityCountTimeHelp?.setOnCountListener(object : CountTimeHelp.OnCountListener {
            override fun onFinish() {
                UIUtil.postTaskSafely {
                    isNeedCountDown = false
                    when (mPlayState) {
                        200 -> mPlayOperationView?.visibility = View.INVISIBLE
                        1 -> mPlayOperationView?.visibility = View.INVISIBLE
                        250 -> {
                            if (250 == mVideoState) {
                                //显示
                                mPlayOperationView?.visibility = View.VISIBLE
                            } else {
                                //隐藏
                                mPlayOperationView?.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            }

            override fun onCount(longTime: Long, hour: Long, min: Long, second: Float) {

            }
        })
        mVisibilityCountTimeHelp?.setMaxCountTime(mBBVideoConfig.isCountDownVisibilityOperationTime)
        mVisibilityCountTimeHelp?.start()
    }

    /**
     * 停止读秒
     */
    fun stopCountDown() {
        mVisibilityCountTimeHelp?.stop()
    }
}
