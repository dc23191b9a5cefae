/*
 * Loads the VIP goods list from PurchasingService on an IO thread and delivers the result on the
 * Android main thread. The list is stored in InAppPurchasingRepository. After each load, the
 * stored list is either the latest accepted response data or null. updateVipGoodsList wraps
 * loadVipGoodsList behind a login check. Callers get either a single Boolean, or separate success
 * and failure callbacks.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository

import com.ralbetec.jalnoren.account.jalnoren.data.AccountUserData
import com.ralbetec.jalnoren.account.jalnoren.repository.request.PurchasingService
import com.ralbetec.jalnoren.account.base.bean.InAppOrderBean
import com.ralbetec.jalnoren.bbnetwork.BBListResponse
import com.ralbetec.jalnoren.bbnetwork.BBResponseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

object BBInAppPurchasingRepository : InAppPurchasingRepository.IInAppPurchasingRepository {

    /**
     * The Boolean reports whether the update finished without failure. A logged-out user counts as
     * success: the stored list is cleared and no request is sent.
     */
    override fun updateVipGoodsList(funUpdateEd: ((Boolean) -> Unit)?) {
        if (AccountUserData.isLogin) {
            loadVipGoodsList(
                funSuccess = {
                    funUpdateEd?.invoke(true)
                }, funFail = {
                    funUpdateEd?.invoke(false)
                })
        } else {
            InAppPurchasingRepository.saveVipGoodsList(null)
            funUpdateEd?.invoke(true)
        }
    }

    /**
     * 加载VIP商品列表
     */
    override fun loadVipGoodsList(
        funSuccess: ((List<InAppOrderBean>) -> Unit)?,
        funFail: (() -> Unit)?
    ) {
        val service = PurchasingService.Build.getService()
        service.getVipGoodsList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BBResponseObserver<BBListResponse<InAppOrderBean>>() {
                override fun onSuccess(response: BBListResponse<InAppOrderBean>) {
                    // A response with isSuccess true but a null firstData is treated like a
                    // failure, so the stored list is cleared and funFail runs.
                    if (response.isSuccess && response.firstData != null) {
                        //保存列表数据
                        InAppPurchasingRepository.saveVipGoodsList(response.data)
                        funSuccess?.invoke(response.data)
                    } else {
                        //清空列表数据
                        InAppPurchasingRepository.saveVipGoodsList(null)
                        funFail?.invoke()
                    }
                }

                // On a transport or server error the stored list is also cleared, so the
                // previously saved goods are not kept after a failed load.
                override fun onFail(t: Response<BBListResponse<InAppOrderBean>>?, e: Throwable) {
                    //清空列表数据
                    InAppPurchasingRepository.saveVipGoodsList(null)
                    funFail?.invoke()
                }
            })
    }
}
