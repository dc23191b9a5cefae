package com.ralbetec.jalnoren.account.base.bean

/**
 * 登录埋点信息
 *
 * @param source 登录入口（来源页面）名称
 */
class LoginAnalyticsBean(val source: String?)
