/*
 * Payload of a silent-download response: a download URL and a request time, both read from JSON by
 * Gson and left null when their keys are missing. The class does nothing beyond storing these two
 * values.
 */
package com.ralbetec.jalnoren.wmrecommend.core.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class SilentDownloadData {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("appUrl")
    private String appUrl;
    /**
     * Boxed Integer, so a missing requestTime stays null.
     */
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
