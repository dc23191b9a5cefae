/*
 * Gson model for the goods-list response: the JSON "data" object maps onto DataBean, whose three
 * arrays map onto lists of GoodsBean. With Gson's default reflective adapter, the private fields
 * are filled directly by matching each @SerializedName key. The setters are therefore not needed
 * for parsing, and the getters hand back what was parsed. Every numeric field is a boxed type, so
 * a key missing from the JSON leaves the field null rather than zero, and callers must null-check
 * before unboxing.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描述：获取充值商品化接口数据接口返回实体
 * *********  *********
 *PackageInfoBaseList： 基础包列表,PackageInfoList：xxx包列表,PackageInfoUnionList：连包列表
 *是否隐藏。000不隐藏，100中国包，010奇迹包，110优惠包（栏目显示时必须同类包里至少有两个），001安卓其他包，101大陆Android优惠，
 *011港澳台等其他apple包，111海外（台湾，香港，澳门，海外大陆分开了）apple优惠
 *isHide原包的含义保持不变，apple优惠是apple的无理由按包优惠，则开启与apple优惠处以apple优惠为准，非apple优惠是各平台分销充值积分的，
 *如百度汇川那种，则处以非apple优惠
 *apple_ProductID 苹果商品ID
 *SubscribeType 0 无理由一次性 1无理由连续 2有理由一次性 3有理由连续
 *
 *订阅类型IsBase 0表示翻页 1表示基础包 2表示连包 3表示订阅
 *IsRecommend 1表示连包连购（所有包都有，在连包列表通过大礼包去识别，基础包和连包列表小礼包识别标识） 2表示跨月连购（只有连包列表有） 0或其他则不显示
 *时长 1表示天 2表示周 3表示双月 4表示月 5表示季 6表示年 9表示永久（包月，包季，包年，永久）
 *订阅市场标识 订阅类的商品标记量，包名加下划线再加市场名,SubscribeType为0和2的时候不需要区分市场包名，这两个订阅，按不同包名，不同市场，不同周期作为唯一标识
 * originalPrice  原价格
 *price                 现在的价格
 *trialType         0 ：无优惠 ，1：优惠模式一 ，2：优惠模式二，3：优惠模式三,4：优惠模式四, 5：优惠模式五
 *trialPrice        优惠价格,trialType优惠模式对应的优惠价格
 *trialStartDate    优惠开始时间(判断优惠是否有效,trialType优惠模式对应时间，没有优惠，不需要判断)
 *trialEndDate      优惠结束时间(判断优惠是否有效,trialType优惠模式对应时间，没有优惠，不需要判断)
 *description       描述
 *name              商品名称
 *activityText      会员商城配置的活动文案
 *platform          1是andriod，2是ios
 */
public class PlatformVipGoodsResponseBean extends PlatformBaseResponseBean {

    /**
     * Gson reads the response's "data" key into this field. If the key is absent or JSON null,
     * getData returns null, so callers check it before reaching the lists.
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the three package lists under one object. A list whose key is missing stays null,
     * while an empty JSON array gives an empty list, so null and empty are different cases for
     * callers.
     */
    public static class DataBean {
        /**
         * Gson builds the elements from the declared field type List<GoodsBean>, so each entry
         * arrives as a GoodsBean even where the getter below widens the type.
         */
        @SerializedName("packageInfoBaseList")
        private List<GoodsBean> packageInfoBaseList;
        @SerializedName("packageInfoList")
        private List<GoodsBean> packageInfoList;
        @SerializedName("packageInfoUnionList")
        private List<GoodsBean> packageInfoUnionList;

        /**
         * The return type is List<?>, so elements reach callers typed as Object. A caller that
         * needs GoodsBean fields casts each element, while getPackageInfoList needs no cast.
         */
        public List<?> getPackageInfoBaseList() {
            return packageInfoBaseList;
        }

        public List<GoodsBean> getPackageInfoList() {
            return packageInfoList;
        }

        /**
         * Same widening as getPackageInfoBaseList: elements come back typed as Object and must be
         * cast to GoodsBean.
         */
        public List<?> getPackageInfoUnionList() {
            return packageInfoUnionList;
        }

        public void setPackageInfoBaseList(List<GoodsBean> packageInfoBaseList) {
            this.packageInfoBaseList = packageInfoBaseList;
        }

        public void setPackageInfoList(List<GoodsBean> packageInfoList) {
            this.packageInfoList = packageInfoList;
        }

