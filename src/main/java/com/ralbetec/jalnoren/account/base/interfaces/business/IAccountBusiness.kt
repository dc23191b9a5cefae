/*
 * Declares the account operations a module must supply, each reporting through optional success
 * and failure callbacks. DEFAULT is a fallback that never succeeds: every callback-taking method
 * invokes only its failure callback, directly in the call, and initAccountData does nothing.
 */
package com.ralbetec.jalnoren.account.base.interfaces.business

/**
 * Description： ("账号模块多需要子类实现的业务")
 */
interface IAccountBusiness {

    fun initAccountData()

    /**
     * 清理用户数据
     */
    fun clearUserData(funSuccess: (() -> Unit)? = null, funFail: ((msg: String) -> Unit)? = null)

    /**
     * 同步最新用户信息
     */
    fun synUserInfo(source: String?, funSuccess: (() -> Unit)? = null, funFail: (() -> Unit)? = null)

    fun synAccountData(funSuccess: (() -> Unit)? = null, funFail: (() -> Unit)? = null)

    fun submitAccountData(funSuccess: (() -> Unit)? = null, funFail: (() -> Unit)? = null)


    /**
     * Callers get a failure rather than silence, since each lambda is invoked with a null-safe
     * call; passing null callbacks makes these calls no-ops.
     */
    object DEFAULT : IAccountBusiness {
        override fun initAccountData() {}

        override fun clearUserData(funSuccess: (() -> Unit)?, funFail: ((msg: String) -> Unit)?) {
            funFail?.invoke("未实现")
        }

        override fun synAccountData(funSuccess: (() -> Unit)?, funFail: (() -> Unit)?) {
            funFail?.invoke()
        }

        override fun synUserInfo(source: String?, funSuccess: (() -> Unit)?, funFail: (() -> Unit)?) {
            funFail?.invoke()
        }

        override fun submitAccountData(funSuccess: (() -> Unit)?, funFail: (() -> Unit)?) {
            funFail?.invoke()
        }

    }
}
