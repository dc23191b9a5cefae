/*
 * Asks AccountService to grant a coupon on an IO thread and reports the outcome on the Android
 * main thread. Both callbacks are optional. Success ignores the response body. Failure passes the
 * exception message to funFull, or "" when the message is null.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository

import com.ralbetec.jalnoren.account.jalnoren.repository.request.AccountService
import com.ralbetec.jalnoren.bbnetwork.BBResponse
import com.ralbetec.jalnoren.bbnetwork.BBResponseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

object GainCouponRepository {
    fun gainCoupon(funSuccess: (() -> Unit)? = null, funFull: ((String) -> Unit)? = null) {
        AccountService.Build
            .getService()
            .gainCoupon()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BBResponseObserver<BBResponse<*>>() {

                // Any response delivered to onSuccess counts as granted; its contents are not
                // checked here.
                override fun onSuccess(t: BBResponse<*>) {
                    funSuccess?.invoke()
                }

                override fun onFail(t: Response<BBResponse<*>>?, e: Throwable) {
                    funFull?.invoke(e.message ?: "")
                }
            })
    }
}
