package com.ralbetec.jalnoren.pay.http;

/**
 * 支付打点回调，由接入方实现并通过 PayHttpConfig.Builder#setAnalyticsCallback 传入。
 */
public interface IAnalyticsCallback {
    void recordEvent(String key);

    void recordEvent(String key, String value);

    void recordEvent(String key, String value, String extra);
}
