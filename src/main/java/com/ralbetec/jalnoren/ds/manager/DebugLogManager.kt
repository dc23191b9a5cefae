package com.ralbetec.jalnoren.ds.manager

import com.ralbetec.jalnoren.base.proxy.LogUtil

/**
 * Log输出控制：打开日志拦截，应用日志经 DebugLogInterceptor 存入调试数据库
 */
object DebugLogManager {
    fun init() {
        LogUtil.addInterceptor(DebugLogInterceptor())
        LogUtil.openInterceptor(true)
    }
}
