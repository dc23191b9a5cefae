package com.jalnoren.plugins.interfaces;

/**
 * Describe：插屏广告
 */
public interface IAdSDKInterstitial {

    void loadInterstitial();

    void showInterstitial();

    boolean isInterstitialLoaded();
}
