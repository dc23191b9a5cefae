/*
 * Restores purchases: it asks the pay implementation for purchase details, then on the UI thread
 * shows a shared loading dialog and calls restorePay with a RestorePurchaseListener. The restoring
 * flag stops a second restore from starting; nothing in this class sets it back to false. The
 * dialog is cached as a weak reference in MemberWidgetRef.widgetRef and reused until it is
 * collected. A single instance is created lazily through instance.
 */
package com.ralbetec.jalnoren.membercenter.core.manager

import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterPayInterface
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag
import com.ralbetec.jalnoren.membercenter.core.ui.widget.LoadingDialog2
import com.ralbetec.jalnoren.membercenter.helper.MemberPayHelper
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil
import java.lang.ref.WeakReference

class PayRestoreManager {

    @JvmField
    var restoring = false

    fun restorePurchases() {
        // Without an available pay path, no request or dialog is made.
        if (!MemberPayHelper.isPayAvailable()) {
            return
        }
        MemberPayHelper.payImpl?.getSkuDetail(IMemberCenterPayInterface.CallBack { purchases ->
            HandlerUtil.runOnUiThread {

                // Both conditions are checked again inside the callback, since pay availability or
                // another restore can change between request and reply.
                if (!restoring && MemberPayHelper.isPayAvailable()) {
                    val payBusiness = MemberPayHelper.getPayBusiness()
                    val context = BBHelper.getCurActivity()
                    try {
                        MemberCenterLogTag.logStackTrace()
                        if (context != null) {
                            // A new dialog is built only when there is no cached reference or it
                            // has been cleared.
                            if (MemberWidgetRef.widgetRef == null || MemberWidgetRef.widgetRef!!.get() == null) {
                                val dialog =
                                    LoadingDialog2(context, R.style.MemberCenterDialog)
                                dialog.setCanceledOnTouchOutside(false)
                                dialog.setContentView(R.layout.member_dialog_loading)
                                dialog.messageView = dialog.findViewById(R.id.tv)
                                MemberWidgetRef.widgetRef = WeakReference(dialog)
                            }
                            val reDialog: LoadingDialog2? =
                                MemberWidgetRef.widgetRef?.get()
                            reDialog?.show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Kept in its own try, so a failure while showing the dialog still lets
                    // showLoading and the restore go ahead.
                    try {
                        val reDialog: LoadingDialog2? =
                            MemberWidgetRef.widgetRef?.get()
                        reDialog?.showLoading()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Set before restorePay so that any later callback skips the block.
                    restoring = true
                    // context may be null when there is no current activity and is passed on
                    // unchanged; payBusiness is asserted non-null here.
                    payBusiness!!.restorePay(context, purchases, RestorePurchaseListener(this@PayRestoreManager))
                }
            }
        }, false)
    }

    companion object {
        @Volatile
        var singleton: PayRestoreManager? = null

        val instance: PayRestoreManager
            get() = singleton ?: synchronized(this) {
                singleton ?: PayRestoreManager().also { singleton = it }
            }
    }
}
