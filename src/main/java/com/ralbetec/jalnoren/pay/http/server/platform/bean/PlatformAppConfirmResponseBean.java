/*
 * Parsed reply to the payment-confirm query: the base class supplies resultCode and resultMessage,
 * and the "data" object maps to DataBean with a numeric status and a channel code. A caller checks
 * isSuccess() to see whether the call itself worked, then compares getData().getStatus() with
 * STATUS_SUCCESS to learn the payment outcome. data is null when the reply has no data key.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 平台结果查询接口
 */
@SuppressWarnings("SpellCheckingInspection")
public class PlatformAppConfirmResponseBean extends PlatformBaseResponseBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Reads the protected resultCode and resultMessage directly and nests DataBean's own
        // toString through concatenation, which prints "null" when data is absent.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "PlatformAppConfirmResponseBean{" +
                "data=" + data +
                ", resultCode='" + resultCode + '\'' +
                ", resultMessage='" + resultMessage + '\'' +
                '}';
    }

    public static class DataBean {
        /**
         * Only status 1 counts as success. Because status is a primitive int, a missing or null
         * "status" key leaves it at 0, which does not match.
         */
        public static final int STATUS_SUCCESS = 1;
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("status")
        private int status;
        @SerializedName("channel_code")
        private String channelCode;


        public String getChannelCode() {
            return channelCode;
        }

        public int getStatus() {
            return status;
        }


        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return "DataBean{" +
                    "status=" + status +
                    ", channelCode='" + channelCode + '\'' +
                    '}';
        }
    }
}
