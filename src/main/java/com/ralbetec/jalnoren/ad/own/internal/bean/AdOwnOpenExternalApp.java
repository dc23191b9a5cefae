package com.ralbetec.jalnoren.ad.own.internal.bean;

/**
 * adConfig of an own ad that opens another app: its deep link (the pad one on a pad), the opener to use when openType is 0, and the H5 page when the app is not there.
 */
public class AdOwnOpenExternalApp {
    public String appKey;
    public String deeplink;
    public String padAppKey;
    public String padDeeplink;
    public String h5Link;
    public String h5LinkTitle;
    public int openType;
    public String openApp;
    public String openAppKey;
    public String openSecretKey;
}
