/*
 * Models the Alipay subscription query reply: the inherited result fields plus a data object
 * holding a list of SubscribeBean entries, one per subscription. The list starts as an empty
 * ArrayList, and because Gson builds DataBean through its no-argument constructor, a reply without
 * subscribeList still yields an empty list rather than null. The outer data field has no such
 * default and is null when its key is absent.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlatformQueryAliPaySubscriptionResponsetBean extends PlatformBaseResponseBean {

  public static class SubscribeBean {

    @SerializedName("commodityID")
    private int commodityID;
    @SerializedName("subscribeGroupID")
    private int subscribeGroupID;
    @SerializedName("objectID")
    private String objectID;

    @SerializedName("channelType")
    private String channelType;

    @SerializedName("contractCode")
    private String contractCode;

    @SerializedName("contractName")
    private String contractName;

    /**
     * renewPrice is a float, so a decimal amount such as 9.9 is held as the nearest float value,
     * not exactly.
     */
    @SerializedName("renewPrice")
    private float renewPrice;

    /**
     * Kept as the raw string from the JSON; nothing here parses or checks its format.
     */
    @SerializedName("renewPayDate")
    private String renewPayDate;

    public String getChannelType() {
      return channelType;
    }

    public int getCommodityID() {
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

    public String getRenewPayDate() {
      return renewPayDate;
    }

    public float getRenewPrice() {
      return renewPrice;
    }

    public int getSubscribeGroupID() {
      return subscribeGroupID;
    }

    public void setChannelType(String channelType) {
      this.channelType = channelType;
    }

    public void setCommodityID(int commodityID) {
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

    public void setRenewPrice(float renewPrice) {
      this.renewPrice = renewPrice;
    }

    public void setSubscribeGroupID(int subscribeGroupID) {
      this.subscribeGroupID = subscribeGroupID;
    }
  }

  public static class DataBean {

    @SerializedName("subscribeList")
    private List<SubscribeBean> subscribeList = new ArrayList<>();

    public List<SubscribeBean> getSubscribeList() {
      return subscribeList;
    }

    public void setSubscribeList(
        List<SubscribeBean> subscribeList) {
      this.subscribeList = subscribeList;
    }
  }

  /**
   * There is no default here, so check data for null before calling getSubscribeList.
   */
  @SerializedName("data")
  private DataBean data;

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }
}
