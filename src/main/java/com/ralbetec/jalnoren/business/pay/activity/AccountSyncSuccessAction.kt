package com.ralbetec.jalnoren.business.pay.activity

import com.ralbetec.jalnoren.pay.http.PayBean
import kotlin.jvm.internal.Ref

/**
 * Callback run when QR-code pay account sync succeeds: it logs, then calls syncAccount with the
 * request code, account and the bean the shared ref holds when invoked.
 */
class AccountSyncSuccessAction(private val activity: PayMethodActivity, private val requestCode: Int, private val account: String, private val payBean: Ref.ObjectRef<PayBean>) : () -> Unit {
    override fun invoke(){
      activity.log("二维码支付，账号同步成功")
      activity.syncAccount(
        requestCode,
        account, payBean.element
      )
    }
}
