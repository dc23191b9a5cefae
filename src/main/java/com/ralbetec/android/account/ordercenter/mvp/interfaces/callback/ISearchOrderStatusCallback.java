package com.ralbetec.android.account.ordercenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;
import com.ralbetec.android.account.ordercenter.bean.OrderStatusBean;

/**
 * 订单交易状态查询回调；失败走 ICallBack 的方法
 */
public interface ISearchOrderStatusCallback extends ICallBack {

    void paySuccess(OrderStatusBean orderStatusBean, int retryTime);

    void payFail(String tradeNo, String msg, int retryTime);
}
