package com.ralbetec.jalnoren.business.pay.dialog

import android.app.AlertDialog
import android.app.Dialog
import com.ralbetec.jalnoren.business.pay.manager.PayManager2

/**
 * 支付结果确认类提示
 */
object BBCertificationDialogManager {

    /**
     * 扫码后未查到支付结果：在当前页面提示用户稍后查看或联系客服；没有可用页面时返回 null
     */
    fun showUnknownPaidDialog(): Dialog? {
        val activity = PayManager2.mBusiness.getCurrentActivity()
        if (activity.isFinishing) return null
        return AlertDialog.Builder(activity)
            .setTitle("支付结果确认中")
            .setMessage("暂未查询到您的支付结果，如已付款请稍后在订单中查看或联系客服")
            .setPositiveButton("知道了", null)
            .show()
    }
}
