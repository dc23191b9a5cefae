package com.ralbetec.jalnoren.ds.manager

import com.ralbetec.jalnoren.ds.utils.DsSpUtil

/**
 * 日志列表的显示配置，保存在调试系统的 SP 中
 */
object ConfigManager {
    private const val THE_RED_KEY = "THE_RED"

    /** 日志中选中的标签是否标红 */
    var isTheRed: Boolean
        get() = DsSpUtil.getSwitch(THE_RED_KEY, false)
        set(value) {
            DsSpUtil.saveSwitch(THE_RED_KEY, value)
        }
}
