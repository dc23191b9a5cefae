/*
 * Declares a source-retained IntDef annotation, so lint flags any int other than the five
 * companion constants, 0 through 4, wherever an annotated parameter or field expects a value.
 */
package com.ralbetec.jalnoren.pc.account.common

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Activity界面第三方账号体系类型
 * 分别是无、进入小米、进入华为、进入荣耀、进入联想账号体系
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(value = [
    AccountSystemType.NONE,
    AccountSystemType.MI,
    AccountSystemType.HMS,
    AccountSystemType.HONOR,
    AccountSystemType.LENOVO]
)
annotation class AccountSystemType {
    companion object{
        const val NONE = 0
        const val MI = 1
        const val HMS = 2
        const val HONOR = 3
        const val LENOVO = 4
    }
}
