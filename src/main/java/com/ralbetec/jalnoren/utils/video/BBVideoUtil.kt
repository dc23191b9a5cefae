/*
 * Grabs one frame of a local or network video as a Bitmap and passes it to uiRunner. Frame
 * retrieval runs inside ThreadManager.run, and the result, including null on failure, is delivered
 * through HandlerUtil.post. getFrameAtFirstTime is getFrameAtTime with time 0.
 */
package com.ralbetec.jalnoren.utils.video

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.ralbetec.jalnoren.base.proxy.ThreadManager
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil

object BBVideoUtil {

    fun getFrameAtFirstTime(isNetVideo: Boolean, path: String?, uiRunner: (Bitmap?) -> Unit) {
        getFrameAtTime(isNetVideo, path, 0, uiRunner)
    }

    fun getFrameAtTime(
        isNetVideo: Boolean,
        path: String?,
        time: Long,
        uiRunner: (Bitmap?) -> Unit
    ) {
        // True when path is null (null != false) or blank; in that case the callback gets null
        // straight away on the caller's thread, not through HandlerUtil.
        if (path?.isBlank() != false) {
            uiRunner(null)
            return
        }
        ThreadManager.run {
            var bitmap: Bitmap? = null
            val retriever = MediaMetadataRetriever()
            try {
                if (isNetVideo) {
                    // Network sources use the overload that takes request headers, passed here as
                    // an empty map.
                    retriever.setDataSource(path, HashMap<String, String>())
                } else {
                    retriever.setDataSource(path)
                }

                // time 以微秒为单位
                bitmap = retriever.getFrameAtTime(time)
            } catch (e: RuntimeException) {
                // A failed source or extraction leaves bitmap null, so uiRunner is still called,
                // with null.
                e.printStackTrace()
            } finally {
                try {
                    retriever.release()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }

            }
            HandlerUtil.post {
                uiRunner(bitmap)
            }
        }
    }
}
