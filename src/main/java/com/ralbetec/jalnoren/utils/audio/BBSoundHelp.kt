/*
 * Plays one sound at a time through a single shared MediaPlayer, from a raw resource id or a file
 * path, and reports start, completion and error to the listener of the latest play call. Each new
 * play releases the previous player. Resources start synchronously, while paths start only once
 * asynchronous preparation completes. Call release to free the player.
 */
package com.ralbetec.jalnoren.utils.audio

import android.media.MediaPlayer
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.utils.core.InnerLog

object BBSoundHelp {

    private var mPlayer: MediaPlayer? = null
    private val tag = "BBSoundHelp"
    private var mListener: IPlaySoundListener? = null
    private var mCurrentPlayTag: String = ""


    /**
     * 播放
     *
     * @param id Int 资源id
     * @param lister 播放状态回调
     */
    fun play(id: Int, lister: IPlaySoundListener? = null) {
        try {
            // Replaying the same source is ignored only while it still plays; once it is paused or
            // finished, the player is recreated and starts from the beginning.
            if (mCurrentPlayTag == id.toString() && isPlaying()) return

            // The old player is released before the listener is swapped, so the old listener gets
            // no further callbacks.
            reset()
            mListener = lister
            mCurrentPlayTag = id.toString()
            // A null result is turned into an exception, so the catch block reports playError to
            // the new listener.
            mPlayer = MediaPlayer.create(BBHelper.getAppContext(),id)
                ?: throw IllegalStateException("MediaPlayer.create returned null for $id")
            mPlayer?.start()
            handlePlayerLister()
            mListener?.playStart()
        } catch (e: Exception) {
            InnerLog.e(e, tag)
            mListener?.playError()
        }
    }


    /**
     * 播放
     *
     * @param path String 文件地址
     * @param lister 播放状态回调
     */
    fun play(path: String, lister: IPlaySoundListener? = null) {
        try {
            if (mCurrentPlayTag == path && isPlaying()) return

            reset()
            mListener = lister
            mCurrentPlayTag = path
            mPlayer = MediaPlayer()
            handlePlayerLister()
            mPlayer?.setDataSource(path)
            mPlayer?.prepareAsync()
            //onPrepared回调播放开始
            mPlayer?.setOnPreparedListener { mp ->
                mListener?.playStart()
                // playStart has already fired when start runs here, whereas the resource version
                // calls it after start.
                mPlayer?.start()
            }
        } catch (e: Exception) {
            InnerLog.e(e, tag)
            mListener?.playError()
        }
    }


    /**
     * 恢复播放
     *
     */
    fun resume() {
        try {
            mPlayer?.start()
        } catch (e: Exception) {
            InnerLog.e(e, tag)
            mListener?.playError()
        }
    }


    /**
     * 暂停播放
     *
     */
    fun pause() {
        try {
            mPlayer?.pause()
        } catch (e: Exception) {
            InnerLog.e(e, tag)
            mListener?.playError()
        }
    }


    private fun handlePlayerLister() {
        mPlayer?.setOnCompletionListener { mListener?.playComplete() }
        // Returning false tells MediaPlayer the error was not handled, so the completion listener
        // also runs and playComplete follows playError.
        mPlayer?.setOnErrorListener { mp, what, extra ->
            mListener?.playError()
            false
        }
    }

    fun isPlaying():Boolean{
       return mPlayer?.isPlaying?:false
    }

    private fun reset() {
        mCurrentPlayTag = ""
        mPlayer?.release()
        mPlayer = null
    }


    /**
     * 释放资源
     *
     */
    fun release() {
        reset()
    }


    private fun showLog(msg: String) {
        if (BBHelper.isDebug()) {
            InnerLog.log(msg,tag)
        }
    }

    /**
     * 播放监听器
     *
     */
    interface IPlaySoundListener {
        fun playStart()
        fun playComplete()
        fun playError()
    }

}
