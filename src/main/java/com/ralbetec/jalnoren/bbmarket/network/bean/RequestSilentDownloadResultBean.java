package com.ralbetec.jalnoren.bbmarket.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Result of the silent download request. data stays null when the JSON has no "data" key.
 */
public class RequestSilentDownloadResultBean extends BaseResultBean {

    /**
     * 数据
     */
    @SerializedName("data")
    private SilentDownloadData data;

    public SilentDownloadData getData() {
        return data;
    }

    public void setData(SilentDownloadData data) {
        this.data = data;
    }
}
