package com.jalnoren.utils

import com.jalnoren.plugins.pao.BasePao

/**
 * 按名称获取插件的实现
 */
object PluginUtil {

    /**
     * 插件（模块的 getModuleImpl），不存在时为 null
     */
    @JvmStatic
    fun getPlugin(name: String): Any? {
        return BasePao.getPlugin<Any>(name)
    }
}
