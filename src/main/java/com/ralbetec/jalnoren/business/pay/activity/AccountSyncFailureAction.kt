/*
 * Callback run when QR-code pay account sync fails: it logs, then calls syncAccount again with the
 * same request code, account and the bean the shared ref holds at call time.
 */
package com.ralbetec.jalnoren.business.pay.activity

import com.ralbetec.jalnoren.pay.http.PayBean
import kotlin.jvm.internal.Ref

class AccountSyncFailureAction(private val activity: PayMethodActivity, private val requestCode: Int, private val account: String, private val payBean: Ref.ObjectRef<PayBean>) : () -> Unit {
    override fun invoke(){
      activity.log("二维码支付，账号同步失败")
      activity.syncAccount(
        requestCode,
        account, payBean.element
      )
    }
}
