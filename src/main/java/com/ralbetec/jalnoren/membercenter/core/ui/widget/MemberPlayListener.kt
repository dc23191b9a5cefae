package com.ralbetec.jalnoren.membercenter.core.ui.widget

import android.view.View
import com.ralbetec.jalnoren.autolayout.video.BBVideoPlayLogic
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.membercenter.analysis.AiolosEventTracker
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag
import com.ralbetec.jalnoren.membercenter.utils.SoundManager
import com.ralbetec.jalnoren.network.util.ProjectHelper

/**
 * Player callbacks that copy play state into MemberVideoLayout, pause or restart background music,
 * and report analytics per privilege.
 */
class MemberPlayListener(private val videoLayout: MemberVideoLayout) :
    BBVideoPlayLogic.IPlayListener {
    override fun onPlay() {
        // A null privilege maps to key -1, so all privilege-less plays share one tracking entry.
        val privilegeId = videoLayout.privilege?.configID ?: -1
        val title = videoLayout.privilege?.title ?: ""
        // The record is sent once per privilege until onEnd removes the key. Resuming after a
        // pause does not resend it.
        if (!AiolosEventTracker.sessionStartTimes.containsKey(privilegeId)) {
            // 应用名称，取不到时为空串
            val appName = try {
                val labelRes = BBHelper.getApplication().applicationContext.packageManager
                    .getPackageInfo(BBHelper.getApplication().packageName, 0).applicationInfo.labelRes
                BBHelper.getApplication().resources.getString(labelRes)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            AnalysisManager.aiolos().recordEvent(
                "E73014B8D_24B7_9673_6814_E5BFC669A7EC",
                ProjectHelper.getChCode() + "_" + appName, title
            )
            AiolosEventTracker.sessionStartTimes[privilegeId] = System.currentTimeMillis()
        }
        // Opens a timed event. onPause and onEnd both close it and remove the key, so each resume
        // opens a new one.
        if (!AiolosEventTracker.sessionEndTimes.containsKey(privilegeId)) {
            val appName = try {
                val labelRes = BBHelper.getApplication().applicationContext.packageManager
                    .getPackageInfo(BBHelper.getApplication().packageName, 0).applicationInfo.labelRes
                BBHelper.getApplication().resources.getString(labelRes)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            AnalysisManager.aiolos().startEvent(
                "F334C997B_AA32_D7B3_5D60_3F36044C6360",
                ProjectHelper.getChCode() + "_" + appName, videoLayout.privilege?.title ?: ""
            )
            AiolosEventTracker.sessionEndTimes[privilegeId] = System.currentTimeMillis()
        }
        videoLayout.setPlaying(true)
        videoLayout.paused = false
        videoLayout.playStarted = true
        videoLayout.isPlaying = true
        videoLayout.isEnded = false
        //标记打断背景音，如果背景音波在播放的话
        SoundManager.interruptEnabled = true
        try {
            SoundManager.bgmPlayer?.let {
                it.pause()
            }
        } catch (e: Throwable) {
            LogUtil.e(MemberCenterLogTag.tag, e)
        }
        // Runs after the pause above; onEnd brings music back through playBgm.
        SoundManager.releaseAll()
    }

    override fun onEnd() {
        videoLayout.paused = true
        // Makes the next onPause report paused regardless of its argument; onStart clears it.
        videoLayout.forcePause = true
        videoLayout.isPlaying = false
        videoLayout.isEnded = true
        val privilegeId = videoLayout.privilege?.configID ?: -1
        // Moves bbPlayView from tempContainer back to index 0 of parentRl, the bottom of its
        // drawing order. The state flags above are already updated even if this throws.
        if (videoLayout.playViewMoved) {
            try {
                videoLayout.playViewMoved = false
                videoLayout.tempContainer?.removeView(videoLayout.binding.bbPlayView)
                videoLayout.binding.parentRl.addView(videoLayout.binding.bbPlayView, 0)
                videoLayout.tempContainer?.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        videoLayout.setPlaying(false)
        val title = videoLayout.privilege?.title ?: ""
        if (AiolosEventTracker.sessionStartTimes.containsKey(privilegeId)) {//playEnd触发，结束事件流
            val appName = try {
                val labelRes = BBHelper.getApplication().applicationContext.packageManager
                    .getPackageInfo(BBHelper.getApplication().packageName, 0).applicationInfo.labelRes
                BBHelper.getApplication().resources.getString(labelRes)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            AnalysisManager.aiolos().recordEvent(
                "RA4024E36_98BF_2619_6AAB_FAB3D1251D6E",
                ProjectHelper.getChCode() + "_" + appName, title
            )
            // Removing the key lets the next onPlay send the start record again.
            AiolosEventTracker.sessionStartTimes.remove(privilegeId)
        }
        if (AiolosEventTracker.sessionEndTimes.containsKey(videoLayout.privilege?.configID ?: -1)) {
            AnalysisManager.aiolos().endEvent("F334C997B_AA32_D7B3_5D60_3F36044C6360")
            AiolosEventTracker.sessionEndTimes.remove(videoLayout.privilege?.configID ?: -1)
        }
        SoundManager.playBgm()
    }


    override fun onReadyCheck(): Boolean {
        return videoLayout.readyToPlay
    }

    override fun onError(msg: String) {

    }

    override fun onLoading() {

    }

    override fun onStart() {
        videoLayout.forcePause = false
    }

    override fun onPause(paused: Boolean) {
        videoLayout.isPlaying = false
        // A forced pause overrides the passed flag once, then clears itself.
        if (videoLayout.forcePause) {
            videoLayout.paused = true
            videoLayout.forcePause = false
        } else {
            videoLayout.paused = paused
        }
        // Before the first play starts, the operation bar stays hidden.
        if (!videoLayout.playStarted) {
            videoLayout.binding.playOperationView.visibility = View.GONE
        }
        val privilegeId = videoLayout.privilege?.configID ?: -1
        // Closes only the timed event. sessionStartTimes is kept, so the session record spans
        // pauses until onEnd.
        if (AiolosEventTracker.sessionEndTimes.containsKey(privilegeId)) {//onPause触发，结束事件流
            AnalysisManager.aiolos().endEvent("F334C997B_AA32_D7B3_5D60_3F36044C6360")
            AiolosEventTracker.sessionEndTimes.remove(privilegeId)
        }
    }

}
