/*
 * Declares the steps a login flow can switch between, plus start, end, cancel and success events.
 */
package com.ralbetec.jalnoren.account.babybusui.interfaces

import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener

interface ILoginControl {

    fun onStart()

    fun onEnd()

    fun cancel()

    fun showSmsCheck(phone: String?)

    fun showQrcode()

    fun showThirdBind(userCode: String?)

    fun showForgetPassword()

    fun showSmsLogin()

    fun showLogin()

    fun showAutoLogin()

    fun showOneKeyLoginBind(userCode: String?)

    fun success()

    /**
     * This one has a default empty body, so implementers may leave it out.
     */
    fun onChangeConfig(@ILoginListener.ConfigType configType: Int, isSuccess: Boolean) {}
}