        public void setPackageInfoUnionList(List<GoodsBean> packageInfoUnionList) {
            this.packageInfoUnionList = packageInfoUnionList;
        }
    }

    /**
     * One purchasable package. Several JSON keys differ from the field names, such as
     * apple_ProductID, live_Time_Num, original_Price and the trial_Time_ pair, and are tied to
     * their fields only by the annotations. A Java field can be renamed freely, but its annotation
     * string must keep matching the server key exactly, including case.
     */
    public static class GoodsBean {

        /**
         * These two values match subscribeType codes 0 and 1. Compare them with getSubscribeType()
         * only after a null check, because comparing a null Integer with an int constant unboxes
         * it and throws NullPointerException.
         */
        public static final int PACKAGE_UN_SUBSCRIBE_TYPE = 0;    //无理由一次性
        public static final int PACKAGE_SUBSCRIBE_TYPE = 1;       //无理由连续

        @SerializedName("activityText")
        private String activityText;
        @SerializedName("apple_ProductID")
        private String appleProductid;
        @SerializedName("description")
        private String description;
        @SerializedName("iconUrl")
        private String iconUrl;
        @SerializedName("isBase")
        private Integer isBase;
        @SerializedName("isDefault")
        private Integer isDefault;
        @SerializedName("isHide")
        private Integer isHide;
        @SerializedName("isRecommend")
        private Integer isRecommend;
        @SerializedName("live_Time_Num")
        private Integer liveTimeNum;
        @SerializedName("live_Time_Type")
        private Integer liveTimeType;
        @SerializedName("markText")
        private String markText;
        @SerializedName("name")
        private String name;
        @SerializedName("original_Price")
        private Double originalPrice;
        @SerializedName("packageID")
        private Integer packageID;
        @SerializedName("packageType")
        private Integer packageType;
        @SerializedName("platForm")
        private Integer platForm;
        @SerializedName("price")
        private Double price;
        @SerializedName("processID")
        private Integer processID;
        @SerializedName("processObjectID")
        private String processObjectID;
        @SerializedName("rUserBuyCount")
        private Integer rUserBuyCount;
        @SerializedName("rid")
        private String rid;
        @SerializedName("rightIconUrl")
        private String rightIconUrl;
        @SerializedName("sortIndex")
        private Integer sortIndex;
        @SerializedName("subscribeMarket")
        private String subscribeMarket;
        @SerializedName("subscribeType")
        private Integer subscribeType;
        @SerializedName("targetTitle")
        private String targetTitle;
        @SerializedName("targetUrl")
        private String targetUrl;
        /**
         * A null here means the key was absent, which callers should handle apart from a real
         * value of 0 before using it in a date comparison.
         */
        @SerializedName("trialEndDate")
        private Long trialEndDate;
        /**
         * trialPrice is a Float while price and originalPrice are Double. Comparing them widens
         * the Float, so 0.1f becomes 0.10000000149011612 and an equality test against a Double 0.1
         * is false.
         */
        @SerializedName("trialPrice")
        private Float trialPrice;
        @SerializedName("trialStartDate")
        private Long trialStartDate;
        @SerializedName("trial_Time_Num")
        private Integer trialTimeNum;
        @SerializedName("trial_Time_Type")
        private Integer trialTimeType;
        /**
         * A missing key leaves trialType null, which is a separate case from the code 0. Code that
         * switches on it or compares it as an int must handle null first.
         */
        @SerializedName("trialType")
        private Integer trialType;
        /**
         * Declared as List<?>, so Gson has no element type and parses each entry as a plain
         * Object. JSON objects become LinkedTreeMap instances, numbers become Double and strings
         * stay String, so a right's fields are read as map entries.
         */
        @SerializedName("vipRightsInfo")
        private List<?> vipRightsInfo;

        public String getActivityText() {
            return activityText;
        }

        public String getAppleProductid() {
            return appleProductid;
        }

