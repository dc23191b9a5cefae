/*
 * Implements the in-app purchasing repository by fetching member goods through UserEquityPresenter
 * and caching them in two places. The raw InAppGoodsInfo list goes to SpUtil as JSON, and the
 * mapped InAppOrderBean list goes to InAppPurchasingRepository. updateVipGoodsList fetches only
 * for a logged-in user and otherwise clears both caches. getInAppGoodsInfoList reads the JSON
 * back, but only while the user is logged in.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository

import android.annotation.SuppressLint
import com.google.gson.reflect.TypeToken
import com.ralbetec.android.account.base.bean.InAppGoodsInfo
import com.ralbetec.android.account.base.interfaces.callback.IGetInAppGoodsCallback
import com.ralbetec.android.account.personalcenter.mvp.persent.UserEquityPresenter
import com.ralbetec.jalnoren.account.jalnoren.data.AccountUserData
import com.ralbetec.jalnoren.account.base.bean.InAppOrderBean
import com.ralbetec.jalnoren.account.core.utils.SpUtil
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.network.bean.ErrorEntity

object ZTInAppPurchaseRepository : InAppPurchasingRepository.IInAppPurchasingRepository {
    /**
     * 更新会员商品
     */
    override fun updateVipGoodsList(funUpdateEd: ((result: Boolean) -> Unit)?) {
        // When logged out, both caches are cleared and the caller still receives true, since an
        // empty list is the expected state there.
        if (AccountUserData.isLogin) {
            loadVipGoodsList({
                funUpdateEd?.invoke(true)
            }, {
                funUpdateEd?.invoke(false)
            })
        } else {
            saveInAppGoodsInfoList(null)
            InAppPurchasingRepository.saveVipGoodsList(null)
            funUpdateEd?.invoke(true)
        }
    }

    /**
     * 获取会员商品
     */
    @SuppressLint("CheckResult")
    override fun loadVipGoodsList(funSuccess: ((list: List<InAppOrderBean>) -> Unit)?, funFail: (() -> Unit)?) {
        // Of the presenter callbacks, only onGetInAppGoodsSuccess and fullErrorInfo do anything;
        // the rest are empty. fail() is a no-op, so funFail runs only from fullErrorInfo.
        val userEquityPresenter = UserEquityPresenter(null)
        userEquityPresenter.getInAppGoods(object : IGetInAppGoodsCallback {
            override fun showLoadingDialog() {
            }

            override fun hideLoadingDialog() {
            }

            override fun onAfter() {
            }

            override fun reLogin() {
            }

            override fun onGetInAppGoodsSuccess(inAppGoodsInfoList: MutableList<InAppGoodsInfo>?) {
                val inAppGoodsList = ArrayList<InAppOrderBean>()
                // A null inAppGoodsInfoList produces an empty mapped list and takes the clearing
                // branch below. Each mapped bean copies the goods name, product ID and module ID
                // list.
                inAppGoodsInfoList?.forEach {
                    inAppGoodsList.add(
                        InAppOrderBean(
                            it.goodsName,
                            it.inAppProductID,
                            "",
                            it.moduleIDList
                        )
                    )
                }

                // An empty result clears both caches instead of storing an empty list. funSuccess
                // is still called, with the empty list.
                if (inAppGoodsList.isEmpty()) {
                    saveInAppGoodsInfoList(null)
                    InAppPurchasingRepository.saveVipGoodsList(null)
                } else {
                    saveInAppGoodsInfoList(inAppGoodsInfoList)
                    InAppPurchasingRepository.saveVipGoodsList(inAppGoodsList)
                }
                funSuccess?.invoke(inAppGoodsList)
            }

            override fun fail(error: ErrorEntity?) {
            }

            override fun fullErrorInfo(error: ErrorEntity?) {
                // On error both caches are cleared before funFail runs, so stale goods from an
                // earlier fetch are not kept.
                saveInAppGoodsInfoList(null)
                InAppPurchasingRepository.saveVipGoodsList(null)
                funFail?.invoke()
            }

            override fun showToast(msg: String?) {
            }

            override fun needSmsCodeCheckLogin() {
            }
        })
    }

    fun saveInAppGoodsInfoList(inAppGoodsInfoList: MutableList<InAppGoodsInfo>?) {
        // Null and empty lists are both stored as an empty string. getInAppGoodsInfoList treats
        // that as "no data" through isNullOrEmpty.
        if (inAppGoodsInfoList == null || inAppGoodsInfoList.size == 0) {
            SpUtil.getInstance().putString("IN_APP_GOODS_INFO_LIST", "", true)
        } else {
            SpUtil.getInstance().putString(
                "IN_APP_GOODS_INFO_LIST",
                JsonUtil.toJson(inAppGoodsInfoList), true
            )
        }
    }

    fun getInAppGoodsInfoList(): MutableList<InAppGoodsInfo>? {
        val json = SpUtil.getInstance().getString("IN_APP_GOODS_INFO_LIST", "", true)
        if (json.isNullOrEmpty()) return null
        // For a logged-out user this returns null even if JSON is cached. As a side effect it also
        // clears the vip goods list.
        if (!AccountUserData.isLogin) {
            InAppPurchasingRepository.saveVipGoodsList(null)
            return null
        }
        // The TypeToken keeps the generic list type that erasure would otherwise drop, so the JSON
        // is read back as a list of InAppGoodsInfo.
        val typeOfT = object : TypeToken<MutableList<InAppGoodsInfo?>?>() {}.type
        return JsonUtil.fromJson(json, typeOfT)
    }
}
