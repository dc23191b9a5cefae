package com.ralbetec.jalnoren.account.base.interfaces

/**
 * 密码输入页面显示/隐藏监听
 */
interface IPasswordDialogListener {
    fun onPageShow()

    fun onPageHide()
}
