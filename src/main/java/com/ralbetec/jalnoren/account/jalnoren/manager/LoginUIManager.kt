/*
 * Each handler records a login or agreement-dialog analytics event through
 * AccountManager.sharjahAnalysis, then forwards the same arguments to the same-named
 * AccountCallback method, so the analytics call always runs before listeners are notified. Every
 * event carries a "loginMethod" entry built by AccountThirdAccount.getLoginMethodTag from the
 * integer method. Login-dialog events also pass the source string as a one-element array, while
 * agreement-dialog events send only the map. The object holds no state of its own; only
 * onLoginSuccess writes shared state, in AccountUserData.
 */
package com.ralbetec.jalnoren.account.jalnoren.manager

import com.ralbetec.jalnoren.account.jalnoren.data.AccountThirdAccount
import com.ralbetec.jalnoren.account.jalnoren.data.AccountUserData
import com.ralbetec.jalnoren.account.base.AccountCallback
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.base.bean.LoginAnalyticsBean

object LoginUIManager {
    fun onLoginDialogExposure(source: LoginAnalyticsBean?, loginMethod: Int) {
        // A null bean or a null source both become an empty string, so the argument array always
        // has exactly one element.
        AccountManager.sharjahAnalysis.recordEvent(
            "登录弹窗曝光",
            arrayOf(source?.source ?: ""),
            mapOf<String, String>(
                Pair("loginMethod", AccountThirdAccount.getLoginMethodTag(loginMethod))
            )
        )
        // Runs after recordEvent returns, so a listener here sees the event already handed to
        // analytics.
        AccountCallback.onLoginDialogExposure(source, loginMethod)
    }

    fun onLoginMethodSwitch(source: LoginAnalyticsBean?, loginMethod: Int) {
        AccountManager.sharjahAnalysis.recordEvent(
            "登录弹窗内登录方式点击",
            arrayOf(source?.source ?: ""),
            mapOf<String, String>(
                Pair("loginMethod", AccountThirdAccount.getLoginMethodTag(loginMethod))
            )
        )
        AccountCallback.onLoginMethodSwitch(source, loginMethod)
    }

    fun onLoginSuccess(source: LoginAnalyticsBean?, loginMethod: Int) {
        // Stored before recording and before the callback, so anything reading
        // AccountUserData.mLoginMethod during onLoginSuccess already sees the method just used.
        AccountUserData.mLoginMethod = loginMethod
        AccountManager.sharjahAnalysis.recordEvent(
            "登录成功",
            arrayOf(source?.source?: ""),
            mapOf<String, String>(
                Pair("loginMethod", AccountThirdAccount.getLoginMethodTag(loginMethod))
            )
        )
        AccountCallback.onLoginSuccess(source, loginMethod)
    }

    fun onLoginFail(source: LoginAnalyticsBean?, loginMethod: Int, message: String?) {
        // A mutable map is used so "error" is added only when message is non-null; a null message
        // yields a map with just "loginMethod", while the callback still receives the null.
        AccountManager.sharjahAnalysis.recordEvent(
            "登录失败",
            arrayOf(source?.source ?: ""),
            mutableMapOf<String, String>(
                Pair("loginMethod", AccountThirdAccount.getLoginMethodTag(loginMethod))
            ).apply { message?.let { put("error", it) } }
        )
        AccountCallback.onLoginFail(source, loginMethod, message)
    }

    fun onLoginCancel(source: LoginAnalyticsBean?, loginMethod: Int) {
        AccountManager.sharjahAnalysis.recordEvent(
            "取消登录",
            arrayOf(source?.source?: ""),
            mapOf<String, String>(
                Pair("loginMethod", AccountThirdAccount.getLoginMethodTag(loginMethod))
            )
        )
        AccountCallback.onLoginCancel(source, loginMethod)
    }

    fun onAgreementDialogExposure(source: LoginAnalyticsBean?, loginMethod: Int) {
        // Agreement events use the recordEvent overload without the source array, yet the source
        // is still forwarded to the callback.
        AccountManager.sharjahAnalysis.recordEvent(
            "协议同意弹窗曝光",
            mapOf<String, String>(
                Pair("loginMethod", AccountThirdAccount.getLoginMethodTag(loginMethod))
            )
        )
        AccountCallback.onAgreementDialogExposure(source, loginMethod)
    }

    fun onAgreementDialogClick(source: LoginAnalyticsBean?, loginMethod: Int) {
        AccountManager.sharjahAnalysis.recordEvent(
            "协议同意弹窗点击",
            mapOf<String, String>(
                Pair("loginMethod", AccountThirdAccount.getLoginMethodTag(loginMethod))
            )
        )
        AccountCallback.onAgreementDialogClick(source, loginMethod)
    }

    fun onAgreementDialogCancel(source: LoginAnalyticsBean?, loginMethod: Int) {
        AccountManager.sharjahAnalysis.recordEvent(
            "协议同意弹窗取消",
            mapOf<String, String>(
                Pair("loginMethod", AccountThirdAccount.getLoginMethodTag(loginMethod))
            )
        )
        AccountCallback.onAgreementDialogCancel(source, loginMethod)
    }
}
