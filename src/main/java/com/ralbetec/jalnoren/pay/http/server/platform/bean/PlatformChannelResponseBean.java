/*
 * Parsed reply that lists payment channels: the base class supplies the result fields, "data" maps
 * to DataBean, and its "payChannelList" array becomes ChannelDataBean entries. Each entry carries
 * IDs, names, codes, a URL and two integer flags. isSupportOrginPay() and isSupportQrCodePay()
 * turn those flags into booleans by comparing them with SUPPORT. Callers check isSuccess() before
 * walking getData().getPayChannelList(), and both can be null when their keys are absent.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class PlatformChannelResponseBean extends PlatformBaseResponseBean {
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
        // The proxy check comes first; only when it does not handle the call is the string built
        // from data and the inherited result fields.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "PlatformChannelResponseBean{" +
                "data=" + data +
                ", resultCode='" + resultCode + '\'' +
                ", resultMessage='" + resultMessage + '\'' +
                '}';
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * This field is package-private, unlike the others, so classes in this package can read it
         * without the getter; it is null when the reply has no payChannelList key.
         */
        @SerializedName("payChannelList")
        List<ChannelDataBean> payChannelList;

        public List<ChannelDataBean> getPayChannelList() {
            return payChannelList;
        }

        public void setPayChannelList(List<ChannelDataBean> payChannelList) {
            this.payChannelList = payChannelList;
        }

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Prints the list through List.toString, which calls the toString of each
            // ChannelDataBean in order.
            return "DataBean{" +
                    "payChannelList=" + payChannelList +
                    '}';
        }
    }

    public static class ChannelDataBean {
        /**
         * The only flag value treated as supported. Any other value, including the 0 left by a
         * missing key, means not supported.
         */
        public static final int SUPPORT = 1;
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("channelType")
        private int channelType;
        @SerializedName("channelCode")
        private String channelCode;
        @SerializedName("channelID")
        private int channelID;
        @SerializedName("channelName")
        private String channelName;
        @SerializedName("channelUrl")
        private String channelUrl;
        @SerializedName("providerCode")
        private String providerCode;// 支付商编号
        @SerializedName("isAppPay")
        private int isAppPay; // 是否支持原生 1 表示支持（原生SDK）
        @SerializedName("isNativePay")
        private int isNativePay;//1：支持二维码支付

        public String getChannelCode() {
            return channelCode;
        }

        public int getChannelID() {
            return channelID;
        }

        public String getChannelName() {
            return channelName;
        }

        public int getChannelType() {
            return channelType;
        }

        public String getChannelUrl() {
            return channelUrl;
        }

        public int getIsAppPay() {
            return isAppPay;
        }

        public int getIsNativePay() {
            return isNativePay;
        }

        public String getProviderCode() {
            return providerCode;
        }

        /**
         * Returns true only when isAppPay equals 1: an isAppPay of 1 gives true, while 0 or 2 give
         * false.
         */
        public boolean isSupportOrginPay() {
            return isAppPay == SUPPORT;
        }

        /**
         * Applies the same rule to isNativePay: the reply must send exactly 1 for QR code payment
         * to count as available.
         */
        public boolean isSupportQrCodePay() {
            return isNativePay == SUPPORT;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setChannelID(int channelID) {
            this.channelID = channelID;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setChannelType(int channelType) {
            this.channelType = channelType;
        }

        public void setChannelUrl(String channelUrl) {
            this.channelUrl = channelUrl;
        }

        public void setIsAppPay(int isAppPay) {
            this.isAppPay = isAppPay;
        }

        public void setIsNativePay(int isNativePay) {
            this.isNativePay = isNativePay;
        }

        public void setProviderCode(String providerCode) {
            this.providerCode = providerCode;
        }

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // The log form lists channelID, channelName, channelCode, channelUrl, channelType and
            // isNativePay. providerCode and isAppPay are not printed, and channelType is quoted
            // although it is an int.
            return "ChannelDataBean{" +
                    "channelID=" + channelID +
                    ", channelName='" + channelName + '\'' +
                    ", channelCode='" + channelCode + '\'' +
                    ", channelUrl='" + channelUrl + '\'' +
                    ", channelType='" + channelType + '\'' +
                    ", isNativePay=" + isNativePay +
                    '}';
        }
    }
}
