/*
 * Carries the tracking data for one ad request or show: it is filled through setters and read back
 * later. It groups the request identity (ad unit string, placement, request id, load and preload
 * flags), bidding results (price, second price, revenue, win flag, loss reason, fill time), show
 * counters and limits for the ad unit and its placement, and a failure reason taken from the
 * REASON_ constants. Public fields marked with SerializedName use those fixed key names when Gson
 * converts the object. No method checks or combines values; each accessor reads or writes a single
 * field.
 */
package com.ralbetec.jalnoren.ad.core.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.ralbetec.jalnoren.ad.core.AdError;

/**
 *  广告追踪信息，埋点使用
 */
public class AdTrackInfo {

    /**
     * Codes stored through setReason; the values run from 0 to 8 and then from 11 to 19, with 9
     * and 10 not defined here, so a new code needs a value that is not in this list.
     */
    public static final int REASON_FAIL = 0;
    public static final int REASON_UNITID_NULL = 1;
    public static final int REASON_CAPS_BY_DAY = 2;
    public static final int REASON_CAPS_BY_HOUR = 3;
    public static final int REASON_IN_SHOW_INTERVAL = 4;
    public static final int REASON_NOT_SUPPORT = 5;
    // 私有化或含有私有化广告源的场景，如果未拉到数据
    public static final int REASON_OWN_DATA_LIMIT = 6;
    /**
     * Values 7 and 8 count failures per hour at source level, matching mSourceHourRequestFailTime
     * and mSourceHourShowFailTime below.
     */
    public static final int REASON_REQUEST_FAIL_CAPS_BY_HOUR = 7;
    public static final int REASON_SHOW_FAIL_CAPS_BYHOUR = 8;
    /**
     * Codes from 11 on repeat the day cap, hour cap and interval checks at placement level,
     * matching the mPlacement counters below.
     */
    public static final int REASON_PLACEMENT_CAPS_BY_DAY = 11;
    public static final int REASON_PLACEMENT_CAPS_BY_HOUR = 12;
    public static final int REASON_PLACEMENT_IN_SHOWINTERVAL = 13;
    public static final int REASON_PLACEMENT_LOADING = 14;
    // 广告场景对应的广告源对象为Null
    public static final int REASON_EMPY_SOURCE = 15;
    // 广告源不在有效期内
    public static final int REASON_NO_VAIL_ADSOURCE = 16;
    // CacheGroup中的广告位缓存有值
    public static final int REASON_CACHE = 17;
    // 取到的有效广告源广告位为null
    public static final int REASON_PLACEMENT_EMPTY = 18;
    public static final int REASON_PLACEMENT_REQUEST_FAIL_CAPS_BY_HOUR = 19;

    public static ChangeQuickRedirect changeQuickRedirect;

    // 预留的埋点位标识
    private String mAdUnitString;
    private String mPlacementId;
    private boolean mIsLoad;
    private boolean mPreLoad;
    private String mRequestId;
    /**
     * Stored as given; no constant in this class defines its values.
     */
    private int trackingType;

    //竞胜渠道的参数
    private AdError mAdError;
    private int mFormat;
    private String mAdProviderType;
    private String mAdVersion;
    /**
     * Price and revenue are floats, so they carry single precision only; for example, 0.1f is not
     * exactly 0.1 when reported.
     */
    private float mPrice;
    private float mSecondPrice;
    private float mShowRevenue;
    /**
     * Separate from mReason and the REASON_ codes; setLossReason stores any int.
     */
    private int mLossReason;
    private boolean mWin;
    private String mAdUnitId;
    /**
     * A long, unlike the int counters; stored as given with no unit conversion.
     */
    private long mFillTime;
    private int mHybridType;
    private boolean mFromHB;

    //=====================================================================
    // 以下字段为公共字段，使用附加参数扩展,使用getset封装起来
    /**
     * 广告场景当日已经产生的展示次数
     */
    private int mDayShowTime;
    /**
     * 广告场景当日限制展示的次数
     */
    private int mDayShowLimit;
    /**
     * 广告场景当前小时已经产生的展示次数
     */
    private int mHourShowTime;
    /**
     * 广告场景当前小时限制展示的次数
     */
    private int mHourShowLimit;
    /**
     * 一个广告场景已经播放的次数
     */
    private int mCurrentHierarchy;
    /**
     * 一个广告场景每天允许播放的次数
     */
    private int mHierarchyLimit;
    /**
     * 广告场景展示时间间隔 单位毫秒
     */
    private int mAdUnitShowInterval;
    /**
     * 是否为刷新
     */
    private boolean mRefresh;

