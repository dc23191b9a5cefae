/*
 * Singleton front for the welcome-screen native ad. It creates a WelcomeActivityProvider in
 * initProvider and passes the loaded check, show and close on to it, so provider must be assigned
 * before any of them runs.
 */
package com.jalnoren.plugin.adbase.welcomeactivity

import android.app.Activity
import android.view.ViewGroup

import com.jalnoren.plugin.adbase.base.BaseHelper
import com.ralbetec.jalnoren.ad.strategy.api.BNative

object WelcomeActivityHelper : BaseHelper<BNative, WelcomeActivityProvider>() {

    override fun initProvider() {
        provider = WelcomeActivityProvider()
    }

    /**
     * 广告是否加载好
     */
    override fun isLoaded(): Boolean {
        // isCanLoad is checked first, so a blocked load reports false without asking the provider.
        if (!isCanLoad()) {
            return false
        }
        return provider.isLoaded()
    }

    override fun getTag(): String {
        return "Welcome_Activity_TAG"
    }

    /**
     * 显示广告
     */
    fun show(activity: Activity?, parenView: ViewGroup?) {
        provider.show(activity, parenView)
    }

    /**
     * 关闭广告
     */
    fun close(activity: Activity) {
        provider.close(activity)
    }

}
