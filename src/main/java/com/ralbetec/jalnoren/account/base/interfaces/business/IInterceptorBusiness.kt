/*
 * Declares where login, logout and baby-info interceptors are registered. DEFAULT accepts each
 * interceptor and discards it, so registering against it has no effect and raises no error.
 */
package com.ralbetec.jalnoren.account.base.interfaces.business

import com.ralbetec.jalnoren.account.base.interfaces.interceptor.AccountInterceptor

/**
 * Description： ("拦截器业务")
 */
interface IInterceptorBusiness {

    fun addLoginInterceptor(interceptor: AccountInterceptor)

    fun addLogoutInterceptor(interceptor: AccountInterceptor)

    fun addBabyInfoInterceptor(interceptor: AccountInterceptor)


    object DEFAULT : IInterceptorBusiness {
        override fun addLoginInterceptor(interceptor: AccountInterceptor) {}

        override fun addLogoutInterceptor(interceptor: AccountInterceptor) {}

        override fun addBabyInfoInterceptor(interceptor: AccountInterceptor) {
        }

    }
}
