package com.ralbetec.android.account.ordercenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;
import com.ralbetec.android.account.ordercenter.bean.SyncTradeResultBean;

import java.util.List;

/**
 * Google 订单同步回调；失败走 ICallBack 的方法
 */
public interface ISyncGoogleOrderCallBack extends ICallBack {

    void syncSuccess(List<SyncTradeResultBean> syncTradeResult);
}
