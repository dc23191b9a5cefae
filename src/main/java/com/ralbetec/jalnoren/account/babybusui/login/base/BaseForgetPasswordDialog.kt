/*
 * Abstract BaseAccountDialog subclass whose initializer sets isPasswordDialog to true.
 */
package com.ralbetec.jalnoren.account.babybusui.login.base

import android.content.Context

abstract class BaseForgetPasswordDialog(context: Context) : BaseAccountDialog(context) {
    init {
        isPasswordDialog = true
    }
}
