package com.ralbetec.jalnoren.bbmarket.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Parameters for the silent download request. The SerializedName keys are the wire names,
 * including "InstallpkgName" with a lowercase p. Changing a key changes what the server receives.
 */
public class RequestSilentDownloadBean {
    @SerializedName("MarketCode")
    private String marketCode;

    @SerializedName("CallerPkgName")
    private String callerPkgName;

    @SerializedName("CallerProductID")
    private int callerProductID;

    /**
     * Boxed so it can be null. The int fields send 0 when unset.
     */
    @SerializedName("InstallAppID")
    private Integer installAppID;

    @SerializedName("InstallpkgName")
    private String installpkgName;

    @SerializedName("AutoDownType")
    private int autoDownType;

    public int getAutoDownType() {
        return autoDownType;
    }

    public String getCallerPkgName() {
        return callerPkgName;
    }

    public int getCallerProductID() {
        return callerProductID;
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

    public void setAutoDownType(int autoDownType) {
        this.autoDownType = autoDownType;
    }

    public void setCallerPkgName(String callerPkgName) {
        this.callerPkgName = callerPkgName;
    }

    public void setCallerProductID(int callerProductID) {
        this.callerProductID = callerProductID;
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
}
