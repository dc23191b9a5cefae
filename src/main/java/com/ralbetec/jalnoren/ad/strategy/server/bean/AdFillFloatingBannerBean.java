package com.ralbetec.jalnoren.ad.strategy.server.bean;

/**
 * Format config of a floating banner placement: whether it shows over the videos, seconds before the first show.
 */
public class AdFillFloatingBannerBean {
    public boolean isShowOnMV;
    public int firstTime;
}
