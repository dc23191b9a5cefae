/*
 * Loads ads for one placement id and scene and filters which ad units may take part. loadAd checks
 * the network, moves to a worker thread, fills the request param from the placement config and
 * stores placement and param. It then rejects overlapping loads and cancels earlier mediation
 * managers. enterWaterfallList runs the placement-level and per-unit limit checks, splits the
 * surviving units into normal and bidding lists, and passes them to a mediation manager that the
 * subclass creates. Every early failure goes through onCallbackFail, which posts the listener's
 * onFail to the UI thread and records a load-fail event. The fields mIsLoading, mRequestId,
 * mMediaionManager and the history map are shared with isLoading, isLoaded and destroy; setLoaded
 * and setLoadFail clear the loading flag when a load ends.
 */
package com.ralbetec.jalnoren.ad.strategy.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.AdError;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.bean.AdTrackInfo;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.FailBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.PlacementImpressionBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.limit.OwnAdLimitManager;
import com.ralbetec.jalnoren.ad.core.internal.util.AdBusinessUtils;
import com.ralbetec.jalnoren.ad.core.internal.util.JsonUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.NetworkUtils;
import com.ralbetec.jalnoren.ad.core.internal.util.StackTraceUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.ad.strategy.bean.AdCacheBean;
import com.ralbetec.jalnoren.ad.strategy.common.AdStatusException;
import com.ralbetec.jalnoren.ad.strategy.common.ErrorCode;
import com.ralbetec.jalnoren.ad.strategy.common.LoadListener;
import com.ralbetec.jalnoren.ad.strategy.common.LoadParams;
import com.ralbetec.jalnoren.ad.strategy.manager.AdCacheManager;
import com.ralbetec.jalnoren.ad.strategy.manager.AdEventManager;
import com.ralbetec.jalnoren.ad.strategy.manager.AdPlacementManager;
import com.ralbetec.jalnoren.ad.strategy.manager.AdTrackManager;
import com.ralbetec.jalnoren.ad.strategy.manager.limit.AdFailManager;
import com.ralbetec.jalnoren.ad.strategy.manager.limit.AdLimitManager;
import com.ralbetec.jalnoren.ad.strategy.manager.limit.AdShowIntervalManager;
import com.ralbetec.jalnoren.ad.strategy.server.bean.AdFillBannerBean;
import com.ralbetec.jalnoren.ad.strategy.server.bean.AdFillInterstitialBean;
import com.ralbetec.jalnoren.ad.strategy.server.bean.AdFillSplashBean;
import com.ralbetec.jalnoren.ad.strategy.server.bean.AdFillVideoPatchBean;
import com.ralbetec.jalnoren.ad.strategy.server.bean.ConfigConverter;
import com.ralbetec.jalnoren.ad.strategy.util.CommonSDKUtil;
import com.ralbetec.jalnoren.ad.strategy.util.SDKUtil;
import com.ralbetec.jalnoren.ad.strategy.util.TrackingInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * T bounds the request param type each subclass works with, for example a banner or splash param.
 * Subclasses supply the mediation manager through createFormatMediationManager. Most methods first
 * ask PatchProxy whether a patch handles the call and return the patched result early when it
 * does.
 */
public abstract class BaseAdLoadManager<T extends AdParam.Base> {

    /**
     * Static redirect that every PatchProxy.proxy call here receives. When it routes a method to a
     * patch, the local body of that method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Mediation managers keyed by request id. In this class only enterWaterfallList adds to the
     * map, and it clears the map first, so after a load it holds just the current request's
     * manager. isLoading looks up the manager for mRequestId here, and destroy tears down whatever
     * is left.
     */
    protected ConcurrentHashMap<String, BaseMediationManager<T>> mHistoryMediationManager = new ConcurrentHashMap<>(5);
    protected String mPlacementId;
    protected String mScene;
    /**
     * Set by the first setLoadFail after a success, together with mLoadFailStartTime, and reset by
     * setLoaded.
     */
    private boolean mIsInLoadFailInterval;
    /**
     * True from the moment enterWaterfallList hands at least one unit to a mediation manager until
     * setLoaded or setLoadFail is called. isLoading treats it as proof that a load is running.
     */
    protected boolean mIsLoading;
    private long mLoadFailStartTime;
    /**
     * Starts empty, so isLoading reports false before any request has reached a mediation manager.
     */
    protected String mRequestId = "";
    protected Context mApplicationContext;
    /**
     * Manager of the latest request. pause, resume, getAvailableBAdInfo and isLoaded delegate to
     * it, and it stays null until the first waterfall starts.
     */
    protected BaseMediationManager<T> mMediaionManager;
    /**
     * Manager behind an ad that has been shown. It is set from outside through
     * setMediaionManagerAfterShow, used once by close, then nulled.
     */
    private BaseMediationManager<T> mMediaionManagerAfterShow;
    protected static final String TAG = "SDK";
    private static final String TAG_BIDDING = "Bidding";

    /**
     * An Activity context is swapped for its application context, so this long-lived manager does
     * not keep an Activity alive. Any other context is stored as given.
     */
    public BaseAdLoadManager(Context context, String placementId, String scene) {
        this.mApplicationContext = context instanceof Activity ? context.getApplicationContext() : context;
        mPlacementId = placementId;
        mScene = scene;
    }

