package com.jalnoren.plugin.adbase.utils

import com.ralbetec.jalnoren.base.sp.BaseSpUtil

/**
 * 广告基础业务键值存储
 */
object AdBaseSpUtils : BaseSpUtil() {

    override fun getSpName(): String {
        return "adbase_sp"
    }
}
