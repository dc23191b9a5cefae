package com.ralbetec.android.account.ordercenter.mvp.interfaces;

import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ISearchSubscribeStatusCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IUnSubscribeCallBack;

/**
 * 小米订阅：取消订阅、订阅订单查询
 */
public interface IMISubscribeModel {

    void unSubscribe(int subscribeID, IUnSubscribeCallBack unSubscribeCallBack);

    void searchSubscribeOrder(int packageID, ISearchSubscribeStatusCallback showLoading);
}
