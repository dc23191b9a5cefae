/*
 * A singleton entry point for the WelcomeRe native ad. It creates a WelcomeReProvider in
 * initProvider and hands the close, show, click and data requests on to it, adding the current
 * activity when it calls show.
 */
package com.jalnoren.plugin.adbase.welcomere

import android.app.Activity
import android.view.View
import com.jalnoren.app.App
import com.jalnoren.bean.MagicView4LogoBean
import com.jalnoren.plugin.adbase.base.BaseHelper
import com.jalnoren.plugins.pao.AdBasePao
import com.ralbetec.jalnoren.ad.strategy.api.BNative

object WelcomeReAdHelper : BaseHelper<BNative, WelcomeReProvider>() {
    override fun initProvider() {
        provider = WelcomeReProvider()
    }

    override fun getTag(): String {
        return "WelcomeRe_TAG"
    }


    fun close(activity: Activity?) {
        provider.close(activity)
    }


    fun show(clickViewList: List<View>) {
        provider.show(clickViewList, App.get().getCurAct())
    }

    fun getWeMediaWelcomeReData(): List<MagicView4LogoBean> {
        // Returns an empty list instead of the provider's data when AdBasePao reports error data.
        if (AdBasePao.isErrorData()) return mutableListOf()
        return provider.getWeMediaWelcomeReData()
    }

    fun click(str: String) {
        provider.click(str)
    }

    override fun isNeedReload(): Boolean {
        return true
    }



}
