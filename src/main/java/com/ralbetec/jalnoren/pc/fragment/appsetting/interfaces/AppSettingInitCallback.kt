package com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces

/**
 * 初始化回调
 */
interface AppSettingInitCallback {
    /**
     * 展示用户信息协议页
     */
    fun showUserInfoProtocolView()

    /**
     * 展示儿童协议页
     */
    fun showChildAgreementView()

    /**
     * 展示信息共享协议页
     */
    fun showShareInfoProtocolView()

    /**
     * 获取媒体个性化功能状态
     * true=开启  false=关闭
     */
    fun getMediaPersonalizedState(): Boolean?

    /**
     * 获取广告个性化功能状态
     * true=开启  false=关闭
     */
    fun getAdPersonalizedState(): Boolean?

    /**
     * “设置媒体个性化功能状态”
     * true=开启  false=关闭
     */
    fun setMediaPersonalizedState(isOpen: Boolean)


    /**
     * “设置广告个性化功能状态”
     * true=开启  false=关闭
     */
    fun setAdPersonalizedState(isOpen: Boolean)

    /**
     * 获取影视用例code
     */
    fun getMovieCaseNumber(): String? = null
}
