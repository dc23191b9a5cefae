/*
 * Plays short raw-resource voice prompts for the reward video flow through one lazily created
 * MediaPlayer held by this singleton. A request is skipped for the listed language codes, or while
 * a prompt is still playing. Otherwise the player is reset, given the resource and prepared
 * asynchronously, and its prepared listener starts playback. stopSound only pauses, so the next
 * request reuses the same player.
 */
package com.jalnoren.plugin.adbase.rewardvideo

import android.media.AudioManager
import android.media.MediaPlayer

import com.jalnoren.app.App
import com.jalnoren.plugin.adbase.R
import com.jalnoren.utils.ToastUtil
import com.jalnoren.utils.UIUtil

/**
 * 描述：激励视频相关声音播放
 */
object PlaySoundManager {

    /**
     * Created on the first playable request and shared by every prompt.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * 描述：播放声音资源
     */
    private fun playSound(id: Int) {
        // 德语，意大利语，马来语，波兰语，土耳其语不播放
        if (!isSupportLang()) {
            return
        }

        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer().apply {
                    this.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    this.setOnPreparedListener { mp ->
                        mp.start()
                    }
                }

            }

            // A new prompt is dropped, not queued, while one is playing; the reset below would
            // otherwise cut the current prompt off.
            if (mediaPlayer!!.isPlaying) {
                return
            }

            // reset returns the player to idle so a new data source can be set, whether it was
            // paused, completed or just created.
            mediaPlayer!!.reset()
            val assetFileDescriptor =
                    App.get().resources.openRawResourceFd(id)
                            ?: return
            try {
                mediaPlayer!!.setDataSource(
                        assetFileDescriptor.fileDescriptor,
                        assetFileDescriptor.startOffset,
                        assetFileDescriptor.length
                )
            } finally {
                // Closed once setDataSource has the descriptor, even when that call throws.
                assetFileDescriptor.close()
            }
            // Playback begins in the prepared listener set at creation; any exception up to here
            // is only printed.
            mediaPlayer!!.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 描述：暂停声音
     */
    fun stopSound() {
        mediaPlayer?.run {
            if (isPlaying) {
                pause()
            }
        }
    }

    /**
     * 描述：判断是否支持该语音播放
     */
    private fun isSupportLang(): Boolean {
        // 德语，意大利语，马来语，波兰语，土耳其语不播放
        when (UIUtil.getLanguage()) {
            "de", "it", "ms", "pl", "tr" -> {
                return false
            }
        }
        return true
    }

    /**
     * 描述：无网络，播放声音提示
     */
    fun playNoNetSound() {
        playSound(R.raw.nonet)
    }

    /**
     * 描述：非Wi-Fi网络，播放声音提示
     */
    fun playNoWifiSound() {
        playSound(R.raw.not_wifi)
    }


    /**
     * 描述：tips播放
     */
    fun playADAwardFailedSound() {
        playSound(R.raw.ad_award_failed)
    }

    /**
     * 描述：tips展示
     */
    fun showADAwardFailedToast() {
        ToastUtil.showToastShort(App.get().getString(R.string.reward_failure))
    }

}
