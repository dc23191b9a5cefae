package com.ralbetec.jalnoren.business.pay.activity

import com.ralbetec.android.account.base.bean.DiscountCouponBean
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IDiscountCouponCallBack
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import okhttp3.Call

/**
 * 会员套餐可用优惠券的请求回调：成功给出券列表，失败给出异常；加载框等其余回调不需要处理
 */
interface VoucherListener : IDiscountCouponCallBack {

    fun onGetVoucherList(voucherList: MutableList<DiscountCouponResultBean>?)

    fun onError(call: Call?, e: Exception?, id: Int)

    override fun onSuccess(data: DiscountCouponBean?) {
        onGetVoucherList(data?.voucherList)
    }

    override fun fail(error: ErrorEntity?) {
        onError(null, Exception(error?.toString()), 0)
    }

    override fun showLoadingDialog() {}

    override fun hideLoadingDialog() {}

    override fun showToast(msg: String?) {}

    override fun reLogin() {}

    override fun needSmsCodeCheckLogin() {}

    override fun onAfter() {}
}
