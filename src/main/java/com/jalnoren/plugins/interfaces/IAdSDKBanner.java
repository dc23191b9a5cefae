package com.jalnoren.plugins.interfaces;

/**
 * Describe：横幅广告，按页面名称展示和移除
 */
public interface IAdSDKBanner {

    void showBanner(String activityName);

    void removeBanner(String activityName);

    void removeAllBanner();

    boolean isCanLoadBanner();
}