        public String getDescription() {
            return description;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public Integer getIsBase() {
            return isBase;
        }

        public Integer getIsDefault() {
            return isDefault;
        }

        public Integer getIsHide() {
            return isHide;
        }

        public Integer getIsRecommend() {
            return isRecommend;
        }

        public Integer getLiveTimeNum() {
            return liveTimeNum;
        }

        public Integer getLiveTimeType() {
            return liveTimeType;
        }

        public String getMarkText() {
            return markText;
        }

        public String getName() {
            return name;
        }

        public Double getOriginalPrice() {
            return originalPrice;
        }

        public Integer getPackageID() {
            return packageID;
        }

        public Integer getPackageType() {
            return packageType;
        }

        public Integer getPlatForm() {
            return platForm;
        }

        public Double getPrice() {
            return price;
        }

        public Integer getProcessID() {
            return processID;
        }

        public String getProcessObjectID() {
            return processObjectID;
        }

        public Integer getRUserBuyCount() {
            return rUserBuyCount;
        }

        public String getRid() {
            return rid;
        }

        public String getRightIconUrl() {
            return rightIconUrl;
        }

        public Integer getSortIndex() {
            return sortIndex;
        }

        public String getSubscribeMarket() {
            return subscribeMarket;
        }

        public Integer getSubscribeType() {
            return subscribeType;
        }

        public String getTargetTitle() {
            return targetTitle;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public Long getTrialEndDate() {
            return trialEndDate;
        }

        public Float getTrialPrice() {
            return trialPrice;
        }

        public Long getTrialStartDate() {
            return trialStartDate;
        }

        public Integer getTrialTimeNum() {
            return trialTimeNum;
        }

        public Integer getTrialTimeType() {
            return trialTimeType;
        }

        public Integer getTrialType() {
            return trialType;
        }

        /**
         * Returns the held list itself, not a copy, so adding to or removing from the result
         * changes this bean.
         */
        public List<?> getVipRightsInfo() {
            return vipRightsInfo;
        }

        /**
         * Setters only assign and do no validation, so a code outside the ranges listed in the
         * class comment is stored as given.
         */
        public void setActivityText(String activityText) {
            this.activityText = activityText;
        }

        public void setAppleProductid(String appleProductid) {
            this.appleProductid = appleProductid;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setIsBase(Integer isBase) {
            this.isBase = isBase;
        }

        public void setIsDefault(Integer isDefault) {
            this.isDefault = isDefault;
        }

        public void setIsHide(Integer isHide) {
            this.isHide = isHide;
        }

        public void setIsRecommend(Integer isRecommend) {
            this.isRecommend = isRecommend;
        }

        public void setLiveTimeNum(Integer liveTimeNum) {
            this.liveTimeNum = liveTimeNum;
        }

        public void setLiveTimeType(Integer liveTimeType) {
            this.liveTimeType = liveTimeType;
        }

        public void setMarkText(String markText) {
            this.markText = markText;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginalPrice(Double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setPackageID(Integer packageID) {
            this.packageID = packageID;
        }

        public void setPackageType(Integer packageType) {
            this.packageType = packageType;
        }

        public void setPlatForm(Integer platForm) {
            this.platForm = platForm;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public void setProcessID(Integer processID) {
            this.processID = processID;
        }

        public void setProcessObjectID(String processObjectID) {
            this.processObjectID = processObjectID;
        }

        public void setRUserBuyCount(Integer rUserBuyCount) {
            this.rUserBuyCount = rUserBuyCount;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public void setRightIconUrl(String rightIconUrl) {
            this.rightIconUrl = rightIconUrl;
        }

        public void setSortIndex(Integer sortIndex) {
            this.sortIndex = sortIndex;
        }

        public void setSubscribeMarket(String subscribeMarket) {
            this.subscribeMarket = subscribeMarket;
        }

        public void setSubscribeType(Integer subscribeType) {
            this.subscribeType = subscribeType;
        }

        public void setTargetTitle(String targetTitle) {
            this.targetTitle = targetTitle;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setTrialEndDate(Long trialEndDate) {
            this.trialEndDate = trialEndDate;
        }

        public void setTrialPrice(Float trialPrice) {
            this.trialPrice = trialPrice;
        }

        public void setTrialStartDate(Long trialStartDate) {
            this.trialStartDate = trialStartDate;
        }

        public void setTrialTimeNum(Integer trialTimeNum) {
            this.trialTimeNum = trialTimeNum;
        }

        public void setTrialTimeType(Integer trialTimeType) {
            this.trialTimeType = trialTimeType;
        }

        public void setTrialType(Integer trialType) {
            this.trialType = trialType;
        }

        public void setVipRightsInfo(List<?> vipRightsInfo) {
            this.vipRightsInfo = vipRightsInfo;
        }
    }
}
