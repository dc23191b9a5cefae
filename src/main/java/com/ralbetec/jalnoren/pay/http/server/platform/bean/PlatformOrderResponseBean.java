/*
 * Models the general order reply: the inherited result fields plus a data object for the created
 * trade. Unlike the QR-code variant, payData is typed as a map, so it must arrive as a JSON
 * object; a bare string there makes Gson fail the whole parse. bizOrderNo has no annotation and so
 * is matched by its Java name.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class PlatformOrderResponseBean extends PlatformBaseResponseBean {

  public static class DataBean {

    /**
     * payData：第三方支付扫描二维码，如非qrCode支付方式，直接传Object
     * bizOrderNo：支付宝订阅的业务订单号
     */

    private String bizOrderNo;
    @SerializedName("tradeNo")
    private String tradeNo;
    @SerializedName("channelCode")
    private String channelCode;
    @SerializedName("providerCode")
    private String providerCode;
    @SerializedName("merchantNo")
    private String merchantNo;
    /**
     * With Gson's default settings, numbers inside this map come back as Double and nested objects
     * as maps, so callers must check a value's type before casting it.
     */
    @SerializedName("payData")
    private Map<String, Object> payData;
    /**
     * Read as given, with no unit conversion; 0 when the key is absent.
     */
    @SerializedName("vipStartTime")
    private long vipStartTime;
    @SerializedName("vipEndTime")
    private long vipEndTime;

    public String getBizOrderNo() {
      return bizOrderNo;
    }

    public String getChannelCode() {
      return channelCode;
    }

    public String getMerchantNo() {
      return merchantNo;
    }

    public Map<String, Object> getPayData() {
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

    public void setBizOrderNo(String bizOrderNo) {
      this.bizOrderNo = bizOrderNo;
    }

    public void setChannelCode(String channelCode) {
      this.channelCode = channelCode;
    }

    public void setMerchantNo(String merchantNo) {
      this.merchantNo = merchantNo;
    }

    public void setPayData(Map<String, Object> payData) {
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

  @Override
  public String toString() {
    return "PlatformOrderResponseBean{" +
            "data=" + data +
            ", resultCode='" + resultCode + '\'' +
            ", resultMessage='" + resultMessage + '\'' +
            '}';
  }
}
