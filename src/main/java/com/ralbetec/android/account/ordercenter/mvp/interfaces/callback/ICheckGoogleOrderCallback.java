package com.ralbetec.android.account.ordercenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

/**
 * Google 订单检查回调：订单已同步为 true；失败走 ICallBack 的方法
 */
public interface ICheckGoogleOrderCallback extends ICallBack {

    void onResult(boolean synced);
}
