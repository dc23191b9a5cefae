package com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

/**
 * Implementations supply the verification settings; modifyPassword does nothing unless overridden.
 */
interface NormalTypeConfigCallback {

    /**
     * 重设密码
     */
    fun modifyPassword() {

    }


    /**
     * 设置验证类型
     * @param type PCVerifyType 验证类型
     * @param setCallback 是否可以设置回调
     */
    fun setVerifyType(type: Int, setCallback: (Boolean) -> Unit)

    /**
     * 获取验证类型
     * @return Int?
     */
    fun getVerifyType(): Int?

    /**
     * 设置验证策略类型
     * @param type undefined 未定义  need=需要  no_need=不需要
     */
    fun setVerifyStrategyType(type: String)

    /**
     * 取得验证策略类型
     */
    fun getVerifyStrategyType(): String

    /**
     * Strategy values are plain strings; sendPCFlowProtectSetting records nothing for UNDEFINED or
     * any other value.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(VerifyStrategyType.NEED, VerifyStrategyType.NO_NEED, VerifyStrategyType.UNDEFINED)
    annotation class VerifyStrategyType {
        companion object {
            //下载时需要验证
            const val NEED = "need"

            //流量下载时不需要验证
            const val NO_NEED = "no_need"

            //未定义
            const val UNDEFINED = "undefined"
        }
    }
}
