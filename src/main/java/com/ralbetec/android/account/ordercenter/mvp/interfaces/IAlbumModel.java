package com.ralbetec.android.account.ordercenter.mvp.interfaces;

import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICreateOrderCallBack;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPayChannelCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ISearchOrderStatusCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IUserPayListCallBack;

/**
 * 专辑（媒体）订单：下单、支付渠道、已购列表、订单状态
 */
public interface IAlbumModel {

    void createOrder(int packageType, int source, int packageId, int purchaseId, int platform, int isAuto, ICreateOrderCallBack callBack);

    void getPayChannelList(IPayChannelCallback callback);

    void getUserPayList(IUserPayListCallBack userPayListCallBack);

    void getOrderStatus(String orderId, ISearchOrderStatusCallback callBack);
}
