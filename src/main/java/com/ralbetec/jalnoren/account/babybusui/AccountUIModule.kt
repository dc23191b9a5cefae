/*
 * Registers the account UI as a module: it names the module, reports the version numbers taken
 * from BBHelper and returns AccountUIImpl as the implementation.
 */
package com.ralbetec.jalnoren.account.babybusui

import com.ralbetec.jalnoren.account.base.base.BaseAccountUI
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.BBModule

object AccountUIModule : BBModule<BaseAccountUI>() {

    override fun getModuleImpl(): BaseAccountUI = AccountUIImpl

    override fun getVersionName(): String = BBHelper.getVersionName()

    override fun getVersionCode(): Int = BBHelper.getVersionCode()

    override fun getModuleName(): String = "示例账号界面插件"

    /**
     * Declares a single dependency, listed by name.
     */
    override fun listDependencies(): Array<String> = arrayOf("SDK_AnalysisManager")

    /**
     * There is nothing to free, because AccountUIImpl keeps no resources in this object.
     */
    override fun release() {}

    override fun desc(): String? = null
}
