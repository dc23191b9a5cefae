package com.ralbetec.jalnoren.ad.core.bean;

import com.google.gson.annotations.SerializedName;
import com.ralbetec.jalnoren.ad.core.AdIdManager;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.internal.util.JsonUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.WeightHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One ad placement of the ad config (AdAllPlacement.places): its limits and timings, its format
 * config (configValue, a JSON string read by ConfigConverter) and the ad units that can fill it,
 * in the order the server gives them. The placement id, provider type and hybrid type of each unit
 * are filled in after parsing (AdPlacementRequestManager.handleAllPlacement).
 */
public class AdPlacement {
    @SerializedName("placementID")
    private String placementId;
    @SerializedName("format")
    private int format;
    @SerializedName("configValue")
    private String configValue;
    @SerializedName("adUnits")
    private CopyOnWriteArrayList<AdUnit> adUnitList = new CopyOnWriteArrayList<>();
    @SerializedName("hierarchyLimit")
    private int hierarchyLimit;
    @SerializedName("hierarchyIntervalMs")
    private long hierarchyIntervalMs;
    @SerializedName("biddingFloorPrice")
    private float biddingFloorPrice;
    @SerializedName("biddingTotalTimeoutMs")
    private int biddingTotalTimeoutMs;
    @SerializedName("showIntervalLimitMs")
    private int showIntervalLimitMs;
    @SerializedName("autoRefreshIntervalMs")
    private int autoRefreshIntervalMs;
    @SerializedName("enableCache")
    private boolean enableCache;
    @SerializedName("disableCacheInOtherPlacement")
    private boolean disableCacheInOtherPlacement;
    @SerializedName("capsByDay")
    private int capsByDay;
    @SerializedName("capsByHour")
    private int capsByHour;
    @SerializedName("requestFailureLimitHour")
    private int requestFailureLimitHour;
    @SerializedName("showAdAfteractivatedMinite")
    private int showAdAfteractivatedMinite;
    @SerializedName("requestMode")
    private int requestMode;
    @SerializedName("totalOverLoadTimeMs")
    private long totalOverLoadTimeMs;
    @SerializedName("isPreLoad")
    private boolean preLoad;
    @SerializedName("isShowLogo")
    private boolean showLogo;
    @SerializedName("abGroupNo")
    private String abGroupNo;
    @SerializedName("templateID")
    private int templateID;
    @SerializedName("trafficGroupID")
    private int trafficGroupID;
    @SerializedName("trafficPlatFormID")
    private int trafficPlatFormID;
    /**
     * Id of the load in progress, set by the load manager.
     */
    private transient String requestId;

    public String getPlacementId() {
        return placementId;
    }

    public int getFormat() {
        return format;
    }

    public String getConfigValue() {
        return configValue;
    }

    public CopyOnWriteArrayList<AdUnit> getAdUnitList() {
        return adUnitList;
    }

    public int getHierarchyLimit() {
        return hierarchyLimit;
    }

    public long getHierarchyIntervalMs() {
        return hierarchyIntervalMs;
    }

    public float getBiddingFloorPrice() {
        return biddingFloorPrice;
    }

    public int getBiddingTotalTimeoutMs() {
        return biddingTotalTimeoutMs;
    }

    public int getShowIntervalLimitMs() {
        return showIntervalLimitMs;
    }

