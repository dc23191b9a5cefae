/*
 * Sends startup-page debug messages through BBLogUtil under one fixed tag, and defines the integer
 * codes for cold and hot starts.
 */
package com.jalnoren.plugin.startupview.common

import com.jalnoren.utils.BBLogUtil

/** 启动页日志工具 */
internal class StartupLog {

    companion object {
        const val TAG = "PluginStartupView_TAG"

        fun log(msg: String) {
            BBLogUtil.d(TAG, msg)
        }
    }

    /** 启动类型 */
    @Retention(AnnotationRetention.SOURCE)
    annotation class StartupType {
        /**
         * StartupHelper.reportStartup compares against these codes. Only HOT_START triggers a
         * report.
         */
        companion object {
            const val COLD_START = 1
            const val HOT_START = 2
        }
    }
}
