/*
 * Response wrapper that adds, under the JSON key data, a ResultDataBean to whatever BaseResultBean
 * carries.
 */
package com.ralbetec.jalnoren.wmrecommend.core.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class RequestDataResultBean extends BaseResultBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when the response has no data key.
     */
    @SerializedName("data")
    protected ResultDataBean data;


    public ResultDataBean getData() {
        return data;
    }

    public void setData(ResultDataBean data) {
        this.data = data;
    }
}