    /**
     * 广告场景当前小时请求失败的次数
     */
    protected int mSourceHourRequestFailTime;
    /**
     * 广告场景当前小时显示失败的次数
     */
    protected int mSourceHourShowFailTime;

    //--------------------------------------------------------------------
    /**
     * 广告场景当日已经产生的展示次数
     */
    protected int mPlacementDayShowTime;
    /**
     * 广告场景当前小时已经产生的展示次数
     */
    protected int mPlacementHourShowTime;
    /**
     * 广告位时间限制用
     * 广告场景展示时间间隔 单位毫秒
     */
    private int mPlacementShowInterval;
    /**
     * 广告位（内存广告源）当前小时请求失败的次数
     */
    protected int mPlacementHourRequestFailTime;

    //=====================================================================

    /**
     * 广告失败原因
     */
    private int mReason;

    //==========================app_stat_show_scene消息

    /**
     * 广告load状态
     */
    public int mLoadStatus = 0;
    /**
     * 本次广告场景的最终结果
     */
    private String mAppStatShowSceneReason;
    //----------------------------------------------------------------------


    @SerializedName("ABGroupNo")
    public String abGroupNo;

    /**
     * Gson writes these public fields under the annotation names, for example adAppID as AdAppID;
     * renaming the Java field keeps the key unchanged, while editing the annotation changes the
     * key.
     */
    @SerializedName("AdAppID")
    public String adAppID;

    @SerializedName("AdAppKey")
    public String adAppKey;

    @SerializedName("TrafficPlatFormID")
    public int trafficPlatFormID;

    @SerializedName("TrafficGroupID")
    public int trafficGroupID;

    @SerializedName("SceneID")
    public int sceneID;

    public int getPlacementDayShowTime() {
        return mPlacementDayShowTime;
    }

    public void setPlacementDayShowTime(int placementDayShowTime) {
        // Stores the count as given; nothing here compares it with a limit or resets it.
        mPlacementDayShowTime = placementDayShowTime;
    }

    public int getPlacementHourShowTime() {
        return mPlacementHourShowTime;
    }

    public void setPlacementHourShowTime(int placementHourShowTime) {
        mPlacementHourShowTime = placementHourShowTime;
    }


    public int getPlacementShowInterval() {
        return mPlacementShowInterval;
    }

    public void setPlacementShowInterval(int placementShowInterval) {
        mPlacementShowInterval = placementShowInterval;
    }


    public int getTrackingType() {
        return trackingType;
    }

    public void setTrackingType(int trackingType) {
        this.trackingType = trackingType;
    }

    public int getPlacementHourRequestFailTime() {
        return mPlacementHourRequestFailTime;
    }

    public void setPlacementHourRequestFailTime(int placementHourRequestFailTime) {
        mPlacementHourRequestFailTime = placementHourRequestFailTime;
    }

    public int getSourceHourRequestFailTime() {
        return mSourceHourRequestFailTime;
    }

    public void setSourceHourRequestFailTime(int sourceHourRequestFailTime) {
        mSourceHourRequestFailTime = sourceHourRequestFailTime;
    }

    public int getSourceHourShowFailTime() {
        return mSourceHourShowFailTime;
    }

    public void setSourceHourShowFailTime(int sourceHourShowFailTime) {
        mSourceHourShowFailTime = sourceHourShowFailTime;
    }


    public int getAdUnitShowInterval() {
        return mAdUnitShowInterval;
    }

    /**
     * Milliseconds according to the field doc; stored without conversion.
     */
    public void setAdUnitShowInterval(int adUnitShowInterval) {
        mAdUnitShowInterval = adUnitShowInterval;
    }


    public int getHierarchyLimit() {
        return mHierarchyLimit;
    }

    public void setHierarchyLimit(int hierarchyLimit) {
        mHierarchyLimit = hierarchyLimit;
    }

    /**
     * Returns the public field mLoadStatus, which starts at 0 and can also be written directly
     * without going through setLoadStatus.
     */
    public int getLoadStatus() {
        return mLoadStatus;
    }

    public void setLoadStatus(int loadStatus) {
        mLoadStatus = loadStatus;
    }

    /**
     * A string result kept apart from the int mReason; setting one leaves the other unchanged.
     */
    public String getAppStatShowSceneReason() {
        return mAppStatShowSceneReason;
    }

    public void setAppStatShowSceneReason(String appStatShowSceneReason) {
        mAppStatShowSceneReason = appStatShowSceneReason;
    }

    public int getDayShowLimit() {
        return mDayShowLimit;
    }

    public void setDayShowLimit(int dayShowLimit) {
        mDayShowLimit = dayShowLimit;
    }

