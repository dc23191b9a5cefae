package com.ralbetec.android.account.base.bean;

import java.io.Serializable;

/**
 * One entry of UserBean's vipTypeList, filled by Gson through the field names.
 */
public class VipTypeInfoBean implements Serializable {
    /**
     * 会员类型
     */
    private int vipType;
    /**
     * 是否过期
     */
    private int vipExpiry;
    private long vipStartTime;
    private long vipEndTime;

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public int getVipExpiry() {
        return vipExpiry;
    }

    public void setVipExpiry(int vipExpiry) {
        this.vipExpiry = vipExpiry;
    }

    public long getVipStartTime() {
        return vipStartTime;
    }

    public void setVipStartTime(long vipStartTime) {
        this.vipStartTime = vipStartTime;
    }

    public long getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(long vipEndTime) {
        this.vipEndTime = vipEndTime;
    }
}
