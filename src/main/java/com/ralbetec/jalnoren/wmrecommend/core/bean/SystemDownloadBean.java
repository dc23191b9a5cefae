/*
 * Carries the settings for one download request: its identifier, URL, name, description, dialog
 * title, whether to ask for confirmation and show a notification, and a numeric type. Getters
 * return exactly what the setters stored, with no checks or defaults beyond Java's own.
 */
package com.ralbetec.jalnoren.wmrecommend.core.bean;

public class SystemDownloadBean {
    /**
     * Equal to the default value of the int field type, so a bean whose type was never set reads
     * as TYPE_APP.
     */
    public static final int TYPE_APP = 0;

    private String uniqueId;
    private String url;
    /**
     * Both flags stay false until their setters are called.
     */
    private boolean isDownloadConfirm;
    private boolean isShowNotification;
    private String downloadDialogTitle;
    private String desc;
    private String name;
    private int type;

    public String getDesc() {
        return desc;
    }

    public String getDownloadDialogTitle() {
        return downloadDialogTitle;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDownloadConfirm() {
        return isDownloadConfirm;
    }

    public boolean isShowNotification() {
        return isShowNotification;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDownloadConfirm(boolean downloadConfirm) {
        isDownloadConfirm = downloadConfirm;
    }

    public void setDownloadDialogTitle(String downloadDialogTitle) {
        this.downloadDialogTitle = downloadDialogTitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowNotification(boolean showNotification) {
        isShowNotification = showNotification;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
