/*
 * Logs the results of third-party login binding operations, such as fetching bind info and binding
 * or unbinding by provider id. Null collections are logged as an empty value instead of being
 * passed to JsonUtil. fullErrorInfo is overridden to log only, so errors here skip the base
 * class's logout on a login error.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.callback

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IThirdProcessCallBack
import com.ralbetec.jalnoren.account.jalnoren.manager.LogManager
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.network.bean.ErrorEntity

open class ThirdProcessCallback:CommonCallback(), IThirdProcessCallBack {
    override fun getBindLoginDetailInfoSuccess(infos: MutableMap<String, String>?) {
        // A null map gives an empty suffix in the log line rather than going through JsonUtil.
        val infosJson: String = if (infos != null) JsonUtil.toJson(infos) else ""
        LogManager.logCallback("getBindLoginDetailInfoSuccess infos:$infosJson")
    }

    override fun getBindLoginInfoSuccess(infos: List<Int>?) {
        val infosJson: String = if (infos != null) JsonUtil.toJson(infos) else ""
        LogManager.logCallback("removeBindLoginSuccess infos:$infosJson")
    }

    override fun removeBindLoginSuccess(oAuthProvider: Int) {
        LogManager.logCallback("removeBindLoginSuccess oAuthProvider:$oAuthProvider")
    }

    override fun bindLoginByThirdSuccess(oAuthProvider: Int, disPlayName: String?) {
        LogManager.logCallback("bindLoginByThirdSuccess oAuthProvider:$oAuthProvider disPlayName:$disPlayName")
    }

    /**
     * Does not call super, so a "Login" errType does not log the user out from this callback.
     */
    override fun fullErrorInfo(error: ErrorEntity) {
        LogManager.logCallback("fullErrorInfo ${JsonUtil.toJson(error)}")
    }
}
