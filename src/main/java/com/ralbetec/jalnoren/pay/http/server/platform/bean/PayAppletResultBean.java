package com.ralbetec.jalnoren.pay.http.server.platform.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信小程序支付返回 App 时带回的结果（extMsg）：status "1" 为支付成功
 */
public class PayAppletResultBean {
    @SerializedName("status")
    private String status;
    @SerializedName("info")
    private String info;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    @Override
    public String toString() {
        return "PayAppletResultBean{status='" + status + "', info='" + info + "'}";
    }
}
