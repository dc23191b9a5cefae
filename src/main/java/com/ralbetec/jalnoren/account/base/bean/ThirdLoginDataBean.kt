package com.ralbetec.jalnoren.account.base.bean

/**
 * 联运登录模块授权后回传的数据，third 为平台名称，其余字段按平台取用
 */
class ThirdLoginDataBean(
    val third: String?,
    val open_id: String? = null,
    val union_id: String? = null,
    val access_token: String? = null,
    val userCode: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val honorEmail: String? = null,
    val honorAvatar: String? = null
)
