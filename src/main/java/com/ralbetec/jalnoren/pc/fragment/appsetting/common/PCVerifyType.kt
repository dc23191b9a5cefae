/*
 * Limits verification-type Int values to three constants: image, multiplication and password
 * verification, numbered 0 to 2.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.common

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * SOURCE retention means the value check happens only at compile time. Nothing is kept at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(PCVerifyType.IMAGE, PCVerifyType.MULTIPLICATION, PCVerifyType.PASSWORD)
annotation class PCVerifyType {
    companion object {
        const val IMAGE = 0//图形验证
        const val MULTIPLICATION = 1//乘法验证
        const val PASSWORD = 2//密码验证
    }
}
