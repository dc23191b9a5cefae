/*
 * Turns the LoginCallback result of a shared-sign login into two plain lambdas. After the base
 * class has handled the event, a full data update calls the success lambda, and an error calls the
 * failure lambda with the error's message. Both paths log under the shared-login tag.
 */
package com.ralbetec.jalnoren.account.babybusui.login.general

import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.LoginCallback
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.network.bean.ErrorEntity

class GeneralShareLoginCallback(
    private val funSuccess: () -> Unit,
    private val funFail: (String) -> Unit
) : LoginCallback() {

    override fun allDataUpdateSuccess(userBean: UserBean) {
        super.allDataUpdateSuccess(userBean)
        LogUtil.e("共享登录","fetchInfoSuccess allDataUpdateSuccess")
        funSuccess()
    }

    override fun fullErrorInfo(error: ErrorEntity) {
        super.fullErrorInfo(error)
        LogUtil.e("共享登录","fetchInfoSuccess fullErrorInfo")
        funFail(error.errMsg)
    }

}
