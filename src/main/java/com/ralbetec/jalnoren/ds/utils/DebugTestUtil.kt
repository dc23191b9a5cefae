/*
 * Logs elapsed time between performance checkpoints: startPerformTime resets both marks, then each
 * showPerformTime call logs the time since the previous checkpoint and the time since the start.
 */
package com.ralbetec.jalnoren.ds.utils

import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.ds.base.base.IDebugTestUtil

object DebugTestUtil : IDebugTestUtil {
    private const val TAG = "DebugTestUtil"
    var performStartTime = 0L
    var performTime = 0L

    override fun startPerformTime() {
        performStartTime = System.currentTimeMillis()
        performTime = performStartTime
    }

    override fun showPerformTime(log: String?) {
        val currentTime = System.currentTimeMillis()
        LogUtil.e(
            TAG,
            "${log} 耗时:${currentTime - performTime} 总耗时:${currentTime - performStartTime}"
        )
        // Moves the checkpoint forward so the next call measures only its own step.
        performTime = currentTime
    }
}