    /**
     * 校验广告位是否配置了广告源，如果没有则抛出异常
     */
    private void checkHasAdSource(List<AdPlacement.AdUnit> adUnitList, AdTrackInfo adTrackInfo) {
        if (PatchProxy.proxy(new Object[]{adUnitList, adTrackInfo}, this, changeQuickRedirect, false, "checkHasAdSource(List,AdTrackInfo)", new Class[]{List.class, AdTrackInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list and an empty list are treated the same. Either one sets the tracking reason
        // and throws, and enterWaterfallList catches the exception and reports the failure.
        if (adUnitList == null || adUnitList.size() == 0) {
            LogUtil.iP(mPlacementId, TAG, () -> "unit list is null");
            adTrackInfo.setReason(15);
            throw new AdStatusException(ErrorCode.getErrorCode("504"));
        }
    }

    /**
     * 检查Placement现在是否可请求，如果不能则抛出异常
     */
    private void checkLimitForAdPlacement(String placementId, AdPlacement adPlacement, PlacementImpressionBean placementImpressionBean, FailBean failBean, AdTrackInfo adTrackInfo, boolean isIsLoaded) {
        if (PatchProxy.proxy(new Object[]{placementId, adPlacement, placementImpressionBean, failBean, adTrackInfo, new Byte(isIsLoaded ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "checkLimitForAdPlacement(String,AdPlacement,PlacementImpressionBean,FailBean,AdTrackInfo,boolean)", new Class[]{String.class, AdPlacement.class, PlacementImpressionBean.class, FailBean.class, AdTrackInfo.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Caps of zero or below turn a check off, because each test below requires cap > 0.
        int dayCap = adPlacement.getCapsByDay();
        int hourCap = adPlacement.getCapsByHour();
        int hourFailCap = adPlacement.getRequestFailureLimitHour();
        // Missing impression or fail records count as zero, so a placement with no history passes
        // every count check.
        int hourNum = placementImpressionBean != null ? placementImpressionBean.hourShowCount : 0;
        int dayNum = placementImpressionBean != null ? placementImpressionBean.dayShowCount : 0;
        int hourRequestNum = failBean != null ? failBean.hourPlacementRequestCount : 0;

        // The checks run in a fixed order: day show cap, hour show cap, hourly request-failure
        // cap, then show interval. The first one that matches sets the reason and throws. Example:
        // dayCap 10 and dayShowCount 10 throws the day-cap error even when the hour counts are
        // also over their caps.
        if (dayCap > 0 && dayNum >= dayCap) {
            LogUtil.e(() -> "placement show day cap error");
            adTrackInfo.setReason(11);
            throw new AdStatusException(ErrorCode.getErrorCode("303", "placement show day cap error"));
        }

        if (hourCap > 0 && hourNum >= hourCap) {
            LogUtil.e(() -> "placement show hour cap error");
            adTrackInfo.setReason(12);
            throw new AdStatusException(ErrorCode.getErrorCode("303", "placement show hour cap error"));
        }

        if (hourFailCap > 0 && hourRequestNum >= hourFailCap) {
            LogUtil.e(() -> "placement requestFail hour cap error");
            adTrackInfo.setReason(19);
            throw new AdStatusException(ErrorCode.getErrorCode("303", "placement requestFail hour cap error"));
        }

        // The show interval is checked on the isLoaded path (isIsLoaded true) and for non-preload
        // loads. A preload request from enterWaterfallList skips it, so a preload can fill the
        // cache while the placement is still pacing.
        if (isIsLoaded || !adTrackInfo.isPreLoad()) {
            long showIntervalLimitMs = adPlacement.getShowIntervalLimitMs();
            boolean isPlacementInShowInterval = AdShowIntervalManager.getInstance().isPlacementInShowInterval(mApplicationContext, placementId, showIntervalLimitMs);
            if (isPlacementInShowInterval) {
                LogUtil.e(() -> "placement showInterval error");
                adTrackInfo.setReason(13);
                // This error uses code "304", unlike the three cap errors above.
                // checkLimitForIsLoaded relies on that difference to decide whether to keep the
                // cached ad.
                throw new AdStatusException(ErrorCode.getErrorCode("304", "placement showInterval error"));
            }
        }
    }

    /**
     * 检查AdUnit是否还在请求限制内
     */
    private void checkRequestLimitForAdUnit(AdPlacement adPlacement, List<AdPlacement.AdUnit> adUnitList, List<AdPlacement.AdUnit> resultList, List<AdPlacement.AdUnit> failList, PlacementImpressionBean placementImpressionBean, AdTrackInfo adTrackInfo) {
        if (PatchProxy.proxy(new Object[]{adPlacement, adUnitList, resultList, failList, placementImpressionBean, adTrackInfo}, this, changeQuickRedirect, false, "checkRequestLimitForAdUnit(AdPlacement,List,List,List,PlacementImpressionBean,AdTrackInfo)", new Class[]{AdPlacement.class, List.class, List.class, List.class, PlacementImpressionBean.class, AdTrackInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each unit lands in exactly one of the two output lists. isRequestLimit records a source
        // load-fail event for every unit it rejects, so the fail list only needs to collect them.
        for (AdPlacement.AdUnit adUnit : adUnitList) {
            boolean isLimit = isRequestLimit(adPlacement, adTrackInfo.getPlacementId(), adTrackInfo, placementImpressionBean, adUnit);
            if (isLimit) {
                failList.add(adUnit);
            } else {
                resultList.add(adUnit);
            }
        }
    }

    /**
     * 进入filter list
     */
    private void enterWaterfallList(Context context, String placementId, String requestId, AdPlacement adPlacement, AdTrackInfo adTrackInfo, LoadParams loadParams) {
        if (PatchProxy.proxy(new Object[]{context, placementId, requestId, adPlacement, adTrackInfo, loadParams}, this, changeQuickRedirect, false, "enterWaterfallList(Context,String,String,AdPlacement,AdTrackInfo,LoadParams)", new Class[]{Context.class, String.class, String.class, AdPlacement.class, AdTrackInfo.class, LoadParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // 1、校验能否进入filter进行融合
        List<AdPlacement.AdUnit> prepareWaterfallList = new ArrayList<>();
        // The placement's own unit list is read as is. limiteThirdAd may already have removed
        // units from it before this call.
        CopyOnWriteArrayList<AdPlacement.AdUnit> adUnitList = adPlacement.getAdUnitList();

        AdError adError;
        // These are declared outside the try so the cap-logging catch below can report the counts
        // fetched before a check threw. They stay null if the throw came from checkHasAdSource.
        PlacementImpressionBean placementImpressionInfo = null;
        FailBean failBean = null;
        try {
            // （1）校验广告位是否配置了广告源
            checkHasAdSource(adUnitList, adTrackInfo);
            //（2）检查Placement现在是否可请求
            placementImpressionInfo = AdLimitManager.getInstance(context).getPlacementImpressionInfo(placementId);
            failBean = AdFailManager.getInstance(context).getFailBeanWithPlacementId(placementId);
            checkLimitForAdPlacement(placementId, adPlacement, placementImpressionInfo, failBean, adTrackInfo, false);
            //（3）过滤不满足条件的 AdUnit
            List<AdPlacement.AdUnit> failList = new ArrayList<>();
            // The fail list stays local, because rejected units have already been logged and
            // reported inside isRequestLimit.
            checkRequestLimitForAdUnit(adPlacement, adUnitList, prepareWaterfallList, failList, placementImpressionInfo, adTrackInfo);
        } catch (AdStatusException e) {
            int hourNum = placementImpressionInfo != null ? placementImpressionInfo.hourShowCount : 0;
            int dayNum = placementImpressionInfo != null ? placementImpressionInfo.dayShowCount : 0;
            int hourRequestNum = failBean != null ? failBean.hourPlacementRequestCount : 0;
            CommonSDKUtil.adPacementLogWhenCap(placementId, adTrackInfo, e.reason, adPlacement, hourNum, dayNum, hourRequestNum);
            onCallbackFail(adTrackInfo, e, loadParams);
            return;

        } catch (Throwable throwable) {
            onCallbackFail(adTrackInfo, throwable, loadParams);
            return;
        }

        // Every unit was filtered out by its own limits, which is reported separately from the
        // placement-level errors.
        if (prepareWaterfallList.size() == 0) {
            adError = ErrorCode.getErrorCode("505");
            adTrackInfo.setReason(16);
            onCallbackFail(adTrackInfo, adError, loadParams);
            return;
        }

        //加载通路开始
        adTrackInfo.setLoad(true);
        AdTrackManager.getInstance(mApplicationContext).addAdTrackInfo(101, adTrackInfo);

        List<AdPlacement.AdUnit> normalList = new ArrayList<>();
        List<AdPlacement.AdUnit> biddingList = new ArrayList<>();
        // Bidding types 0 and 1 go to the normal list with both bidding flags reset, and type 2
        // goes to the bidding list. Null units and units of any other type are dropped here
        // without a failure event.
        for (AdPlacement.AdUnit adUnit : prepareWaterfallList) {
            if (adUnit == null) {
                continue;
            }
            if (adUnit.getBiddingType() == 0 || adUnit.getBiddingType() == 1) {
                //初始化 homeBidding 为false
                adUnit.setBiddingWin(false);
                //初始化 c2sBidingType 为false
                adUnit.setC2sBidingType(false);
                normalList.add(adUnit);
            } else if (adUnit.getBiddingType() == 2) {
                adUnit.setHasSendBiddingResult(false);
                adUnit.setBiddingWin(false);
                // Chooses client-side price bidding from the param class, the provider and the
                // hybrid type. The flag is reset on every load because units are reused between
                // requests.
                if (AdBusinessUtils.isPriceC2SMode(loadParams.getParam().getClass(), adUnit.getAdProviderType(), adUnit.getHybridType())) {
                    //C2S 渠道使用客户端bidding
                    adUnit.setC2sBidingType(true);
                } else {
                    adUnit.setC2sBidingType(false);
                }
                biddingList.add(adUnit);
            }
        }

        // If every surviving unit had an unhandled bidding type, mIsLoading stays false, yet the
        // manager below is still created and initialised with two empty lists.
        if (biddingList.size() > 0 || normalList.size() > 0) {
            mIsLoading = true;
        }
        //加载
        adPlacement.setRequestId(requestId);
        if (adPlacement.getAdUnitList() != null) {
            for (AdPlacement.AdUnit adUnit : adPlacement.getAdUnitList()) {
                if (adUnit != null) {
                    adUnit.setRequestId(requestId);
                }
            }
        }
        //确定具体某一管理器
        mMediaionManager = createFormatMediationManager(loadParams);
        mRequestId = requestId;
        mHistoryMediationManager.clear();
        mHistoryMediationManager.put(requestId, mMediaionManager);
        mMediaionManager.init(placementId, requestId, adPlacement, loadParams, mScene, biddingList, normalList);
    }

    /**
     * 从AdPlacement对象中更新Param对象
     */
    private void getParamFromAdPlacement(AdParam.Base adParam, AdPlacement adPlacement) {
        if (PatchProxy.proxy(new Object[]{adParam, adPlacement}, this, changeQuickRedirect, false, "getParamFromAdPlacement(AdParam$Base,AdPlacement)", new Class[]{AdParam.Base.class, AdPlacement.class}, Void.TYPE).isSupported) {
            return;
        }
        // Returns with the param unchanged when either argument is null.
        if (adParam == null || adPlacement == null) {
            return;
        }
        // When the API caller has marked its preload-next setting as taking priority, the
        // placement's preload flag does not overwrite it.
        if (!adParam.isPreLoadNextApiPriority()) {
            adParam.setPreLoadNext(adPlacement.isPreLoad());
        }
        adParam.setShowLogo(adPlacement.isShowLogo());

        parseConfigValue(adParam, adPlacement);
    }

    /**
     * 判断AdUnit能否进入融合
     *
     * @return true: 不能进入融合 false: 能进入融合
     */
    private boolean isRequestLimit(AdPlacement adPlacement, String placementId, AdTrackInfo adTrackInfo, PlacementImpressionBean placementImpressionBean, AdPlacement.AdUnit adUnit) {
        // Returns true when the unit must be kept out of this load. In that case the reason has
        // already been logged and a source load-fail event sent.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{adPlacement, placementId, adTrackInfo, placementImpressionBean, adUnit}, this, changeQuickRedirect, false, "isRequestLimit(AdPlacement,String,AdTrackInfo,PlacementImpressionBean,AdPlacement$AdUnit)", new Class[]{AdPlacement.class, String.class, AdTrackInfo.class, PlacementImpressionBean.class, AdPlacement.AdUnit.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        TrackingInfoUtil.fillTrackingInfoInIsRequestLimit(adPlacement, adTrackInfo, adUnit);
        // The fail record is keyed by placement and unit id. It is fetched with the platform's
        // context rather than mApplicationContext.
        FailBean failBean = AdFailManager.getInstance(BBAdPlatform.getInstance().getContext()).getFailBeanWithPlacementIdAndAdSourceId(placementId, adUnit.getUnitId());
        PlacementImpressionBean.AdSourceImpressionInfo adSourceImpressionInfo = null;
        if (placementImpressionBean != null) {
            adSourceImpressionInfo = placementImpressionBean.getAdSourceImpressInfo(adUnit.getUnitId());
        }
        // Without impression or fail records, counts and showTime are zero. A zero showTime turns
        // the pacing check below off.
        int hourNum = adSourceImpressionInfo != null ? adSourceImpressionInfo.hourShowCount : 0;
        int dayNum = adSourceImpressionInfo != null ? adSourceImpressionInfo.dayShowCount : 0;
        long showTime = adSourceImpressionInfo != null ? adSourceImpressionInfo.showTime : 0;
        int hourRequestNum = failBean != null ? failBean.hourSourceRequestCount : 0;
        int showFailNum = failBean != null ? failBean.hourSourceShowCount : 0;
        AdError adError;
        int reasonCode;
        // Rejects a unit whose provider type is null, or whose provider is neither OWN nor WEMEDIA
        // and whose unit id is empty. OWN and WEMEDIA units pass this check even with an empty id.
        if (adUnit.getAdProviderType() == null || !(adUnit.getAdProviderType() == AdProviderType.OWN || adUnit.getAdProviderType() == AdProviderType.WEMEDIA || !TextUtils.isEmpty(adUnit.getUnitId()))) {
            CommonSDKUtil.adUnitLogWhenCap(placementId, adTrackInfo, "adProviderType or unitId is null", adUnit, hourNum, dayNum, hourRequestNum, showFailNum);
            adError = ErrorCode.getErrorCode("300");
            reasonCode = 1;
        } else if (adUnit.capsByDay > 0 && dayNum >= adUnit.capsByDay) {

            CommonSDKUtil.adUnitLogWhenCap(placementId, adTrackInfo, "AdUnit Out of capsByDay", adUnit, hourNum, dayNum, hourRequestNum, showFailNum);
            adError = ErrorCode.getErrorCode("303", "adUnit Out of capsByDay");
            reasonCode = 2;
        } else if (adUnit.capsByHour > 0 && hourNum >= adUnit.capsByHour) {
            CommonSDKUtil.adUnitLogWhenCap(placementId, adTrackInfo, "AdUnit Out of capsByHour", adUnit, hourNum, dayNum, hourRequestNum, showFailNum);
            adError = ErrorCode.getErrorCode("303", "adUnit Out of capsByHour");
            reasonCode = 3;
        } else if (adUnit.requestFailureLimitHour > 0 && hourRequestNum >= adUnit.requestFailureLimitHour) {
            CommonSDKUtil.adUnitLogWhenCap(placementId, adTrackInfo, "AdUnit Out of capsByHour RequestFailure", adUnit, hourNum, dayNum, hourRequestNum, showFailNum);
            adError = ErrorCode.getErrorCode("303", "adUnit Out of capsByHour RequestFailure");
            reasonCode = 7;
        } else if (adUnit.showFailureLimitHour > 0 && showFailNum >= adUnit.showFailureLimitHour) {
            CommonSDKUtil.adUnitLogWhenCap(placementId, adTrackInfo, "AdUnit Out of capsByHour ShowFailure", adUnit, hourNum, dayNum, hourRequestNum, showFailNum);
            adError = ErrorCode.getErrorCode("303", "adUnit Out of capsByHour ShowFailure");
            reasonCode = 8;
        } else if (showTime > 0 && System.currentTimeMillis() - showTime < adUnit.getShowIntervalMs()) {
            CommonSDKUtil.adUnitLogWhenCap(placementId, adTrackInfo, "AdUnit in showInterval pacing", adUnit, hourNum, dayNum, hourRequestNum, showFailNum);
            adError = ErrorCode.getErrorCode("304", "adUnit in showInterval pacing");
            reasonCode = 4;
            //preload 广告,忽略成源策略
        } else if (!adTrackInfo.isPreLoad() && AdShowIntervalManager.getInstance().isAdUnitInShowInterval(mApplicationContext, placementId, adUnit)) {
            CommonSDKUtil.adUnitLogWhenCap(placementId, adTrackInfo, "AdUnit In ShowInterval", adUnit, hourNum, dayNum, hourRequestNum, showFailNum);
            adError = ErrorCode.getErrorCode("304", "AdUnit In ShowInterval");
            reasonCode = 4;
            //自有广告投放规则逻辑屏蔽
        } else if (AdProviderType.OWN.equals(adUnit.getAdProviderType()) && OwnAdLimitManager.getInstance().isOwnAdInShowLimit(mApplicationContext, placementId, adUnit)) {
            CommonSDKUtil.adUnitLogWhenCap(placementId, adTrackInfo, "OwnAdLimitManager Out of ShowInLimit", adUnit, hourNum, dayNum, hourRequestNum, showFailNum);
            adError = ErrorCode.getErrorCode("303", "OwnAdLimitManager Out of ShowInLimit");
            reasonCode = 6;
        } else if (AdProviderType.OWN.equals(adUnit.getAdProviderType()) && OwnAdLimitManager.getInstance().isOwnAdShowDailyInLimit(mApplicationContext, placementId, adUnit)) {
            CommonSDKUtil.adUnitLogWhenCap(placementId, adTrackInfo, "OwnAdLimitManager Out of ShowDailyInLimit", adUnit, hourNum, dayNum, hourRequestNum, showFailNum);
            adError = ErrorCode.getErrorCode("303", "OwnAdLimitManager Out of ShowDailyInLimit");
            reasonCode = 6;
        } else if (AdProviderType.OWN.equals(adUnit.getAdProviderType()) && OwnAdLimitManager.getInstance().isOwnAdInClickLimit(mApplicationContext, placementId, adUnit)) {
            CommonSDKUtil.adUnitLogWhenCap(placementId, adTrackInfo, "OwnAdLimitManager Out of ClickInLimit", adUnit, hourNum, dayNum, hourRequestNum, showFailNum);
            adError = ErrorCode.getErrorCode("303", "OwnAdLimitManager Out of ClickInLimit");
            reasonCode = 6;
            //普通广告
        } else {
            if (AdProviderType.OWN.equals(adUnit.getAdProviderType())) {
                OwnAdLimitManager.getInstance().chooseOwnAdInRecommend(mApplicationContext, placementId, adUnit);
            }
            return false;
        }

        // Each rejected unit sends one source load-fail event, with -1 and 0L as the fixed extra
        // arguments.
        AdEventManager.onAdsourceLoadFail(adTrackInfo, adUnit, -1, reasonCode, adError, 0L);
        return true;
    }

    /**
     * 抛出时异常的回调
     */
    private void onCallbackFail(AdTrackInfo adTrackInfo, AdError adError, LoadParams loadParams) {
        if (PatchProxy.proxy(new Object[]{adTrackInfo, adError, loadParams}, this, changeQuickRedirect, false, "onCallbackFail(AdTrackInfo,AdError,LoadParams)", new Class[]{AdTrackInfo.class, AdError.class, LoadParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // Prints the current stack for this placement before reporting the failure.
        StackTraceUtil.printStack(mPlacementId);
        // The listener callback is posted to the UI thread, while the tracking update and the fail
        // event below run at once on the calling thread. The event can therefore be recorded
        // before the listener is called.
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                onCallbackInternalError(loadParams, adError);
            }
        });
        adTrackInfo.setLoad(false); //加载通路结束
        AdEventManager.onSdkLoadFail(adTrackInfo, adError);
    }

    /**
     * 抛出时异常的回调
     */
    private void onCallbackFail(AdTrackInfo adTrackInfo, Throwable e, LoadParams loadParams) {
        if (PatchProxy.proxy(new Object[]{adTrackInfo, e, loadParams}, this, changeQuickRedirect, false, "onCallbackFail(AdTrackInfo,Throwable,LoadParams)", new Class[]{AdTrackInfo.class, Throwable.class, LoadParams.class}, Void.TYPE).isSupported) {
            return;
        }
        AdError adError;
        // An AdStatusException passes on the AdError its check built. Any other throwable becomes
        // a "100" error that carries its stack trace string.
        if (e instanceof AdStatusException) {
            adError = ((AdStatusException) e).adError;
        } else {
            adError = ErrorCode.getErrorCode("100", "100", StackTraceUtil.getString(e));
        }
        onCallbackFail(adTrackInfo, adError, loadParams);
    }

    /**
     * 广告id平台侧配置信息。
     *
     * @param adParam 广告adManager类的相关参数。其他参数都从adManager类的param里获取。
     */
    private void parseConfigValue(AdParam.Base adParam, AdPlacement adPlacement) {
        if (PatchProxy.proxy(new Object[]{adParam, adPlacement}, this, changeQuickRedirect, false, "parseConfigValue(AdParam$Base,AdPlacement)", new Class[]{AdParam.Base.class, AdPlacement.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Branches on the placement format. Each case parses configValue with the matching
            // ConfigConverter method. Formats 0, 1, 2 and 6 cast adParam to the matching param
            // subtype and copy settings into it. A null bean leaves the param untouched.
            switch (adPlacement.getFormat()) {
                case 0:
                    AdFillBannerBean adFillBannerBean = ConfigConverter.getAdFillBannerBean(adPlacement.getConfigValue());
                    if (adFillBannerBean != null) {
                        AdParam.Banner banner = (AdParam.Banner) adParam;
                        // Auto refresh is on only when the placement's refresh interval is
                        // positive. That interval is also copied onto each unit below.
                        banner.setRefresh(adPlacement.getAutoRefreshIntervalMs() > 0);
                        List<AdPlacement.AdUnit> adUnitList = adPlacement.getAdUnitList();
                        if (adUnitList != null && !adUnitList.isEmpty()) {
                            for (AdPlacement.AdUnit adUnit : adUnitList) {
                                if (adUnit == null) {
                                    continue;
                                }
                                if (adPlacement.getAutoRefreshIntervalMs() > 0) {
                                    adUnit.setRefreshInterval(adPlacement.getAutoRefreshIntervalMs());
                                }
                                // Config times are in seconds and are multiplied by 1000 into ms;
                                // for example 30 becomes 30000. A zero or negative result leaves
                                // the unit's value unchanged, while the price thresholds are
                                // always set.
                                int highPriceAutoRefresh = adFillBannerBean.highPriceAutoRefresh * 1000;
                                if (highPriceAutoRefresh > 0) {
                                    adUnit.setHighPriceAutoRefresh(highPriceAutoRefresh);
                                }
                                adUnit.setHighPrice(adFillBannerBean.highPrice);
                                int midPriceAutoRefresh = adFillBannerBean.midPriceAutoRefresh * 1000;
                                if (midPriceAutoRefresh > 0) {
                                    adUnit.setMidPriceAutoRefresh(midPriceAutoRefresh);
                                }
                                adUnit.setMidPrice(adFillBannerBean.midPrice);
                            }
                        }
                    }
                    break;
                case 2:
                    AdFillInterstitialBean adFillInterstitialBean = ConfigConverter.getAdFillInterstitialBean(adPlacement.getConfigValue());
                    if (adFillInterstitialBean != null) {
                        AdParam.Interstitial interstitial = (AdParam.Interstitial) adParam;
                        // showTime in seconds becomes the interstitial timeout in ms, and only a
                        // positive value is applied. closeType 1 means auto close, and
                        // isFullViewClick 1 sets the native full-screen click flag.
                        if (adFillInterstitialBean.showTime > 0) {
                            interstitial.setTimeOut(adFillInterstitialBean.showTime * 1000);
                        }
                        interstitial.setAutoClose(adFillInterstitialBean.closeType == 1);
                        interstitial.setHuaweiNativeFullScreenClick(adFillInterstitialBean.isFullViewClick == 1);
                    }
                    break;
                case 1:
                    AdFillSplashBean adFillSplashBean = ConfigConverter.getAdFillSplashBean(adPlacement.getConfigValue());
                    if (adFillSplashBean != null) {
                        AdParam.Splash splash = (AdParam.Splash) adParam;
                        // Splash timeout in ms, applied only when positive. A config showTime of 5
                        // gives 5000.
                        int timeout = adFillSplashBean.showTime * 1000;
                        if (timeout > 0) {
                            splash.setTimeOut(timeout);
                        }
                        splash.setHuaweiNativeFullScreenClick(adFillSplashBean.isFullScreenClick == 1);
                    }
                    break;
                // For these formats the parsed bean is not used. The param is left as it was,
                // apart from the earlier preload and logo fields.
                case 3:
                    ConfigConverter.getAdFillFullVideoBean(adPlacement.getConfigValue());
                    break;
                case 4:
                    ConfigConverter.getAdFillRewardedVideoBean(adPlacement.getConfigValue());
                    break;
                case 6:
                    AdFillVideoPatchBean adFillVideoPatchBean = ConfigConverter.getAdFillVideoPatchBean(adPlacement.getConfigValue());
                    if (adFillVideoPatchBean != null) {
                        AdParam.VideoPatch videoPatch = (AdParam.VideoPatch) adParam;
                        // The picture and video show times are converted to ms only when positive.
                        // skipButtonTime is converted without that check, so 0 sets a 0 ms skip
                        // time. isSound 1 sets the mute flag.
                        if (adFillVideoPatchBean.picShowTime > 0) {
                            videoPatch.setPicShowTime(adFillVideoPatchBean.picShowTime * 1000);
                        }
                        videoPatch.setPicIsSkip(adFillVideoPatchBean.picIsSkip == 1);
                        if (adFillVideoPatchBean.videoShowTime > 0) {
                            videoPatch.setVideoShowTime(adFillVideoPatchBean.videoShowTime * 1000);
                        }
                        videoPatch.setVideoIsSkip(adFillVideoPatchBean.videoIsSkip == 1);
                        videoPatch.setMute(adFillVideoPatchBean.isSound == 1);
                        videoPatch.setSkipShowTime(adFillVideoPatchBean.skipButtonTime * 1000);
                        videoPatch.setHuaweiNativeFullScreenClick(adFillVideoPatchBean.isFullViewClick == 1);
                    }
                    break;
                case 7:
                    ConfigConverter.getAdFillFloatingBannerBean(adPlacement.getConfigValue());
                    break;
                case 5:
                    ConfigConverter.getAdFillNativeBean(adPlacement.getConfigValue());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据广告位的数据，生产相应的广告融合管理QueueManager
     */
    public abstract BaseMediationManager createFormatMediationManager(LoadParams loadParams);

    /**
     * Returns true when the cached ad must not count as loaded, and false when the placement
     * limits still allow it. A missing cache entry or missing tracking info returns false, which
     * leaves the decision to the mediation manager.
     */
    public boolean checkLimitForIsLoaded(AdCacheBean adCacheBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{adCacheBean}, this, changeQuickRedirect, false, "checkLimitForIsLoaded(AdCacheBean)", new Class[]{AdCacheBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (adCacheBean == null || adCacheBean.getBaseHelper() == null || adCacheBean.getBaseHelper().getTrackingInfo() == null) {
            return false;
        }
        AdTrackInfo adTrackInfo = adCacheBean.getBaseHelper().getTrackingInfo();
        try {
            AdPlacement adPlacement = AdPlacementManager.getInstance().getAdPlacement(mPlacementId, mScene);
            // Impression and fail records come from the cache variants here, unlike the lookups in
            // enterWaterfallList.
            PlacementImpressionBean placementImpressionInfo = AdLimitManager.getInstance(mApplicationContext).getPlacementImpressionInfoFromCache(mPlacementId);
            FailBean failBean = AdFailManager.getInstance(mApplicationContext).getFailBeanWithPlacementIdFromCache(mPlacementId);
            // isIsLoaded is true, so the show interval is always checked here, preload or not.
            checkLimitForAdPlacement(mPlacementId, adPlacement, placementImpressionInfo, failBean, adTrackInfo, true);
            return false;
        } catch (AdStatusException e) {
            //Placement出现错误
            AdError error = e.adError;
            AdEventManager.onSdkLoadFail(adTrackInfo, error);
            // Cap errors clear the placement's cache, because the cached ad cannot be shown in
            // this period. A "304" show-interval error keeps the cache so the ad can be used once
            // the interval passes.
            if (!"304".equals(error.getCode())) {
                AdCacheManager.getInstance().clearCache(mPlacementId, mScene);
            }
            return true;
        } catch (Throwable throwable) {

            return true;
        }
    }

    public void clearCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "clearCache()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //清空缓存
        AdCacheManager.getInstance().clearCache(mPlacementId, mScene);
    }


    /**
     * 关闭已显示的广告
     */
    public void close(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "close(Context)", new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Works only on the manager recorded after a show. It is nulled after closing, so a second
        // close only logs an error.
        if (mMediaionManagerAfterShow == null) {
            LogUtil.eP(mPlacementId, TAG, () -> "close mMediaionGroupManagerAfterShow is null");
            return;
        }
        mMediaionManagerAfterShow.close(context);
        mMediaionManagerAfterShow = null;
    }

    /**
     * 关闭已显示的原生广告
     */
    public void close(Context context, AdNativeBean adNativeBean) {
        if (PatchProxy.proxy(new Object[]{context, adNativeBean}, this, changeQuickRedirect, false, "close(Context,AdNativeBean)", new Class[]{Context.class, AdNativeBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same single-use rule as close(Context): a second call logs and returns.
        if (mMediaionManagerAfterShow == null) {
            LogUtil.eP(mPlacementId, TAG, () -> "close adNativeBean mMediaionManagerAfterShow is null");
            return;
        }
        mMediaionManagerAfterShow.close(context, adNativeBean);
        mMediaionManagerAfterShow = null;
    }


    /**
     * 销毁广告加载管理器
     */
    public void destroy(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "destroy(Context)", new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Drops the stored param, manager, placement and cache for this placement and scene before
        // tearing down the mediation managers.
        AdPlacementManager.getInstance().removeAdParam(mPlacementId, mScene);
        AdPlacementManager.getInstance().removeAdManager(mPlacementId, mScene);
        AdPlacementManager.getInstance().removeAdPlacement(mPlacementId, mScene);
        AdCacheManager.getInstance().clearCache(mPlacementId, mScene);
        // The current manager is destroyed first and its history entry removed, so it is not
        // destroyed a second time in the loop. The other history managers are destroyed next, then
        // the map is cleared. Exceptions are printed and stop the rest of this teardown.
        try {
            if (mMediaionManager != null) {
                mMediaionManager.destroy(context);
            }
            if (mHistoryMediationManager.containsKey(mRequestId)) {
                mHistoryMediationManager.remove(mRequestId);
            }
            for (BaseMediationManager mediationManager : mHistoryMediationManager.values()) {
                if (mediationManager != null) {
                    mediationManager.destroy(context);
                }
            }
            mHistoryMediationManager.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前可用的广告信息
     */
    public BAdInfo getAvailableBAdInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getAvailableBAdInfo()", new Class[0], BAdInfo.class);
        if (result.isSupported) {
            return (BAdInfo) result.result;
        }
        // Null before the first waterfall has created a manager.
        if (mMediaionManager == null) {
            return null;
        }
        return mMediaionManager.getAvailableBAdInfo();
    }

    /**
     * 加载广告
     */
    public void loadAd(final Context context, final AdPlacement adPlacement, final T adParam, LoadListener loadListener, boolean isPreLoad) {
        if (PatchProxy.proxy(new Object[]{context, adPlacement, adParam, loadListener, new Byte(isPreLoad ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "loadAd(Context,AdPlacement,AdParam$Base,LoadListener,boolean)", new Class[]{Context.class, AdPlacement.class, AdParam.Base.class, LoadListener.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Units may be removed from the caller's placement before the load starts. A null context
        // is replaced by the application context, both for the call and inside LoadParams.
        limiteThirdAd(adPlacement);
        loadAd(context != null ? context : mApplicationContext, new LoadParams(context != null ? context : mApplicationContext, adPlacement, adParam, loadListener, isPreLoad));
    }

    public void loadAd(final Context context, final LoadParams loadParams) {
        if (PatchProxy.proxy(new Object[]{context, loadParams}, this, changeQuickRedirect, false, "loadAd(Context,LoadParams)", new Class[]{Context.class, LoadParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no active network the listener fails with "201" on the UI thread. This path sets no
        // tracking info and sends no fail event.
        if (!NetworkUtils.isNetActive()) {
            ThreadHelper.postUiThread(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    AdError networkError = ErrorCode.getErrorCode("201");
                    onCallbackInternalError(loadParams, networkError);
                }
            });
            return;
        }

        //线程切换
        ThreadHelper.postWorkThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Every call gets a fresh request id, including calls that are rejected below.
                final String requestId = SDKUtil.createRequestId();
                final AdPlacement adPlacement = loadParams.getAdPlacement();

                if (adPlacement != null && mPlacementId != null) {
                    LogUtil.iP(mPlacementId, TAG, () -> "loadAd:\n" + JsonUtil.getJsonFormatStringFromObject(adPlacement.toJson()));
                    AdParam.Base adParam = loadParams.getParam();
                    // A new synchronized list replaces the param's destination list on every load,
                    // because managers on other threads may fill it.
                    adParam.setDestParamList(Collections.synchronizedList(new ArrayList<>()));

                    //1、获取参数信息
                    getParamFromAdPlacement(adParam, adPlacement);

                    //2、保存数据
                    AdPlacementManager.getInstance().addAdPlacement(mPlacementId, mScene, adPlacement);
                    AdPlacementManager.getInstance().addAdParam(mPlacementId, mScene, adParam);
                    // Subclass hook that gets the new id before any limit check runs.
                    onCreateRequestId(requestId);

                    //3、生成进入waterfall前的追踪信息
                    final AdTrackInfo adTrackInfo = TrackingInfoUtil.getTrackingInfoBeforeEnterWaterfallList(requestId, mPlacementId, adPlacement, false, loadParams.isPreload());

                    //4、如果进入waterfall的策略结束前，请求过来，需要抛失败
                    final boolean isLoading = isLoading();
                    if (isLoading) {
                        AdError adError = ErrorCode.getErrorCode("305");
                        adTrackInfo.setReason(14);
                        onCallbackFail(adTrackInfo, new AdStatusException(adError), loadParams);
                        return;
                    }

                    //5、通知之前的融合管理器取消结果回调
                    if (mHistoryMediationManager != null && !mHistoryMediationManager.isEmpty()) {
                        for (BaseMediationManager mediationManager : mHistoryMediationManager.values()) {
                            LogUtil.iP(mPlacementId, TAG, () -> "BaseAdManager loadAd mHistoryMediationManager mediationManager:" + System.identityHashCode(mediationManager));
                            if (mediationManager != null) {
                                mediationManager.notifyCancelReturnResult();
                            }
                        }
                    }

                    //以标准的API接入，在进入waterfall逻辑前，需要满足一些条件，否则回调fail。
                    enterWaterfallList(context, mPlacementId, requestId, adPlacement, adTrackInfo, loadParams);
                    return;
                }

                //adPlacement或placementId为空
                final AdTrackInfo adTrackInfo = TrackingInfoUtil.getTrackingInfoBeforeEnterWaterfallList(requestId, mPlacementId, adPlacement, false, loadParams.isPreload());
                AdError adError = ErrorCode.getErrorCode("401");
                adTrackInfo.setReason(18);
                onCallbackFail(adTrackInfo, new AdStatusException(adError), loadParams);
            }
        });
    }

    /**
     * loadAd 方法前创建requestId 回调
     */
    public void onCreateRequestId(String requestId) {

    }


    /**
     * 回调给用户的handler
     */
    public void onCallbackInternalError(LoadParams loadParams, AdError adError) {
        if (PatchProxy.proxy(new Object[]{loadParams, adError}, this, changeQuickRedirect, false, "onCallbackInternalError(LoadParams,AdError)", new Class[]{LoadParams.class, AdError.class}, Void.TYPE).isSupported) {
            return;
        }

        // With no listener the failure is dropped silently. Tracking has already been updated by
        // the caller.
        if (loadParams.getListener() != null) {
            loadParams.getListener().onFail(adError);
        }
    }

    /**
     * 是否正在加载
     */
    public boolean isLoading() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isLoading()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // When mIsLoading is false, a load still counts as running if a manager for mRequestId
        // exists and has not finished. Example: setLoadFail cleared the flag, but the current
        // manager's hasFinishLoad() is false, so this returns true and a new loadAd gets "305".
        if (!mIsLoading) {
            if (TextUtils.isEmpty(mRequestId)) {
                return false;
            }
            BaseMediationManager baseMediationManager = mHistoryMediationManager.get(mRequestId);
            if (baseMediationManager == null || baseMediationManager.hasFinishLoad()) {
                return false;
            }
            LogUtil.iP(mPlacementId, TAG, () -> "isLoading mediationManager.hasFinishLoad() false, mRequestId:" + mRequestId);
            return true;
        }

        LogUtil.iP(mPlacementId, TAG, () -> "isLoading mIsLoading true");

        return true;
    }

    /**
     * 判断AdPlacement同时配置了自媒体和其他广告源时，缓存中是否只有自媒体广告。
     */
    public boolean isWeMediaSuccessAndOtherFail() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isWeMediaSuccessAndOtherFail()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            AdPlacement adPlacement = AdPlacementManager.getInstance().getAdPlacement(mPlacementId, mScene);
            if (adPlacement != null) {
                CopyOnWriteArrayList<AdPlacement.AdUnit> adUnitList = adPlacement.getAdUnitList();
                if (adUnitList != null && !adUnitList.isEmpty()) {
                    // A placement with only a WEMEDIA unit returns false at once. Only mixed
                    // placements are checked.
                    if (adUnitList.size() == 1 && AdProviderType.WEMEDIA.equals(adUnitList.get(0).getAdProviderType())) {
                        //只配置了自媒体的情况 不处理
                        return false;
                    }
                    boolean hasWeMediaAdUnit = false;
                    // Units that are null or have a null provider type are skipped. The first
                    // WEMEDIA unit found is enough.
                    for (AdPlacement.AdUnit adUnit : adPlacement.getAdUnitList()) {
                        if (adUnit == null || adUnit.getAdProviderType() == null) {
                            continue;
                        }
                        if (adUnit.getAdProviderType() == AdProviderType.WEMEDIA) {
                            hasWeMediaAdUnit = true;
                            break;
                        }
                    }
                    if (hasWeMediaAdUnit) {
                        // Returns true only when the cache holds exactly one entry, and the
                        // current cached ad has a unit whose provider is WEMEDIA.
                        ConcurrentHashMap<AdCacheManager.Key, AdCacheBean> adCacheBeanConcurrentHashMap = AdCacheManager.getInstance().getCacheAdCacheBeanMap(mPlacementId, mScene);
                        if (adCacheBeanConcurrentHashMap == null || adCacheBeanConcurrentHashMap.isEmpty()) {
                            return false;
                        }
                        AdCacheBean adCacheBean = AdCacheManager.getInstance().getCache(mPlacementId, mScene);

                        return adCacheBeanConcurrentHashMap.size() == 1 && adCacheBean != null && adCacheBean.getBaseHelper() != null
                                && adCacheBean.getBaseHelper().getAdUnit() != null
                                && AdProviderType.WEMEDIA.equals(adCacheBean.getBaseHelper().getAdUnit().getAdProviderType());
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void limiteThirdAd(AdPlacement adPlacement) {
        if (PatchProxy.proxy(new Object[]{adPlacement}, this, changeQuickRedirect, false, "limiteThirdAd(AdPlacement)", new Class[]{AdPlacement.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs only when the platform config enables the third-party limit.
        if (!BBAdPlatform.getInstance().getAdConfig().isLimitThirdAd()) {
            return;
        }
        if (adPlacement == null || adPlacement.getAdUnitList() == null) {
            return;
        }
        List<AdPlacement.AdUnit> removeAdUnitList = new ArrayList<>();
        // Keeps WEMEDIA and OWN units. Every other unit is collected and then removed in one
        // removeAll after the loop. Null units and units with a null provider type are kept.
        for (AdPlacement.AdUnit adUnit : adPlacement.getAdUnitList()) {
            if (adUnit == null || adUnit.getAdProviderType() == null) {
                continue;
            }
            if (AdProviderType.WEMEDIA.equals(adUnit.getAdProviderType()) || AdProviderType.OWN.equals(adUnit.getAdProviderType())) {
                continue;
            }
            removeAdUnitList.add(adUnit);
        }
        if (!removeAdUnitList.isEmpty()) {
            // This changes the caller's placement in place, so the same AdPlacement object stays
            // trimmed for later use.
            adPlacement.getAdUnitList().removeAll(removeAdUnitList);
        }
    }

    /**
     * 应用前台暂停
     */
    public void pause(Activity activity) {
        // Forwarded only to the current manager. Managers still in the history map are not paused.
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "pause(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported || mMediaionManager == null) {
            return;
        }
        mMediaionManager.pause(activity);
    }

    /**
     * 应用前台恢复
     */
    public void resume(Activity activity) {
        // Mirrors pause: only the current manager is resumed.
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "resume(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported || mMediaionManager == null) {
            return;
        }
        mMediaionManager.resume(activity);
    }

    /**
     * 是否已加载完毕
     */
    public boolean isLoaded(boolean isShow) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "isLoaded(boolean)", new Class[]{Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Returns false before any waterfall has created a manager.
        if (mMediaionManager == null) {
            return false;
        }

        AdCacheBean adCacheBean = AdCacheManager.getInstance().getCache(mPlacementId, mScene);

        // Placement limits are re-checked against the cached ad before asking the manager. When
        // the check blocks and isShow is true, a tracking record with a "315" error is added. The
        // error is set only when the cached ad has tracking info.
        if (checkLimitForIsLoaded(adCacheBean)) {
            if (isShow) {
                AdTrackInfo adTrackInfo = null;
                if (adCacheBean != null && adCacheBean.getBaseHelper() != null
                        && adCacheBean.getBaseHelper().getTrackingInfo() != null) {
                    adTrackInfo = adCacheBean.getBaseHelper().getTrackingInfo();
                    adTrackInfo.setAdError(ErrorCode.getErrorCode("315"));
                }

                AdTrackManager.getInstance(mApplicationContext).addAdTrackInfo(105, adTrackInfo);
            }

            return false;
        }

        // The manager decides only when the placement limits allow the cached ad.
        return mMediaionManager.isLoaded(isShow);
    }

    /**
     * Load失败 回调
     */
    public void setLoadFail(AdError adError) {
        if (PatchProxy.proxy(new Object[]{adError}, this, changeQuickRedirect, false, "setLoadFail(AdError)", new Class[]{AdError.class}, Void.TYPE).isSupported) {
            return;
        }
        // The fail-interval start is recorded once per run of failures, and only while a placement
        // is stored for this placement and scene. The loading flag is cleared either way.
        AdPlacement adPlacement = AdPlacementManager.getInstance().getAdPlacement(mPlacementId, mScene);
        if (!mIsInLoadFailInterval && adPlacement != null) {
            mIsInLoadFailInterval = true;
            mLoadFailStartTime = System.currentTimeMillis();
        }
        mIsLoading = false;
    }

    /**
     * Load成功 回调
     */
    public void setLoaded() {
        // Resets the fail-interval state and the loading flag. It does not touch the managers or
        // the request id.
        mIsInLoadFailInterval = false;
        mLoadFailStartTime = 0;
        mIsLoading = false;
    }

    /**
     * 设置广告显示后的融合管理器
     */
    public void setMediaionManagerAfterShow(BaseMediationManager mediationManager) {
        // Stored for close. Passing null makes the next close only log an error.
        mMediaionManagerAfterShow = mediationManager;
    }

    /**
     * 移除指定请求的 BaseMediationManager
     */
    public void removeMediationManager(String requestId) {
        if (PatchProxy.proxy(new Object[]{requestId}, this, changeQuickRedirect, false, "removeMediationManager(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Removing the entry for mRequestId means isLoading reports false once mIsLoading is also
        // false, even if that manager has not finished.
        mHistoryMediationManager.remove(requestId);
    }
}
