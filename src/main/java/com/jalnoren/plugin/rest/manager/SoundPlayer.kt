/*
 * Holds at most one MediaPlayer for rest sound effects, played from a file path or a raw resource.
 * play always replaces the current sound, while playSound leaves a sound that is still playing
 * alone. pause and resume act on the current player, and release frees it.
 */
package com.jalnoren.plugin.rest.manager

import android.content.Context
import android.media.MediaPlayer
import com.jalnoren.utils.BBLogUtil
import java.io.IOException

/**
 * @Description 休息音效播放器
 */
object SoundPlayer {
    private var player: MediaPlayer? = null

    fun isPlaying(): Boolean = player?.isPlaying ?: false

    fun resume() {
        player?.start()
    }

    /**
     * Nulls the field after freeing it, so isPlaying then reports false and a later play starts
     * fresh.
     */
    fun release() {
        pause()
        player?.let {
            it.release()
            player = null
        }
    }

    fun pause() {
        player?.let {
            if (it.isPlaying) {
                it.pause()
            }
        }
    }

    fun play(path: String) {
        player?.let {
            it.release()
            player = null
        }

        player = MediaPlayer()
        player?.apply {
            try {
                setDataSource(path)
                prepare()
                start()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * The request is dropped while the current sound is still playing. Otherwise the old player is
     * released and replaced by one that MediaPlayer.create has already prepared.
     */
    fun playSound(context: Context, id: Int) {
        player?.let {
            BBLogUtil.e("playSound ${it.isPlaying}")
            if (it.isPlaying) {
                return
            }
            it.release()
        }

        player = MediaPlayer.create(context, id)
        player!!.start()
    }
}
