package com.ralbetec.android.account.ordercenter.bean;

/**
 * 课程包购买情况：1 为是。
 */
public class HaveBuyCoursePackage {

    private int isBuy;//是否已购买
    private int needBuy;//是否需要购买

    public int getIsBuy() {
        return isBuy;
    }

    public int getNeedBuy() {
        return needBuy;
    }
}