    public int getAutoRefreshIntervalMs() {
        return autoRefreshIntervalMs;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public boolean isDisableCacheInOtherPlacement() {
        return disableCacheInOtherPlacement;
    }

    public int getCapsByDay() {
        return capsByDay;
    }

    public int getCapsByHour() {
        return capsByHour;
    }

    public int getRequestFailureLimitHour() {
        return requestFailureLimitHour;
    }

    public int getShowAdAfteractivatedMinite() {
        return showAdAfteractivatedMinite;
    }

    public int getRequestMode() {
        return requestMode;
    }

    public long getTotalOverLoadTimeMs() {
        return totalOverLoadTimeMs;
    }

    public boolean isPreLoad() {
        return preLoad;
    }

    public boolean isShowLogo() {
        return showLogo;
    }

    public String getAbGroupNo() {
        return abGroupNo;
    }

    public int getTemplateID() {
        return templateID;
    }

    public int getTrafficGroupID() {
        return trafficGroupID;
    }

    public int getTrafficPlatFormID() {
        return trafficPlatFormID;
    }

    public void setTrafficPlatFormID(int trafficPlatFormID) {
        this.trafficPlatFormID = trafficPlatFormID;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
        if (adUnitList != null) {
            for (AdUnit adUnit : adUnitList) {
                if (adUnit != null) {
                    adUnit.setRequestId(requestId);
                }
            }
        }
    }

    public String toJson() {
        return JsonUtil.toJson(this);
    }

    @Override
    public String toString() {
        return "AdPlacement{placementId=" + placementId + ", format=" + format + ", adUnitList=" + adUnitList + '}';
    }

    /**
     * One ad source of a placement: the advertiser (adVertiserID, turned into the provider type),
     * its unit id and app keys, its own limits, its bidding type (0, 1 waterfall, 2 client
     * bidding) and price, and for own ads the ads it holds.
     */
    public static class AdUnit implements WeightHelper.IWeight {
        @SerializedName("unitID")
        public String unitId;
        @SerializedName("appID")
        public String appId;
        @SerializedName("appKey")
        public String appKey;
        @SerializedName("adID")
        public int adID;
        @SerializedName("adVertiserID")
        public int adVertiserID;
        @SerializedName("sourceID")
        public int sourceID;
        @SerializedName("styleID")
        public int styleID;
        @SerializedName("adTemplateIDs")
        public String adTemplateIDs;
        @SerializedName("priority")
        public int priority;
        /**
         * Weight of the unit when a cached ad is picked at random among units (AdCacheManager).
         */
        @SerializedName("weight")
        public int weight;
        @SerializedName("biddingType")
        public int biddingType;
        @SerializedName("price")
        public float price;
        @SerializedName("showRevenue")
        public float showRevenue;
        @SerializedName("capsByDay")
        public int capsByDay;
        @SerializedName("capsByHour")
        public int capsByHour;
        @SerializedName("requestFailureLimitHour")
        public int requestFailureLimitHour;
        @SerializedName("showFailureLimitHour")
        public int showFailureLimitHour;
        @SerializedName("requestFailInterval")
        public int requestFailInterval;
        @SerializedName("showIntervalMs")
        public int showIntervalMs;
        @SerializedName("unitOverLoadTimeMs")
        public long unitOverLoadTimeMs;
        /**
         * Minutes a loaded ad of this unit stays usable.
         */
        @SerializedName("cacheTime")
        public int cacheTime;
        @SerializedName("triggerType")
        public int triggerType;
        @SerializedName("materialType")
        public int materialType;
        @SerializedName("selfConfigValue")
        public String selfConfigValue;
        @SerializedName("adOwnData")
        public List<AdOwnData> adOwnDataList;
        /**
         * Debug units (AdFakeLoadManager): whether the fake load succeeds and how long it takes.
         */
        @SerializedName("isSuccessForResult")
        public boolean successForResult;
        @SerializedName("requestCostTimeMs")
        public int requestCostTimeMs;

        /**
         * placementId, hybridType and adProviderType are filled in by handleAllPlacement and saved
         * with the config, so a config read back from SP has them as the loads need.
         */
        public String placementId;
        public transient String requestId;
        public int hybridType;
        public AdProviderType adProviderType;
        public transient String primeRit;
        public transient String biddingErrorMsg;
        public transient boolean hasSendBiddingResult;
        public transient boolean biddingWin;
        public transient boolean c2sBidingType;
        public transient int refreshInterval;
        public transient int highPriceAutoRefresh;
        public transient float highPrice;
        public transient int midPriceAutoRefresh;
        public transient float midPrice;
        /**
         * The own ads left after the limits (OwnAdLimitManager); null until filtered.
         */
        public transient List<AdOwnData> filterAdOwnDatatList;

        public String getUnitId() {
            return unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppKey() {
            return appKey;
        }

        public int getAdVertiserID() {
            return adVertiserID;
        }

        public int getSourceID() {
            return sourceID;
        }

        public int getStyleID() {
            return styleID;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public int getBiddingType() {
            return biddingType;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public float getShowRevenue() {
            return showRevenue;
        }

        public int getCapsByDay() {
            return capsByDay;
        }

        public int getCapsByHour() {
            return capsByHour;
        }

        public int getRequestFailInterval() {
            return requestFailInterval;
        }

        public int getShowIntervalMs() {
            return showIntervalMs;
        }

        public long getUnitOverLoadTimeMs() {
            return unitOverLoadTimeMs;
        }

        public void setCacheTime(int cacheTime) {
            this.cacheTime = cacheTime;
        }

        public int getCacheTimeMs() {
            return cacheTime * 60 * 1000;
        }

        public int getTriggerType() {
            return triggerType;
        }

        public List<AdOwnData> getAdOwnDataList() {
            return adOwnDataList;
        }

        public List<AdOwnData> getFilterAdOwnDatatList() {
            return filterAdOwnDatatList != null ? filterAdOwnDatatList : adOwnDataList;
        }

        public void setFilterAdOwnDatatList(List<AdOwnData> filterAdOwnDatatList) {
            this.filterAdOwnDatatList = filterAdOwnDatatList;
        }

        public boolean isSuccessForResult() {
            return successForResult;
        }

        public int getRequestCostTimeMs() {
            return requestCostTimeMs;
        }

        public String getPlacementId() {
            return placementId;
        }

        public void setPlacementId(String placementId) {
            this.placementId = placementId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public String getRequestId() {
            return requestId;
        }

        public int getHybridType() {
            return hybridType;
        }

        public void setHybridType(int hybridType) {
            this.hybridType = hybridType;
        }

        public AdProviderType getAdProviderType() {
            return adProviderType;
        }

        public void setAdProviderType(AdProviderType adProviderType) {
            this.adProviderType = adProviderType;
        }

        public void setPrimeRit(String primeRit) {
            this.primeRit = primeRit;
        }

        public String getPrimeRit() {
            return primeRit;
        }

        public String getBiddingErrorMsg() {
            return biddingErrorMsg;
        }

        public void setBiddingErrorMsg(String biddingErrorMsg) {
            this.biddingErrorMsg = biddingErrorMsg;
        }

        public boolean isHasSendBiddingResult() {
            return hasSendBiddingResult;
        }

        public void setHasSendBiddingResult(boolean hasSendBiddingResult) {
            this.hasSendBiddingResult = hasSendBiddingResult;
        }

        public void setBiddingWin(boolean biddingWin) {
            this.biddingWin = biddingWin;
        }

        public boolean isBiddingWin() {
            return biddingWin;
        }

        public boolean isC2sBidingType() {
            return c2sBidingType;
        }

        public void setC2sBidingType(boolean c2sBidingType) {
            this.c2sBidingType = c2sBidingType;
        }

        public void setRefreshInterval(int refreshInterval) {
            this.refreshInterval = refreshInterval;
        }

        public void setHighPriceAutoRefresh(int highPriceAutoRefresh) {
            this.highPriceAutoRefresh = highPriceAutoRefresh;
        }

        public void setHighPrice(float highPrice) {
            this.highPrice = highPrice;
        }

        public void setMidPriceAutoRefresh(int midPriceAutoRefresh) {
            this.midPriceAutoRefresh = midPriceAutoRefresh;
        }

        public void setMidPrice(float midPrice) {
            this.midPrice = midPrice;
        }

        @Override
        public int getWeight() {
            return weight;
        }

        /**
         * Puts the network's demo ids for this kind of ad in place of the unit's (AdIdManager),
         * when the network has them.
         */
        public void enableUseDemoId(AdParam.Base param) {
            String[] ids = AdIdManager.enableUseDemoId(appId, unitId, hybridType, param, adProviderType);
            if (ids != null) {
                appId = ids[0];
                unitId = ids[1];
            }
        }

        /**
         * Key of the load param of this unit in a load (one unit, one style).
         */
        public String getKeyForLoad() {
            return adProviderType + "_" + unitId + "_" + hybridType;
        }

        @Override
        public String toString() {
            return "AdUnit{unitId=" + unitId + ", adVertiserID=" + adVertiserID + ", appId=" + appId
                    + ", styleID=" + styleID + ", hybridType=" + hybridType + ", biddingType=" + biddingType
                    + ", price=" + price + ", priority=" + priority + '}';
        }

        /**
         * One own ad of an own-ad unit: its material (JSON adConfig, orientation configs), what a
         * tap does (invokeTypeCode with its data in adConfig), its reporting links, its dates and
         * the album/single content it is recommended in.
         */
        public static class AdOwnData implements WeightHelper.IWeight {
            @SerializedName("adID")
            public int adID;
            @SerializedName("title")
            public String title;
            @SerializedName("desc")
            public String desc;
            @SerializedName("icon")
            public String icon;
            @SerializedName("btnText")
            public String btnText;
            @SerializedName("btnPic")
            public String btnPic;
            @SerializedName("closeBtnPic")
            public String closeBtnPic;
            @SerializedName("audioLink")
            public String audioLink;
            @SerializedName("audioDuration")
            public int audioDuration = -1;
            @SerializedName("materialType")
            public int materialType;
            @SerializedName("showType")
            public int showType;
            @SerializedName("invokeTypeCode")
            public String invokeTypeCode;
            @SerializedName("adConfig")
            public String adConfig;
            @SerializedName("selfConfigValue")
            public String selfConfigValue;
            @SerializedName("materialLandscapeConfig")
            public String materialLandscapeConfig;
            @SerializedName("materialVerticalConfig")
            public String materialVerticalConfig;
            @SerializedName("dotTag")
            public String dotTag;
            @SerializedName("clickUrl")
            public String clickUrl;
            @SerializedName("viewUrl")
            public String viewUrl;
            @SerializedName("isShowCheck")
            public int isShowCheck;
            @SerializedName("isShowMark")
            public int isShowMark;
            @SerializedName("isRecommend")
            public int isRecommend;
            @SerializedName("albumID")
            public String albumID;
            @SerializedName("albumKey")
            public String albumKey;
            @SerializedName("singleID")
            public String singleID;
            @SerializedName("singleKey")
            public String singleKey;
            @SerializedName("startDate")
            public long startDate;
            @SerializedName("endDate")
            public long endDate;
            @SerializedName("weight")
            public int weight;
            /**
             * Limits per device: views in all, views a day, clicks (0 or less: none).
             */
            @SerializedName("deviceViewCount")
            public int deviceViewCount;
            @SerializedName("deviceDayViewCount")
            public int deviceDayViewCount;
            @SerializedName("deviceClickCount")
            public int deviceClickCount;

            @Override
            public int getWeight() {
                return weight;
            }

            @Override
            public String toString() {
                return "AdOwnData{adID=" + adID + ", title=" + title + ", materialType=" + materialType
                        + ", invokeTypeCode=" + invokeTypeCode + '}';
            }
        }
    }
}
