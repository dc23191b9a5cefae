package com.ralbetec.jalnoren.account.core.bean

/**
 * 共享帐号记录（帐号数据存储里的 0001）：用来以分享签名登录
 */
class UserInfoBean {
    var account_id: String? = null
    var account_sign_type: String? = null
    var account_sign: String? = null
}
