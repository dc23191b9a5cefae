package com.jalnoren.plugins.interfaces;

/**
 * Describe：跳转应用市场安装引导插件
 */
public interface IMarketTip {

    boolean isShowForNewWeMediaLogic(String marketName, String place);

    void show(String appKey, String appName, String marketName, String place);
}
