/*
 * A mutable holder for one product's display pricing, filled through setters. PayManager's
 * obtainPurchase delivers these beans in a map keyed by String.
 */
package com.ralbetec.jalnoren.business.pay.base.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 简单的商品价格实体。
 */
public class SimplePriceBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every field is a String with no default, so each getter returns null until its setter runs.
     * Prices are stored exactly as given and are never parsed or validated.
     */
    private String des;
    private String name;
    private String originPrice;
    private String price;
    private String priceTag;

    public String getDes() {
        return this.des;
    }

    public String getName() {
        return this.name;
    }

    public String getOriginPrice() {
        return this.originPrice;
    }

    public String getPrice() {
        return this.price;
    }

    public String getPriceTag() {
        return this.priceTag;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceTag(String priceTag) {
        this.priceTag = priceTag;
    }
}
