package com.ralbetec.android.account.ordercenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;
import com.ralbetec.android.account.ordercenter.bean.OrderStatusBean;

/**
 * 订阅订单状态查询回调；失败走 ICallBack 的方法
 */
public interface ISearchSubscribeStatusCallback extends ICallBack {

    void subscribeSearchSuccess(OrderStatusBean orderStatusBean, int retryTime);

    void subscribeSearchFail(int packageID, String msg, int retryTime);
}
