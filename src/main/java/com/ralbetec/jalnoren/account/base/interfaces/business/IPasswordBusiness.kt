/*
 * Declares password operations keyed by phone number: first-time setup and reset, both with a
 * verification code, and a change from an old password. Each reports its result as a message
 * string through required success and failure callbacks. DEFAULT answers every call by invoking
 * funFail with a fixed message and never calls funSuccess.
 */
package com.ralbetec.jalnoren.account.base.interfaces.business

/**
 * Description:修改密码接口
 */
interface IPasswordBusiness {
    /**
     * 设置密码
     */
    fun setupPassword(
        phone: String,
        code: String,
        newPassword: String,
        funSuccess: (message: String) -> Unit,
        funFail: (message: String) -> Unit
    )

    /**
     * 修改密码
     */
    fun updatePassword(
        phone: String,
        oldPwd: String,
        newPwd: String,
        funSuccess: (message: String) -> Unit,
        funFail: (message: String) -> Unit
    )

    /**
     * 重置密码
     */
    fun resetPassword(
        phone: String,
        code: String,
        newPassword: String,
        funSuccess: (message: String) -> Unit,
        funFail: (message: String) -> Unit
    )

    /**
     * Both callbacks are non-nullable, so funFail is invoked without a null check in each method.
     */
    object DEFAULT : IPasswordBusiness {
        override fun setupPassword(
            phone: String,
            code: String,
            newPassword: String,
            funSuccess: (message: String) -> Unit,
            funFail: (message: String) -> Unit
        ) {
            funFail.invoke("未实现")
        }

        override fun updatePassword(
            phone: String,
            oldPwd: String,
            newPwd: String,
            funSuccess: (message: String) -> Unit,
            funFail: (message: String) -> Unit
        ) {
            funFail.invoke("未实现")
        }

        override fun resetPassword(
            phone: String, code: String, newPassword: String,
            funSuccess: (message: String) -> Unit,
            funFail: (message: String) -> Unit
        ) {
            funFail.invoke("未实现")
        }
    }
}
