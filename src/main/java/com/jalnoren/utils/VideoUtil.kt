/*
 * Reads video frames and video dimensions through MediaMetadataRetriever. Frame reads run inside
 * ThreadManager.run and deliver their result through UIUtil.postTaskSafely, while a blank path
 * answers null straight away on the caller's thread. Dimension reads run on the calling thread,
 * and any failure gives null.
 */
package com.jalnoren.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.ThreadManager

/**
 * 描述 视频获取帧工具类
 */
object VideoUtil {

    /**
     * 获取视频第一帧
     *
     * @param isNetVideo 是否是网络视频
     * @param path 视频路径
     * @param uiRunner UI视频回调
     */
    fun getFrameAtFirstTime(isNetVideo: Boolean, path: String?, uiRunner: (Bitmap?) -> Unit) {
        // Time 0 asks for the frame nearest the start of the video.
        getFrameAtTime(isNetVideo, path, 0L, uiRunner)
    }

    /**
     * 获取指定时间点的视频帧，在子线程中读取，结果在UI线程回调
     *
     * @param isNetVideo 是否是网络视频
     * @param path 视频路径
     * @param time 播放时间点
     * @param uiRunner UI视频回调
     */
    fun getFrameAtTime(
        isNetVideo: Boolean, path: String?, time: Long, uiRunner: (Bitmap?) -> Unit
    ) {
        // The callback runs here on the caller's thread and is not posted.
        if (path.isNullOrBlank()) {
            uiRunner(null)
            return
        }
        // This stays null if setDataSource or getFrameAtTime throws, so the callback gets null on
        // failure.
        var bitmap: Bitmap? = null
        ThreadManager.run {
            val mmr = MediaMetadataRetriever()
            try {
                if (isNetVideo) {
                    // Remote sources go through the overload that takes request headers; an empty
                    // map adds none.
                    mmr.setDataSource(path, HashMap())
                } else {
                    mmr.setDataSource(path)
                }
                bitmap = mmr.getFrameAtTime(time)
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } finally {
                // The release error is caught on its own, so a failing release cannot skip the
                // callback below.
                try {
                    mmr.release()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
            }
            // The result is posted only after release, whether the read succeeded or failed.
            UIUtil.postTaskSafely {
                uiRunner(bitmap)
            }
        }

    }

    /**
     * @param path 文件路径
     * @return 视频的宽高，width, height；获取失败时返回 null
     */
    fun getVideoDimensions(path: String?): IntArray? {
        if (path.isNullOrBlank()) {
            return null
        }
        var width = 0
        var height = 0
        val mMediaMetadataRetriever = MediaMetadataRetriever()
        try {
            // These paths are opened from the app's assets, and use closes the descriptor after
            // setDataSource.
            if (path.startsWith("res")) {
                val assetFileDescriptor =
                    BBHelper.getAppContext().assets.openFd(path)
                assetFileDescriptor.use {
                    mMediaMetadataRetriever.setDataSource(
                        assetFileDescriptor.fileDescriptor,
                        assetFileDescriptor.startOffset,
                        assetFileDescriptor.length
                    )
                }
            } else {
                mMediaMetadataRetriever.setDataSource(path)
            }
            // A missing key makes !! throw and a non-numeric value makes toInt throw; both are
            // caught below, giving null.
            width =
                mMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                    .toInt()
            height =
                mMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                    .toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            mMediaMetadataRetriever.release()
        }
        // For example, a 1920 by 1080 video gives [1920, 1080], with width first.
        return intArrayOf(width, height)
    }

}
