package com.jalnoren.plugins.pao

import com.jalnoren.plugins.interfaces.IGoogleDownloadSound
import com.jalnoren.plugins.interfaces.IStartupView

/**
 * 描述：开屏插件门面
 */
object StartupViewPao {

    private fun getPlugin(): IStartupView? {
        return BasePao.getPlugin<Any>("StartupView") as IStartupView?
    }

    fun removeStartupView() {
        getPlugin()?.removeStartupView()
    }

    fun showHotStartupActivity() {
        getPlugin()?.showHotStartupActivity()
    }

    fun reportEventAppHotLoadingTimes(adType: Int) {
        getPlugin()?.reportEventAppHotLoadingTimes(adType)
    }

    fun updateHotLoadSplashIntervalTime(time: Long) {
        getPlugin()?.updateHotLoadSplashIntervalTime(time)
    }

    fun setDisableHotLoadingInPay(disableHotLoadingInPay: Boolean) {
        getPlugin()?.setDisableHotLoadingInPay(disableHotLoadingInPay)
    }

    fun setNeedRefreshData(isNeedRefreshData: Boolean) {
        getPlugin()?.setNeedRefreshData(isNeedRefreshData)
    }

    /**
     * 没有开屏插件时不需要刷新数据
     */
    fun isNeedRefreshData(): Boolean {
        return getPlugin()?.isNeedRefreshData() ?: false
    }

    /**
     * 开屏结束后是否接着展示外语语音下载页面（由语音下载插件决定），没有该插件时不展示
     */
    fun isShowLoadingView(): Boolean {
        val plugin = BasePao.getPlugin<Any>("GoogleDownloadSound") as IGoogleDownloadSound?
        return plugin?.isShowLoadingView() ?: false
    }
}
