/*
 * Plays the rest reminder sound described by a RestResourcesBean. playRestAudio is the entry
 * point: it ignores null data and returns early while SoundPlayer is playing, otherwise it calls
 * playRestSounds. That method plays the local file of the first restSoundList entry whose isInTime
 * is true, and falls back to playDefaultSound in every other case.
 */
package com.jalnoren.plugin.rest.util

import android.content.Context
import android.text.TextUtils
import com.jalnoren.plugin.rest.R
import com.jalnoren.plugin.rest.bean.RestResourcesBean
import com.jalnoren.plugin.rest.manager.SoundPlayer
import com.jalnoren.plugin.rest.manager.StoryPlayer
import com.jalnoren.utils.BBLogUtil
import com.ralbetec.jalnoren.base.BBHelper
import java.io.File

/**
 * Describe:音频播放
 */
class RestAudioUtil {

    /**
     * 播放提示音效
     * 通过sound文件播放
     */
    private fun playRestSounds(restData: RestResourcesBean?, context: Context) {
        log("playSoundIdList")
        restData?.run {
            // An empty list goes straight to the default sound, without running the lookup below.
            if (restSoundList.isEmpty()) {
                log("restSoundList is empty play default sound")
                //播放默认音效
                playDefaultSound(restData, context)
                return
            }

            if (BBHelper.isDebug()) {
                //打印出音频地址
                restSoundList.forEach {
                    log(
                        "audioBean startTime :${it.startTime}" +
                                " endTime :${it.endTime}" +
                                " audio ${it.audio}" +
                                " isExit ${!File(it.audioPath).exists()}"
                    )
                }
            }

            // The labelled run lets return@findAudio leave the whole search, not just one forEach
            // step, so only the first in-time entry is tried. Example: entries A (not in time), B
            // (in time, file missing) and C (in time, file present) give the default sound, and C
            // is never played.
            run findAudio@{
                restSoundList.forEach {
                    if (it.isInTime) {
                        if (TextUtils.isEmpty(it.audio)) {
                            log("audio is empty play default sound")
                            //播放默认音效
                            return@findAudio
                        }

                        val audioFile = File(it.audioPath)
                        if (audioFile.exists()) {
                            //播放本地录音
                            SoundPlayer.play(it.audioPath)
                        } else {
                            log("audio is not exist play default sound")
                            //播放默认音效
                            return@findAudio
                        }
                        // This is a non-local return out of playRestSounds, possible because
                        // forEach is inline; it skips the default sound once a local file has been
                        // started.
                        return
                    }
                }
            }
            //无可播放的声音，播放默认音效
            log("no audio can play, play default sound")

            //播放默认音效
            playDefaultSound(restData, context)
        }
    }

    /**
     * 播放休息音频
     */
    fun playRestAudio(restData: RestResourcesBean?, context: Context) {
        log("playRestAudio")
        restData?.run {
            // Returns without playing anything, not even the default sound, whenever SoundPlayer
            // reports it is playing.
            if (SoundPlayer.isPlaying()) {
                log("isPlaying skip play")
                return
            }

            log("playSoundIdList")
            //通过sound播放音频
            playRestSounds(restData, context)
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        SoundPlayer.release()
        StoryPlayer.stop()
    }

    /**
     * 播放默认音效
     */
    private fun playDefaultSound(
        restData: RestResourcesBean?,
        context: Context,
    ) {
        restData?.let {
            // isNight selects sleep_tip and any other case selects rest_tip. Null data plays
            // nothing.
            if (it.isNight) {
                //播放默认音效
                log("isNight play sleep sound")
                SoundPlayer.playSound(context, R.raw.sleep_tip)
            } else {
                //播放默认音效
                log("isDay play rest sound")
                SoundPlayer.playSound(context, R.raw.rest_tip)
            }
        }
    }

    fun log(msg: String) {
        // Logs only in debug builds, under one fixed tag with an AudioUtil_ prefix.
        if (BBHelper.isDebug()) {
            BBLogUtil.d("rest_activity_tag", "AudioUtil_$msg")
        }
    }
}
