package com.ralbetec.jalnoren.business.pay.utils

import com.ralbetec.jalnoren.business.pay.manager.PayManager2
import com.ralbetec.jalnoren.pay.internal.ApkUtil

/**
 * 支付 App 是否安装（微信、支付宝）
 */
object AppInstallUtil {

    fun isWechatInstalled(): Boolean =
        ApkUtil.isInstalled(PayManager2.mApplication.applicationContext, "com.tencent.mm")

    fun isAliPayInstalled(): Boolean = com.ralbetec.jalnoren.business.pay.utils.isAliPayInstalled()
}
