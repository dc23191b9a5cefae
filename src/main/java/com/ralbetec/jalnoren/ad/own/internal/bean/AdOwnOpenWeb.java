package com.ralbetec.jalnoren.ad.own.internal.bean;

/**
 * adConfig of an own ad that opens a web page (in the app, or the system browser when isSystemBrowser is 1).
 */
public class AdOwnOpenWeb {
    public String title;
    public String link;
    public int isLandscape;
    public int isShowTitle;
    public int isSystemBrowser;
}
