package com.jalnoren.plugins.pao

import com.jalnoren.base.constants.AppModuleName
import com.jalnoren.plugins.interfaces.IBugly

/**
 * 描述：Bugly 崩溃上报插件门面
 */
object BugPao {

    private fun getPlugin(): IBugly? {
        return BasePao.getPlugin<Any>(AppModuleName.Bugly) as IBugly?
    }

    fun setUserId(userId: String?) {
        getPlugin()?.setUserId(userId)
    }

    fun setCustomKey(key: String?, value: String?) {
        getPlugin()?.setCustomKey(key, value)
    }

    fun putUserData(key: String?, value: String?) {
        getPlugin()?.putUserData(key, value)
    }

    fun reportException(type: Int, name: String?, reason: String?, stacktrace: String?) {
        getPlugin()?.reportException(type, name, reason, stacktrace)
    }

    fun printLog(logType: Int, tag: String?, message: String?) {
        getPlugin()?.printLog(logType, tag, message)
    }
}
