/*
 * Builds and fills AdTrackInfo tracking records at each stage of an ad request. It can create a
 * record before the waterfall or for a given unit, fill in unit and placement data when a request
 * starts or a limit check runs, and add show, click, load and failure counters afterwards.
 * Placement fields come from setPlacementDataWithAdPlacement and unit fields from
 * setSourceDataWithAdUnit, which the public methods share. Counters are read from the
 * AdLimitManager and AdFailManager singletons, first by format and then by a placement or
 * placement-plus-unit key. The start-of-request fill sets impression counts on a worker thread, so
 * those fields arrive later than the rest.
 */
package com.ralbetec.jalnoren.ad.strategy.util;

import android.content.Context;

import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.BaseAdProvider;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.bean.AdTrackInfo;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.AdProviderLoader;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.FailBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.PlacementImpressionBean;
import com.ralbetec.jalnoren.ad.strategy.manager.limit.AdFailManager;
import com.ralbetec.jalnoren.ad.strategy.manager.limit.AdLimitManager;

import java.util.Map;

public class TrackingInfoUtil {
    /** 初始化TrackingInfo */
    public static AdTrackInfo initTrackingInfo(String requestId, String placementId, AdPlacement adPlacement, AdProviderType adProviderType,
                                               String key, int currentHierarchy, boolean isRefresh, int hybridType, AdPlacement.AdUnit adUnit) {
        AdTrackInfo trackInfo = new AdTrackInfo();
        // The provider type is stored as the enum name, or an empty string when it is null. The
        // version lookup below runs only for a non-null type.
        trackInfo.setAdProviderType(adProviderType == null ? "" : adProviderType.name());
        if (adProviderType != null) {
            // The provider is loaded with the platform's own context, not a passed one. A null
            // provider leaves the version unset.
            BaseAdProvider baseAdProvider = AdProviderLoader.loadAdProvider(BBAdPlatform.getInstance().getContext(), adProviderType);
            if (baseAdProvider != null) {
                trackInfo.setAdVersion(baseAdProvider.getVersion());
            }
        }
        trackInfo.setPlacementId(placementId);
        trackInfo.setRequestId(requestId);
        trackInfo.setAdUnitString(key);
        trackInfo.setCurrentHierarchy(currentHierarchy);
        trackInfo.setRefresh(isRefresh);
        trackInfo.setHybridType(hybridType);

        // Placement and unit data are applied after the base fields. setSourceDataWithAdUnit also
        // writes adUnitId from adUnit.unitId.
        if (adPlacement != null) {
            setPlacementDataWithAdPlacement(trackInfo, adPlacement);
        }

        if (adUnit != null) {
            setSourceDataWithAdUnit(trackInfo, adUnit);
        }
        return trackInfo;
    }

    /** 填充TrackingInfo 通用 */
    public static void fillTrackingInfoForStartAdRequest(final Context context, AdPlacement placement, BaseHelper helper,
                                                         final AdTrackInfo adTrackInfo, final AdPlacement.AdUnit adUnit, int currentHierarchy, boolean global_exposure_limit) {
        // Hour and day show counts are read and written on a worker thread after this method may
        // have returned. A caller reading them right away may not see them yet.
        ThreadHelper.postWorkThread(new Runnable() {
            @Override
            public void run() {
                PlacementImpressionBean.AdSourceImpressionInfo adUnitImpressionInfo = AdLimitManager.getInstance(context).getAdUnitImpressionInfo(adTrackInfo.getPlacementId(), adUnit.unitId);
                // With no impression info for this placement and unit, both counts become 0.
                adTrackInfo.setHourShowTime(adUnitImpressionInfo == null ? 0 : adUnitImpressionInfo.hourShowCount);
                adTrackInfo.setDayShowTime(adUnitImpressionInfo == null ? 0 : adUnitImpressionInfo.dayShowCount);
            }
        });
        adTrackInfo.setAdProviderType(adUnit.getAdProviderType() == null ? "" : adUnit.getAdProviderType().name());
        BaseAdProvider baseAdProvider = AdProviderLoader.loadAdProvider(BBAdPlatform.getInstance().getContext(), adUnit.getAdProviderType());
        if (baseAdProvider != null) {
            adTrackInfo.setAdVersion(baseAdProvider.getVersion());
        }
        adTrackInfo.setAdUnitId(adUnit.unitId);
        adTrackInfo.setCurrentHierarchy(currentHierarchy);
        adTrackInfo.setHourShowLimit(adUnit.getCapsByHour());
        adTrackInfo.setDayShowLimit(adUnit.getCapsByDay());
        // The load status is reset to 0 at the start of each request.
        adTrackInfo.setLoadStatus(0);
        adTrackInfo.setHybridType(adUnit.getHybridType());
        adTrackInfo.setFromHB(global_exposure_limit);
        // The helper receives the placement id, unit, refresh flag and this tracking object before
        // source and placement data are filled in below.
        helper.setPlacementId(adTrackInfo.getPlacementId());
        helper.setAdUnit(adUnit);
        helper.setRefresh(adTrackInfo.isRefresh());
        helper.setTrackingInfo(adTrackInfo);
        setSourceDataWithAdUnit(adTrackInfo, adUnit);
        if (placement != null) {
            setPlacementDataWithAdPlacement(adTrackInfo, placement);
        }
    }

