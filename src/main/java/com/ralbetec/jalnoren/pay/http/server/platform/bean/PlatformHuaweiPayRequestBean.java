/*
 * Carries a Huawei purchase receipt to the platform as JSON, under the capitalised keys set by
 * @SerializedName, including the underscored Product_ID. Callers fill it through the setters
 * before serialization. Unset strings stay null and are left out by Gson's default settings, while
 * unset ints are still written as 0.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.bean;

import com.google.gson.annotations.SerializedName;

public class PlatformHuaweiPayRequestBean {

  /**
   * "TradeNo": "string", "MerchantNo": "string", "ReceiptData": "string", "PackageName": "string",
   * "Product_ID": "string", "ProductType": 0, "ChannelID": 0, "Sign": "string"
   */

  @SerializedName("TradeNo")
  private String tradeNo;
  @SerializedName("MerchantNo")
  private String merchantNo;
  @SerializedName("ReceiptData")
  private String receiptData;
  @SerializedName("PackageName")
  private String packageName;
  @SerializedName("Product_ID")
  private String productID;
  /**
   * ProductType and ChannelID are plain ints with no range check here, so whatever the setters
   * receive is sent unchanged.
   */
  @SerializedName("ProductType")
  private int productType;
  @SerializedName("ChannelID")
  private int channelID;
  @SerializedName("Sign")
  private String sign;

  public int getChannelID() {
    return channelID;
  }

  public String getMerchantNo() {
    return merchantNo;
  }

  public String getPackageName() {
    return packageName;
  }

  public String getProductID() {
    return productID;
  }

  public int getProductType() {
    return productType;
  }

  public String getReceiptData() {
    return receiptData;
  }

  public String getSign() {
    return sign;
  }

  public String getTradeNo() {
    return tradeNo;
  }

  public void setChannelID(int channelID) {
    this.channelID = channelID;
  }

  public void setMerchantNo(String merchantNo) {
    this.merchantNo = merchantNo;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public void setProductID(String productID) {
    this.productID = productID;
  }

  public void setProductType(int productType) {
    this.productType = productType;
  }

  public void setReceiptData(String receiptData) {
    this.receiptData = receiptData;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }

  public void setTradeNo(String tradeNo) {
    this.tradeNo = tradeNo;
  }

  /**
   * Prints all eight fields, receiptData and sign included; productType and channelID are ints but
   * are wrapped in quotes here, so this text does not match the JSON form.
   */
  @Override
  public String toString() {
    return "PlatformHuaweiPayRequestBean{" +
            "tradeNo='" + tradeNo + '\'' +
            ", merchantNo='" + merchantNo + '\'' +
            ", receiptData='" + receiptData + '\'' +
            ", packageName='" + packageName + '\'' +
            ", product_ID='" + productID + '\'' +
            ", productType='" + productType + '\'' +
            ", channelID='" + channelID + '\'' +
            ", sign='" + sign + '\'' +
            '}';
  }
}
