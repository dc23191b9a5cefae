/*
 * Models the order reply for the Alipay QR-code path: the inherited result fields plus a data
 * object describing the created trade. payData is typed Object so Gson can fill it from whatever
 * JSON shape arrives, and callers must check its runtime type before use. Missing numeric keys
 * default to 0, and missing strings, payData and data default to null.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.bean;

import com.google.gson.annotations.SerializedName;

public class PlatformOrderAliPayQrCodeResponseBean extends PlatformBaseResponseBean {

  public static class DataBean {

    /**
     * payData：第三方支付扫描二维码，如非qrCode支付方式，直接传Object
     */

    @SerializedName("tradeNo")
    private String tradeNo;
    @SerializedName("channelCode")
    private String channelCode;
    @SerializedName("providerCode")
    private String providerCode;
    @SerializedName("merchantNo")
    private String merchantNo;
    /**
     * With Gson's default settings a JSON string lands here as a String, an object as a map, an
     * array as a list and a number as a Double, so a QR text arrives as a String while other
     * shapes do not.
     */
    @SerializedName("payData")
    private Object payData;
    /**
     * Both times are longs read straight from the JSON with no conversion; they stay 0 when the
     * keys are missing.
     */
    @SerializedName("vipStartTime")
    private long vipStartTime;
    @SerializedName("vipEndTime")
    private long vipEndTime;

    public String getChannelCode() {
      return channelCode;
    }

    public String getMerchantNo() {
      return merchantNo;
    }

    public Object getPayData() {
      return payData;
    }

    public String getProviderCode() {
      return providerCode;
    }

    public String getTradeNo() {
      return tradeNo;
    }

    public long getVipEndTime() {
      return vipEndTime;
    }

    public long getVipStartTime() {
      return vipStartTime;
    }

    public void setChannelCode(String channelCode) {
      this.channelCode = channelCode;
    }

    public void setMerchantNo(String merchantNo) {
      this.merchantNo = merchantNo;
    }

    public void setPayData(Object payData) {
      this.payData = payData;
    }

    public void setProviderCode(String providerCode) {
      this.providerCode = providerCode;
    }

    public void setTradeNo(String tradeNo) {
      this.tradeNo = tradeNo;
    }

    public void setVipEndTime(long vipEndTime) {
      this.vipEndTime = vipEndTime;
    }

    public void setVipStartTime(long vipStartTime) {
      this.vipStartTime = vipStartTime;
    }

    @Override
    public String toString() {
      return "DataBean{" +
              "tradeNo='" + tradeNo + '\'' +
              ", channelCode='" + channelCode + '\'' +
              ", providerCode='" + providerCode + '\'' +
              ", merchantNo='" + merchantNo + '\'' +
              ", payData=" + payData +
              ", vipStartTime=" + vipStartTime +
              ", vipEndTime=" + vipEndTime +
              '}';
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

  /**
   * Includes data through DataBean.toString, which in turn prints payData through its own
   * toString.
   */
  @Override
  public String toString() {
    return "PlatformOrderResponseBean{" +
            "data=" + data +
            ", resultCode='" + resultCode + '\'' +
            ", resultMessage='" + resultMessage + '\'' +
            '}';
  }
}
