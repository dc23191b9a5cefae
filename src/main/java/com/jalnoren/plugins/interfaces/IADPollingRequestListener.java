package com.jalnoren.plugins.interfaces;

/**
 * 广告轮询请求结果回调
 */
public interface IADPollingRequestListener {

    void onSucceed();

    void onFail();
}
