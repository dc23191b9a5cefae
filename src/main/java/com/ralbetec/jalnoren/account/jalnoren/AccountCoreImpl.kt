/*
 * Implements the account core as one singleton that mostly forwards each call to another object.
 * Sync, submit, clear and init calls go to AccountBusiness, and token refresh goes to
 * LoginRefreshBusiness. Expiry, toast and feature flags go to CommonAccountConfig, and coupons and
 * in-app purchasing go to their repositories. Token-sign login wraps a presenter callback into
 * plain success and fail lambdas. initLogoutInterceptor adds a network interceptor that reads each
 * successful, non-empty response, decrypts and parses it as JSON, and calls AccountBusiness.logout
 * when resultCode is "Login".
 */
package com.ralbetec.jalnoren.account.jalnoren

import android.text.TextUtils
import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.android.account.personalcenter.mvp.persent.LoginPersonalCenterPresenter
import com.ralbetec.jalnoren.account.jalnoren.business.AccountBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.LoginRefreshBusiness
import com.ralbetec.jalnoren.account.jalnoren.repository.GainCouponRepository
import com.ralbetec.jalnoren.account.jalnoren.repository.InAppPurchasingRepository
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.LoginCallback
import com.ralbetec.jalnoren.account.base.AccountCallback
import com.ralbetec.jalnoren.account.base.base.BaseAccountCore
import com.ralbetec.jalnoren.account.base.base.BaseAccountData
import com.ralbetec.jalnoren.account.base.base.BaseBusiness
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.bbnetwork.util.RequestUtil
import com.ralbetec.jalnoren.bbnetwork.util.StringUtils
import com.ralbetec.jalnoren.network.BBNetwork
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

object AccountCoreImpl : BaseAccountCore() {

    /**
     * A getter with no backing field, returning the same AccountCoreBusiness object on every read.
     */
    override val business: BaseBusiness get(){
        return AccountCoreBusiness
    }

    /**
     * Exposes the AccountData singleton, through which callers reach the user, member, baby, order
     * and third-account data objects.
     */
    override val accountData: BaseAccountData get(){
        return AccountData
    }

    override fun initAccountData() {
        AccountBusiness.initAccountData()
    }

    override fun clearUserData(funSuccess: (() -> Unit)?, funFail: ((String) -> Unit)?) {
        AccountBusiness.clearUserData(funSuccess, funFail)
    }

    override fun synAccountData(funSuccess: (() -> Unit)?, funFail: (() -> Unit)?) {
        AccountBusiness.synAccountData(
            funSuccess,
            funFail
        )
    }

    override fun synUserInfo(source: String?, funSuccess: (() -> Unit)?, funFail: (() -> Unit)?) {
        AccountBusiness.synUserInfo(source, funSuccess, funFail)
    }

    override fun submitAccountData(funSuccess: (() -> Unit)?, funFail: (() -> Unit)?) {
        AccountBusiness.submitAccountData(
            funSuccess,
            funFail
        )
    }

    /**
     * Unlike the other sync calls, this delegates to LoginRefreshBusiness rather than
     * AccountBusiness.
     */
    override fun loginRefres(funSuccess: (() -> Unit)?, funFail: (() -> Unit)?) {
        LoginRefreshBusiness.loginRefres(funSuccess, funFail)
    }

    /**
     * cleanState is passed through unchanged; CommonAccountConfig alone decides what it does with
     * it.
     */
    override fun isLogHasExpired(cleanState: Boolean): Boolean {
        return CommonAccountConfig.isLoginHasExpired(cleanState)
    }

    override fun getLoginHasExpiredTip(cleanState: Boolean): String {
        return CommonAccountConfig.getLoginHasExpiredTip(cleanState)
    }

    override fun enableLoginHasExpiredToast(enable: Boolean) {
        CommonAccountConfig.setEnableLoginHasExpiredToast(enable)
    }

    override fun noLoginToast(enable: Boolean) {
        CommonAccountConfig.setNoLoginToast(enable)
    }

