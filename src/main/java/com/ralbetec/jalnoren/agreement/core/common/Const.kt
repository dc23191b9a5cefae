/*
 * Shared constants for the agreement component: a log tag, display names for five agreement kinds,
 * a matching HTML file name for each under FilePath, and string keys under SP.
 */
package com.ralbetec.jalnoren.agreement.core.common

object Const {
    const val TAG: String = "[agreement]"

    const val AGREEMENT_NAME_SERVICE = "用户服务协议"

    const val AGREEMENT_NAME_PRIVACY = "用户隐私政策"

    const val AGREEMENT_NAME_KIDS = "儿童隐私保护指引"

    const val AGREEMENT_NAME_THIRD_INFO_COLLECT = "第三方信息共享清单"

    const val AGREEMENT_NAME_PC_INFO_COLLECT = "个人信息收集清单"

    /**
     * Each file name pairs with the AGREEMENT_NAME_ constant of the same suffix above.
     */
    object FilePath {
        const val FILE_NAME_SERVICE = "user_agreement.html"

        const val FILE_NAME_PRIVACY = "privacy_agreement.html"

        const val FILE_NAME_KIDS = "kids_guidelines.html"

        const val FILE_NAME_THIRD_INFO_COLLECT = "third_info_collect_list.html"

        const val FILE_NAME_PC_INFO_COLLECT = "personal_info_collect_list.html"
    }

    /**
     * For the SERVICE pair the stored value says USER, so anything matching these keys depends on
     * the string value, not the constant name.
     */
    object SP {
        const val LAST_OPEN_VERSION_CODE: String = "LAST_OPEN_VERSION_CODE"
        const val PROTOCOL_UPDATE_SERVICE = "PROTOCOL_UPDATE_USER"
        const val PROTOCOL_INFO_SERVICE = "PROTOCOL_INFO_USER"
        const val PROTOCOL_UPDATE_PRIVACY = "PROTOCOL_UPDATE_PRIVACY"
        const val PROTOCOL_INFO_PRIVACY = "PROTOCOL_INFO_PRIVACY"
        const val ENABLE_USER_INFO: String = "ENABLE_USER_INFO"
    }
}
