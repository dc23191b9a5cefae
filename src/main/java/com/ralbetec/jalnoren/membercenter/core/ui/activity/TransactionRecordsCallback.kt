/*
 * Receives the order list result for TransactionRecordsActivity and updates its screen. A
 * non-empty list fills orderAdapter and hides the error layout. An empty list or a failure instead
 * shows either the empty state or, when the network is down, the no-network state. Every outcome
 * first dismisses the activity's loading dialog.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.activity

import com.ralbetec.android.account.ordercenter.bean.OrderInfoBean
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IOrderInfoListCallBack
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.utils.NetUtil

/**
 *  交易记录
 */
class TransactionRecordsCallback(
    private val activity: TransactionRecordsActivity
) : IOrderInfoListCallBack {
    override fun orderInfoCallBack(orderInfoBeanList: List<OrderInfoBean>) {
        activity.loadingDialog?.dismiss()
        if (!orderInfoBeanList.isNullOrEmpty()) {
            activity.orderAdapter.setData(orderInfoBeanList)
            activity.errorLayout?.hideLayout()
        } else {
            // 提示暂无订单
            if (NetUtil.isNetActive()) {
                activity.errorLayout?.showEmpty()
            } else {
                // 显示无网络错误
                activity.errorLayout?.showNoNet()
            }
        }
    }

    /**
     * Left empty because the dialog is dismissed directly through activity.loadingDialog in the
     * result and failure paths.
     */
    override fun showLoadingDialog() {
    }

    override fun hideLoadingDialog() {
    }

    override fun onAfter() {
    }

    override fun reLogin() {
    }

    override fun needSmsCodeCheckLogin() {

    }

    override fun showToast(s: String?) {
    }

    override fun fail(e: ErrorEntity?) {
        activity.loadingDialog?.dismiss()
        if (NetUtil.isNetActive()) {
            activity.errorLayout?.showEmpty()
        } else {
            // 显示无网络错误
            activity.errorLayout?.showNoNet()
        }
    }
}
