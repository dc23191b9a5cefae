package com.ralbetec.jalnoren.business.pay.base.listener

import android.app.Dialog

/**
 * 购买结果弹窗点击事件监听接口
 */
interface IPurchasesResultDialogListener {

    /**
     * 消极按钮事件处理
     */
    fun onNegativeAction(dialog: Dialog?)

    /**
     * 积极按钮事件处理
     */
    fun onPositiveAction(dialog: Dialog?)

    /**
     * 弹窗的回调
     */
    fun onDismiss()

}
