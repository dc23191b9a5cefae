/*
 * Describes one downloadable package. Gson maps the capitalized JSON keys to these fields through
 * SerializedName, so the field names can differ from the wire names. The ids and OS type are boxed
 * Integer and stay null when their key is absent. fileSize and versionCode are kept as strings and
 * must be parsed before any numeric comparison.
 */
package com.ralbetec.jalnoren.wmrecommend.core.bean;

import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * 描述：    apk信息
 */
public class RecommendsApkData {

    @SerializedName("PackageID")
    private Integer packageID;

    @SerializedName("DownloadUrl")
    private String downloadUrl;

    @SerializedName("PackageName")
    private String packageName;

    @SerializedName("AppID")
    private Integer appID;

    /**
     * The field is named oSType, but its accessors are getOSType and setOSType; Gson reads it
     * through the "OSType" key.
     */
    @SerializedName("OSType")
    private Integer oSType;

    /**
     * Stored as text, so a size or version must be parsed before it can be compared.
     */
    @SerializedName("FileSize")
    private String fileSize;

    @SerializedName("VersionCode")
    private String versionCode;

    public Integer getAppID() {
        return appID;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileSize() {
        return fileSize;
    }

    public Integer getOSType() {
        return oSType;
    }

    public Integer getPackageID() {
        return packageID;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setAppID(Integer appID) {
        this.appID = appID;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setOSType(Integer oSType) {
        this.oSType = oSType;
    }

    public void setPackageID(Integer packageID) {
        this.packageID = packageID;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
