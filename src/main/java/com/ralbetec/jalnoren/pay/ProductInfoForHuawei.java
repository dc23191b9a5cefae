package com.ralbetec.jalnoren.pay;

/**
 * 华为商品信息（价格以微单位给出）
 */
public class ProductInfoForHuawei {
    public String productId;
    public String productName;
    public String productDesc;
    public String price;
    public long microsPrice;
    public String currency;
    public String originalLocalPrice;
    public long originalMicroPrice;
    public String subSpecialPrice;
    public long subSpecialPriceMicros;
}
