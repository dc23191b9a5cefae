/*
 * Implements IShanyanLoginModule as a stateless singleton that forwards phone-info lookup, parsed
 * auto-login info and login authorization straight to OneKeyManager, which holds the cached phone
 * info and makes the SDK calls.
 */
package com.ralbetec.jalnoren.account.shanyan

import android.content.Context

import com.ralbetec.jalnoren.account.base.bean.OneKeyLoginInfoBean
import com.ralbetec.jalnoren.account.core.interfaces.IShanyanLoginListener
import com.ralbetec.jalnoren.account.core.interfaces.IShanyanLoginModule
import com.ralbetec.jalnoren.account.core.listener.IShanyanLoginAuthCallback
import com.ralbetec.jalnoren.account.shanyan.manager.OneKeyManager

/**
 * Description: 闪验功能实现
 */
object ShanyanLoginImpl : IShanyanLoginModule {

    override fun getPhoneInfo(): String? {
        return OneKeyManager.getPhoneInfo()
    }

    /**
     * Null while the phone info is not cached yet, or when it cannot be parsed.
     */
    override fun getAutoLoginInfo(): OneKeyLoginInfoBean? {
        return OneKeyManager.getAutoLoginInfo()
    }

    override fun checkPhoneNumber(phone: String) {
    }

    override fun autoLogin(context: Context, type: Int, isBind: Boolean, linstener: IShanyanLoginListener) {
    }

    override fun loginAuth(callback: IShanyanLoginAuthCallback) {
        OneKeyManager.loginAuth(callback)
    }

}
