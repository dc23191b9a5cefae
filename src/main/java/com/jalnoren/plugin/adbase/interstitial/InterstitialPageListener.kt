package com.jalnoren.plugin.adbase.interstitial

/**
 * 插屏页面：广告结束时由 InterstitialProvider 通知页面关闭
 */
interface InterstitialPageListener {
    fun onFinish()
}
