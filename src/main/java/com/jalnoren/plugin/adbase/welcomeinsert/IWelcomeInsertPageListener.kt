package com.jalnoren.plugin.adbase.welcomeinsert

/**
 * 欢迎页插屏页面：广告结束时由 WelcomeInsertHelper 通知页面关闭
 */
interface IWelcomeInsertPageListener {
    fun onFinishPage()
}
