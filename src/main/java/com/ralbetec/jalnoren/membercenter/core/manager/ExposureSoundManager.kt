/*
 * Plays a one-time promotional sound for a page. play() lets only one request through by switching
 * playAllowed off, then waits 200 ms and plays nothing if paused is set by then. Otherwise
 * playExposureSound plays a default raw sound when configAudioList is empty. When the list has
 * entries, it steps through them one per call, using an index saved in CocosPrefs that wraps back
 * to 0. All four fields are public and mutable, and the shown code never sets playAllowed back to
 * true, so that is left to code outside this object.
 */
package com.ralbetec.jalnoren.membercenter.core.manager

import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag
import com.ralbetec.jalnoren.membercenter.core.bean.ConfigAudioBean
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper
import com.ralbetec.jalnoren.membercenter.utils.CollectionUtils
import com.ralbetec.jalnoren.membercenter.utils.CocosPrefs
import com.ralbetec.jalnoren.membercenter.utils.SoundManager
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil

/**
 * 宣传语音管理类
 */
object ExposureSoundManager {

    /**
     * 是否暂停播放宣传语音
     */
    @JvmField
    var paused = false

    /**
     * 配置的语音列表
     */
    @JvmField
    var configAudioList: MutableList<ConfigAudioBean> = mutableListOf()

    /**
     * 限制语音只能播放一次
     */
    var playAllowed = true

    /**
     * 当前播放的语音链接地址
     */
    @JvmField
    var currentSoundUrl = ""

    /**
     * 播放宣传语音
     * @param className 播放语音的页面名称
     */
    private fun playExposureSound(className: String) {
        log("dealPlaySound")
        // When nothing is configured, the saved index is reset to -1, so the next configured play
        // starts at entry 0.
        if (CollectionUtils.isCollectionEmpty(configAudioList)) { //没有配置的语音则播放默认语音
            log("dealPlaySound, 播放默认语音")
            CocosPrefs.instance.putInt("MEMBER_CENTER_SP_KEY_CONFIG_AUDIO_PLAY_INDEX", -1)
            val soundRequest = SoundManager.SoundRequest()
            val exposureSound = MemberBusinessHelper.businessImpl?.getDefaultExposureSound()
            // A non-null sound from the business implementation takes priority over the bundled
            // raw resource.
            soundRequest.soundId = exposureSound ?: R.raw.member_center_exposure_sound
            soundRequest.activityName = className
            soundRequest.releaseOnLoseFocus = true
            // A failed play is printed and passed to the request's onError; nothing is rethrown.
            try {
                soundRequest.play()
            } catch (e: Exception) {
                e.printStackTrace()
                soundRequest.onError()
            }
        } else {
            //播放配置的语音
            val sp = CocosPrefs.instance

            //下标越界时从头开始播放
            var settingIndex = sp.getInt("MEMBER_CENTER_SP_KEY_CONFIG_AUDIO_PLAY_INDEX", -1) + 1
            // The saved index is advanced by one and wraps when out of range. For example, with a
            // list of 3 and a saved 2, the value 3 becomes 0, and a saved -1 gives 0.
            if (configAudioList.isEmpty() || settingIndex <= -1 || settingIndex >= configAudioList.size) {
                settingIndex = 0
            }
            // The chosen URL is kept in the public currentSoundUrl field as well as in the
            // request.
            currentSoundUrl = configAudioList[settingIndex].sound
            log("dealPlaySound, 播放音频，下标：$settingIndex ，地址：$currentSoundUrl")

            // The index is saved before playing, so a play that fails still moves the rotation on
            // next time.
            sp.putInt("MEMBER_CENTER_SP_KEY_CONFIG_AUDIO_PLAY_INDEX", settingIndex)

            val soundRequest = SoundManager.SoundRequest()
            soundRequest.mPath = currentSoundUrl
            soundRequest.activityName = className
            soundRequest.releaseOnLoseFocus = true
            try {
                soundRequest.play()
            } catch (e: Exception) {
                e.printStackTrace()
                soundRequest.onError()
            }
            // This event is recorded only for configured sounds, and it is recorded even when play
            // threw, because that exception is caught above.
            AnalysisManager.recordEvent("E9D04D136_1BF3_B0B7_6401_348D394B3609")
        }
    }


    /**
     * 尝试播放宣传语音，只会触发一次，延迟200毫秒后播放
     */
    fun play(activityName: String) {
        log("play")
        if (!playAllowed) {
            log("play，不播放语音")
            return
        }
        // This is cleared before posting, so repeated calls within the 200 ms delay queue nothing.
        // A play skipped because paused was set still uses up the single chance.
        playAllowed = false
        HandlerUtil.postTaskDelay(
            {
                playIfNotPaused(activityName)
            },
            200L
        )
    }


    /**
     * 未暂停时播放宣传语音
     */
    private fun playIfNotPaused(className: String) {
        // The catch keeps any exception from playExposureSound or prefs from escaping the posted
        // handler task.
        try {
            if (!paused) {
                playExposureSound(className)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Exposed as static for Java callers, and every message goes out under this feature's log tag.
     */
    @JvmStatic
    fun log(msg: String) {
        MemberCenterLogTag.showLog(msg, "宣传语音功能")
    }
}
