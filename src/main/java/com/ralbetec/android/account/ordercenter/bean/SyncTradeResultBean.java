/*
 * Holds an order name, an in-app product identifier and a pay date as a long, each through a plain
 * getter and setter; the date reads 0 until set.
 */
package com.ralbetec.android.account.ordercenter.bean;

public class SyncTradeResultBean {
    private String orderName;
    private String inAppProductID;
    private long payDate;

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getInAppProductID() {
        return inAppProductID;
    }

    public void setInAppProductID(String inAppProductID) {
        this.inAppProductID = inAppProductID;
    }

    public long getPayDate() {
        return payDate;
    }

    public void setPayDate(long payDate) {
        this.payDate = payDate;
    }
}
