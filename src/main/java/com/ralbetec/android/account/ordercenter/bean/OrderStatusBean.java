/*
 * Carries the state of one payment trade: trade and merchant numbers, trade, notification and pay
 * statuses, membership start and end times, the producing product and subscription details. Gson
 * annotations on three fields let each be read from two different JSON key names, so payloads that
 * say orderStatus or vipStartTime land in the same fields. Getters and setters pass values through
 * unchanged.
 */
package com.ralbetec.android.account.ordercenter.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 交易状态類
 *
 */
public class OrderStatusBean {

    private String tradeNo;//平台交易流水号
    private String merchantNo;//商户订单号
    private int tradeStatus;//交易状态
    private int notifyStatus;//消息通知状态
    /**
     * Gson reads this field from either payStatus or orderStatus and writes it back as payStatus;
     * if a payload holds both keys, the one processed last wins.
     */
    @SerializedName(alternate = "orderStatus", value = "payStatus")
    private int payStatus;//付款状态
    private int isBase;//是否通知基础服务, 1：是，2：否
    /**
     * Accepts vipStartTime or startTime on input and is written out as vipStartTime.
     */
    @SerializedName(alternate = "startTime", value = "vipStartTime")
    private long startTime;//会员开始时间
    /**
     * Same dual-name rule as the start time: endTime is accepted as an alternate and vipEndTime is
     * the name written out.
     */
    @SerializedName(alternate = "endTime", value = "vipEndTime")
    private long endTime;//会员结束时间
    /**
     * A long here, while VipPackageInfoBean keeps its processID as an int, so copying this value
     * into a package bean needs a narrowing cast.
     */
    private long processID;
    private String processObjectID;
    private int orderType;
    /**
     * An int, unlike the String objectID of AccountProductContract; a JSON value that is not an
     * integer cannot be read into it.
     */
    private int objectID;//订阅记录ID
    private int subscribePackageID;//订阅包ID
    /**
     * Nested object left null when never set; callers must check it before reading its members.
     */
    private SubscribeInfo subscribeInfo;//订阅类型
    private String channelCode;
    private String providerCode;


    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public int getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public int getNotifyStatus() {
        return notifyStatus;
    }

    public void setNotifyStatus(int notifyStatus) {
        this.notifyStatus = notifyStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getIsBase() {
        return isBase;
    }

    public void setIsBase(int isBase) {
        this.isBase = isBase;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getProcessID() {
        return processID;
    }

    public void setProcessID(long processID) {
        this.processID = processID;
    }

    public String getProcessObjectID() {
        return processObjectID;
    }

    public void setProcessObjectID(String processObjectID) {
        this.processObjectID = processObjectID;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getObjectID() {
        return this.objectID;
    }

    public void setObjectID(int disObjectID) {
        this.objectID = disObjectID;
    }

    public int getSubscribePackageID() {
        return this.subscribePackageID;
    }

    public void setSubscribePackageID(int subscribePackageID) {
        this.subscribePackageID = subscribePackageID;
    }

    public SubscribeInfo getSubscribeInfo() {
        return this.subscribeInfo;
    }

    public void setSubscribeInfo(SubscribeInfo subscribeInfo) {
        this.subscribeInfo = subscribeInfo;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

}
