/*
 * Abstract BaseAccountDialog subclass that adds no members or overrides of its own.
 */
package com.ralbetec.jalnoren.account.babybusui.login.base

import android.content.Context

abstract class BaseLoginSmsDialog(context: Context) : BaseAccountDialog(context)
