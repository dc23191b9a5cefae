package com.ralbetec.android.account.base.bean;

import java.util.List;

/**
 * 用户已有的一件内购商品
 */
public class InAppGoodsInfo {
    private String goodsName;
    private String inAppProductID;
    private List<String> moduleIDList;

    public String getGoodsName() {
        return goodsName;
    }

    public String getInAppProductID() {
        return inAppProductID;
    }

    public List<String> getModuleIDList() {
        return moduleIDList;
    }
}
