/*
 * Helpers that decide which pay channels can be offered and write debug logs under one tag; they
 * read the application and business from PayManager2, so the module must be set up before they are
 * called.
 */
package com.ralbetec.jalnoren.business.pay.utils

import android.content.Intent
import android.net.Uri
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.ralbetec.jalnoren.business.pay.activity.StringConcatHelper
import com.ralbetec.jalnoren.business.pay.manager.PayManager2
import com.ralbetec.jalnoren.pay.internal.ApkUtil

/**
 * Alipay counts as available if its package is found, or else if some activity can handle the
 * alipays scheme; any exception in either check yields false.
 */
fun isAliPayInstalled():Boolean{
    try {
        logDebug("isAliPayInstalled")
        val installed = ApkUtil.isInstalled(
            PayManager2.mApplication.applicationContext, "com.eg.android.AlipayGphone"
        )
        logDebug("ApkUtil.isInstalled$installed")
        if(!installed){
            val uri = Uri.parse("alipays://platformapi/startApp")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            val componentName =
                intent.resolveActivity(PayManager2.mApplication.applicationContext.packageManager)
            logDebug("componentName$componentName")
            return componentName!=null
        }
        logDebug("ApkUtil.isInstalled=true")
        return true
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}
/**
 * The remote WeChat switch is read only when the business asks for it, with false as the fallback
 * argument; otherwise WeChat Pay is treated as on.
 */
fun isWeChatPaySwitchOn():Boolean{
    // 微信开关
    if (PayManager2.mBusiness.needReadWeChatSwitch()) {
        // 微信开关
        val needSwitchWeChatPay = ConfigManager.getInstance()
            .getConfig("matrix_Pay_WX_Switch", "enable", false)
        logDebug("needSwitchWeChatPay$needSwitchWeChatPay")
        return needSwitchWeChatPay
    }
    return true
}
/**
 * Only writes in debug builds.
 */
fun logDebug(msg: String) {
    if (BBHelper.isDebug()) {
        LogUtil.d("bb_pay_business_tag", StringConcatHelper.concat("", msg))
    }
}
