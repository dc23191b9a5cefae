package com.ralbetec.jalnoren.ad.strategy.server.bean;

/**
 * Format config of a native placement (times in seconds): where it shows, close button, first show, delay in a scene, show time, whole-view click.
 */
public class AdFillNativeBean {
    public int showPlaceID;
    public int dislikeButton;
    public int firstTime;
    public int sceneShowDelayTime;
    public int showTime;
    public int isFullViewClick;
}
