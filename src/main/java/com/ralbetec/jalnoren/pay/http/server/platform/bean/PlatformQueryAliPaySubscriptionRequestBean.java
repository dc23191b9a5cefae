/*
 * Request body for querying Alipay subscriptions by commodity and subscription group, written by
 * Gson under the lower-camel keys given.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.bean;

import com.google.gson.annotations.SerializedName;

public class PlatformQueryAliPaySubscriptionRequestBean {

  /**
   * "commodityID":11,"subscribeGroupID":12
   */

  @SerializedName("commodityID")
  private int commodityID;
  @SerializedName("subscribeGroupID")
  private int subscribeGroupID;

  public int getCommodityID() {
    return commodityID;
  }

  public int getSubscribeGroupID() {
    return subscribeGroupID;
  }

  public void setCommodityID(int commodityID) {
    this.commodityID = commodityID;
  }

  public void setSubscribeGroupID(int subscribeGroupID) {
    this.subscribeGroupID = subscribeGroupID;
  }

  @Override
  public String toString() {
    return "PlatformQueryAliPaySubscriptionRequestBean{" +
            "commodityID=" + commodityID +
            ", subscribeGroupID=" + subscribeGroupID +
            '}';
  }
}
