package com.jalnoren.bean;

import android.text.TextUtils;

/**
 * 分享内容。type：1 图片，2 链接，3 小程序
 */
public class ShareDataBean {
    public static final String TYPE_IMAGE = "1";
    public static final String TYPE_LINK = "2";
    public static final String TYPE_MINI_PROGRAM = "3";

    private String platform;
    private String type;
    private String title;
    private String contentTitle;
    private String description;
    private String imageUrl;
    private String url;
    private String appletUserName;
    private String path;
    private String miniProgramType;
    /**
     * 分享面板显示的平台，以逗号分隔，空或 "0" 为默认平台
     */
    private String shareTagList;
    private boolean shareFromJs;

    public boolean isShareImage() {
        return TYPE_IMAGE.equals(type);
    }

    public boolean isShareLink() {
        return TYPE_LINK.equals(type);
    }

    public boolean isShareMiniProgram() {
        return TYPE_MINI_PROGRAM.equals(type);
    }

    /**
     * 类型未知，或缺少该类型必需的内容
     */
    public boolean isErrorParam() {
        if (isShareImage()) {
            return TextUtils.isEmpty(imageUrl);
        }
        if (isShareLink()) {
            return TextUtils.isEmpty(url);
        }
        if (isShareMiniProgram()) {
            return TextUtils.isEmpty(appletUserName) || TextUtils.isEmpty(path);
        }
        return true;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppletUserName() {
        return appletUserName;
    }

    public void setAppletUserName(String appletUserName) {
        this.appletUserName = appletUserName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }

    public void setMiniProgramType(String miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public String getShareTagList() {
        return shareTagList;
    }

    public void setShareTagList(String shareTagList) {
        this.shareTagList = shareTagList;
    }

    public boolean isShareFromJs() {
        return shareFromJs;
    }

    public void setShareFromJs(boolean shareFromJs) {
        this.shareFromJs = shareFromJs;
    }
}
