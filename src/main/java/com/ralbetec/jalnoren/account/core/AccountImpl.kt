/*
 * Singleton BaseAccount that forwards fold changes to ScreenFoldManager and keeps password dialog
 * listeners in PasswordDialogCallback's shared list, which relays page events.
 */
package com.ralbetec.jalnoren.account.core

import com.ralbetec.jalnoren.account.base.base.BaseAccount
import com.ralbetec.jalnoren.account.base.interfaces.IPasswordDialogListener
import com.ralbetec.jalnoren.account.core.manager.ScreenFoldManager

object AccountImpl : BaseAccount() {
    /**
     * 屏幕折叠状态改变时，通知所有监听
     */
    override fun onFoldChange(isChangeToPad: Boolean) {
        ScreenFoldManager.forEachFoldChage(isChangeToPad)
    }
    override fun addPasswordDialogListener(listener: IPasswordDialogListener){
        // The list allows duplicates, so adding one listener twice makes it notified twice.
        PasswordDialogCallback.passwordDialogListeners.add(listener)
    }
    override fun removePasswordDialogListener(listener: IPasswordDialogListener){
        // Removes only the first matching entry; an absent listener is ignored.
        PasswordDialogCallback.passwordDialogListeners.remove(listener)
    }
}
