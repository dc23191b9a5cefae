package com.ralbetec.android.account.ordercenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

/**
 * Google 订单恢复回调；失败走 ICallBack 的方法
 */
public interface IBackInitGoogleCallback extends ICallBack {

    /**
     * 订单绑定在当前账号
     */
    void onBindSelf();

    /**
     * 没有账号
     */
    void onNoAccount();
}
