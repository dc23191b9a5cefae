/*
 * Wraps an optional ThirdPayListenerImpl so that any payment result first closes the loading
 * dialog. PayLauncher.createLoadingWrapper shows that dialog and builds this wrapper. Each
 * callback logs in debug builds, cancels the dialog, and then forwards the same arguments to the
 * inner listener if there is one. If the inner listener is null, the dialog still closes.
 */
package com.ralbetec.jalnoren.business.pay.logic

import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import com.ralbetec.jalnoren.business.pay.base.listener.IThirdPayListener
import com.ralbetec.jalnoren.business.pay.widget.PayTipDialog

/**
 * Description:封装了支付回调的监听器
 */
class WrapThirdPayListener  (val payLauncher:PayLauncher, val loadingDialog: PayTipDialog,
                             val thirdPayListener: ThirdPayListenerImpl?): IThirdPayListener {
    /**
     * 支付取消
     */
    override fun payCancel() {
        payLauncher::class.java
        PayLauncher.logDebug("getWrapThirdPayListener:payCancel")
        // The dialog is cancelled before the inner listener runs, so it is already gone whatever
        // that listener does next.
        loadingDialog.cancel()
        if (thirdPayListener != null) {
            thirdPayListener.payCancel()
        }
    }

    /**
     * 支付失败
     */
    override fun payFailure(errorCode: Int, errorMsg: String) {
        payLauncher::class.java
        PayLauncher.logDebug("getWrapThirdPayListener:payFailure")
        loadingDialog.cancel()
        if (thirdPayListener != null) {
            thirdPayListener.payFailure(errorCode, errorMsg)
        }
    }

    /**
     * 支付成功
     */
    override fun paySuccess(payOrderInfo: BBPayOrderInfo) {
        payLauncher::class.java
        PayLauncher.logDebug("getWrapThirdPayListener:paySuccess")
        loadingDialog.cancel()
        if (thirdPayListener != null) {
            thirdPayListener.paySuccess(payOrderInfo)
        }
    }
}
