/*
 * Only logs the remedialOrder success callback's result or failure message through HuaweiPayLogic;
 * it triggers no further work.
 */
package com.ralbetec.jalnoren.business.pay.logic

import com.ralbetec.jalnoren.pay.ISuccessCallback

class SuccessCallback(private val logger:HuaweiPayLogic) : ISuccessCallback<Any> {
    override fun onFail(e: Exception) {
        logger.log("remedialOrder, successCallback, onFail  = ${e.message}")
    }

    override fun onSuccess(obj: Any?) {
        logger.log("remedialOrder, successCallback, onSuccess  = $obj")
    }
}
