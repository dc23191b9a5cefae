/*
 * Keeps account-module settings in two ways: six boolean flags live only in this object's fields,
 * so they return to their defaults each time the process starts, while the login-expired tip, the
 * in-app purchasing switch and third-party login details are written through SpUtil under the
 * constant keys. The expired state has no flag of its own: it is a non-empty tip string under
 * LOGIN_HAS_EXPIRED_TIP_KEY, so the setters write a tip and the readers test whether it is empty.
 */
package com.ralbetec.jalnoren.account.jalnoren

import com.google.gson.reflect.TypeToken
import com.ralbetec.android.util.GsonUtils
import com.ralbetec.jalnoren.account.core.utils.SpUtil

/**
 * 公共模块的一些配置
 */
object CommonAccountConfig {

    /**
     * These flags are held in memory only, so a setter must run again after each process start for
     * a non-default value to apply.
     */
    private var writeSDCard = false
    private var isDisableRestConfig = false
    private var isLogoutInterceptor = false
    private var isDisableBabyInfo = false
    private var isNoLoginToast = false
    /**
     * This is the only in-memory flag that defaults to true.
     */
    private var isEnableLoginHasExpiredToast = true

    fun getWriteSDCard() = writeSDCard

    fun setWriteSDCard(writeSDCard: Boolean) {
        this.writeSDCard = writeSDCard
    }

    fun isDisableRestConfig() = isDisableRestConfig

    fun setDisableRestConfig(disableRestConfig: Boolean) {
        isDisableRestConfig = disableRestConfig
    }

    fun isDisableBabyInfo() = isDisableBabyInfo

    fun setDisableBabyInfo(disableBabyInfo: Boolean) {
        isDisableBabyInfo = disableBabyInfo
    }


    fun isEnableLoginHasExpiredToast() = isEnableLoginHasExpiredToast

    fun setEnableLoginHasExpiredToast(enableLoginHasExpiredToast: Boolean) {
        isEnableLoginHasExpiredToast = enableLoginHasExpiredToast
    }


    fun isNoLoginToast() = isNoLoginToast

    fun setNoLoginToast(noLoginToast: Boolean) {
        isNoLoginToast = noLoginToast
    }

    fun isLogoutInterceptor() = isLogoutInterceptor

    fun setLogoutInterceptor(logoutInterceptor: Boolean) {
        isLogoutInterceptor = logoutInterceptor
    }


    const val LOGIN_HAS_EXPIRED_TIP_KEY = "LOGIN_HAS_EXPIRED_TIP_KEY"
    const val DEFAULT_TIP = "当前设备的登录状态已过期，如有需要请重新登录"

    /**
     * Passing true stores DEFAULT_TIP and passing false stores an empty string, which
     * isLoginHasExpired reads as not expired.
     */
    fun setLoginHasExpired(expired: Boolean) {
        if (expired) {
            SpUtil.getInstance().putString(LOGIN_HAS_EXPIRED_TIP_KEY, DEFAULT_TIP)
        } else {
            SpUtil.getInstance().putString(LOGIN_HAS_EXPIRED_TIP_KEY, "")
        }
    }

    /**
     * Stores a caller-supplied message in place of DEFAULT_TIP, and storing an empty tip clears
     * the expired state.
     */
    fun setLoginHasExpiredTip(tip: String?) {
        SpUtil.getInstance().putString(LOGIN_HAS_EXPIRED_TIP_KEY, tip)
    }

    /**
     * With clean = true the state is consumed: after setLoginHasExpired(true), the first call
     * returns true and empties the key, so a second call returns false.
     */
    fun isLoginHasExpired(clean: Boolean): Boolean {
        return !getLoginHasExpiredTip(clean).isNullOrEmpty()
    }

    fun getLoginHasExpiredTip(clean: Boolean): String {
        val tip = SpUtil.getInstance().getString(LOGIN_HAS_EXPIRED_TIP_KEY, "")
        // The key is cleared only when something was stored, so reading an already empty key
        // writes nothing.
        if (!tip.isNullOrEmpty() && clean) {
            setLoginHasExpiredTip("")
        }
        return tip!!
    }


    const val ENABLE_IN_APP_PURCHASING = "ENABLE_IN_APP_PURCHASING"

    fun isEnableInAppPurchasing(): Boolean =
        SpUtil.getInstance().getBoolean(ENABLE_IN_APP_PURCHASING, false)

    fun setEnableInAppPurchasing(enable: Boolean) {
        SpUtil.getInstance().putBoolean(ENABLE_IN_APP_PURCHASING, enable)
    }


    const val THIRD_LOGIN_DETAIL_INFO = "THIRD_LOGIN_DETAIL_INFO"
    /**
     * Reads the JSON written by setThirdLoginDetailInfo back into a map, and any exception thrown
     * while parsing yields null instead of propagating.
     */
    fun getThirdLoginDetailInfo(): Map<String, String>? {
        val value = SpUtil.getInstance().getString(THIRD_LOGIN_DETAIL_INFO, "")
        return try {
            GsonUtils.fromJson<Map<String, String>>(
                value,
                object :
                    TypeToken<Map<String, String>>() {}.type
            )
        } catch (e: Exception) {
            null
        }
    }

    fun setThirdLoginDetailInfo(data: Map<String, String>?) {
        // Null and empty maps are both stored as an empty string, so a reader cannot tell them
        // apart.
        if (data.isNullOrEmpty())
            SpUtil.getInstance().putString(THIRD_LOGIN_DETAIL_INFO, "")
        else
            SpUtil.getInstance().putString(THIRD_LOGIN_DETAIL_INFO, GsonUtils.toJson(data))
    }
}
