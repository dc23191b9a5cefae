package com.ralbetec.jalnoren.pay;

/**
 * 支付结果监听：渠道结果经 IPayResultConverter 转换后回调
 */
public interface IOnPaymentListener<T> {
    void onResult(T result);
}
