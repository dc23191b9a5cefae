/*
 * Abstract source of baby information, as an object or a JSON string; DEFAULT reports none,
 * returning null and an empty string.
 */
package com.ralbetec.jalnoren.account.base.base

import com.ralbetec.jalnoren.account.base.bean.BabyInfoBean

/**
 * 账户和第三方宝宝信息的管理
 */
abstract class BaseBabyData {

    /**
     * 获取宝宝信息
     */
    abstract fun getBabyInfo(): BabyInfoBean?

    /**
     * 获取宝宝信息数据,返回Json格式
     */
    abstract fun getBabyInfoJson():String

    object DEFAULT : BaseBabyData() {
        override fun getBabyInfo(): BabyInfoBean? {
            return null
        }

        override fun getBabyInfoJson(): String {
            return ""
        }
    }
}
