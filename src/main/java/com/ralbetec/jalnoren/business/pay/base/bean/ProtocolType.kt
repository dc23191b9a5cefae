/*
 * Declares the protocol type codes that ProtocolConfig.protocolType carries. Lint checks them
 * through @IntDef, and SOURCE retention drops the annotation after compilation.
 */
package com.ralbetec.jalnoren.business.pay.base.bean

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 协议类型
 */
@IntDef(ProtocolType.GLOBAL, ProtocolType.DOCK, ProtocolType.CUSTOM)
@Retention(AnnotationRetention.SOURCE)
annotation class ProtocolType{

    companion object {
        /**
         * 全局
         */
        const val GLOBAL=100
        /**
         * 对接
         */
        const val DOCK=200
        /**
         * 自定义
         */
        const val CUSTOM=999
    }
}
