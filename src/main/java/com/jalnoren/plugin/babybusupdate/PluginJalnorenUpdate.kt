package com.jalnoren.plugin.babybusupdate

import android.content.Context
import com.jalnoren.base.AppModule
import com.jalnoren.base.constants.AppModuleName
import com.jalnoren.plugin.babybusupdate.data.UpdateDataManager
import com.jalnoren.plugins.interfaces.IUpdate
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.ralbetec.jalnoren.baseservice.module.IConfigManager
import com.ralbetec.jalnoren.utils.RxBus

/**
 * 描述：应用更新插件：远程配置 matrix_JalnoRen_Update 取到后检查并保存更新提示，更新经应用市场完成
 */
class PluginJalnorenUpdate(context: Context) : AppModule<IUpdate>(context), IUpdate {

    override fun getModuleName(): String = AppModuleName.JalnorenUpdate

    override fun desc(): String = "应用更新"

    override fun getModuleImpl(): IUpdate = this

    override fun initSDK() {
        super.initSDK()
        // Asked of the config server with the global keys (answered as matrix_JalnoRen_Update)
        ConfigManager.addMatrixConfigKey("Matrix_JalnoRen_Update")
    }

    override fun afterSDKInit() {
        super.afterSDKInit()
        // Only a successful config request has the update entry to check.
        ConfigManager.getInstance().addRequestCallback(IConfigManager.RequestCallback { isSuccess ->
            if (isSuccess) {
                UpdateDataManager.checkUpdate()
            }
        })
    }

    override fun isUpdate(): Boolean = UpdateDataManager.hasUpdate()

    override fun isForceUpdate(): Boolean = UpdateDataManager.isForceUpdate()

    override fun handleAppUpdate() {
        UpdateDataManager.jumpToMarket()
    }

    /**
     * The update is installed through the app market: this plugin downloads no package, so the
     * state is always "not downloading" (0).
     */
    override fun getUpdateDownloadStatus(): Int = 0

    /**
     * 有更新时打开应用市场的更新页；更新经应用市场完成，跳转后即告诉首页弹窗链升级弹窗已结束
     * （返回 true 时首页弹窗链等待 finish_update_window）
     */
    override fun launchJalnorenUpdate(): Boolean {
        if (!UpdateDataManager.hasUpdate()) {
            return false
        }
        UpdateDataManager.jumpToMarket()
        RxBus.get().post("StartWindowsLinksManger", "finish_update_window")
        return true
    }
}
