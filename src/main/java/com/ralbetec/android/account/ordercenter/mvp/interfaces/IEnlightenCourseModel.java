package com.ralbetec.android.account.ordercenter.mvp.interfaces;

import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICreateOrderCallBack;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPayChannelCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ISearchOrderStatusCallback;

/**
 * 启蒙课程订单：应用订单、课程订单、支付渠道、订单查询
 */
public interface IEnlightenCourseModel {

    void createAppOrder(int goodsId, int platform, int source, ICreateOrderCallBack callBack);

    void createCourseOrder(int courseId, int goodsId, int platform, int source, String channel, int subjectId, ICreateOrderCallBack callBack);

    void getPayChannelList(IPayChannelCallback callback);

    void searchOrder(String orderId, ISearchOrderStatusCallback callBack);
}
