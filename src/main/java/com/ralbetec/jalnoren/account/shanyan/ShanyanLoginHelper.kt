/*
 * Sets up one-key login by initializing the Shanyan SDK with the app context and debug flag,
 * registering ShanyanLoginModule under "shanyanLogin", then initializing ShanyanLoginManager.
 */
package com.ralbetec.jalnoren.account.shanyan

import com.ralbetec.jalnoren.account.core.manager.ShanyanLoginManager
import com.ralbetec.jalnoren.account.shanyan.manager.OneKeyManager
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.ModuleManager

/**
 * Description: 闪验登录
 */
object ShanyanLoginHelper {

    @JvmStatic
    fun init() {
        OneKeyManager.initSdk(BBHelper.getAppContext(), BBHelper.isDebugApp())
        ModuleManager.addModule("shanyanLogin", ShanyanLoginModule())
        ShanyanLoginManager.init()
    }

}
