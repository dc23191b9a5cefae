/*
 * Declares an abstract subclass of BaseAccountDialog that adds no members of its own.
 */
package com.ralbetec.jalnoren.account.babybusui.login.base

import android.content.Context

abstract class BaseBindThirdAccountDialog(context: Context) : BaseAccountDialog(context)
