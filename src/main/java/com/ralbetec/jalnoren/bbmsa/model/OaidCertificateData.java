/*
 * Plain holder for a certificate record: app name, file MD5, apply and expiry times as longs, a
 * download URL for the certificate file, and a package ID. It has no logic beyond getters and
 * setters. CertTypeToken names it as the payload type inside BaseResponse for Gson, so field names
 * must match the keys of that response.
 */
package com.ralbetec.jalnoren.bbmsa.model;

/**
 * oaid证书数据实体
 */
public class OaidCertificateData {
    private String appName;
    private String fileMD5;
    private long applyDate;
    private long expireDate;
    private String certificateFileUrl;
    /**
     * 我们自己的pakcketName
     */
    private String packageID;

    public String getAppName() {
        return appName;
    }

    public long getApplyDate() {
        return applyDate;
    }

    public String getCertificateFileUrl() {
        return certificateFileUrl;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public String getFileMD5() {
        return fileMD5;
    }

    public String getPackageID() {
        return packageID;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setApplyDate(long applyDate) {
        this.applyDate = applyDate;
    }

    public void setCertificateFileUrl(String certificateFileUrl) {
        this.certificateFileUrl = certificateFileUrl;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public void setFileMD5(String fileMD5) {
        this.fileMD5 = fileMD5;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }
}
