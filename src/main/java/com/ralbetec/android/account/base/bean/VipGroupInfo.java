/*
 * Describes one VIP group entitlement of a user: its type, group ID, start and end times,
 * subscription and renewal settings, permanence flag and expiry value. Gson creates these from the
 * elements of the group array inside a UserBean's JSON, and the accessors only read or write
 * fields without validation.
 */
package com.ralbetec.android.account.base.bean;

/**
 * Has only the implicit no-argument constructor, which Gson uses, so absent keys leave fields at
 * 0.
 */
public class VipGroupInfo {
    /**
     * 是否付费vip用户 0：否 1：是
     */
    private int isPayVip;
    /**
     * 1为vip 其余数字都是新的群等级号码
     */
    private int vipType;
    /**
     * 权益到期时间
     */
    private long vipEndTime;
    /**
     * vip开始时间
     */
    private long vipStartTime;
    /**
     * vip分组ID
     */
    private int vipGroupID;
    /**
     * 是否订阅 0：否 1：是
     */
    private int isSubscribe;
    /**
     * 订阅制度类型 0：不自动续订 1：按月自动续订 2：按年自动续订
     */
    private int subscribeType;

    /**
     * 是否永久
     */
    private int isForever;
    /**
     * vip过期时间
     */
    private int vipExpiry;

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public int getIsPayVip() {
        return isPayVip;
    }

    public void setIsPayVip(int isPayVip) {
        this.isPayVip = isPayVip;
    }


    public long getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(long vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public long getVipStartTime() {
        return vipStartTime;
    }

    public void setVipStartTime(long vipStartTime) {
        this.vipStartTime = vipStartTime;
    }

    public int getVipGroupID() {
        return vipGroupID;
    }

    /**
     * Stores the group ID as given; nothing here keeps IDs unique within a user's list.
     */
    public void setVipGroupID(int vipGroupID) {
        this.vipGroupID = vipGroupID;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public int getSubscribeType() {
        return subscribeType;
    }

    public void setSubscribeType(int subscribeType) {
        this.subscribeType = subscribeType;
    }

    /**
     * Returns the permanence flag as a raw int; nothing here makes vipEndTime depend on it.
     */
    public int getIsForever() {
        return isForever;
    }

    public void setIsForever(int isForever) {
        this.isForever = isForever;
    }

    /**
     * Returns vipExpiry as an int, kept apart from the long vipStartTime and vipEndTime fields.
     */
    public int getVipExpiry() {
        return vipExpiry;
    }

    public void setVipExpiry(int vipExpiry) {
        this.vipExpiry = vipExpiry;
    }
}
