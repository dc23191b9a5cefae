package com.ralbetec.android.account.ordercenter.mvp.interfaces;

import com.ralbetec.android.account.ordercenter.bean.OrderStatusBean;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICreateOrderCallBack;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IOrderInfoListCallBack;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPackageAndPayChannelCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPayChannelCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ISearchOrderStatusCallback;

/**
 * 会员订单流程：创建订单，查询订单支付结果，查询套餐与支付渠道等
 */
public interface IVipModelOrder {

    void createVipPackageOrder(int packageId, int payChannel, ICreateOrderCallBack orderCallBack);

    void getVipPayChannel(IPayChannelCallback payChannelCallback);

    void getVipPackageAndPayChannel(IPackageAndPayChannelCallback payChannelCallback);

    void searchVipOrder(String tradeNo, String merchantNo, ISearchOrderStatusCallback statusCallback);

    void searchVipOrderWithPayChannel(OrderStatusBean orderStatusBean, ISearchOrderStatusCallback statusCallback);

    void createVipPackageOrderVoucher(int packageId, int payChannel, String voucherId, String userCode, ICreateOrderCallBack orderCallBack);

    void createVipPackageContractOrder(int packageId, int payChannel, String packageCode, ICreateOrderCallBack orderCallBack);

    void createVipPackageContractOrder(int packageId, int payChannel, String packageCode, boolean rotation, ICreateOrderCallBack orderCallBack);

    void getVipSuperPackage(IPackageAndPayChannelCallback channelCallback);

    void getVipMatrixSuperPackage(IPackageAndPayChannelCallback channelCallback);

    void getAppVipOrderList(IOrderInfoListCallBack infoListCallBack);

    void getVipPackageAndRightsInfo(IPackageAndPayChannelCallback channelCallback);

    void getVipPackageAndRightsInfoWithUserVoucher(IPackageAndPayChannelCallback channelCallback);

    void getVipProductPackage(IPackageAndPayChannelCallback channelCallback);

    void getVipSuperAndProductPackage(IPackageAndPayChannelCallback channelCallback);
}
