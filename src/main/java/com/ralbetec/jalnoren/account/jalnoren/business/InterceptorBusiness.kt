/*
 * Holds at most one interceptor each for login, logout and baby info. Each add method replaces the
 * current interceptor instead of adding to a list, so only the last registration in each slot
 * takes effect.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import com.ralbetec.jalnoren.account.base.interfaces.business.IInterceptorBusiness
import com.ralbetec.jalnoren.account.base.interfaces.interceptor.AccountInterceptor

internal object InterceptorBusiness : IInterceptorBusiness {
    /**
     * Null until registered; these fields are public vars, so other code can read them and also
     * overwrite them directly.
     */
    var loginInterceptor: AccountInterceptor? = null
    var logoutInterceptor: AccountInterceptor? = null
    var babyInfoInterceptor: AccountInterceptor? = null

    /**
     * 注册登录拦截器
     */
    override fun addLoginInterceptor(interceptor: AccountInterceptor) {
        loginInterceptor = interceptor
    }

    /**
     * 注册退出登录拦截器
     */
    override fun addLogoutInterceptor(interceptor: AccountInterceptor) {
        logoutInterceptor = interceptor
    }

    /**
     * 注册宝宝个人信息拦截器
     */
    override fun addBabyInfoInterceptor(interceptor: AccountInterceptor) {
        babyInfoInterceptor = interceptor
    }
}
