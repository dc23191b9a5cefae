/*
 * Response wrapper that adds, under the JSON key data, a SilentDownloadData to whatever
 * BaseResultBean carries.
 */
package com.ralbetec.jalnoren.wmrecommend.core.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class RequestSilentDownloadResultBean extends BaseResultBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when the response has no data key.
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
