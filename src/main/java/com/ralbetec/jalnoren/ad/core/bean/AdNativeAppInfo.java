/*
 * Holds the app details a native app-promotion ad must show: name, developer and version, links to
 * its permission list, privacy policy and feature description, plus optional permission text
 * supplied later through a setter.
 */
package com.ralbetec.jalnoren.ad.core.bean;

/**
 * APP推广类原生需要展示的信息
 */
public class AdNativeAppInfo {
    private String appName;
    private String developer;
    private String permissionUrl;
    private String privacyUrl;
    private String functionDescUrl;
    private String version;
    private String permissionData;

    /**
     * Short form for ads that have no links; the three URLs stay null.
     */
    public AdNativeAppInfo(String appName, String developer, String version) {
        this(appName, developer, version, null, null, null);
    }

    /**
     * appName, developer and version are trimmed, so each must be non-null or the constructor
     * throws NullPointerException; the URLs are stored as given and may be null.
     */
    public AdNativeAppInfo(String appName, String developer, String version, String permissionUrl, String privacyUrl, String functionDescUrl) {
        this.appName = appName.trim();
        this.developer = developer.trim();
        this.version = version.trim();
        this.permissionUrl = permissionUrl;
        this.privacyUrl = privacyUrl;
        this.functionDescUrl = functionDescUrl;
    }

    /**
     * APP名称
     */
    public String getAppName() {
        return appName != null ? appName : "";
    }

    /**
     * APP开发者
     */
    public String getDeveloper() {
        return developer != null ? developer : "";
    }

    /**
     * 功能说明URL链接
     */
    public String getFunctionDescUrl() {
        return functionDescUrl;
    }

    /**
     * 获取权限
     */
    public String getPermissionData() {
        // Null until setPermissionData is called, since neither constructor sets it.
        return permissionData;
    }

    /**
     * 权限URL链接
     */
    public String getPermissionUrl() {
        return permissionUrl;
    }

    /**
     * 隐私协议URL链接
     */
    public String getPrivacyUrl() {
        return privacyUrl;
    }

    /**
     * 版本号
     */
    public String getVersion() {
        return version != null ? version : "";
    }

    public void setPermissionData(String permissionData) {
        this.permissionData = permissionData;
    }
}
