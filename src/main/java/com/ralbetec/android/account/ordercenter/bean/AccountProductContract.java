/*
 * Plain mutable holder for one renewal contract record: identifiers, contract and product names,
 * channel, next charge date, period price and auto-renew status. Each field has a matching getter
 * and setter with no checks or conversion, so whatever a caller stores is returned unchanged,
 * including null.
 */
package com.ralbetec.android.account.ordercenter.bean;

public class AccountProductContract {

    private String objectID;
    private String contractName;
    private String channelType;
    /**
     * This date and the period amount below are kept as text; nothing here parses them, so callers
     * must convert them before comparing or doing arithmetic.
     */
    private String renewPayDate;//续约工单下次扣款时间
    private String renewPrice;//周期金额
    private String commodityID;//在线商品ID
    private String subscribeGroupID;//第三方商城自动续约分组ID
    private String contractCode;//续费协议代码
    /**
     * An int with no check in its setter: it reads 0 until set, so a record never given a status
     * looks the same as one whose status is 0.
     */
    private int renewStatus;//自动续费状态
    private String productName;//产品名称


    public String getObjectID() {
        return objectID;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getRenewPayDate() {
        return renewPayDate;
    }

    public void setRenewPayDate(String renewPayDate) {
        this.renewPayDate = renewPayDate;
    }

    public String getRenewPrice() {
        return renewPrice;
    }

    public void setRenewPrice(String renewPrice) {
        this.renewPrice = renewPrice;
    }

    public String getCommodityID() {
        return commodityID;
    }

    public void setCommodityID(String commodityID) {
        this.commodityID = commodityID;
    }

    public String getSubscribeGroupID() {
        return subscribeGroupID;
    }

    public void setSubscribeGroupID(String subscribeGroupID) {
        this.subscribeGroupID = subscribeGroupID;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public int getRenewStatus() {
        return renewStatus;
    }

    public void setRenewStatus(int renewStatus) {
        this.renewStatus = renewStatus;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

}
