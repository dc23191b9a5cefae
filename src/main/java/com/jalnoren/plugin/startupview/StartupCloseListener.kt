/*
 * Holds one shared no-argument callback that logs the closing of the startup screen and calls
 * GameCallbackManager.callGameStart only when StartupViewPao.isShowLoadingView reports no loading
 * view.
 */
package com.jalnoren.plugin.startupview

import com.jalnoren.plugins.pao.StartupViewPao
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.GameCallbackManager

class StartupCloseListener private constructor() : () -> Unit {

    companion object {
        @JvmStatic
        val instance = StartupCloseListener()
    }

    override fun invoke() {
        BBLogUtil.startupFlow(
            "PluginStartupView#MainStartupSystem#closeListen " +
                    "触发「关闭开屏」监听"
        )
        if (!StartupViewPao.isShowLoadingView()) {
            GameCallbackManager.callGameStart()
        }
    }
}
