package com.ralbetec.jalnoren.pay.http;

/**
 * 恢复购买回调
 */
public interface IRestorePurchaseCallback {
    void onFail(String errorMessage);
}
