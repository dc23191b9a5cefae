/*
 * Holds one recommended entry (image, media, link, app identity and a type code) as plain fields
 * with getters and setters. Only getImage and getVideoUrl turn a null or empty value into "", so
 * callers can use them without a null check; every other getter returns the stored value
 * unchanged, null included. dataType is a plain int whose expected values are listed in the nested
 * DataType constants.
 */
package com.ralbetec.jalnoren.membercenter.core.bean;

import android.text.TextUtils;

public class AppRecommendBean {
    private String image;//图片地址
    private String picUrl;
    private String videoUrl;
    private String link;//跳转链接
    private String appName;//appName
    private String appDes;//app描述
    private String appLogo;//app头像
    /**
     * Left unset, this is 0, which equals DataType.TYPE_DEFAULT.
     */
    private int    dataType;//数据类型
    private String appKey;
    private String appIcon;
    private boolean isDefault;

    public String getAppDes() {
        return appDes;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public String getAppName() {
        return appName;
    }

    public int getDataType() {
        return dataType;
    }

    public String getImage() {
        // TextUtils.isEmpty covers both null and "", so a missing image comes back as "" and never
        // as null.
        if (TextUtils.isEmpty(image)){
            return "";
        }
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getVideoUrl() {
        // Same rule as getImage: a null or empty video address is returned as "".
        if (TextUtils.isEmpty(videoUrl)){
            return "";
        }
        return videoUrl;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setAppDes(String appDes) {
        this.appDes = appDes;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Members of an annotation type are implicitly public static final, so these read as
     * DataType.TYPE_PRODUCT and so on; nothing in this class checks that dataType holds one of
     * them.
     */
    public @interface DataType{
        int TYPE_DEFAULT=0;
        int TYPE_WE_MEDIA=1;
        int TYPE_PRODUCT=2;
    }
}
