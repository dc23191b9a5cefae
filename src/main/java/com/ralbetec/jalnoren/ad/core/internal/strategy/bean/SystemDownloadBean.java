/*
 * Holds the data for one download tied to an ad: a type code, a name and description, a dialog
 * title, the download URL, four further URLs, and flags for a confirmation dialog and a
 * notification. The static getPostfix maps a type code to a file extension. Every field is a plain
 * get/set property with no validation. type starts as TYPE_APP, download confirmation starts as
 * true, and the notification flag starts as false.
 */
package com.ralbetec.jalnoren.ad.core.internal.strategy.bean;

public class SystemDownloadBean {
    /**
     * 下载类型，app下载
     */
    public static final int TYPE_APP = 0;
    /**
     * 下载类型，视频下载
     */
    public static final int TYPE_VIDEO = 1;
    /**
     * 下载类型，音频下载
     */
    public static final int TYPE_AUDIO = 2;

    /**
     * 记录该bean关联的广告数据关联的唯一标识
     */
    private String uniqueId;

    /**
     * 下载类型，默认app下载
     */
    private int type = TYPE_APP;

    private String url;

    private String downloadedUrl;

    private String installedUrl;

    private String name;

    private String desc;

    private String downloadDialogTitle;

    private String startDownloadUrl;

    private String startInstallUrl;

    /**
     * These extension constants are read only by getPostfix.
     */
    private static final String EXTENSION_APK = ".apk";

    private static final String EXTENSION_VIDEO = ".mp4";

    private static final String EXTENSION_AUDIO = ".mp3";

    /**
     * 获取后缀名称
     *
     * @param type 下载类型
     * @return 后缀
     */
    public static String getPostfix(int type) {
        // For example, getPostfix(TYPE_VIDEO) returns ".mp4", while an unknown code such as 5 or
        // -1 falls through to ".apk", the same as TYPE_APP.
        if (type == TYPE_APP) {
            return EXTENSION_APK;
        } else if (type == TYPE_VIDEO) {
            return EXTENSION_VIDEO;
        } else if (type == TYPE_AUDIO) {
            return EXTENSION_AUDIO;
        }
        return EXTENSION_APK;
    }

    /**
     * 是否下载前弹窗确认
     * true：确认提示
     */
    private boolean isDownloadConfirm = true;

    /**
     * There is no initializer, so the notification flag stays false until
     * setShowNotification(true) is called.
     */
    private boolean isShowNotification;

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getName() {
        return name;
    }

    /**
     * Any int is stored as given; a code outside 0 to 2 is kept, and getPostfix treats it as an
     * app download.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDownloadDialogTitle() {
        return downloadDialogTitle;
    }

    public void setDownloadDialogTitle(String downloadDialogTitle) {
        this.downloadDialogTitle = downloadDialogTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDownloadedUrl() {
        return downloadedUrl;
    }

    public void setDownloadedUrl(String downloadedUrl) {
        this.downloadedUrl = downloadedUrl;
    }

    public String getInstalledUrl() {
        return installedUrl;
    }

    public void setInstalledUrl(String installedUrl) {
        this.installedUrl = installedUrl;
    }

    /**
     * This returns true unless setDownloadConfirm(false) has been called.
     */
    public boolean isDownloadConfirm() {
        return isDownloadConfirm;
    }

    public void setDownloadConfirm(boolean downloadConfirm) {
        isDownloadConfirm = downloadConfirm;
    }

    public boolean isShowNotification() {
        return isShowNotification;
    }

    public void setShowNotification(boolean showNotification) {
        isShowNotification = showNotification;
    }

    public String getStartDownloadUrl() {
        return startDownloadUrl;
    }

    public void setStartDownloadUrl(String startDownloadUrl) {
        this.startDownloadUrl = startDownloadUrl;
    }

    public String getStartInstallUrl() {
        return startInstallUrl;
    }

    public void setStartInstallUrl(String startInstallUrl) {
        this.startInstallUrl = startInstallUrl;
    }
}
