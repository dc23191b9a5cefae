/*
 * Plain holder for four request values, each read and written only through its getter and setter.
 * Gson serializes each one under its annotated key, including the mixed-case InstallpkgName.
 */
package com.ralbetec.jalnoren.wmrecommend.core.network.bean;

import com.google.gson.annotations.SerializedName;

public class RequestSilentDownloadBean {
    @SerializedName("CallerPkgName")
    private String callerPkgName;
    @SerializedName("InstallAppID")
    private Integer installAppID;
    @SerializedName("InstallpkgName")
    private String installpkgName;
    @SerializedName("MarketCode")
    private String marketCode;

    public void setCallerPkgName(String callerPkgName) {
        this.callerPkgName = callerPkgName;
    }

    public void setInstallAppID(Integer installAppID) {
        this.installAppID = installAppID;
    }

    public void setInstallpkgName(String installpkgName) {
        this.installpkgName = installpkgName;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public String getCallerPkgName() {
        return callerPkgName;
    }

    public Integer getInstallAppID() {
        return installAppID;
    }

    public String getInstallpkgName() {
        return installpkgName;
    }

    public String getMarketCode() {
        return marketCode;
    }
}
