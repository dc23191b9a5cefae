package com.ralbetec.jalnoren.pay;

/**
 * 华为订单 developerPayload 解析出的数据
 */
public class DeveloperPayloadData {
    public String orderId;
    public String comfirmOrderId;
    public String providerCode;
    public String sku;
    public int priceType;
}
