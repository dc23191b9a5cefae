/*
 * Abstract BaseAccountDialog subclass that marks itself as a password dialog when constructed.
 */
package com.ralbetec.jalnoren.account.babybusui.login.base

import android.content.Context

abstract class BaseLoginDialog(context: Context) : BaseAccountDialog(context) {
    init {
        isPasswordDialog = true
    }
}
