/*
 * Holds one purchasable membership package: identifiers, display text, prices, validity and trial
 * periods, flags and the list of rights it grants. Nearly every member is a plain getter or setter
 * over its field; the two with logic are setVipRightsInfo, which copies the given rights into a
 * list the bean owns, and getSubscribeLiveTimeType, which folds the validity unit, validity count
 * and subscription type into one small integer code. Prices are split across types: original and
 * paid price are kept as strings, while trial, shown and voucher prices are doubles, so comparing
 * them means parsing first.
 */
package com.ralbetec.android.account.ordercenter.bean;

import java.util.ArrayList;
import java.util.List;

public class VipPackageInfoBean {

    /**
     * 会员包ID
     */
    private long packageID;
    /**
     * 名称
     */
    private String name;
    /**
     * 描述
     */
    private String description;
    /**
     * 原价
     */
    private String original_Price;
    /**
     * 支付费用
     */
    private String price;
    /**
     * 是否推荐，0：否，1：是
     */
    private int isRecommend;
    /**
     * 生效时长
     */
    private String live_Time;
    /**
     * 生效时长数量
     */
    private int live_Time_Num;
    /**
     * 生效时长单位, 1：天，2：月，3：年
     */
    private int live_Time_Type;
    /**
     * 产生店铺产品编号
     */
    private String processObjectID;
    /**
     * 产生店铺产品ID
     */
    private int processID;
    /**
     * 角标内容
     */
    private String markText;
    /**
     * 订阅类型, 0：自动订阅，1：手动订阅
     */
    private int subscribeType;
    /**
     * 活动文案
     */
    private String activityText;
    /**
     * 跳转链接
     */
    private String targetUrl;
    /**
     * 跳转标题
     */
    private String targetTitle;
    /**
     * vip权益列表
     */
    private List<ProductRightsBean> vipRightsInfo;
    /**
     * 是否试用, 0:否，1：是
     */
    private int isTrial;
    /**
     * 试用时长
     */
    private int trial_Time_Num;
    /**
     * 试用时长单位，1：天 2：月 3：年
     */
    private int trial_Time_Type;
    /**
     * 试用包类型 1试用一个月，2连续包月
     */
    private int trialType;
    /**
     * 试用价格
     */
    private double trialPrice;
    /***
     *  1.显示金额为试用包类型1 试用价格（trialPrice）；
     *  2.显示金额为试用包类型2 优惠价格（voucherPrice）；
     *  3.显示金额为达成条件不同 优惠价格（price）
     *  普通内容，不需要赋值
     */
    private double showPrice;
    /**
     * 苹果内购包ID
     */
    private String apple_ProductID;
    /**
     * 权益图标
     */
    private String iconUrl;
    /**
     * 权益标题图标
     */
    private String rightIconUrl;
    /**
     * 套餐类型, 1：基础套餐，2：联合套餐
     */
    private int packageType;
    /**
     * 是否默认选中, 0：不默认，1：默认
     */
    private int isDefault;
    /**
     * 是否隐藏套餐, 0：不隐藏，1：隐藏
     */
    private int isHide;

    /**
     * 来源渠道
     */
    private String subscribeMarket;

    /**
     * 是否基础开通，1：是
     */
    private int isBase;
    /**
     * 券最优使用金额
     */
    private double voucherPrice;
    /**
     * 生效开始日期
     */
    private long startDate;
    /**
     * 生效结束日期
     */
    private long endDate;
    /**
     * 币种编码
     */
    private String currencyCode;
    /**
     * 包标签
     */
    private String packageTag;
    /**
     * 排序
     */
    private int sortIndex;
    /**
     * 用户优惠券ID
     */
    private  long userVoucherID;
    /**
     * 包配置点
     */
    private  String dotTag;
    /**
     * 券系统自增ID
     */
    private long nativePackageID;
    /**
     * 是否永远有效,1:永远有效 0:其他
     */
    private int isForever;
    /**
     * 试用开始日期时间戳（精确到分）
     */
    private long trialStartDate;
    /**
     * 试用结束日期时间戳（精确到分）
     */
    private long trialEndDate;

    /**
     * 是否是产品组合
     */
    private int isPackageProduct;

