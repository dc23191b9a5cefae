package com.ralbetec.jalnoren.ad.core.internal.strategy.bean;

/**
 * Own-ad config of an own-ad unit (AdUnit.selfConfigValue): picture type (2 irregular), seconds an in-app H5 page shows, whether the banner stays in the rest scene (isShowBanner 1).
 */
public class AdFillOwnBean {
    public int picType;
    public int inAppH5ShowTime;
    public int isShowBanner;
}
