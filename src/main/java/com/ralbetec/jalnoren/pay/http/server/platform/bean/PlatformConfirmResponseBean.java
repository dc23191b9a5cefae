/*
 * Parsed reply to the trade-confirm query: the base class supplies resultCode and resultMessage,
 * and "data" maps to DataBean. DataBean holds merchant and trade numbers, three integer statuses,
 * and channel and provider codes. isSuccess() on the base tells whether the query itself worked,
 * and the statuses inside DataBean are compared against its constants to read the state of the
 * trade. data is null when the reply has no data key.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@SuppressWarnings("SpellCheckingInspection")
public class PlatformConfirmResponseBean extends PlatformBaseResponseBean {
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
        // Checks the patch proxy first; the fallback reads the inherited result fields and nests
        // DataBean's toString.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "PlatformConfirmResponseBean{" +
                "data=" + data +
                ", resultCode='" + resultCode + '\'' +
                ", resultMessage='" + resultMessage + '\'' +
                '}';
    }

    public static class DataBean {
        /**
         * A primitive int left by a missing or null key holds 0, which equals STATUS_WAITING, so
         * an absent status reads the same as the waiting value.
         */
        public static final int STATUS_WAITING = 0;   //等待支付
        public static final int STATUS_SUCCESS = 1;  //支付成功
        /**
         * These are separate names for the same values 0 and 1. The class itself does not tie any
         * constant to a field, so the caller chooses which field to compare.
         */
        public static final int NOTIFY_STATUS_WAITING = 0;  //  回调中
        public static final int NOTIFY_STATUS_SUCCESS = 1;  //  回调成功
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("merchantNo")
        private String merchantNo;
        @SerializedName("tradeNo")
        private String tradeNo;
        /**
         * tradeStatus, payStatus and notifyStatus are primitive ints, so each defaults to 0 when
         * its key is absent.
         */
        @SerializedName("tradeStatus")
        private int tradeStatus;
        @SerializedName("payStatus")
        private int payStatus;
        @SerializedName("notifyStatus")
        private int notifyStatus;
        @SerializedName("channelCode")
        private String channelCode;
        /**
         * Like channelCode, this field uses the same camelCase key as ChannelDataBean in the
         * channel list reply.
         */
        @SerializedName("providerCode")
        private String providerCode;

        public String getChannelCode() {
            return channelCode;
        }

        public String getMerchantNo() {
            return merchantNo;
        }

        public int getNotifyStatus() {
            return notifyStatus;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public String getProviderCode() {
            return providerCode;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public int getTradeStatus() {
            return tradeStatus;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setMerchantNo(String merchantNo) {
            this.merchantNo = merchantNo;
        }

        public void setNotifyStatus(int notifyStatus) {
            this.notifyStatus = notifyStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setProviderCode(String providerCode) {
            this.providerCode = providerCode;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public void setTradeStatus(int tradeStatus) {
            this.tradeStatus = tradeStatus;
        }

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // The printed form leaves out providerCode, and the three statuses print as bare
            // numbers.
            return "DataBean{" +
                    "merchantNo='" + merchantNo + '\'' +
                    ", tradeNo='" + tradeNo + '\'' +
                    ", tradeStatus=" + tradeStatus +
                    ", payStatus=" + payStatus +
                    ", notifyStatus=" + notifyStatus +
                    ", channelCode='" + channelCode + '\'' +
                    '}';
        }
    }
}