    /**
     * Kept as an int flag like the other is-fields; 0 when never set.
     */
    public int getIsPackageProduct() {
        return isPackageProduct;
    }

    public void setIsPackageProduct(int isPackageProduct) {
        this.isPackageProduct = isPackageProduct;
    }

    /**
     * Reads isTop, which is declared just below these accessors; Java lets methods use a field
     * declared later in the class.
     */
    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    /**
     * 是否热销，1：是
     */
    private int isTop;
    /**
     * Validity start and end are plain longs with no range check, so an end before the start is
     * stored as given.
     */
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

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getPackageTag() {
        return packageTag;
    }

    public void setPackageTag(String packageTag) {
        this.packageTag = packageTag;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * Reads 0 until set, which the bean does not distinguish from a real voucher ID of 0.
     */
    public long getUserVoucherID() {
        return userVoucherID;
    }

    public void setUserVoucherID(long userVoucherID) {
        this.userVoucherID = userVoucherID;
    }

    public String getDotTag() {
        return dotTag;
    }

    public void setDotTag(String dotTag) {
        this.dotTag = dotTag;
    }

    public int getIsForever() {
        return isForever;
    }

    public void setIsForever(int isForever) {
        this.isForever = isForever;
    }

    public long getNativePackageID() {
        return nativePackageID;
    }

    public void setNativePackageID(long nativePackageID) {
        this.nativePackageID = nativePackageID;
    }

    public long getTrialStartDate() {
        return trialStartDate;
    }

    public void setTrialStartDate(long trialStartDate) {
        this.trialStartDate = trialStartDate;
    }

    public long getTrialEndDate() {
        return trialEndDate;
    }

    public void setTrialEndDate(long trialEndDate) {
        this.trialEndDate = trialEndDate;
    }

    public long getPackageID() {
        return packageID;
    }

    public void setPackageID(long packageID) {
        this.packageID = packageID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOriginal_Price() {
        return original_Price;
    }

    public void setOriginal_Price(String original_Price) {
        this.original_Price = original_Price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getLive_Time() {
        return live_Time;
    }

    public void setLive_Time(String live_Time) {
        this.live_Time = live_Time;
    }

    /**
     * Together with live_Time_Type, this count decides the code returned by
     * getSubscribeLiveTimeType; only counts 1 and 3 are matched there.
     */
    public int getLive_Time_Num() {
        return live_Time_Num;
    }

    public void setLive_Time_Num(int live_Time_Num) {
        this.live_Time_Num = live_Time_Num;
    }

    /**
     * Only unit values 2 and 3 are matched by getSubscribeLiveTimeType; unit 1 always falls
     * through to 0 there.
     */
    public int getLive_Time_Type() {
        return live_Time_Type;
    }

    public void setLive_Time_Type(int live_Time_Type) {
        this.live_Time_Type = live_Time_Type;
    }

    public String getProcessObjectID() {
        return processObjectID;
    }

    public void setProcessObjectID(String processObjectID) {
        this.processObjectID = processObjectID;
    }

    /**
     * An int, while OrderStatusBean holds processID as a long, so larger values from that side
     * cannot be stored here without loss.
     */
    public int getProcessID() {
        return processID;
    }

    public void setProcessID(int processID) {
        this.processID = processID;
    }

    public String getMarkText() {
        return markText;
    }

    public void setMarkText(String markText) {
        this.markText = markText;
    }

    /**
     * getSubscribeLiveTimeType treats 0 as one case and every other value, not just 1, as the
     * other.
     */
    public int getSubscribeType() {
        return subscribeType;
    }

    public void setSubscribeType(int subscribeType) {
        this.subscribeType = subscribeType;
    }

    public String getActivityText() {
        return activityText;
    }

    public void setActivityText(String activityText) {
        this.activityText = activityText;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getTargetTitle() {
        return targetTitle;
    }

    public void setTargetTitle(String targetTitle) {
        this.targetTitle = targetTitle;
    }

    /**
     * Returns the bean's own list, null until setVipRightsInfo has run; changes made through it
     * alter the bean.
     */
    public List<ProductRightsBean> getVipRightsInfo() {
        return vipRightsInfo;
    }

    /**
     * Replaces the rights with a copy of the given list's elements, so later changes to the
     * caller's list do not reach the bean; the elements themselves are shared, not copied. The
     * argument must be non-null, since addAll throws NullPointerException on null and by then the
     * old entries are already cleared.
     */
    public void setVipRightsInfo(List<ProductRightsBean> vipRightsInfo) {
        // The list is created on first use, so the bean keeps one list object across calls and a
        // list obtained earlier from getVipRightsInfo sees later replacements.
        if (this.vipRightsInfo == null) {
            this.vipRightsInfo = new ArrayList<>();
        }
        // Clearing first makes each call a replacement; without it a second call would append to
        // the earlier rights.
        this.vipRightsInfo.clear();
        this.vipRightsInfo.addAll(vipRightsInfo);
    }

    public int getIsTrial() {
        return isTrial;
    }

    public void setIsTrial(int isTrial) {
        this.isTrial = isTrial;
    }

    public int getTrial_Time_Num() {
        return trial_Time_Num;
    }

    public void setTrial_Time_Num(int trial_Time_Num) {
        this.trial_Time_Num = trial_Time_Num;
    }

    public int getTrial_Time_Type() {
        return trial_Time_Type;
    }

    public void setTrial_Time_Type(int trial_Time_Type) {
        this.trial_Time_Type = trial_Time_Type;
    }

    public int getTrialType() {
        return trialType;
    }

    public void setTrialType(int trialType) {
        this.trialType = trialType;
    }

    public double getTrialPrice() {
        return trialPrice;
    }

    public void setTrialPrice(double trialPrice) {
        this.trialPrice = trialPrice;
    }

    /**
     * Nothing in this bean computes the shown price; it reads 0.0 until a caller sets it.
     */
    public double getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(double showPrice) {
        this.showPrice = showPrice;
    }

    public String getApple_ProductID() {
        return apple_ProductID;
    }

    public void setApple_ProductID(String apple_ProductID) {
        this.apple_ProductID = apple_ProductID;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getRightIconUrl() {
        return rightIconUrl;
    }

    public void setRightIconUrl(String rightIconUrl) {
        this.rightIconUrl = rightIconUrl;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getIsHide() {
        return isHide;
    }

    public void setIsHide(int isHide) {
        this.isHide = isHide;
    }

    public String getSubscribeMarket() {
        return subscribeMarket;
    }

    public void setSubscribeMarket(String subscribeMarket) {
        this.subscribeMarket = subscribeMarket;
    }

    public int getIsBase() {
        return isBase;
    }

    public void setIsBase(int isBase) {
        this.isBase = isBase;
    }

    /**
     * A double defaulting to 0.0, so an unset voucher price cannot be told apart from a zero one.
     */
    public double getVoucherPrice() {
        return voucherPrice;
    }

    public void setVoucherPrice(double voucherPrice) {
        this.voucherPrice = voucherPrice;
    }

    /**
     * Folds unit, count and subscription type into one code: unit 3 with count 1 gives 5 or 6,
     * unit 2 with count 3 gives 3 or 4, unit 2 with count 1 gives 1 or 2, and any other pair, such
     * as unit 1 or count 6, gives 0. The odd code is chosen when subscribeType is 0. Example:
     * live_Time_Type 2, live_Time_Num 3, subscribeType 1 makes isFirst 0, the second check
     * matches, and 4 is returned.
     */
    public int getSubscribeLiveTimeType() {
        // isFirst is an int flag, 1 only when subscribeType is 0; any other subscribeType,
        // including values outside 0 and 1, leads to the even codes.
        int isFirst = (this.subscribeType == 0) ? 1 : 0;
        // Each check needs both unit and count to match exactly, so count 12 with unit 2, or count
        // 2 with unit 3, does not match here.
        if (this.live_Time_Type == 3 && this.live_Time_Num == 1) {
            return (isFirst != 0) ? 5 : 6;
        }
        if (this.live_Time_Type == 2 && this.live_Time_Num == 3) {
            return (isFirst != 0) ? 3 : 4;
        }
        if (this.live_Time_Type == 2 && this.live_Time_Num == 1) {
            return (isFirst != 0) ? 1 : 2;
        }
        // Reached for every pair not matched above, whatever the subscription type.
        return 0;
    }

}
