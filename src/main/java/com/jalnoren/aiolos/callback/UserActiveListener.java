package com.jalnoren.aiolos.callback;

/**
 * 使用时长上报结束的监听
 */
public interface UserActiveListener {

    void onFlush();
}
