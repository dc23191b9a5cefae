/*
 * Links the signed-in user's account with a device-vendor login and keeps a cached map from login
 * type (the mode's string form) to detail text. Login and binding first run the vendor module's
 * thirdAccountCheck, then pick a presenter request by the vendor name in the returned
 * ThirdLoginDataBean. Success callbacks edit the shared in-memory map and then write the whole map
 * back through CommonAccountConfig, so the stored copy follows the in-memory one. Most of them
 * then call onChangeThirdAccount to notify AccountCallback. synBindLoginDetailInfo replaces the
 * map with the server's copy, or clears it when nobody is logged in.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import android.app.Activity
import com.google.gson.reflect.TypeToken
import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.android.account.personalcenter.mvp.persent.LoginPersonalCenterPresenter
import com.ralbetec.android.account.personalcenter.mvp.persent.ThirdProcessPersonalCenterPresenter
import com.ralbetec.android.util.GsonUtils
import com.ralbetec.jalnoren.account.jalnoren.CommonAccountConfig
import com.ralbetec.jalnoren.account.jalnoren.data.AccountThirdAccount
import com.ralbetec.jalnoren.account.jalnoren.data.AccountUserData
import com.ralbetec.jalnoren.account.base.AccountCallback
import com.ralbetec.jalnoren.account.base.bean.ThirdLoginDataBean
import com.ralbetec.jalnoren.account.base.interfaces.IThirdAccountCheckLinstener
import com.ralbetec.jalnoren.account.base.interfaces.business.IThirdAccountBusiness
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.LoginCallback
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.ThirdProcessCallback
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.network.bean.ErrorEntity

object ThirdAccountBusiness : IThirdAccountBusiness {
    /**
     * Read once from stored config when the object is first used and copied into a mutable map so
     * entries can be added or removed in place; stays null when nothing is stored.
     */
    var thirdLoginDetailInfoMap: MutableMap<String, String>? = CommonAccountConfig.getThirdLoginDetailInfo()?.toMutableMap()
    /**
     * Order matters: availability is checked before login state, so an unavailable module leaves
     * the cache untouched, while a logged-out user has both the memory and stored copies cleared.
     * funSynEnd gets true only after the server reply has been stored.
     */
    override fun synBindLoginDetailInfo(funSynEnd: ((Boolean) -> Unit)?) {
        if (!AccountThirdAccount.isAvailable()) {
            funSynEnd?.invoke(false)
            return
        }
        if (!AccountUserData.isLogin) {
            thirdLoginDetailInfoMap = null
            CommonAccountConfig.setThirdLoginDetailInfo(null)
            funSynEnd?.invoke(false)
            return
        }

        ThirdProcessPersonalCenterPresenter(null).getBindLoginDetailInfo(object : ThirdProcessCallback() {
            override fun getBindLoginDetailInfoSuccess(infos: MutableMap<String, String>?) {
                super.getBindLoginDetailInfoSuccess(infos)
                // The server result replaces the whole map, including a null result, and that
                // value is persisted as is.
                thirdLoginDetailInfoMap = infos
                CommonAccountConfig.setThirdLoginDetailInfo(thirdLoginDetailInfoMap)
                onChangeThirdAccount()
                funSynEnd?.invoke(true)
            }

            override fun fullErrorInfo(error: ErrorEntity) {
                super.fullErrorInfo(error)
                funSynEnd?.invoke(false)
            }
        })
    }

    /**
     * Vendor authorization runs first and its data feeds the data overload below. If
     * getThirdAccountModule returns null, no request starts and neither funSuccess nor funFail is
     * invoked.
     */
    override fun bindThirdAccount(activity: Activity, funSuccess: () -> Unit, funFail: (String) -> Unit) {
        AccountThirdAccount.getThirdAccountModule()?.thirdAccountCheck(activity, object : IThirdAccountCheckLinstener {
            override fun onSuccess(data: ThirdLoginDataBean) {
                bindThirdAccount(data, funSuccess, funFail)
            }

            override fun onFail(errMsg: String) {
                funFail.invoke(errMsg)
            }
        })
    }

    override fun unBindThirdAccount(activity: Activity, funSuccess: () -> Unit, funFail: (String) -> Unit) {
        // The entry removed is keyed by the current login type mode's toString(), e.g. a mode of 3
        // removes key "3". If the map is null, nothing is removed and null is persisted again.
        ThirdProcessPersonalCenterPresenter(null).removeBindLogin(AccountThirdAccount.getThirdLoginTypeMode(), object : ThirdProcessCallback() {
            override fun removeBindLoginSuccess(oAuthProvider: Int) {
                super.removeBindLoginSuccess(oAuthProvider)
                thirdLoginDetailInfoMap?.remove(AccountThirdAccount.getThirdLoginTypeMode().toString())
                CommonAccountConfig.setThirdLoginDetailInfo(thirdLoginDetailInfoMap)
                onChangeThirdAccount()
                funSuccess.invoke()
            }

            override fun fullErrorInfo(error: ErrorEntity) {
                super.fullErrorInfo(error)
                funFail.invoke(error.errMsg)
            }
        })
    }

    /**
     * 第三方登录
     */
    fun thirdLogin(activity: Activity, funSuccess: () -> Unit, funFail: (String) -> Unit, funBindingAccount: (String) -> Unit) {
        // As with binding, a null vendor module means no callback ever fires.
        AccountThirdAccount.getThirdAccountModule()?.thirdAccountCheck(activity, object : IThirdAccountCheckLinstener {
            override fun onSuccess(data: ThirdLoginDataBean) {
                val loginCallBack = object : LoginCallback() {
                    //登录成功
                    override fun allDataUpdateSuccess(userBean: UserBean) {
                        super.allDataUpdateSuccess(userBean)
                        // Creates a map when none is cached yet and marks the current login type
                        // as present with an empty-string value. The stored copy is refreshed, but
                        // no change notification is sent from this path.
                        var detailInfoMap = thirdLoginDetailInfoMap
                        if (detailInfoMap == null) {
                            detailInfoMap = mutableMapOf()
                        }
                        detailInfoMap[AccountThirdAccount.getThirdLoginTypeMode().toString()] = ""
                        thirdLoginDetailInfoMap = detailInfoMap
                        CommonAccountConfig.setThirdLoginDetailInfo(thirdLoginDetailInfoMap)
                        funSuccess.invoke()
                    }

                    //登陆失败
                    override fun fullErrorInfo(error: ErrorEntity) {
                        super.fullErrorInfo(error)
                        LogUtil.e("thirdLogin", "thirdLogin fullErrorInfo")
                        funFail.invoke(error.errMsg)
                    }

                    //绑定手机号
                    override fun needBindPhone(message: String?) {
                        super.needBindPhone(message)
                        // Stays empty if parsing throws. If the JSON parses but has no userCode
                        // key, the lookup gives null and toString() turns it into the text "null",
                        // which is what funBindingAccount receives.
                        var userCode = ""
                        try {
                            val type = object : TypeToken<Map<String, String>>() {}.type
                            userCode = (GsonUtils.fromJson<Map<String, String>>(message, type)["userCode"]).toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        funBindingAccount.invoke(userCode)
                    }
                }

                // The vendor name must match one of these five strings exactly. Any other value,
                // e.g. "Oppo", sends no request, so loginCallBack and all three caller callbacks
                // stay silent.
                when (data.third) {
                    "Honor" -> {
                        LoginPersonalCenterPresenter(null).loginHonor(data.userCode, data.honorEmail, data.honorAvatar, data.access_token, data.union_id, loginCallBack)
                    }
                    "XiaoMi" -> {
                        LoginPersonalCenterPresenter(null).loginMi(data.union_id, data.access_token, data.nickname, data.avatar, loginCallBack)
                    }
                    "HuaWei" -> {
                        LoginPersonalCenterPresenter(null).loginHsm(data.open_id, data.nickname, data.avatar, data.access_token, data.union_id, loginCallBack)

                    }
                    "Lenovo" -> {
                        LoginPersonalCenterPresenter(null).loginLenovo(data.userCode, loginCallBack)
                    }
                    "Vivo" -> {
                        LoginPersonalCenterPresenter(null).loginVivo(data.access_token, data.userCode, data.nickname, loginCallBack)
                    }
                }
            }

            override fun onFail(errMsg: String) {
                // The vendor's own errMsg is discarded and a fixed message is passed on instead.
                funFail.invoke("授权失败")
            }
        })
    }

    /**
     * 第三方帐号绑定
     */
    fun bindThirdAccount(data: ThirdLoginDataBean, funSuccess: () -> Unit, funFail: (String) -> Unit) {
        // On success this updates the cache the same way as a successful login, then also calls
        // onChangeThirdAccount before funSuccess.
        val thirdProcessCallback = object : ThirdProcessCallback() {
            override fun bindLoginByThirdSuccess(oAuthProvider: Int, disPlayName: String?) {
                super.bindLoginByThirdSuccess(oAuthProvider, disPlayName)
                LogUtil.e("bindThirdAccount", "bindLoginByThirdSuccess1")
                var detailInfoMap = thirdLoginDetailInfoMap
                if (detailInfoMap == null) {
                    detailInfoMap = mutableMapOf()
                }
                detailInfoMap[AccountThirdAccount.getThirdLoginTypeMode().toString()] = ""
                thirdLoginDetailInfoMap = detailInfoMap
                CommonAccountConfig.setThirdLoginDetailInfo(thirdLoginDetailInfoMap)
                onChangeThirdAccount()
                funSuccess.invoke()
                LogUtil.e("bindThirdAccount", "bindLoginByThirdSuccess2")
            }

            // funFail runs before the log line, so the log entry comes after the caller has
            // already reacted.
            override fun fullErrorInfo(error: ErrorEntity) {
                super.fullErrorInfo(error)
                funFail.invoke(error.errMsg)
                LogUtil.e("bindThirdAccount", "fullErrorInfo " + error.errMsg)
            }
        }

        // Same exact-name dispatch as in thirdLogin. An unmatched vendor name starts no bind
        // request and invokes neither callback.
        when (data.third) {
            "Honor" -> {
                ThirdProcessPersonalCenterPresenter(null).bindOpenLoginHonor(data.userCode, data.honorEmail, data.honorAvatar, data.access_token, data.union_id, thirdProcessCallback)
            }
            "XiaoMi" -> {
                ThirdProcessPersonalCenterPresenter(null).bindOpenLoginMi(data.union_id, data.access_token, data.nickname, data.avatar, thirdProcessCallback)
            }
            "HuaWei" -> {
                ThirdProcessPersonalCenterPresenter(null).bindLoginByHms(data.open_id, data.nickname, data.avatar, data.access_token, data.union_id, thirdProcessCallback)
            }
            "Lenovo" -> {
                ThirdProcessPersonalCenterPresenter(null).bindOpenLoginLenovo(data.userCode, thirdProcessCallback)
            }
            "Vivo" -> {
                ThirdProcessPersonalCenterPresenter(null).bindOpenLoginVivo(data.access_token, data.userCode, data.nickname, thirdProcessCallback)
            }
        }
    }

    /**
     * 解除第三方绑定
     */
    fun unBindThirdAccount(data: ThirdLoginDataBean, funSuccess: () -> Unit, funFail: (String) -> Unit) {
        // Removes the binding for the current login type mode without reading data. Unlike the
        // Activity overload, it leaves the cached map and stored config unchanged and sends no
        // change notification.
        ThirdProcessPersonalCenterPresenter(null).removeBindLogin(AccountThirdAccount.getThirdLoginTypeMode(), object : ThirdProcessCallback() {
            override fun removeBindLoginSuccess(oAuthProvider: Int) {
                super.removeBindLoginSuccess(oAuthProvider)
                funSuccess.invoke()
            }

            override fun fullErrorInfo(error: ErrorEntity) {
                super.fullErrorInfo(error)
                funFail.invoke(error.errMsg)
            }
        })

    }

    /**
     * Forwards to AccountCallback. Callers invoke it only after the cached map has been updated
     * and persisted, so listeners see the new state.
     */
    fun onChangeThirdAccount() {
        AccountCallback.onChangeThirdAccount()
    }
}
