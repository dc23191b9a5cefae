/*
 * Forwards calls to the module registered under SDK_PARENT_CENTER_BASE. Each call looks the module
 * up again through AppModuleManager and forwards only if the module implements IParentCenter.
 * Otherwise the queries return false and showParentCenter does nothing.
 */
package com.ralbetec.jalnoren.pc.base

import android.app.Activity
import com.ralbetec.jalnoren.baseservice.AppModuleManager

object ParentCenterManager {

    const val SDK_PARENT_CENTER_BASE = "SDK_PARENT_CENTER_BASE"

    private fun getParentCenter(): IParentCenter? {
        var clz: IParentCenter? = null
        val iModule = AppModuleManager.get().getModule(SDK_PARENT_CENTER_BASE)
        if (iModule is IParentCenter) {
            clz = iModule
        }
        return clz
    }

    /**
     * 是否处于家长中心
     */
    fun isInParentCenter(): Boolean {
        return getParentCenter()?.isInParentCenter() ?: false
    }

    /**
     * 是否支持家长中心
     */
    fun isSupport(): Boolean {
        return getParentCenter()?.isSupport() ?: false
    }

    /**
     * 显示家长中心
     */
    fun showParentCenter(
        activity: Activity,
        info: EnterInfo? = null
    ) {
        // Without an info argument, it opens as if entered from ShowFrom.MAIN.
        getParentCenter()?.showParentCenter(activity, info ?: EnterInfo(EnterInfo.ShowFrom.MAIN))
    }

}
