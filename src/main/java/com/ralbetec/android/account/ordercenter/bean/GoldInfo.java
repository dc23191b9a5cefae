package com.ralbetec.android.account.ordercenter.bean;

/**
 * 用户的金币信息。
 */
public class GoldInfo {

    private int gold;//金币数

    public int getGold() {
        return gold;
    }
}
