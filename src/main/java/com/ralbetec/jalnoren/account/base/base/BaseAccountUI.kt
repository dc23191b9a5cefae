/*
 * Declares the account dialogs, each as a short form that forwards a null listener to a long form
 * with an empty body, plus the abstract login() accessor and a syncOrder hook. DEFAULT supplies
 * only login(), so every dialog call on it shows nothing.
 */
package com.ralbetec.jalnoren.account.base.base

import android.content.Context
import androidx.annotation.IntDef
import com.ralbetec.jalnoren.account.base.interfaces.IChangePhoneListener
import com.ralbetec.jalnoren.account.base.interfaces.ILogoutListener
import com.ralbetec.jalnoren.account.base.interfaces.IModifyPasswordListener
import com.ralbetec.jalnoren.account.base.interfaces.ISetupPasswordListener

/**
 * 目前各种dialog什么的都是在这里的
 */
abstract class BaseAccountUI {
    /**
     * Because of this forwarding, overriding the three-argument showLogoutDialog covers both call
     * forms.
     */
    open fun showLogoutDialog(context: Context, @Style style: Int) {
        showLogoutDialog(context, style, null)
    }

    /**
     * Empty in the base, so no dialog appears and listener is never called.
     */
    open fun showLogoutDialog(
        context: Context, @Style style: Int,
        listener: ILogoutListener?
    ) {
    }

    open fun showModifyPasswordDialog(context: Context, @Style style: Int) {
        showModifyPasswordDialog(context, style, null)
    }

    open fun showModifyPasswordDialog(
        context: Context, @Style style: Int,
        listener: IModifyPasswordListener?
    ) {
    }

    open fun showSetupPasswordDialog(context: Context, @Style style: Int) {
        showSetupPasswordDialog(context, style, null)
    }

    open fun showSetupPasswordDialog(
        context: Context, @Style style: Int,
        listener: ISetupPasswordListener?
    ) {
    }

    open fun showChangePhoneDialog(context: Context, @Style style: Int) {
        showChangePhoneDialog(context, style, null)
    }

    open fun showChangePhoneDialog(
        context: Context, @Style style: Int,
        listener: IChangePhoneListener?
    ) {
    }

    open fun showPhoneCheckDialog(context: Context, @Style style: Int) {
        showPhoneCheckDialog(context, style, null)
    }

    /**
     * Takes the same IChangePhoneListener type as the change-phone dialog.
     */
    open fun showPhoneCheckDialog(
        context: Context, @Style style: Int,
        listener: IChangePhoneListener?
    ) {
    }

    /**
     * 这里整合业务功能
     */
    abstract fun login(): BaseLogin
    open fun syncOrder(context: Context, @Style style: Int, silent: Boolean) {

    }



    /**
     * 同时只能存在一个
     */
    object DEFAULT : BaseAccountUI() {
        /**
         * Returns BaseLogin.DEFAULT on each call.
         */
        override fun login(): BaseLogin {
            return BaseLogin.DEFAULT
        }

    }

    @IntDef(Style.Normal, Style.Member)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Style {
        companion object {
            const val Normal = 0
            const val Member = 1
        }
    }
}
