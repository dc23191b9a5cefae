/*
 * Shared video helpers: debug-only logging under VideoAlbum_TAG (the lambda overload builds its
 * message only when BBHelper.isDebug() is true) and a check that a state lies in 200..250
 * inclusive.
 */
package com.jalnoren.plugin.matrixvideobase.video

import com.jalnoren.utils.BBLogUtil
import com.ralbetec.jalnoren.base.BBHelper

/**
 * 和视频相关的一些公共逻辑
 */
object BBVideoCommonLogic {

    const val TAG = "VideoAlbum_TAG"

    fun log(msgFunc: () -> String) {
        if (BBHelper.isDebug()) {
            BBLogUtil.d(TAG, msgFunc())
        }
    }

    fun log(msg: String) {
        if (BBHelper.isDebug()) {
            BBLogUtil.d(TAG, msg)
        }
    }

    fun isPlayVideoingState(state: Int): Boolean {
        return state in 200..250
    }
}
