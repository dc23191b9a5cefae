/*
 * Registers the "ShanYan" module, whose initSDK calls ShanyanLoginHelper.init only in the main
 * process and only when ApkUtil.isDomesticChannelInternationalApp returns false, then records
 * success in isInit.
 */
package com.jalnoren.plugin.shanyan

import android.content.Context
import com.jalnoren.app.App
import com.jalnoren.base.AppModule
import com.jalnoren.plugins.interfaces.IShanYan
import com.jalnoren.utils.ApkUtil
import com.ralbetec.jalnoren.account.shanyan.ShanyanLoginHelper
import com.ralbetec.jalnoren.base.proxy.LogUtil

/**
 * 功能：闪验组件
 */
class PluginShanYan(context: Context) : AppModule<IShanYan>(context), IShanYan {

    /**
     * Becomes true only after ShanyanLoginHelper.init has run; either early return in initSDK
     * leaves it false.
     */
    private var isInit = false

    override fun desc(): String {
        return "闪验组件"
    }

    override fun getModuleName(): String {
        return "ShanYan"
    }

    override fun getModuleImpl(): IShanYan {
        return this
    }

    override fun initSDK() {
        super.initSDK()

        //子进程不初始化
        if (!App.get().isMainProcess()) return

        //国际版渠道，不初始化
        if (ApkUtil.isDomesticChannelInternationalApp()) return

        ShanyanLoginHelper.init()
        isInit = true
        LogUtil.e("ShanYan", "initSDK")
    }

    override fun onAppForeground() {
        super.onAppForeground()
    }

}
