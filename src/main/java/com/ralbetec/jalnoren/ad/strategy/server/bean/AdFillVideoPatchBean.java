package com.ralbetec.jalnoren.ad.strategy.server.bean;

/**
 * Format config of a video-patch placement (times in seconds): first show, scene, picture and video show times and whether each may be skipped, sound, when the skip button shows.
 */
public class AdFillVideoPatchBean {
    public int firstTime;
    public int showScene;
    public int isFullViewClick;
    public int picShowTime;
    public int picIsSkip;
    public int videoShowTime;
    public int videoIsSkip;
    public int isSound;
    public int skipButtonTime;
}
