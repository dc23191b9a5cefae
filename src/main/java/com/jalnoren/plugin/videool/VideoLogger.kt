package com.jalnoren.plugin.videool

import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.LogUtil

/**
 * 在线视频日志：只在打印日志时才生成日志文本
 */
object VideoLogger {

    private const val TAG = "VideoOl"

    fun log(message: () -> String) {
        if (BBHelper.printLog()) {
            LogUtil.i("$TAG ${message()}")
        }
    }
}
