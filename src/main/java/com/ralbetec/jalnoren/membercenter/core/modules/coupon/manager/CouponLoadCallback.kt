/*
 * Handles the coupon list request for a CouponManager. Success goes to handleCouponResult, while
 * failure clears the cached list, resets the manager and informs the listeners.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager

import com.ralbetec.android.account.base.bean.DiscountCouponBean
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IDiscountCouponCallBack
import com.ralbetec.jalnoren.network.bean.ErrorEntity

class CouponLoadCallback(private val manager: CouponManager) : IDiscountCouponCallBack {
    override fun onSuccess(bean: DiscountCouponBean) {
        manager.handleCouponResult(bean)
    }
    override fun fullErrorInfo(error: ErrorEntity) {
        CouponManager2.log("优惠卷加载失败 ${error.errMsg}")
        manager.couponList = null
        manager.reset()
        // Listeners are notified last, so any that read couponList from this manager find null.
        manager.updateListeners.forEach { it.onLoadError(error) }
    }
    override fun onAfter() {}
    override fun showLoadingDialog() {}
    override fun hideLoadingDialog() {}
    override fun showToast(msg: String?) {}
    override fun fail(entity: ErrorEntity?) {}
    override fun reLogin() {}
    override fun needSmsCodeCheckLogin() {}
}
