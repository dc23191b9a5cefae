/*
 * Declares a source-retained StringDef annotation that limits annotated strings to the four
 * companion values.
 */
package com.ralbetec.jalnoren.pc.account.common

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 联系二维码类型
 * 微信公众号
 * QQ交流群
 * 微信交流群
 * 企业微信群
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(value = [
    ContactQrcodeType.WECHAT_OFFICIAL,
    ContactQrcodeType.QQ_GROUP,
    ContactQrcodeType.WECHAT_GROUP,
    ContactQrcodeType.WECHAT_COMPANY]
)
annotation class ContactQrcodeType {
    companion object{
        /**
         * ContactQrcodeManager.checkContactType matches bean types against these values and
         * removes any entry whose type is another string.
         */
        const val WECHAT_OFFICIAL = "wechat_official"  //微信公众号
        const val QQ_GROUP = "qq"  //QQ交流群
        const val WECHAT_GROUP = "wechat_group"  //微信交流群
        const val WECHAT_COMPANY = "wechat_ep"  //企业微信群
    }
}
