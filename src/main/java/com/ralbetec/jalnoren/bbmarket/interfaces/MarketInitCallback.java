package com.ralbetec.jalnoren.bbmarket.interfaces;

/**
 * 全局配置初始化完成的回调
 */
public interface MarketInitCallback {

    void onInit();
}
