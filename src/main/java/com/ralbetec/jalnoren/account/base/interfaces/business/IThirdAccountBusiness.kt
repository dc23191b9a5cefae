/*
 * Declares binding and unbinding a third-party account, both needing an Activity and reporting
 * through required callbacks. It also declares a sync of bound-login details whose callback tells
 * whether to go to the bind page. DEFAULT fails both bind calls with a fixed message.
 */
package com.ralbetec.jalnoren.account.base.interfaces.business

import android.app.Activity

/**
 * Description:三方账号接口
 */
interface IThirdAccountBusiness {
    /**
     * 绑定三方账号
     */
    fun bindThirdAccount(
        activity: Activity,
        funSuccess: () -> Unit,
        funFail: (message: String) -> Unit
    )

    /**
     * 解绑三方账号
     */
    fun unBindThirdAccount(
        activity: Activity,
        funSuccess: () -> Unit,
        funFail: (message: String) -> Unit
    )

    /**
     * 同步绑定登入详情
     */
    fun synBindLoginDetailInfo(funSynEnd: ((isGoBindPage: Boolean) -> Unit)?)

    object DEFAULT : IThirdAccountBusiness {
        override fun bindThirdAccount(
            activity: Activity,
            funSuccess: () -> Unit,
            funFail: (message: String) -> Unit
        ) {
            funFail.invoke("未实现")
        }

        override fun unBindThirdAccount(
            activity: Activity,
            funSuccess: () -> Unit,
            funFail: (message: String) -> Unit
        ) {
            funFail.invoke("未实现")
        }

        // No callback fires here, so a caller waiting on funSynEnd never receives isGoBindPage.
        override fun synBindLoginDetailInfo(funSynEnd: ((isGoBindPage: Boolean) -> Unit)?) {
        }
    }
}
