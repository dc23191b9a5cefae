package com.jalnoren.aiolos.listener;

/**
 * 退出时事件上报结束的通知
 */
public interface IPendingCallback {

    void onResult(String moduleId);
}
