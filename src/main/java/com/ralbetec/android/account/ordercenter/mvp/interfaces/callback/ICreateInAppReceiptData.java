package com.ralbetec.android.account.ordercenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

/**
 * 提交内购支付凭据回调；失败走 ICallBack 的方法
 */
public interface ICreateInAppReceiptData extends ICallBack {

    void submitSuccess();
}
