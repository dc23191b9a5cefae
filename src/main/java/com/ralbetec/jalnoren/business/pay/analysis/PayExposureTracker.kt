/*
 * Sends one analytics event through the pay business layer with a fixed name and action type and
 * the caller's source under the key from.
 */
package com.ralbetec.jalnoren.business.pay.analysis

import com.ralbetec.jalnoren.business.pay.manager.PayManager2

internal object PayExposureTracker {

    @JvmStatic
    fun trackExposure(from: String) {
        val nativeParams = HashMap<String, String>().apply {
            put("actionType", "曝光")
            put("from", from)
        }
        PayManager2.mBusiness.sendSharjah("是否支付确认弹窗", nativeParams)
    }
}
