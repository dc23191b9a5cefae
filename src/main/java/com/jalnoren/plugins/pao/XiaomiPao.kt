package com.jalnoren.plugins.pao

import com.jalnoren.base.constants.AppModuleName

/**
 * 描述：小米联运门面
 */
object XiaomiPao {

    /**
     * 小米联运插件，不存在时为 null
     */
    fun getUnionPlugin(): Any? {
        return BasePao.getPlugin<Any>(AppModuleName.XiaomiUnion)
    }
}
