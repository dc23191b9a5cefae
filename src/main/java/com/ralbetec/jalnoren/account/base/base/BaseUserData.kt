/*
 * Exposes the current user's profile: a user info value of type T, login state, nickname, avatar,
 * phone and account fields. It also has web and JSON forms of the user info. Only the first six
 * members are abstract; the rest default to false, 0, null or a login method of 1.
 */
package com.ralbetec.jalnoren.account.base.base

abstract class BaseUserData<T> {
    /**
     * 获取用户信息
     */
    abstract val userInfo: T

    /**
     * 当前用户是否登录
     */
    abstract val isLogin: Boolean

    abstract val nickName: String?

    abstract val avatarUrl: String?

    abstract val phone: String?

    open val isNotSetPassword: Boolean
        get() = false

    /**
     * 付费标识
     */
    open val isPayVip: Boolean
        get() = false

    /**
     * The account fields default to 0 and null. Callers should treat those as "no account value"
     * unless a subclass overrides them.
     */
    open val accountId: Long
        get() = 0

    open val accountSignType: String?
        get() = null

    open val accountSign: String?
        get() = null

    /**
     * 网页使用的用户信息
     */
    open val userInfoForWeb: String?
        get() = null

    /**
     * JSON格式的用户信息
     */
    open val userInfoJson: String?
        get() = null

    /**
     * 登录方式
     */
    open val loginMethod: Int
        get() = 1

    /**
     * DEFAULT is logged out and has null info, nickname, avatar and phone. All the inherited
     * defaults also apply.
     */
    object DEFAULT : BaseUserData<Any?>() {
        override val userInfo: Any?
            get() = null
        override val isLogin: Boolean
            get() = false
        override val nickName: String?
            get() = null
        override val avatarUrl: String?
            get() = null
        override val phone: String?
            get() = null
    }
}