    public AdError getAdError() {
        return mAdError;
    }

    public void setAdError(AdError adError) {
        mAdError = adError;
    }

    public int getFormat() {
        return mFormat;
    }

    public void setFormat(int format) {
        mFormat = format;
    }

    public String getAdProviderType() {
        return mAdProviderType;
    }

    public void setAdProviderType(String adProviderType) {
        mAdProviderType = adProviderType;
    }

    public String getAdVersion() {
        return mAdVersion;
    }

    public void setAdVersion(String adVersion) {
        mAdVersion = adVersion;
    }

    public float getPrice() {
        return mPrice;
    }

    public void setPrice(float price) {
        mPrice = price;
    }

    public float getSecondPrice() {
        return mSecondPrice;
    }

    public void setSecondPrice(float secondPrice) {
        mSecondPrice = secondPrice;
    }

    public float getShowRevenue() {
        return mShowRevenue;
    }

    public void setShowRevenue(float showRevenue) {
        mShowRevenue = showRevenue;
    }

    public int getLossReason() {
        return mLossReason;
    }

    public void setLossReason(int lossReason) {
        mLossReason = lossReason;
    }

    /**
     * Defaults to false until setWin is called, so an unset object reads as a loss.
     */
    public boolean isWin() {
        return mWin;
    }

    public void setWin(boolean win) {
        mWin = win;
    }

    /**
     * Separate from mAdUnitString; setting one does not change the other.
     */
    public String getAdUnitId() {
        return mAdUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public long getFillTime() {
        return mFillTime;
    }

    public void setFillTime(long fillTime) {
        mFillTime = fillTime;
    }

    public int getHybridType() {
        return mHybridType;
    }

    public void setHybridType(int hybridType) {
        mHybridType = hybridType;
    }

    public boolean isFromHB() {
        return mFromHB;
    }

    public void setFromHB(boolean fromHB) {
        mFromHB = fromHB;
    }

    public int getCurrentHierarchy() {
        return mCurrentHierarchy;
    }

    public void setCurrentHierarchy(int currentHierarchy) {
        mCurrentHierarchy = currentHierarchy;
    }

    public int getDayShowTime() {
        return mDayShowTime;
    }

    public void setDayShowTime(int dayShowTime) {
        mDayShowTime = dayShowTime;
    }

    public int getHourShowTime() {
        return mHourShowTime;
    }

    public void setHourShowTime(int hourShowTime) {
        mHourShowTime = hourShowTime;
    }

    public int getHourShowLimit() {
        return mHourShowLimit;
    }

    public void setHourShowLimit(int hourShowLimit) {
        mHourShowLimit = hourShowLimit;
    }

    public boolean isRefresh() {
        return mRefresh;
    }

    public void setRefresh(boolean refresh) {
        mRefresh = refresh;
    }

    /**
     * Defaults to 0, which equals REASON_FAIL, so an object whose reason was never set reads as a
     * generic failure.
     */
    public int getReason() {
        return mReason;
    }

    public void setReason(int reason) {
        mReason = reason;
    }

    /**
     * Independent of mLoadStatus; the boolean and the int status are set separately.
     */
    public boolean isLoad() {
        return mIsLoad;
    }

    public void setLoad(boolean load) {
        mIsLoad = load;
    }

    public String getAdUnitString() {
        return mAdUnitString;
    }

    public void setAdUnitString(String adUnitString) {
        mAdUnitString = adUnitString;
    }

    public String getPlacementId() {
        return mPlacementId;
    }

    public void setPlacementId(String placementId) {
        mPlacementId = placementId;
    }

    public boolean isPreLoad() {
        return mPreLoad;
    }

    public void setPreLoad(boolean preLoad) {
        mPreLoad = preLoad;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public void setRequestId(String requestId) {
        mRequestId = requestId;
    }

    // 根据广告平台分类的固有属性  (用于点位)
    @SerializedName("TemplateID")
    public int templateID;
    /**
     * Like the fields above, these public ints default to 0 and are written under their annotation
     * names.
     */
    @SerializedName("SourceID")
    public int sourceID;
    @SerializedName("MaterialID")
    public int materialID;
    @SerializedName("AdID")
    public int adID;
    @SerializedName("AdVertiserID")
    public int adVertiserID;


    // 根据广告类型分类的固有属性  (与上面加起来是全集)
    @SerializedName("RewardVideoSkipCloseTime")
    public int rewardVideoSkipCloseTime;
    /**
     * Defaults to 0 like rewardVideoSkipCloseTime; both are read only through the public fields.
     */
    @SerializedName("RewardVideoSkipCloseCount")
    public int rewardVideoSkipCloseCount;

}
