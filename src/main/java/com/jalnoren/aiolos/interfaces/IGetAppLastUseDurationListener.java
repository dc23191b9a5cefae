package com.jalnoren.aiolos.interfaces;

/**
 * 上次使用时长的监听
 */
public interface IGetAppLastUseDurationListener {

    /**
     * @param duration 上次使用时长（秒）
     */
    void receive(long duration);
}
