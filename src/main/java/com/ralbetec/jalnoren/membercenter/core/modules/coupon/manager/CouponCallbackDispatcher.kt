/*
 * Relays coupon load results from IDiscountCouponCallBack to every listener in the given
 * CouponManager's updateListeners: success goes to onLoaded, full error info to onError and toasts
 * to onToast.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager

import com.ralbetec.android.account.base.bean.DiscountCouponBean
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IDiscountCouponCallBack
import com.ralbetec.jalnoren.network.bean.ErrorEntity

class CouponCallbackDispatcher(private val manager: CouponManager) : IDiscountCouponCallBack {
    override fun onSuccess(bean: DiscountCouponBean) {
        manager.updateListeners.forEach { it.onLoaded(bean) }
    }
    override fun fullErrorInfo(error: ErrorEntity) {
        manager.updateListeners.forEach { it.onError(error) }
    }
    override fun showToast(msg: String) { manager.updateListeners.forEach { it.onToast(msg) } }
    /**
     * The loading-dialog, re-login, SMS-check, plain fail and completion callbacks are ignored, so
     * listeners hear nothing for them.
     */
    override fun onAfter() {}
    override fun showLoadingDialog() {}
    override fun hideLoadingDialog() {}
    override fun fail(entity: ErrorEntity?) {}
    override fun reLogin() {}
    override fun needSmsCodeCheckLogin() {}
}
