/*
 * Holds the parsed reply that lists an account's auto-renewal subscriptions. Gson fills resultCode
 * and resultMessage through the base class, maps the "data" object into DataBean, and turns its
 * "subscribeList" array into SubscribeBean entries. Callers check isSuccess() on the base before
 * reading getData(), because data and the list both stay null when their keys are absent. The
 * class adds no toString, so logging it uses the base form, which shows only the two result fields
 * and prints the base class name.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PlatformAccountSubscriptionResponseBean extends PlatformBaseResponseBean {
    /**
     * This static field hides the one of the same name in PlatformBaseResponseBean, so each class
     * has its own; no method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps the "data" object. getSubscribeList() returns null, not an empty list, when the reply
     * has no subscribeList key.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * subscribeList
         */
        @SerializedName("subscribeList")
        private List<SubscribeBean> subscribeList;

        public List<SubscribeBean> getSubscribeList() {
            return subscribeList;
        }

        public void setSubscribeList(List<SubscribeBean> subscribeList) {
            this.subscribeList = subscribeList;
        }
    }

    /**
     * subscribeList 中的一项
     */
    public static class SubscribeBean {
        /**
         * Every field here is a boxed Integer or a String, so a key missing from an entry reads
         * back as null rather than 0; unbox commodityID, renewPrice or subscribeGroupID only after
         * a null check.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 渠道类型(OrderSourceID)
         */
        @SerializedName("channelType")
        private String channelType;

        /**
         * 商品ID
         */
        @SerializedName("commodityID")
        private Integer commodityID;

        /**
         *合同号
         */
        @SerializedName("contractCode")
        private String contractCode;


        /**
         * 	合同状态文字描述
         */
        @SerializedName("contractName")
        private String contractName;


        /**
         * 宝宝ID
         */
        @SerializedName("objectID")
        private String objectID;

        /**
         * 下次扣费时间
         */
        @SerializedName("renewPayDate")
        private String renewPayDate;

        /**
         * 续费的费用 (人民币(分))
         */
        @SerializedName("renewPrice")
        private Integer renewPrice;


        /**
         * 自动续费包周期groupID
         */
        @SerializedName("subscribeGroupID")
        private Integer subscribeGroupID;

        public String getChannelType() {
            return channelType;
        }

        public Integer getCommodityID() {
            return commodityID;
        }

        public String getContractCode() {
            return contractCode;
        }

        public String getContractName() {
            return contractName;
        }

        public String getObjectID() {
            return objectID;
        }

        /**
         * Returns the raw string from the reply; nothing here parses it as a date.
         */
        public String getRenewPayDate() {
            return renewPayDate;
        }

        /**
         * The amount is in fen, so 1500 stands for 15.00 yuan; check for null before dividing by
         * 100.
         */
        public Integer getRenewPrice() {
            return renewPrice;
        }

        public Integer getSubscribeGroupID() {
            return subscribeGroupID;
        }

        public void setChannelType(String channelType) {
            this.channelType = channelType;
        }

        public void setCommodityID(Integer commodityID) {
            this.commodityID = commodityID;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public void setObjectID(String objectID) {
            this.objectID = objectID;
        }

        public void setRenewPayDate(String renewPayDate) {
            this.renewPayDate = renewPayDate;
        }

        public void setRenewPrice(Integer renewPrice) {
            this.renewPrice = renewPrice;
        }

        public void setSubscribeGroupID(Integer subscribeGroupID) {
            this.subscribeGroupID = subscribeGroupID;
        }
    }
}