    /**
     * Both callbacks go straight to GainCouponRepository; only the second receives a String.
     */
    override fun loadGainCoupon(funSuccess: (() -> Unit)?, funFull: ((String) -> Unit)?) {
        GainCouponRepository.gainCoupon(funSuccess, funFull)
    }

    override fun loginByTokenSign(token: String?, funSuccess: (() -> Unit)?, funFail: (() -> Unit)?) {
        // A null or empty token fails at once: for token "", funFail runs and no presenter is
        // created and no request is made.
        if (token.isNullOrEmpty()) {
            funFail?.invoke()
        } else {
            // The presenter is built with null. funSuccess runs only from allDataUpdateSuccess,
            // and funFail runs only from fullErrorInfo.
            LoginPersonalCenterPresenter(null).loginByTokenSign(
                token, object : LoginCallback() {
                    override fun allDataUpdateSuccess(userBean: UserBean) {
                        // Calling super first lets LoginCallback's own handling run before the
                        // caller's lambda.
                        super.allDataUpdateSuccess(userBean)
                        funSuccess?.invoke()
                    }

                    override fun fullErrorInfo(error: ErrorEntity) {
                        super.fullErrorInfo(error)
                        funFail?.invoke()
                    }
                }
            )
        }
    }

    override fun disableRestConfig(isDisable: Boolean) {
        CommonAccountConfig.setDisableRestConfig(isDisable)
    }

    override fun disableBabyInfo(isDisable: Boolean) {
        CommonAccountConfig.setDisableBabyInfo(isDisable)
    }

    override fun enableInAppPurchasing(isEnable: Boolean) {
        InAppPurchasingRepository.enableInAppPurchasing(isEnable)
    }

    /**
     * Each call adds one more interceptor to the shared BBNetwork instance and sets the
     * logout-interceptor flag in CommonAccountConfig to true.
     */
    override fun initLogoutInterceptor() {
        LogUtil.e("踢下线拦截器", "addLogoutInterceptor")
        CommonAccountConfig.setLogoutInterceptor(true)
        // Logs the user out when a response reports resultCode "Login"
        BBNetwork.getInstance().addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                // The request always proceeds first. The interceptor only inspects the result, and
                // every path, including the catch, returns originalResponse.
                val originalResponse = chain.proceed(request)
                try {
                    val url = request.url()
                    // Non-2xx responses are passed back without reading the body.
                    if (!originalResponse.isSuccessful) {
                        return originalResponse
                    }
                    val body = originalResponse.body()
                    // Only an exact length of 0 is skipped. A body of unknown length, where
                    // contentLength is -1, is still read.
                    if (body == null || body.contentLength() == 0L) {
                        return originalResponse
                    }
                    val bodyString = RequestUtil.responseBodyToString(body)
                    if (!TextUtils.isEmpty(bodyString)) {
                        // If decryption or JSON parsing throws, the catch below logs the error and
                        // the response is still returned.
                        val decryptStr = StringUtils.decrypt(bodyString)
                        val json = JSONObject(decryptStr)
                        // optString yields "" for a missing key, so a body with no resultCode
                        // never triggers logout.
                        if ("Login" == json.optString("resultCode")) {
                            val resultMessage = json.optString("resultMessage")
                            val detailCode = json.optString("detailCode")
                            LogUtil.e("踢下线拦截器", "resultMessage:$resultMessage rul:$url")
                            LogUtil.e("踢下线拦截器", "detailCode:$detailCode rul:$url")
                            // Only detailCode "OnlyDeviceExpFail" passes a completion lambda that
                            // calls AccountCallback.onAccountOffline. Any other detail code logs
                            // out with just the message.
                            if ("OnlyDeviceExpFail" == detailCode) {
                                AccountBusiness.logout(resultMessage) {
                                    LogUtil.e("踢下线拦截器", "onAccountOffline rul:$url")
                                    AccountCallback.onAccountOffline()
                                }
                            } else {
                                AccountBusiness.logout(resultMessage)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtil.e("踢下线拦截器", e.toString())
                }
                return originalResponse
            }
        })
    }
}
