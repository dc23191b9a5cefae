/*
 * Holds one coupon record as fields with getter and setter pairs and applies no logic between
 * them. The two BigDecimal amounts start at zero, and yes/no style fields are kept as ints.
 */
package com.ralbetec.android.account.base.bean;

import java.math.BigDecimal;

public class DiscountCouponResultBean {
    private long userVoucherID;
    private long accountID;
    private int status;
    private long voucherID;
    private String voucherName;
    private String voucherType;
    /**
     * A new instance reports zero here and not null; the value stays zero until a setter or
     * deserializer replaces it.
     */
    private BigDecimal voucherValue = new BigDecimal("0");
    /**
     * The two dates are plain long values; the class does not compare them or check their order.
     */
    private long startDate;
    private long endDate;
    private long objectID;
    private int totalCount;
    private int leftCount;
    private String markText;
    private String voucherDesc;
    private String iconUrl;
    private String coverUrl;
    /**
     * These three flags are ints, so callers compare them with numbers rather than reading them as
     * booleans.
     */
    private int isRecommend;
    private int isDefault;
    private int isOverlay;
    /**
     * Starts at zero in the same way as voucherValue, so a record missing this value still returns
     * a usable BigDecimal.
     */
    private BigDecimal restrictValue = new BigDecimal("0");
    /**
     * An int count kept apart from the dates; nothing here works it out from startDate or endDate.
     */
    private int expireSeconds;
    private String jumpUrl;
    private int expireNoticeDay;
    private int limitCount;

    /**
     * Unlike the long objectID above, this is one String, so any list of ids inside it must be
     * split by the caller.
     */
    private String objectIDs;
    private String userTag;
    private int isExcludeObjectID;//是否排除 true 1 false 0

    /**
     * Stored next to expireDays, but the class does not link the two or work out an expiry from
     * them.
     */
    private int isDynamicExpire;
    private int expireDays;

    public int getIsDynamicExpire() {
        return isDynamicExpire;
    }

    public void setIsDynamicExpire(int isDynamicExpire) {
        this.isDynamicExpire = isDynamicExpire;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getExpireNoticeDay() {
        return expireNoticeDay;
    }

    public void setExpireNoticeDay(int expireNoticeDay) {
        this.expireNoticeDay = expireNoticeDay;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getLeftCount() {
        return leftCount;
    }

    public void setLeftCount(int leftCount) {
        this.leftCount = leftCount;
    }

    public int getExpireSeconds() {
        return expireSeconds;
    }

    public void setExpireSeconds(int expireSeconds) {
        this.expireSeconds = expireSeconds;
    }

    /**
     * Each getter returns the field as it is, and each setter stores the given value without
     * checks, so negative counts or ids are accepted.
     */
    public long getUserVoucherID() {
        return userVoucherID;
    }

    public void setUserVoucherID(long userVoucherID) {
        this.userVoucherID = userVoucherID;
    }

    public long getAccountID() {
        return accountID;
    }

    public void setAccountID(long accountID) {
        this.accountID = accountID;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getVoucherID() {
        return voucherID;
    }

    public void setVoucherID(long voucherID) {
        this.voucherID = voucherID;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public long getObjectID() {
        return objectID;
    }

    public void setObjectID(long objectID) {
        this.objectID = objectID;
    }

    public String getMarkText() {
        return markText;
    }

    public void setMarkText(String markText) {
        this.markText = markText;
    }

    public String getVoucherDesc() {
        return voucherDesc;
    }

    public void setVoucherDesc(String voucherDesc) {
        this.voucherDesc = voucherDesc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public BigDecimal getVoucherValue() {
        return voucherValue;
    }

    /**
     * The reference is kept as given; BigDecimal is immutable, so sharing it with the caller
     * cannot change this record.
     */
    public void setVoucherValue(BigDecimal voucherValue) {
        this.voucherValue = voucherValue;
    }

    public BigDecimal getRestrictValue() {
        return restrictValue;
    }

    public void setRestrictValue(BigDecimal restrictValue) {
        this.restrictValue = restrictValue;
    }

    public int getIsOverlay() {
        return isOverlay;
    }

    public void setIsOverlay(int isOverlay) {
        this.isOverlay = isOverlay;
    }

    /**
     * Returned as stored, with no parsing into separate ids.
     */
    public String getObjectIDs() {
        return objectIDs;
    }

    public void setObjectIDs(String objectIDs) {
        this.objectIDs = objectIDs;
    }

    public String getUserTag() {
        return userTag;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    /**
     * Returns the raw int, so a value other than 0 or 1 passes through unchanged.
     */
    public int getIsExcludeObjectID() {
        return isExcludeObjectID;
    }

    public void setIsExcludeObjectID(int isExcludeObjectID) {
        this.isExcludeObjectID = isExcludeObjectID;
    }

    public int getExpireDays() {
        return expireDays;
    }

    public void setExpireDays(int expireDays) {
        this.expireDays = expireDays;
    }
}
