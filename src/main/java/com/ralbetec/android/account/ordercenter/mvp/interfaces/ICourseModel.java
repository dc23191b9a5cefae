package com.ralbetec.android.account.ordercenter.mvp.interfaces;

import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICoursePayCallBack;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICreateOrderCallBack;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPayChannelCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ISearchOrderStatusCallback;

/**
 * 课程订单：下单、支付渠道、订单查询、课程包购买情况
 */
public interface ICourseModel {

    void createCourseOrder(int courseId, int currentPlatform, ICreateOrderCallBack callBack);

    void getCoursePayChannel(IPayChannelCallback callback);

    void searchCourseOrder(String orderId, ISearchOrderStatusCallback callBack);

    void haveBuyCoursePackage(String productType, ICoursePayCallBack iCoursePayCallBack);
}
