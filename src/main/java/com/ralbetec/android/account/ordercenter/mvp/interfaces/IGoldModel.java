package com.ralbetec.android.account.ordercenter.mvp.interfaces;

import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICreateOrderCallBack;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IGoldInfoCallBack;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPackageAndPayChannelCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPayGoldOrderCallBack;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ISearchOrderStatusCallback;

/**
 * 金币订单：金币套餐与支付渠道、下单、金币支付、订单状态、金币信息
 */
public interface IGoldModel {

    void createPackageOrder(long packageId, int payChannelId, ICreateOrderCallBack createOrderCallBack);

    void GetPackageAndPayChannel(IPackageAndPayChannelCallback packageAndPayChannelCallback);

    void getGoldOrderStatus(String orderNo, String paySdkMerchantNo, ISearchOrderStatusCallback searchOrderStatusCallback);

    void payGoldOrder(String orderNo, IPayGoldOrderCallBack payGoldOrderCallBack);

    void getGoldInfo(IGoldInfoCallBack goldInfoCallBack);
}
