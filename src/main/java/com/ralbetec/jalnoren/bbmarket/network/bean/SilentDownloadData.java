package com.ralbetec.jalnoren.bbmarket.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * requestTime is boxed, so a missing key stays null rather than 0.
 */
public class SilentDownloadData {

    @SerializedName("appUrl")
    private String appUrl;
    @SerializedName("requestTime")
    private Integer requestTime;

    public String getAppUrl() {
        return appUrl;
    }

    public Integer getRequestTime() {
        return requestTime;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setRequestTime(Integer requestTime) {
        this.requestTime = requestTime;
    }
}
