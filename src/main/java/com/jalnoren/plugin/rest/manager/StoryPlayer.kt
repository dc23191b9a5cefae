/*
 * Plays a story as two chained MediaPlayers: an intro sound from a raw resource, whose completion
 * starts the story loaded from a file path. A separate player handles the recommendation sound.
 * storyPlaying becomes true when playStory begins. It is cleared when the story finishes, when
 * loading the story fails, or by stop, and setStoryPlaying lets callers set it directly. The end
 * of the intro and the end of the story each record an analytics event, and stop releases all
 * three players.
 */
package com.jalnoren.plugin.rest.manager

import android.content.Context
import android.media.MediaPlayer
import com.jalnoren.plugin.rest.R
import com.jalnoren.utils.BBLogUtil
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager

/**
 * @Description 故事播放器
 */
object StoryPlayer {

    private var storyPlayer: MediaPlayer? = null
    private var introPlayer: MediaPlayer? = null
    private var recommendPlayer: MediaPlayer? = null
    private var storyPlaying = false

    val isStoryPlaying: Boolean get() = storyPlaying

    fun setStoryPlaying(playing: Boolean) {
        storyPlaying = playing
    }

    /**
     * 播放故事：先播开头音效，播完后自动播放故事本身。
     *
     * @param context   上下文
     * @param introRes  故事开头音效资源 id
     * @param storyPath 故事音频路径
     * @param listener  故事主体播放完成回调
     */
    fun playStory(
        context: Context,
        introRes: Int,
        storyPath: String,
        listener: MediaPlayer.OnCompletionListener
    ) {
        introPlayer?.release()
        storyPlayer?.release()
        storyPlayer = null
        storyPlaying = true
        introPlayer = MediaPlayer.create(context, introRes)
        introPlayer!!.setOnCompletionListener { onIntroCompleted(it) }

        // The story is prepared synchronously before the intro starts. A bad path or unreadable
        // file is therefore caught here, both players are freed, and nothing plays.
        storyPlayer = MediaPlayer()
        try {
            storyPlayer!!.apply {
                setDataSource(storyPath)
                prepare()
                setOnCompletionListener { onStoryCompleted(listener, it) }
            }
        } catch (e: Exception) {
            introPlayer?.release()
            introPlayer = null
            storyPlayer?.release()
            storyPlayer = null
            storyPlaying = false
            e.printStackTrace()
            return
        }
        // Started only once both players are ready; the intro's completion listener then starts
        // the story.
        introPlayer!!.start()
    }

    private fun onIntroCompleted(player: MediaPlayer) {
        AiolosAnalysisManager.getInstance()
            .recordEvent("98a97ae5861b4c44bad7fc28ba445545", "start playing")
        BBLogUtil.e("开始播放故事")
        storyPlayer?.start()
    }

    private fun onStoryCompleted(listener: MediaPlayer.OnCompletionListener, player: MediaPlayer) {
        AiolosAnalysisManager.getInstance()
            .recordEvent("98a97ae5861b4c44bad7fc28ba445545", "finish playing")
        // The caller's listener runs before the flag is cleared, so isStoryPlaying still reads
        // true inside it.
        listener.onCompletion(player)
        storyPlaying = false
    }

    /**
     * 播放推荐应用音效。
     *
     * @param context 上下文
     */
    fun playRecommend(context: Context) {
        // This player is released by stop() or when a new one replaces it.
        recommendPlayer?.release()
        recommendPlayer = MediaPlayer.create(context, R.raw.recommend_app)
        recommendPlayer!!.start()
    }

    /**
     * 停止并释放所有播放器。
     */
    fun stop() {
        introPlayer?.let {
            it.release()
            introPlayer = null
        }
        storyPlayer?.let {
            it.release()
            storyPlayer = null
        }
        recommendPlayer?.let {
            it.release()
            recommendPlayer = null
        }
        storyPlaying = false
    }


    fun isRecommendPlaying(): Boolean {
        return recommendPlayer?.isPlaying ?: false
    }


}
