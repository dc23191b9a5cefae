/*
 * Registers menu units and view creators with the module stored under SDK_PARENT_CENTER_BASE,
 * looking it up anew on each call. If no module is registered, or it does not implement
 * IParentCenter, the registration is silently dropped.
 */
package com.ralbetec.jalnoren.pc.core

import com.ralbetec.jalnoren.baseservice.AppModuleManager
import com.ralbetec.jalnoren.pc.core.interfaces.IParentCenter

object ParentCenterMgr {

    private fun getBaseModule(): IParentCenter? {
        var module: IParentCenter? = null
        val iModule = AppModuleManager.get().getModule("SDK_PARENT_CENTER_BASE")
        if (iModule is IParentCenter) {
            module = iModule
        }
        return module
    }

    /**
     * 添加菜单项
     */
    fun addFragment(info: BaseMenuUnit) {
        getBaseModule()?.addFragment(info)
    }

    /**
     * 添加视图
     */
    fun addView(iViewCreator: BaseViewCreator) {
        getBaseModule()?.addView(iViewCreator)
    }
}