    /** 展示成功后填充SourceData数据 */
    public static void setSourceDataWhenShow(AdTrackInfo trackInfo, AdPlacement.AdUnit adUnit) {
        if (adUnit != null && trackInfo != null) {
            trackInfo.setShowRevenue(adUnit.getShowRevenue());
        }
    }

    /** 展示之后的数据填充 */
    public static void fillTrackingInfoInHandleAfterShow(Context context, AdTrackInfo adTrackInfo) {
        // This is a two-level lookup: the map for the format, then the entry for the placement id.
        // A missing map or entry yields 0 for both placement counts. adTrackInfo must be non-null,
        // since there is no check here.
        Map<String, PlacementImpressionBean> impressionBeanMap = AdLimitManager.getInstance(context).getFormatShowTime(adTrackInfo.getFormat());
        PlacementImpressionBean impressionBean = impressionBeanMap != null ? impressionBeanMap.get(adTrackInfo.getPlacementId()) : null;
        adTrackInfo.setPlacementDayShowTime(impressionBean != null ? impressionBean.dayShowCount : 0);
        adTrackInfo.setPlacementHourShowTime(impressionBean != null ? impressionBean.hourShowCount : 0);
    }

    /** 点击回调之后的数据填充 */
    public static void fillTrackingInfoInClick(AdTrackInfo adTrackInfo, BAdInfo adInfo) {
        if (adInfo != null && adInfo.getAdNativeBean() != null && adInfo.getAdNativeBean().getContent() != null) {
            //native广告点击可以获取到素材id
            if (adInfo.getAdNativeBean().getContent().getMaterialId() != 0) {
                adTrackInfo.materialID = adInfo.getAdNativeBean().getContent().getMaterialId();
            }
        }
    }

    /** isRequestLimit方法填充 */
    public static void fillTrackingInfoInIsRequestLimit(AdPlacement adPlacement, AdTrackInfo trackInfo, AdPlacement.AdUnit adUnit) {
        // Either adUnit or adPlacement may be null, and its part is then skipped. trackInfo itself
        // must be non-null.
        if (adUnit != null) {
            //开始填充adUnit相关
            trackInfo.setAdProviderType(adUnit.getAdProviderType() == null ? "" : adUnit.getAdProviderType().name());
            BaseAdProvider baseAdProvider = AdProviderLoader.loadAdProvider(BBAdPlatform.getInstance().getContext(), adUnit.getAdProviderType());
            if (baseAdProvider != null) {
                trackInfo.setAdVersion(baseAdProvider.getVersion());
            }
            trackInfo.setAdUnitId(adUnit.unitId);
            trackInfo.setHybridType(adUnit.getHybridType());
            //SourceData填充
            setSourceDataWithAdUnit(trackInfo, adUnit);
        }

        if (adPlacement != null) {
            //PlacementData填充
            setPlacementDataWithAdPlacement(trackInfo, adPlacement);
        }
    }

    /** 进入瀑布流列表之前的Tracking数据填充 */
    public static AdTrackInfo getTrackingInfoBeforeEnterWaterfallList(String requestId, String placementId, AdPlacement adPlacement, boolean isRefresh, boolean isPreLoad) {
        // Only request-level fields and placement data are set here. Unit and provider fields stay
        // empty until a unit is chosen.
        AdTrackInfo trackInfo = new AdTrackInfo();
        trackInfo.setRequestId(requestId);
        trackInfo.setPlacementId(placementId);
        trackInfo.setRefresh(isRefresh);
        trackInfo.setPreLoad(isPreLoad);
        if (adPlacement != null) {
            //PlacementData填充
            setPlacementDataWithAdPlacement(trackInfo, adPlacement);
        }
        return trackInfo;
    }

