/*
 * Adds a log line through UserGroupDiscountManager after the base handling runs, and only when
 * isLoginChange reports an actual login-state change.
 */
package com.ralbetec.jalnoren.membercenter.core.manager

import com.ralbetec.jalnoren.account.base.interfaces.IAccountListener

public class LoginStateListener : IAccountListener() {

    public override fun loginStateChange(isLogin: Boolean, isLoginChange: Boolean) {
        super.loginStateChange(isLogin, isLoginChange)
        if (isLoginChange) {
            UserGroupDiscountManager.log("登录状态发生变化，重新请求套餐数据")
        }
    }
}
