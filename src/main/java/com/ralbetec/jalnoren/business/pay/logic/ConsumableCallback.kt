/*
 * Logs the remedialOrder consumable step's outcome through HuaweiPayLogic and, only when the
 * result is Boolean true, asks PayManager2.mBusiness to sync account data and request ads.
 */
package com.ralbetec.jalnoren.business.pay.logic

import com.ralbetec.jalnoren.business.pay.manager.PayManager2
import com.ralbetec.jalnoren.pay.ISuccessCallback

class ConsumableCallback(private val logger:HuaweiPayLogic) : ISuccessCallback<Any> {
    override fun onFail(e: Exception?) {
        logger.log("remedialOrder, consumableCallback, onFail  = ${e?.message}")
    }

    override fun onSuccess(obj: Any?) {
        // A null result casts to null and, like false, skips the sync.
        val isSuccess = obj as Boolean?
        logger.log("remedialOrder, consumableCallback, onSuccess  = $isSuccess")
        if (isSuccess == true) {
            PayManager2.mBusiness.synAccountDataAndRequestAd(null, null)
        }
    }
}
