package com.ralbetec.jalnoren.bbmarket.network;

/**
 * 跳转市场请求失败的回调
 */
public interface DownloadCallback {

    void onFailure(String message);
}
