package com.ralbetec.android.account.ordercenter.mvp.interfaces;

import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IBackInitGoogleCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICheckGoogleOrderCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ISyncGoogleOrderCallBack;

import java.util.List;

/**
 * Google 内购订单：同步、检查、恢复
 */
public interface IGoogleModel {

    void syncOrder(List<String> syncData, String tradeNo, ISyncGoogleOrderCallBack callBack);

    void checkOrder(List<String> productIds, String tradeNo, ICheckGoogleOrderCallback callBack);

    void backInit(List<String> body, List<String> subs, List<String> unfinishedPartnerTradeNos, IBackInitGoogleCallback callback);
}
