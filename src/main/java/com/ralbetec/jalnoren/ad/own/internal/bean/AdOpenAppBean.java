/*
 * Describes how an ad opens an app. The constructor sets an open type that selects web or SDK
 * opening, plus the app name, key and secret key. Link URL and package name values, in phone and
 * pad forms, stay null until their setters run. Each of the eight fields has a plain getter and
 * setter.
 */
package com.ralbetec.jalnoren.ad.own.internal.bean;

public class AdOpenAppBean {
    /**
     * 打开类型：Web打开
     */
    public static final int OPENTYPE_WEB = 0;
    /**
     * 打开类型：SDK打开
     */
    public static final int OPENTYPE_SDK = 1;
    /**
     * Link URL for the non-pad case; padLinkUrl holds the pad form.
     */
    private String linkUrl;
    /**
     * 包名
     */
    private String packageName;
    /**
     * Pad版linkUrl
     */
    private String padLinkUrl;
    /**
     * Pad版packageName
     */
    private String padPackageName;
    /**
     * 打开应用
     */
    private String openApp;
    /**
     * Set by the constructor together with openApp and openSecretKey; none of the three is
     * checked, so null is kept as given.
     */
    private String openAppKey;
    /**
     * 打开类型 0:web打开，1:SDK打开
     */
    private int openType;
    private String openSecretKey;

    /**
     * Only the open fields are set here, while linkUrl, packageName and their pad forms stay null.
     * openType is not checked against OPENTYPE_WEB or OPENTYPE_SDK, so any int is stored.
     */
    public AdOpenAppBean(int openType, String openApp, String openAppKey, String openSecretKey) {
        this.openType = openType;
        this.openApp = openApp;
        this.openAppKey = openAppKey;
        this.openSecretKey = openSecretKey;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getOpenApp() {
        return openApp;
    }

    public String getOpenAppKey() {
        return openAppKey;
    }

    public String getOpenSecretKey() {
        return openSecretKey;
    }

    /**
     * Returns the stored int as given, which may be a value other than OPENTYPE_WEB (0) or
     * OPENTYPE_SDK (1).
     */
    public int getOpenType() {
        return openType;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPadLinkUrl() {
        return padLinkUrl;
    }

    public String getPadPackageName() {
        return padPackageName;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setOpenApp(String openApp) {
        this.openApp = openApp;
    }

    public void setOpenAppKey(String openAppKey) {
        this.openAppKey = openAppKey;
    }

    public void setOpenSecretKey(String openSecretKey) {
        this.openSecretKey = openSecretKey;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPadLinkUrl(String padLinkUrl) {
        this.padLinkUrl = padLinkUrl;
    }

    public void setPadPackageName(String padPackageName) {
        this.padPackageName = padPackageName;
    }


}
