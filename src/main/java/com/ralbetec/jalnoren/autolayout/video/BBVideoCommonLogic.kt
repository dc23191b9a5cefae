/*
 * Debug-only logging under one tag, plus a range test on player state codes.
 */
package com.ralbetec.jalnoren.autolayout.video

import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.LogUtil

/**
 * 视频播放器公用的处理方法
 */
object BBVideoCommonLogic {

    fun log(msgFunc: () -> String) {
        // The lambda form builds its message only when debugging is on.
        if (BBHelper.isDebug()) {
            LogUtil.d(TAG, msgFunc())
        }
    }

    fun log(message: String, vararg secondTags: String) {
        if (BBHelper.isDebug()) {
            var secondTag = ""
            for (sTag in secondTags) {
                // Tags a and b with message m log as 「a」「b」m.
                secondTag += "「".plus(sTag).plus("」")
            }
            LogUtil.d(TAG, secondTag.plus(message))
        }
    }

    /**
     * 判断播放状态是否正在播放中
     */
    fun isPlayVideoingState(state: Int): Boolean {
        // Inclusive of 200 and 250, so 251 returns false.
        return (200 <= state && state < 251)
    }

    const val TAG = "bb_auto_video"
}
