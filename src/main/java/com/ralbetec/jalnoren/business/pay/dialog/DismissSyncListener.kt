/*
 * Refreshes the user info through synUserInfo with an empty argument whenever its dialog is
 * dismissed.
 */
package com.ralbetec.jalnoren.business.pay.dialog

import android.content.DialogInterface

import com.ralbetec.jalnoren.account.base.AccountManager

/**
 * Desc dialog关闭的时候去同步用户信息
 */
class DismissSyncListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        AccountManager.accountCore.synUserInfo("")
    }
}
