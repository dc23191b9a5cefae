/*
 * Defines the abstract account gateway that reacts to fold changes and keeps password-dialog
 * listeners. DEFAULT implements all three methods with empty bodies, so calls on it have no
 * effect.
 */
package com.ralbetec.jalnoren.account.base.base

import com.ralbetec.jalnoren.account.base.interfaces.IPasswordDialogListener

/**
 * 这个类是整个module的网关（统一的出入口）
 */
abstract class BaseAccount {


    object DEFAULT : BaseAccount() {
        override fun onFoldChange(isChangeToPad: Boolean) {
        }

        /**
         * Stores nothing, so a listener added here is never notified and removing it changes
         * nothing.
         */
        override fun addPasswordDialogListener(listener: IPasswordDialogListener) {

        }

        override fun removePasswordDialogListener(listener: IPasswordDialogListener) {

        }

    }

    /**
     * 屏幕转换的时候
     * @param isChangeToPad 是否从手机变成平板
     */
    abstract fun onFoldChange(isChangeToPad : Boolean)

    /**
     * 增加一个密码输入结果监听
     */
    abstract fun addPasswordDialogListener(listener: IPasswordDialogListener)

    /**
     * 删除密码输入结果监听
     */
    abstract fun removePasswordDialogListener(listener: IPasswordDialogListener)
}
