/*
 * Wraps the Shanyan OneKeyLoginManager singleton: initSdk configures and initializes it,
 * getPhoneInfo requests the phone information string once and caches it, getAutoLoginInfo parses
 * that cache into a OneKeyLoginInfoBean, and loginAuth turns the SDK login callback into a token
 * or a failure reason. Init, phone-info and open-auth outcomes are reported to CommonAnalytics,
 * and each failing SDK callback is described through getInnerCode.
 */
package com.ralbetec.jalnoren.account.shanyan.manager

import android.content.Context
import android.text.TextUtils

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.ralbetec.jalnoren.account.base.bean.OneKeyLoginInfoBean
import com.ralbetec.jalnoren.account.core.analysis.CommonAnalytics
import com.ralbetec.jalnoren.account.core.listener.IShanyanLoginAuthCallback
import com.ralbetec.jalnoren.account.shanyan.ShanyanLoginConfig
import com.ralbetec.jalnoren.account.shanyan.ShanyanLoginImpl
import com.ralbetec.jalnoren.base.proxy.LogUtil

import java.util.regex.Pattern

import org.json.JSONException
import org.json.JSONObject

/**
 * Description: SDK 管理类
 */
object OneKeyManager {
    const val TAG = "OneKeyManager"

    /**
     * Set before the first phone-info request and never cleared, so the SDK request runs at most
     * once for the life of this object, even when it fails.
     */
    private var isGetPhoneInfo: Boolean = false
    /**
     * Written only by the getPhoneInfo callback on a success code, so it stays null until then and
     * after a failed request.
     */
    private var mPhoneInfo: String? = null


    /**
     * 获取appId
     */
    private fun getAppId(): String {
        return "YOUR_SHANYAN_APP_ID"
    }

    /**
     * 初始化闪验SDK
     * @param context   上下文
     * @param debug     异常日志打印
     */
    fun initSdk(context: Context, debug: Boolean) {
        val appId = getAppId()
        OneKeyLoginManager.getInstance().setDebug(debug)

        OneKeyLoginManager.getInstance().getMaEnable(false)
        // 初始化SDK
        OneKeyLoginManager.getInstance().init(context, appId) { code, result ->
            LogUtil.i(TAG, "init ${if (code == ShanyanLoginConfig.INIT_SUCCESS) "success" else "fail"}: code(${code}),info(${result})")
            // Only INIT_SUCCESS (1022) counts as success; any other code is reported with the text
            // from getInnerCode.
            if (code == ShanyanLoginConfig.INIT_SUCCESS) {
                CommonAnalytics.sendInitResultEvent(true, "成功")
            } else {
                CommonAnalytics.sendInitResultEvent(false, getInnerCode(code, result))
            }
        }
    }


    /**
     * 获取手机号码信息，首次调用时异步请求，结果缓存后返回
     */
    fun getPhoneInfo(): String? {
        if (!isGetPhoneInfo) {
            isGetPhoneInfo = true
            OneKeyLoginManager.getInstance().getPhoneInfo { code, result ->
                LogUtil.i(TAG, "getPhoneInfo : code(${code})")
                // The same 1022 constant used for init marks a successful phone-info result, and
                // only then is the result cached.
                if (code == ShanyanLoginConfig.INIT_SUCCESS) {
                    mPhoneInfo = result
                    CommonAnalytics.sendGetPhoneInfoResult(true, "成功")
                } else {
                    CommonAnalytics.sendGetPhoneInfoResult(false, getInnerCode(code, result))
                }
            }
        }
        // Returns the cache as it stands now, so a call made before the callback has stored a
        // result gets null.
        return mPhoneInfo
    }

