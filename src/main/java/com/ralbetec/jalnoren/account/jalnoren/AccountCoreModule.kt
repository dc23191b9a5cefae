/*
 * Registers the account core as a module. It hands out the AccountCoreImpl singleton, takes its
 * version name and code from BBHelper, and declares "SDK_AnalysisManager" as its one dependency.
 */
package com.ralbetec.jalnoren.account.jalnoren

import com.ralbetec.jalnoren.account.base.base.BaseAccountCore
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.BBModule

object AccountCoreModule : BBModule<BaseAccountCore>() {
    override fun getModuleImpl(): BaseAccountCore {
        return AccountCoreImpl
    }

    override fun getVersionName(): String {
        return BBHelper.getVersionName()
    }

    override fun getVersionCode(): Int {
        return BBHelper.getVersionCode()
    }

    override fun getModuleName(): String {
        return "示例账号核心插件"
    }

    override fun listDependencies(): Array<String> {
        // A one-element array, so the module depends on exactly one other module.
        return arrayOf("SDK_AnalysisManager")
    }

    override fun desc(): String? {
        return null
    }

    /**
     * The body is empty, so releasing the module changes nothing here.
     */
    override fun release() {}
}
