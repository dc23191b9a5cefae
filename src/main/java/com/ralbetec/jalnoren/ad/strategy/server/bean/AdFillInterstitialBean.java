package com.ralbetec.jalnoren.ad.strategy.server.bean;

/**
 * Format config of an interstitial placement (times in seconds): first show, stand-by time, show time, whole-view click, auto close (closeType 1).
 */
public class AdFillInterstitialBean {
    public int firstTime;
    public int standbyTime;
    public int showTime;
    public int isFullViewClick;
    public int closeType;
}
