/*
 * Plain data holder for one member-center benefit entry: display title, icon and description, a
 * price and validity period kept as strings, and coupon fields made of voucherID, the isCoupon
 * marker and hasGain for whether the coupon was already claimed. Getters return fields as stored
 * and setters do no checks, so string fields may be null and flags false until set.
 */
package com.ralbetec.jalnoren.membercenter.core.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class VipBoneBean extends ConfigStrategyBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String title;
    private String icon;
    private String desc;
    private String price;
    private String validity_period;// 有效期
    private String voucherID;
    private boolean isCoupon;// 判断是否是优惠券
    private boolean hasGain;// 判断是否已经领取该优惠券

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getValidity_period() {
        return validity_period;
    }

    public String getVoucherID() {
        return voucherID;
    }

    /**
     * Neither flag is derived from voucherID; each one changes only through its own setter.
     */
    public boolean isCoupon() {
        return isCoupon;
    }

    public boolean isHasGain() {
        return hasGain;
    }

    public void setCoupon(boolean coupon) {
        isCoupon = coupon;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHasGain(boolean hasGain) {
        this.hasGain = hasGain;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValidity_period(String validity_period) {
        this.validity_period = validity_period;
    }

    public void setVoucherID(String voucherID) {
        this.voucherID = voucherID;
    }
}
