package com.jalnoren.aiolos.listener;

/**
 * 前后台切换及退出的监听
 */
public interface AppStateListener {

    /**
     * 从后台回到前台之前
     *
     * @param isOut             是否超过会话阈值（新会话）
     * @param lastStateDuration 在后台的时长（秒）
     */
    void onPreForeground(boolean isOut, long lastStateDuration);

    /**
     * 退出
     *
     * @param lastStateDuration 在前台的时长（秒）
     */
    void onExit(long lastStateDuration);
}
