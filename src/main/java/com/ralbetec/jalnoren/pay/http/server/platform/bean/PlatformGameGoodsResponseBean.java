/*
 * Models the game-goods list reply for Gson: the inherited result fields sit beside a data object
 * whose inAppGoodsInfoList holds one GoodsBean per item. Each JSON key is fixed by
 * @SerializedName, so the Java fields can be renamed freely but the string keys must keep matching
 * the server. Keys missing from the JSON leave ints and floats at 0 and strings, lists and data at
 * null, so callers should check data and the list for null before iterating.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlatformGameGoodsResponseBean extends PlatformBaseResponseBean {
  /**
   * One goods entry; the list getters return the stored list itself, so changes a caller makes to
   * it show up in this bean.
   */
  public static class GoodsBean {

    @SerializedName("description")
    private String description;

    @SerializedName("goodsID")
    private int goodsID;
    @SerializedName("goodsName")
    private String goodsName;
    @SerializedName("price")
    private float price;
    @SerializedName("inAppProductID")
    private String inAppProductID;
    @SerializedName("moduleIDList")
    private List<String> moduleIDList;
    /**
     * isDefault and isRecommend are ints rather than booleans, so the JSON must carry numbers
     * here; a true or false value makes Gson fail the parse.
     */
    @SerializedName("isDefault")
    private int isDefault;
    @SerializedName("isRecommend")
    private int isRecommend;
    /**
     * The JSON key keeps its underscore and capital P while the field is originalPrice; changing
     * the annotation string would stop this value from being read.
     */
    @SerializedName("original_Price")
    private float originalPrice;
    @SerializedName("sortIndex")
    private int sortIndex;
    @SerializedName("equityInAppProductIDList")
    private List<String> equityInAppProductIDList;
    @SerializedName("goodsType")
    private int goodsType;

    public String getDescription() {
      return description;
    }

    public List<String> getEquityInAppProductIDList() {
      return equityInAppProductIDList;
    }

    public int getGoodsID() {
      return goodsID;
    }

    public String getGoodsName() {
      return goodsName;
    }

    public int getGoodsType() {
      return goodsType;
    }

    public String getInAppProductID() {
      return inAppProductID;
    }

    public int getIsDefault() {
      return isDefault;
    }

    public int getIsRecommend() {
      return isRecommend;
    }

    public List<String> getModuleIDList() {
      return moduleIDList;
    }

    public float getOriginalPrice() {
      return originalPrice;
    }

    public float getPrice() {
      return price;
    }

    public int getSortIndex() {
      return sortIndex;
    }

    public void setDescription(String description) {
      this.description = description;
    }

    public void setEquityInAppProductIDList(List<String> equityInAppProductIDList) {
      this.equityInAppProductIDList = equityInAppProductIDList;
    }

    public void setGoodsID(int goodsID) {
      this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
      this.goodsName = goodsName;
    }

    public void setGoodsType(int goodsType) {
      this.goodsType = goodsType;
    }

    public void setInAppProductID(String inAppProductID) {
      this.inAppProductID = inAppProductID;
    }

    public void setIsDefault(int isDefault) {
      this.isDefault = isDefault;
    }

    public void setIsRecommend(int isRecommend) {
      this.isRecommend = isRecommend;
    }

    public void setModuleIDList(List<String> moduleIDList) {
      this.moduleIDList = moduleIDList;
    }

    public void setOriginalPrice(float originalPrice) {
      this.originalPrice = originalPrice;
    }

    public void setPrice(float price) {
      this.price = price;
    }

    public void setSortIndex(int sortIndex) {
      this.sortIndex = sortIndex;
    }
  }

  public static class DataBean {

    /**
     * Null when the key is absent from the reply; an empty JSON array gives an empty list instead.
     */
    @SerializedName("inAppGoodsInfoList")
    private List<GoodsBean> inAppGoodsInfoList;

    public List<GoodsBean> getInAppGoodsInfoList() {
      return inAppGoodsInfoList;
    }

    public void setInAppGoodsInfoList(List<GoodsBean> inAppGoodsInfoList) {
      this.inAppGoodsInfoList = inAppGoodsInfoList;
    }
  }

  @SerializedName("data")
  private DataBean data;

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }
}