    /**
     * 用广告位配置填充Placement数据
     */
    public static void setPlacementDataWithAdPlacement(AdTrackInfo trackInfo, AdPlacement adPlacement) {
        // adPlacement and trackInfo are dereferenced without checks, so public callers test
        // adPlacement for null first.
        trackInfo.abGroupNo = adPlacement.getAbGroupNo();
        trackInfo.templateID = adPlacement.getTemplateID();
        trackInfo.trafficPlatFormID = adPlacement.getTrafficPlatFormID();
        trackInfo.trafficGroupID = adPlacement.getTrafficGroupID();
        trackInfo.setFormat(adPlacement.getFormat());
        trackInfo.setHierarchyLimit(adPlacement.getHierarchyLimit());
        trackInfo.setPlacementShowInterval(adPlacement.getShowIntervalLimitMs());
    }

    /**
     * 用广告源配置填充Source数据
     */
    private static void setSourceDataWithAdUnit(AdTrackInfo trackInfo, AdPlacement.AdUnit adUnit) {
        // All unit-level fields are overwritten on each call. Calling it again with another unit
        // fully replaces the previous unit's source data.
        trackInfo.setAdUnitShowInterval(adUnit.getShowIntervalMs());
        trackInfo.sourceID = adUnit.getSourceID();
        trackInfo.adVertiserID = adUnit.getAdVertiserID();
        // sceneID is always reset to 0 here, whatever the unit holds.
        trackInfo.sceneID = 0;
        trackInfo.adAppID = adUnit.getAppId();
        trackInfo.adAppKey = adUnit.getAppKey();
        trackInfo.adID = adUnit.adID;
        trackInfo.setAdUnitId(adUnit.unitId);
        trackInfo.setPrice(adUnit.getPrice());
    }

    /**
     * 填充TrackingInfo 广告位请求失败
     */
    public static void fillTrackingInfoInHandleAfterPlacementRequestFail(Context context, AdTrackInfo adTrackInfo) {
        // A null record is ignored rather than raising an error.
        if (adTrackInfo == null) return;

        Map<String, FailBean> failBeanMap = AdFailManager.getInstance(context).getFormatFailBean(adTrackInfo.getFormat());
        // The placement-level failure key is the placement id plus "_" with an empty unit part.
        // For example, placement "p1" looks up "p1_", while the source-level key below for unit
        // "u9" is "p1_u9".
        FailBean failBean = failBeanMap != null ? failBeanMap.get(adTrackInfo.getPlacementId() + "_") : null;
        // A missing map or entry records 0 failures.
        adTrackInfo.setPlacementHourRequestFailTime(failBean != null ? failBean.hourPlacementRequestCount : 0);
    }

    /**
     * 填充TrackingInfo 广告源请求失败
     */
    public static void fillTrackingInfoInHandleAfterAdSourceRequestFail(Context context, AdTrackInfo adTrackInfo) {
        if (adTrackInfo == null) return;

        Map<String, FailBean> failBeanMap = AdFailManager.getInstance(context).getFormatFailBean(adTrackInfo.getFormat());
        // The key joins the placement id and unit id with "_". It only matches if the unit id was
        // already filled by a source-data method.
        FailBean failBean = failBeanMap != null ? failBeanMap.get(adTrackInfo.getPlacementId() + "_" + adTrackInfo.getAdUnitId()) : null;
        adTrackInfo.setSourceHourRequestFailTime(failBean != null ? failBean.hourSourceRequestCount : 0);
    }

    /**
     * 填充TrackingInfo 广告源展示
     */
    public static void fillTrackingInfoInHandleAfterAdSourceShow(Context context, AdTrackInfo adTrackInfo, int materialID) {
        if (adTrackInfo == null) return;

        // The same per-source key as for request failures is used here, but the show-failure count
        // hourSourceShowCount is read instead.
        Map<String, FailBean> sceneMap = AdFailManager.getInstance(context).getFormatFailBean(adTrackInfo.getFormat());
        FailBean failBean = sceneMap != null ? sceneMap.get(adTrackInfo.getPlacementId() + "_" + adTrackInfo.getAdUnitId()) : null;
        adTrackInfo.setSourceHourShowFailTime(failBean != null ? failBean.hourSourceShowCount : 0);
        // A materialID of 0 means none was supplied, so a value set earlier, for instance in
        // fillTrackingInfoInClick, is kept.
        if (materialID != 0) {
            adTrackInfo.materialID = materialID;
        }
    }

    /**
     * handleAfterLoad方法填充
     */
    public static void fillTrackingInfoInHandleAfterLoad(AdTrackInfo adTrackInfo, AdPlacement.AdUnit adUnit) {
        // A null unit leaves the record untouched. With a non-null unit, adTrackInfo must also be
        // non-null.
        if (adUnit != null) {
            setSourceDataWithAdUnit(adTrackInfo, adUnit);
        }
    }
}
