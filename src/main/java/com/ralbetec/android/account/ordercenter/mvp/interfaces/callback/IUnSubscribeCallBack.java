package com.ralbetec.android.account.ordercenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

/**
 * 取消订阅回调；失败走 ICallBack 的方法
 */
public interface IUnSubscribeCallBack extends ICallBack {

    void unSubscribeSuccess();
}
