/*
 * Parsed reply to the order request: the base class supplies the result fields, and the "data"
 * object maps to DataBean. DataBean carries the order number, the payment order number, channel
 * and provider codes, and a free-form pay_data map. The payment order number uses the same
 * "payment_order_no" key that PlatformAppConfirmRequestBean writes, and data is null when the
 * reply has no data key.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * 平台订单申请接口
 */
@SuppressWarnings("SpellCheckingInspection")
public class PlatformAppOrderResponseBean extends PlatformBaseResponseBean {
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
        // Checks the patch proxy first; the fallback reads the inherited protected result fields
        // and appends DataBean's toString.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "PlatformAppOrderResponseBean{" +
                "data=" + data +
                ", resultCode='" + resultCode + '\'' +
                ", resultMessage='" + resultMessage + '\'' +
                '}';
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("order_no")
        private String orderNo;
        @SerializedName("payment_order_no")
        private String paymentOrderNo;
        @SerializedName("channel_code")
        private String channelCode;
        @SerializedName("provider_code")
        private String providerCode;
        /**
         * Under its default handling of Object values, Gson reads this as a map of nested maps,
         * lists, strings, booleans and Doubles, so a numeric 100 comes back as 100.0; cast the
         * values with that in mind.
         */
        @SerializedName("pay_data")
        private Map<String, Object> payData;   //根据渠道返回不同的结构

        public String getChannelCode() {
            return channelCode;
        }

        public String getOrderNo() {
            return orderNo;
        }

        /**
         * Returns the field itself, so changes a caller makes to the map show up in this bean; the
         * result is null when pay_data is absent.
         */
        public Map<String, Object> getPayData() {
            return payData;
        }

        public String getPaymentOrderNo() {
            return paymentOrderNo;
        }

        public String getProviderCode() {
            return providerCode;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayData(Map<String, Object> payData) {
            this.payData = payData;
        }

        public void setPaymentOrderNo(String paymentOrderNo) {
            this.paymentOrderNo = paymentOrderNo;
        }

        public void setProviderCode(String providerCode) {
            this.providerCode = providerCode;
        }

        @Override
        public String toString() {
            // The fallback string includes the whole pay_data map, so every value in it ends up in
            // any log that prints this bean.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return "DataBean{" +
                    "orderNo='" + orderNo + '\'' +
                    ", paymentOrderNo='" + paymentOrderNo + '\'' +
                    ", channelCode='" + channelCode + '\'' +
                    ", providerCode='" + providerCode + '\'' +
                    ", payData=" + payData +
                    '}';
        }
    }
}
