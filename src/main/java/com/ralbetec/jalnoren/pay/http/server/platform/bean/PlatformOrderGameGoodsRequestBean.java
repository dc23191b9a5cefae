/*
 * Request body for ordering game goods, written by Gson under the keys set in the annotations.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.bean;

import com.google.gson.annotations.SerializedName;

public class PlatformOrderGameGoodsRequestBean {

  /**
   * "GoodsID":0, "ChannelID":0, "NativeChannelID":"xxxxxx"
   * childGoodsAmount 没有 @SerializedName，按字段名序列化
   */

  @SerializedName("GoodsID")
  private int goodsID;

  @SerializedName("ChannelID")
  private int channelID;

  /**
   * Null unless set, and while null Gson's default settings leave the key out; the int fields are
   * written even when unset, as 0.
   */
  @SerializedName("NativeChannelID")
  private String nativeChannelID;

  /**
   * Renaming this field changes its JSON key, unless the Gson instance uses a naming policy.
   */
  private int childGoodsAmount;

  public int getChannelID() {
    return channelID;
  }

  public int getChildGoodsAmount() {
    return childGoodsAmount;
  }

  public int getGoodsID() {
    return goodsID;
  }

  public String getNativeChannelID() {
    return nativeChannelID;
  }

  public void setChannelID(int channelID) {
    this.channelID = channelID;
  }

  public void setChildGoodsAmount(int childGoodsAmount) {
    this.childGoodsAmount = childGoodsAmount;
  }

  public void setGoodsID(int goodsID) {
    this.goodsID = goodsID;
  }

  public void setNativeChannelID(String nativeChannelID) {
    this.nativeChannelID = nativeChannelID;
  }

  @Override
  public String toString() {
    return "PlatformOrderRequestBean{" +
            "goodsID=" + goodsID +
            ", channelID=" + channelID +
            ", childGoodsAmount=" + childGoodsAmount +
            ", nativeChannelID='" + nativeChannelID + '\'' +
            '}';
  }
}
