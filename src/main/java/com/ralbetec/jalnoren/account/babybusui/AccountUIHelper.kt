/*
 * Registers an account UI module under the fixed key "SDK_ACCOUNT_UI" and hands whatever module
 * that key then holds to AccountManager. If the key is already taken, the exception is printed and
 * the module registered earlier is injected instead of the one passed in. If that module is not a
 * BaseAccountUI, nothing is injected.
 */
package com.ralbetec.jalnoren.account.babybusui

import com.ralbetec.android.base.ModuleExistException
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.base.base.BaseAccountUI
import com.ralbetec.jalnoren.base.BBModule
import com.ralbetec.jalnoren.base.ModuleManager
import kotlin.jvm.JvmStatic

object AccountUIHelper {
    @JvmStatic
    fun init(){
        injectionUI(AccountUIModule)
    }

    @JvmStatic
    fun injectionUI(module: BBModule<BaseAccountUI>){
        try {
            ModuleManager.addModule("SDK_ACCOUNT_UI", module)
        } catch (e: ModuleExistException) {
            e.printStackTrace()
        }
        val accountUIModule = ModuleManager.getModule("SDK_ACCOUNT_UI") as? BaseAccountUI
        accountUIModule?.let {
            AccountManager.injectionAccountUI(it)
        }
    }

}
