/*
 * Declares a source-retained IntDef annotation, so lint accepts only 0, 1 or 2 where an annotated
 * int is expected; nothing of it remains at runtime.
 */
package com.ralbetec.jalnoren.pc.account.common

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 个人中心跳转来源
 * 个人中心banner
 * 个人中心用户头像
 * 儿童账号设置
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(value = [
    MemberCenterFrom.BANNER,
    MemberCenterFrom.HEAD,
    MemberCenterFrom.SECOND_CHILD]
)
annotation class MemberCenterFrom{
    companion object{
        const val BANNER = 0
        const val HEAD = 1
        const val SECOND_CHILD = 2
    }
}
