package com.ralbetec.jalnoren.account.jalnoren.repository.callback

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ISmsCodeCallBack
import com.ralbetec.jalnoren.account.jalnoren.manager.LogManager

open class SmsCodeCallback : CommonCallback(), ISmsCodeCallBack {
    override fun sendSmsCodeSuccess(content: String?) {
        LogManager.logCallback("sendSmsCodeSuccess content:$content")
    }

    override fun smsCheckPass() {
        LogManager.logCallback("smsCheckPass")
    }
}
