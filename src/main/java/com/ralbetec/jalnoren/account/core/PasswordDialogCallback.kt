/*
 * Relays each onPageShow or onPageHide call to every listener in its list, in the order they were
 * added.
 */
package com.ralbetec.jalnoren.account.core

import com.ralbetec.jalnoren.account.base.interfaces.IPasswordDialogListener

object PasswordDialogCallback : IPasswordDialogListener {
    var passwordDialogListeners: MutableList<IPasswordDialogListener> = mutableListOf()

    override fun onPageShow() {
        passwordDialogListeners.forEach {
            it.onPageShow()
        }
    }

    override fun onPageHide() {
        passwordDialogListeners.forEach {
            it.onPageHide()
        }
    }
}
