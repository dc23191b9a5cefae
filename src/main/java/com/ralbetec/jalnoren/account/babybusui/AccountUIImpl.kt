/*
 * Routes the account module's dialog requests to concrete dialogs, picking a colour theme from an
 * integer style before each one is built. Every password and phone request follows one pattern:
 * the style chooses a config, the config is stored through the static LoginConfig.setLoginConfig,
 * and then a new dialog is created with the caller's context and listener and shown. The logout
 * request skips the theme step. Each call builds a fresh dialog, so the dialogs share nothing but
 * the LoginConfig setting written last.
 */
package com.ralbetec.jalnoren.account.babybusui

import android.content.Context
import com.ralbetec.jalnoren.account.babybusui.login.LoginConfig
import com.ralbetec.jalnoren.account.babybusui.login.LogoutDialog
import com.ralbetec.jalnoren.account.babybusui.login.general.GeneralChangePhoneCheckDialog
import com.ralbetec.jalnoren.account.babybusui.login.general.GeneralModifyPasswordDialog
import com.ralbetec.jalnoren.account.babybusui.login.general.GeneralPhoneCheckDialog
import com.ralbetec.jalnoren.account.babybusui.login.general.GeneralSetupPasswordDialog
import com.ralbetec.jalnoren.account.base.base.BaseAccountUI
import com.ralbetec.jalnoren.account.base.base.BaseLogin
import com.ralbetec.jalnoren.account.base.interfaces.IChangePhoneListener
import com.ralbetec.jalnoren.account.base.interfaces.ILogoutListener
import com.ralbetec.jalnoren.account.base.interfaces.IModifyPasswordListener
import com.ralbetec.jalnoren.account.base.interfaces.ISetupPasswordListener

/**
 * A singleton, so AccountUIModule hands back this same instance every time.
 */
object AccountUIImpl : BaseAccountUI() {
    /**
     * Each call returns a new login object from AccountLogin.build().
     */
    override fun login(): BaseLogin = AccountLogin.build()

    override fun showLogoutDialog(
        context: Context,
        @Style style: Int,
        listener: ILogoutListener?) {

        // The style argument is not read here, so the logout dialog looks the same for every style
        // value.
        LogoutDialog(context, listener).show()
    }

    override fun showModifyPasswordDialog(
        context: Context,
        @Style style: Int,
        listener: IModifyPasswordListener?) {

        // Style 0 picks the blue config and style 1 picks the golden one. Any other value, such as
        // 2 or -1, falls through to blue, so the default matches style 0.
        when (style) {
            0 -> {
                // The config is stored before the dialog is constructed, so it is already in place
                // when the dialog is created and shown.
                LoginConfig.setLoginConfig(LoginConfig.BlueLoginConfig())
                GeneralModifyPasswordDialog(context, listener).show()
            }
            1 -> {
                LoginConfig.setLoginConfig(LoginConfig.GoldenLoginConfig())
                GeneralModifyPasswordDialog(context, listener).show()
            }
            else -> {
                LoginConfig.setLoginConfig(LoginConfig.BlueLoginConfig())
                GeneralModifyPasswordDialog(context, listener).show()
            }
        }
    }

    override fun showSetupPasswordDialog(
        context: Context,
        @Style style: Int,
        listener: ISetupPasswordListener?) {

        // Uses the same style-to-config mapping as showModifyPasswordDialog, with blue as the
        // fallback for unknown styles.
        when (style) {
            0 -> {
                LoginConfig.setLoginConfig(LoginConfig.BlueLoginConfig())
                GeneralSetupPasswordDialog(context, listener).show()
            }
            1 -> {
                LoginConfig.setLoginConfig(LoginConfig.GoldenLoginConfig())
                GeneralSetupPasswordDialog(context, listener).show()
            }
            else -> {
                LoginConfig.setLoginConfig(LoginConfig.BlueLoginConfig())
                GeneralSetupPasswordDialog(context, listener).show()
            }
        }
    }

    override fun showChangePhoneDialog(
        context: Context,
        @Style style: Int,
        listener: IChangePhoneListener?) {

        // Uses the same style mapping as the other dialogs. This path opens the change-phone check
        // dialog.
        when (style) {
            0 -> {
                LoginConfig.setLoginConfig(LoginConfig.BlueLoginConfig())
                GeneralChangePhoneCheckDialog(context, listener).show()
            }
            1 -> {
                LoginConfig.setLoginConfig(LoginConfig.GoldenLoginConfig())
                GeneralChangePhoneCheckDialog(context, listener).show()
            }
            else -> {
                LoginConfig.setLoginConfig(LoginConfig.BlueLoginConfig())
                GeneralChangePhoneCheckDialog(context, listener).show()
            }
        }
    }

    override fun showPhoneCheckDialog(
        context: Context,
        @Style style: Int,
        listener: IChangePhoneListener?) {

        // Takes the same IChangePhoneListener type as showChangePhoneDialog but opens the plain
        // phone check dialog.
        when (style) {
            0 -> {
                LoginConfig.setLoginConfig(LoginConfig.BlueLoginConfig())
                GeneralPhoneCheckDialog(context, listener).show()
            }
            1 -> {
                LoginConfig.setLoginConfig(LoginConfig.GoldenLoginConfig())
                GeneralPhoneCheckDialog(context, listener).show()
            }
            else -> {
                LoginConfig.setLoginConfig(LoginConfig.BlueLoginConfig())
                GeneralPhoneCheckDialog(context, listener).show()
            }
        }
    }
}
