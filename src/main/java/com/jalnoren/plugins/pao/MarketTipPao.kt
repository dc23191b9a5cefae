package com.jalnoren.plugins.pao

import com.jalnoren.plugins.interfaces.IMarketTip

/**
 * 描述：跳转应用市场安装引导插件门面
 */
object MarketTipPao {

    private fun getPlugin(): IMarketTip? {
        return BasePao.getPlugin<Any>("MarketTip") as IMarketTip?
    }

    /**
     * 是否为该市场和广告位展示安装引导，没有插件时不展示
     */
    fun isShowForNewWeMediaLogic(marketName: String?, place: String?): Boolean {
        return getPlugin()?.isShowForNewWeMediaLogic(marketName, place) ?: false
    }

    fun show(appKey: String?, appName: String?, marketName: String?, place: String?) {
        getPlugin()?.show(appKey, appName, marketName, place)
    }
}
