package com.ralbetec.android.account.ordercenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

/**
 * 金币支付订单回调；失败走 ICallBack 的方法
 */
public interface IPayGoldOrderCallBack extends ICallBack {

    void payGoldOrderSuccess(String tradeNo, String merchantNo);

    void payGoldOrderFail(String errMsg, String errType);
}
