/*
 * Open base holding a success flag; the default initUserExpandData is empty, so funEnd is not
 * called unless a subclass calls it.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.callback

open class UserExpandDataCallback {

    var isSuccess = false

    open fun initUserExpandData(
        isLogin: Boolean, isLoginStatusChange: Boolean, isUserInfoChange: Boolean, isMembersStatusChange: Boolean, funEnd : () -> Unit ) {

    }
}
