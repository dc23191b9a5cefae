package com.jalnoren.managers

/**
 * 记录欢迎屏业务打点
 */
object HotSplashEventReport
