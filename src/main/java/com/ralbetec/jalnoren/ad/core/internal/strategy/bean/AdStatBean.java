package com.ralbetec.jalnoren.ad.core.internal.strategy.bean;

import com.ralbetec.jalnoren.ad.core.bean.AdTrackInfo;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.material.MaterialInfoBean;

import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ad stats gathered since the last upload (AdStatManager), stored in the ad_stat table
 * (AdStatDao) and posted to the stats service (NetManager.uploadStats): the config requests, and
 * the counts of each placement and each ad source, with their value lists (prices, fill times,
 * errors...) counted by value.
 */
public class AdStatBean {
    public String id = UUID.randomUUID().toString();
    public long lastTimeStamp = System.currentTimeMillis() / 1000;
    public int requestCount;
    public int requestSuccessCount;
    public int requestFailCount;
    public List<AdPlacementStat> adPlaces = new CopyOnWriteArrayList<>();
    public List<AdSourceStat> adSources = new CopyOnWriteArrayList<>();
    public List<String> errorMessage = new CopyOnWriteArrayList<>();
    public List<MaterialInfoBean> adSourceMaterials = new CopyOnWriteArrayList<>();

    /**
     * Counts of one placement, per format and placement.
     */
    public static class AdPlacementStat {
        public int format;
        public String placementId;
        public long lastTimeStamp;
        public int showLimitDayCount;
        public int showLimitHourCount;
        public int showIntervalCount;
        public int requestFailureLimitHourCount;
        public int showCount;
        public int showAdCount;
        public int clickCount;
        public int rewardVideoCompleteCount;
        public int rewardVideoSkipCloseCount;
        public long rewardVideoSkipCloseTime;
        public int trafficRequestCount;
        public int trafficFillCount;
        public int trafficFillAdCount;
        public int requestFailCount;
        public int showRequestCount;
        public int manualCloseCount;
        public int entryAdScene;
        public int entryAdSceneShowed;
        public int adCanShowTime;
        public int adShowedTime;
        public List<FillTime> trafficTimes = new CopyOnWriteArrayList<>();
        public List<ErrorInfo> errorInfo = new CopyOnWriteArrayList<>();
        public List<EntryAdSceneInfo> entryAdSceneInfo = new CopyOnWriteArrayList<>();

        public AdPlacementStat(AdTrackInfo adTrackInfo) {
            format = adTrackInfo.getFormat();
            placementId = adTrackInfo.getPlacementId();
            lastTimeStamp = System.currentTimeMillis() / 1000;
        }

        public String getStatPlacementKey() {
            return format + "_" + placementId;
        }
    }

    /**
     * Counts of one ad source of a placement.
     */
    public static class AdSourceStat {
        public int format;
        public String placementId;
        public String adProviderType;
        public String adUnitId;
        public int hybridType;
        public String adVersion;
        public String objectType;
        public String objectID;
        public String objectTwoID;
        public String adPlaceID;
        public int adVertiserID;
        public String adAppID;
        public int adID;
        public long lastTimeStamp;
        public int showLevel;
        public int showLimitDayCount;
        public int showLimitHourCount;
        public int showIntervalCount;
        public int adVertiserErrorCount;
        public int requestFailureLimitHourCount;
        public int showFailureLimitHourCount;
        public int requestCount;
        public int fillCount;
        public int requestFailCount;
        public int showRequestCount;
        public int showCount;
        public int clickCount;
        public int showFailCount;
        public int winCount;
        public int lossCount;
        public int requestPriceCount;
        public int requestPriceSuccessCount;
        public int requestPriceFailCount;
        public int showAfterWinCount;
        public int manualCloseCount;
        public int rewardVideoCompleteCount;
        public List<FillTime> fillTimes = new CopyOnWriteArrayList<>();
        public List<FillStatus> fillStatus = new CopyOnWriteArrayList<>();
        public List<PriceInfo> priceInfo = new CopyOnWriteArrayList<>();
        public List<ErrorInfo> errorInfo = new CopyOnWriteArrayList<>();
        public List<PriceInfo> showRevenue = new CopyOnWriteArrayList<>();
        public List<PriceInfo> winPriceInfo = new CopyOnWriteArrayList<>();
        public List<PriceInfo> secondPriceInfo = new CopyOnWriteArrayList<>();
        public List<PriceInfo> lossPriceInfo = new CopyOnWriteArrayList<>();
        public List<LossReasonInfo> lossReasonInfo = new CopyOnWriteArrayList<>();
        public List<LossReasonInfo> requestPriceLossReasonInfo = new CopyOnWriteArrayList<>();

        public AdSourceStat(AdTrackInfo adTrackInfo) {
            format = adTrackInfo.getFormat();
            placementId = adTrackInfo.getPlacementId();
            adProviderType = adTrackInfo.getAdProviderType();
            adUnitId = adTrackInfo.getAdUnitId();
            hybridType = adTrackInfo.getHybridType();
            adVersion = adTrackInfo.getAdVersion();
            adPlaceID = adTrackInfo.getPlacementId();
            adVertiserID = adTrackInfo.adVertiserID;
            adAppID = adTrackInfo.adAppID;
            adID = adTrackInfo.adID;
            lastTimeStamp = System.currentTimeMillis() / 1000;
        }

        public String getStatSourceKey() {
            return format + "_" + placementId + "_" + adProviderType + "_" + adUnitId + "_" + hybridType;
        }
    }

    /**
     * A price (bid, second price, revenue) and how often it came.
     */
    public static class PriceInfo {
        public float price;
        public int count;

        public PriceInfo(float price) {
            this.price = price;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof PriceInfo && Float.compare(((PriceInfo) o).price, price) == 0;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(price);
        }
    }

    /**
     * An error key (see AdStatManager.getErrorKeyAndMessage) and how often it came.
     */
    public static class ErrorInfo {
        public String key;
        public int count;

        public ErrorInfo(String key) {
            this.key = key;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ErrorInfo && Objects.equals(((ErrorInfo) o).key, key);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(key);
        }
    }

    /**
     * A fill time in whole seconds and how often it came.
     */
    public static class FillTime {
        public long time;
        public int count;

        public FillTime(long fillTimeMs) {
            this.time = fillTimeMs / 1000;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof FillTime && ((FillTime) o).time == time;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(time);
        }
    }

    /**
     * A load status and how often it came.
     */
    public static class FillStatus {
        public int status;
        public int count;

        public FillStatus(int status) {
            this.status = status;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof FillStatus && ((FillStatus) o).status == status;
        }

        @Override
        public int hashCode() {
            return status;
        }
    }

    /**
     * A bidding loss reason and how often it came.
     */
    public static class LossReasonInfo {
        public int reason;
        public int count;

        public LossReasonInfo(int reason) {
            this.reason = reason;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof LossReasonInfo && ((LossReasonInfo) o).reason == reason;
        }

        @Override
        public int hashCode() {
            return reason;
        }
    }

    /**
     * A reason the app gave for an ad scene entered and how often it came.
     */
    public static class EntryAdSceneInfo {
        public String reason;
        public int count;

        public EntryAdSceneInfo(String reason) {
            this.reason = reason;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof EntryAdSceneInfo && Objects.equals(((EntryAdSceneInfo) o).reason, reason);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(reason);
        }
    }
}
