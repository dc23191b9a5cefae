/*
 * Singleton front for the shutdown-screen native ad. It hands out rendered views, ad info and
 * close calls by delegating to the ShutdownProvider that initProvider creates. Both view getters
 * return null unless isLoaded() is true and App has a current activity. Otherwise they pass that
 * activity on to the provider, which builds and fills the view.
 */
package com.jalnoren.plugin.adbase.shutdown

import android.content.Context
import android.view.View
import com.jalnoren.app.App
import com.jalnoren.bean.ADMediaBean
import com.jalnoren.plugin.adbase.base.BaseHelper
import com.ralbetec.jalnoren.ad.strategy.api.BNative

/**
 * Description：关屏广告
 */
object ShutdownAdHelper : BaseHelper<BNative, ShutdownProvider>() {

    override fun getTag(): String {
        return "ShutDown_TAG"
    }

    override fun initProvider() {
        provider = ShutdownProvider()
    }

    /**
     * Always reports true, whatever the ad's state.
     */
    override fun isNeedReload(): Boolean {
        return true
    }

    /**
     * 返回关屏广告需要展示的自渲染View
     */
    fun getView(
        closeViewList: List<View?>,
        clickViewList: List<View?>
    ): View? {
        // Null from either guard means nothing should be shown. The caller's lists may hold nulls,
        // which the provider filters out.
        if (!isLoaded()) return null
        val curAct = App.get().curAct ?: return null
        return provider.getView(closeViewList, clickViewList, curAct)
    }

    /**
     * 返回关屏广告需要展示的第三方广告View
     */
    fun getThirdView(
        onClick: (String) -> Unit,
        adText: String
    ): View? {
        if (!isLoaded()) return null
        val curAct = App.get().curAct ?: return null
        //第三方广告
        return provider.getThirdView(onClick, adText, curAct)
    }

    /**
     * 获取关屏广告信息
     */
    fun getShutdownInfo(): ADMediaBean? {
        // Unlike the view getters, this skips the isLoaded() check. The provider builds a fresh
        // ADMediaBean on every read.
        return provider.shutdownInfo
    }


    /**
     * 关屏代码
     */
    fun close(context: Context?, isManualClose: Boolean = false) {
        // isManualClose defaults to false and is passed unchanged to the ad's close.
        provider.close(context, isManualClose)
    }
}
