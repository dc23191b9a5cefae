package com.ralbetec.jalnoren.ad.strategy.server.bean;

/**
 * Format config of a splash placement (times in seconds): re-show after the app was away, its load timeout, show time, whole-screen click, fill style, click button type.
 */
public class AdFillSplashBean {
    public int arouseTime;
    public int arouseTimeout;
    public int showTime;
    public int isFullScreenClick;
    public int fillStyle;
    public int clickButtonType;
}
