package com.ralbetec.jalnoren.ad.own.internal.bean;

/**
 * adConfig of an own ad that downloads an app (invokeTypeCode DownLoadApp): its link (the pad one on a pad), whether to download at once, and the six facts the download notice shows (name, icon, function, version, developer, privacy and permission pages).
 */
public class AdOwnDownloadApp {
    public String appKey;
    public String link;
    public String padAppKey;
    public String padLink;
    public String title;
    public int isDirectDownload;
    public int isSelfProduct;
    public String appName;
    public String appIcon;
    public String appFunctionDesc;
    public String appVersion;
    public String appDeveloperName;
    public String appPrivacyUrl;
    public String appPermissionsUrl;
}