    /**
     * 获取一键登录信息
     */
    fun getAutoLoginInfo(): OneKeyLoginInfoBean? {
        try {
            val phoneInfo = getPhoneInfo()
            // An empty or not yet cached phone info is reported as a failed open-auth and yields
            // null.
            if (TextUtils.isEmpty(phoneInfo)) {
                CommonAnalytics.sendOpenAuthResult(false, "未获取到手机信息")
                return null
            }
            val autoLoginInfo = Gson().fromJson(phoneInfo, OneKeyLoginInfoBean::class.java)
            CommonAnalytics.sendOpenAuthResult(true, "成功")
            return autoLoginInfo
        } catch (e: Throwable) {
            // Parse errors are reported with their message, or with a fixed text when the message
            // is empty; either way null is returned.
            if (TextUtils.isEmpty(e.message)) {
                CommonAnalytics.sendOpenAuthResult(false, "手机信息格式异常")
            } else {
                CommonAnalytics.sendOpenAuthResult(false, e.message!!)
            }
            return null
        }
    }

    /**
     * 校验手机号码信息，单纯验证手机号码完整性  手机号码严格控制 - 非必要可不执行
     * @param phone
     */
    fun checkPhoneNumber(phone: String) {
        // Reads through ShanyanLoginImpl, which delegates back to getPhoneInfo here, so this call
        // can also start the one-time request.
        val phoneInfo = ShanyanLoginImpl.getPhoneInfo() ?: return
        if (TextUtils.isEmpty(phoneInfo)) {
            return
        }

        var autoLoginInfo: OneKeyLoginInfoBean? = null
        // Malformed phone info only prints the stack trace and leaves autoLoginInfo null, which
        // ends the check.
        try {
            autoLoginInfo = Gson().fromJson(phoneInfo, OneKeyLoginInfoBean::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        if (autoLoginInfo != null) {
            val number = autoLoginInfo.number
            val p = Pattern.compile("\\d+")
            val m = p.matcher(number)
            var prefix: String? = null
            var suffix: String? = null
            // The first digit run becomes prefix and each later run overwrites suffix, so suffix
            // ends as the last run; e.g. "138****1234" gives 138 and 1234.
            while (m.find()) {
                if (TextUtils.isEmpty(prefix)) {
                    prefix = m.group()
                } else {
                    suffix = m.group()
                }
            }

            // Needs at least two digit runs; a number with a single run leaves suffix null and
            // nothing is compared.
            if (!TextUtils.isEmpty(prefix) && !TextUtils.isEmpty(suffix)) {
                val isBegin = phone.startsWith(prefix!!)
                val isEnd = phone.endsWith(suffix!!)
            }
        }
    }

    /**
     * 一键登录主方法
     */
    fun loginAuth(callback: IShanyanLoginAuthCallback) {
        // onSuccess fires only when the code is LOGIN_AUTH_SUCCESS (1000), the result is non-empty
        // and its JSON holds a non-empty token; every other path, including a JSON error, reaches
        // onFail, so each SDK result triggers exactly one callback.
        OneKeyLoginManager.getInstance().loginAuth { code, result ->
            LogUtil.i(TAG, "authPage click: code(${code})")
            if (code == ShanyanLoginConfig.LOGIN_AUTH_SUCCESS && !TextUtils.isEmpty(result)) {
                try {
                    val token = JSONObject(result).getString("token")
                    if (!TextUtils.isEmpty(token)) {
                        callback.onSuccess(token)
                        // Returning from the lambda here skips the onFail call below.
                        return@loginAuth
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            callback.onFail(getInnerCode(code, result))
        }
    }

    /**
     * 获取返回信息
     */
    fun getInnerCode(code: Int, info: String?): String {
        // Falls back to the numeric code; e.g. code 2000 with info "{}" throws on the missing key,
        // innerCode becomes empty and "2000" is returned, while info {"innerCode":"x"} returns
        // "x".
        if (TextUtils.isEmpty(info)) {
            return code.toString()
        }
        val innerCode = try {
            val json = JSONObject(info)
            json.getString("innerCode")
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }
        return if (TextUtils.isEmpty(innerCode)) {
            code.toString()
        } else {
            innerCode
        }
    }

}
