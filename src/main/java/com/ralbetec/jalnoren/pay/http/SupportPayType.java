package com.ralbetec.jalnoren.pay.http;

import com.google.gson.annotations.SerializedName;

/**
 * 支持的支付方式，以支付商编号和支付通道编号表示（与中台支付通道的字段一致）。
 */
public class SupportPayType {
    @SerializedName("providerCode")
    private String providerCode;
    @SerializedName("channelCode")
    private String channelCode;

    public SupportPayType(String providerCode, String channelCode) {
        this.providerCode = providerCode;
        this.channelCode = channelCode;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public String getChannelCode() {
        return channelCode;
    }
}
