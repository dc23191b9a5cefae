package com.jalnoren.plugins.interfaces;

/**
 * Describe：开屏插件
 */
public interface IStartupView {

    void addStartupView();

    void removeStartupView();

    void showStartupActivity();

    void showHotStartupActivity();

    void setDisableHotLoadingInPay(boolean disableHotLoadingInPay);

    void setNeedRefreshData(boolean isNeedRefreshData);

    boolean isNeedRefreshData();

    void reportEventAppHotLoadingTimes(int adType);

    boolean isInActivityStartup();

    void updateHotLoadSplashIntervalTime(long time);
}
