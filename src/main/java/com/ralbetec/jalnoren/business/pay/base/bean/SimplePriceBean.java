package com.ralbetec.jalnoren.business.pay.base.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 简单的商品价格实体。
 */
public class SimplePriceBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All values are kept as text, unparsed and unchecked. Each stays null until its setter runs,
     * so readers of price or originPrice must handle null.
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

    public void setDes(String str) {
        this.des = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setOriginPrice(String str) {
        this.originPrice = str;
    }

    public void setPrice(String str) {
        this.price = str;
    }

    public void setPriceTag(String str) {
        this.priceTag = str;
    }
}
