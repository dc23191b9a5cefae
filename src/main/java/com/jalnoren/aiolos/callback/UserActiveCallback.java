package com.jalnoren.aiolos.callback;

/**
 * 使用时长上报的回调：设备报道结束后通知
 */
public interface UserActiveCallback {

    /**
     * 把本次结果转发给监听者
     */
    void flush();

    /**
     * 设备报道（使用时长上传）结束，不论成败
     */
    default void onFinished() {
        flush();
    }
}
