/*
 * Holds global settings parsed by Gson from the keys disableDownload, adTagText, isShowAd and
 * reportInterval. The numeric fields are boxed Integer, so any key missing from the JSON leaves
 * its field null. Unboxing such a value into an int throws a NullPointerException, so callers must
 * null-check first.
 */
package com.ralbetec.jalnoren.wmrecommend.core.bean;

import com.google.gson.annotations.SerializedName;

public class GlobalConfig {
    @SerializedName("disableDownload")
    private Integer disableDownload;

    @SerializedName("adTagText")
    private String adTagText;

    /**
     * The JSON key isShowAd is bound to a field named isShowAdTag; renaming the field leaves the
     * key unchanged, but editing the annotation changes which key is read.
     */
    @SerializedName("isShowAd")
    private Integer isShowAdTag;

    @SerializedName("reportInterval")
    private Integer reportInterval;

    public String getAdTagText() {
        return adTagText;
    }

    public Integer getDisableDownload() {
        return disableDownload;
    }

    public Integer getIsShowAdTag() {
        return isShowAdTag;
    }

    public Integer getReportInterval() {
        return reportInterval;
    }

    public void setAdTagText(String adTagText) {
        this.adTagText = adTagText;
    }

    public void setDisableDownload(Integer disableDownload) {
        this.disableDownload = disableDownload;
    }

    public void setIsShowAdTag(Integer isShowAdTag) {
        this.isShowAdTag = isShowAdTag;
    }

    public void setReportInterval(Integer reportInterval) {
        this.reportInterval = reportInterval;
    }
}
