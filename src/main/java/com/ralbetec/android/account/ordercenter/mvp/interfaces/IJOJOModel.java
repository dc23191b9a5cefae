package com.ralbetec.android.account.ordercenter.mvp.interfaces;

import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICreateOrderCallBack;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPayChannelCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ISearchOrderStatusCallback;

/**
 * 应用订单：下单、支付渠道、订单查询
 */
public interface IJOJOModel {

    void createAppOrder(int goodsId, int promotionId, int payChannelId, ICreateOrderCallBack createOrderCallBack);

    void getPayChannelList(IPayChannelCallback payChannelCallback);

    void searchOrder(String orderNo, ISearchOrderStatusCallback callback);
}
