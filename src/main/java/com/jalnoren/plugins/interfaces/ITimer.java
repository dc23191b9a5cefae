package com.jalnoren.plugins.interfaces;

/**
 * Describe：使用时长计时插件
 */
public interface ITimer {

    void startTime();

    void stopTime();

    void setRestSwitch(boolean enable);

    void setEnableNightRest(boolean enable);

    boolean isSleepTime();

    void outSleepRest();

    int getResidualRestTime();

    boolean checkIntoRest();
}
