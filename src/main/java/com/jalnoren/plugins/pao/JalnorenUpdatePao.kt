package com.jalnoren.plugins.pao

import com.jalnoren.base.constants.AppModuleName
import com.jalnoren.plugins.interfaces.IUpdate

/**
 * 描述：应用更新插件门面
 */
object JalnorenUpdatePao {

    private fun getPlugin(): IUpdate? {
        return BasePao.getPlugin<Any>(AppModuleName.JalnorenUpdate) as IUpdate?
    }

    fun isUpdate(): Boolean {
        return getPlugin()?.isUpdate() ?: false
    }

    fun isForceUpdate(): Boolean {
        return getPlugin()?.isForceUpdate() ?: false
    }

    fun handleAppUpdate() {
        getPlugin()?.handleAppUpdate()
    }

    /**
     * 下载状态，没有更新插件时为 0
     */
    fun getUpdateDownloadStatus(): Int {
        return getPlugin()?.getUpdateDownloadStatus() ?: 0
    }

    /**
     * 打开更新，没有更新插件时返回 false
     */
    fun launchJalnorenUpdate(): Boolean {
        return getPlugin()?.launchJalnorenUpdate() ?: false
    }
}
