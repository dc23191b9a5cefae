/*
 * Keeps one selectable purchasing backend and the VIP goods list, cached as JSON under the
 * VIP_GOODS_LIST key. One of the use methods must run first; until then updates report true and
 * loads fail. updateVipGoodsList asks the backend to refresh and tracks isLoading and isRequested,
 * so later calls can tell whether a refresh is running or has succeeded. Saving writes the list
 * and fires AccountCallback.onChangeInAppOrder, and reading drops the cache when no user is logged
 * in.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository

import com.google.gson.reflect.TypeToken
import com.ralbetec.jalnoren.account.jalnoren.CommonAccountConfig
import com.ralbetec.jalnoren.account.jalnoren.data.AccountUserData
import com.ralbetec.jalnoren.account.base.AccountCallback
import com.ralbetec.jalnoren.account.base.bean.InAppOrderBean
import com.ralbetec.jalnoren.account.core.utils.SpUtil
import com.ralbetec.jalnoren.base.proxy.JsonUtil

object InAppPurchasingRepository {
    var repository: IInAppPurchasingRepository? = null
    var isRequested = false
    var isLoading = false
    /**
     * Set by enableInAppPurchasing after it starts its own refresh, so the next updateVipGoodsList
     * call is dropped if that refresh is still running or has succeeded.
     */
    var isIgnoreOneReques = false

    fun useBBAppPurchasing() {
        repository = BBInAppPurchasingRepository
    }

    fun useZTAppPurchasing() {
        repository = ZTInAppPurchaseRepository
    }
    fun enableInAppPurchasing(isEnable: Boolean) {
        // Returns early when the setting is unchanged, so repeated calls never start extra
        // refreshes.
        if (isEnable == CommonAccountConfig.isEnableInAppPurchasing()) {
            return
        }
        CommonAccountConfig.setEnableInAppPurchasing(isEnable)
        if (AccountUserData.isLogin && !isLoading && !isRequested) {
            updateVipGoodsList()
            isIgnoreOneReques = true
        }
    }

    fun updateVipGoodsList(funUpdateEd: ((Boolean) -> Unit)? = null) {
        if (isIgnoreOneReques) {
            isIgnoreOneReques = false
            if (isLoading || isRequested) {
                funUpdateEd?.invoke(false)
                return
            }
        }
        if (!CommonAccountConfig.isEnableInAppPurchasing()) {
            // Disabled purchasing counts as a successful update, with no backend call.
            funUpdateEd?.invoke(true)
            return
        }
        if (repository != null) {
            isLoading = true
            repository?.updateVipGoodsList { isSuccess ->
                isLoading = false
                // A failed refresh leaves isRequested false, so a later call can retry.
                isRequested = isSuccess
                funUpdateEd?.invoke(isSuccess)
            }
        } else {
            funUpdateEd?.invoke(true)
        }
    }

    fun loadVipGoodsList(
        funSuccess: ((vipGoodsList: List<InAppOrderBean>) -> Unit)? = null,
        funFail: (() -> Unit)? = null
    ) {
        if (repository != null) {
            repository?.loadVipGoodsList(funSuccess, funFail)
        } else {
            funFail?.invoke()
        }
    }

    fun saveVipGoodsList(list: List<InAppOrderBean>?) {
        if (list?.isNotEmpty() == true) {
            SpUtil.getInstance().putString("VIP_GOODS_LIST", JsonUtil.toJson(list), true)
        } else {
            // Null or empty input stores an empty string, which getVipGoodsList reads back as
            // null.
            SpUtil.getInstance().putString("VIP_GOODS_LIST", "", true)
        }
        AccountCallback.onChangeInAppOrder()
    }

    interface IInAppPurchasingRepository {
        fun loadVipGoodsList(
            funSuccess: ((vipGoodsList: List<InAppOrderBean>) -> Unit)? = null,
            funFail: (() -> Unit)? = null
        )

        fun updateVipGoodsList(
            funUpdateEd: ((Boolean) -> Unit)? = null
        )
    }

    fun getVipGoodsList(): List<InAppOrderBean>? {
        val json = SpUtil.getInstance().getString("VIP_GOODS_LIST", "", true)
        if (json.isNullOrEmpty()) {
            return null
        }
        //未登录不能私藏会员订单
        if (!AccountUserData.isLogin) {
            // Clearing the list also fires the change callback through saveVipGoodsList.
            saveVipGoodsList(null)
            return null
        }
        return JsonUtil.fromJson(json, object : TypeToken<List<InAppOrderBean>>() {}.type)
    }
}
