/*
 * Receives coupon data for one dialog type and stores it on CouponDialogManager as the pending
 * coupon for that type. It then announces the change on RxBus. Failures are only logged.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager

import com.ralbetec.android.account.base.bean.DiscountCouponBean
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IDiscountCouponCallBack
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.view.CouponDialog.CouponDialogType
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.utils.RxBus

class CouponDialogDataCallback(
    private val type: CouponDialogType
) : IDiscountCouponCallBack {
    override fun onSuccess(bean: DiscountCouponBean) {
        when (type) {
            CouponDialogType.Normal -> CouponDialogManager.pendingNormalCoupon = bean
            CouponDialogType.Overdue -> CouponDialogManager.pendingOverdueCoupon = bean
        }
        // Posted after the store, so a subscriber that handles this event and reads the pending
        // field sees the new bean.
        RxBus.get().post("DIALOG_DATA_UPDATA", 1)
    }

    override fun fullErrorInfo(error: ErrorEntity) {
        // Logs through CouponDialogManager with the dialog type and the server message. No RxBus
        // event is posted, so nothing is told to refresh.
        CouponDialogManager.logMessage("【setMainCouponDialogDataFail】,type:${type},errorMsg:${error.errMsg}")
        // 失败不更新状态
    }

    override fun onAfter() {}
    override fun showLoadingDialog() {}
    override fun hideLoadingDialog() {}
    override fun showToast(msg: String?) {}
    override fun fail(entity: ErrorEntity?) {}
    override fun reLogin() {}
    override fun needSmsCodeCheckLogin() {}
}
