/*
 * Sets up the debug system at startup, but only when BBHelper reports a debug build. Network
 * logging, the injection of config and implementation into DS, and the activity lifecycle listener
 * run in every process, while log output control and module registration run only in the main
 * process.
 */
package com.ralbetec.jalnoren.ds

import com.ralbetec.android.base.ModuleExistException
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.ModuleManager
import com.ralbetec.jalnoren.ds.base.DS
import com.ralbetec.jalnoren.ds.manager.DebugActivityLifecycleCallbacks
import com.ralbetec.jalnoren.ds.manager.DebugLogManager
import com.ralbetec.jalnoren.ds.manager.NetLogManager

object DebugSystemHelper {
    @Throws(ModuleExistException::class)
    fun init() {
        if (BBHelper.isDebug()) {
            //网络日志
            NetLogManager.init()
            // Log control and the SDK_DebugSystem module are set up only in the main process.
            if (BBHelper.isMainProcess()) {
                // Log输出控制
                DebugLogManager.init()
                //注册具体模块的测试能力
                ModuleManager.addModule("SDK_DebugSystem", DebugSystemModule())
            }
            //注册配置类
            DS.injection(DebugSystemConfig)
            //注册DebugSystem的能力
            DS.injection(DebugSystemImpl)
            //当前Activity的监听处理
            BBHelper.getApplication()
                .registerActivityLifecycleCallbacks(DebugActivityLifecycleCallbacks())
        }
    }
}
