/*
 * Builds an AdEventBean for each tracked ad event and routes it through handleEventSend, which
 * logs the bean as formatted JSON and passes it with its AdTrackInfo to the AdStatManager
 * singleton. The bean's type marks the kind of event: 2 for a fill, 1 for an ad-source load
 * failure and 0 for an SDK load failure. The two short onAdsourceLoadFail overloads fill in the
 * full overload from the track info. The public wrappers catch Throwable and only print it, while
 * the full overload has no catch of its own.
 */
package com.ralbetec.jalnoren.ad.strategy.manager;

import com.ralbetec.jalnoren.ad.core.AdError;
import com.ralbetec.jalnoren.ad.core.bean.AdEventBean;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.bean.AdTrackInfo;
import com.ralbetec.jalnoren.ad.core.internal.util.JsonUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

/**
 * 广告请求记录类
 *
 */
public class AdEventManager {
    private static final String TAG = "Event";


    /**
     * 保存广告填充事件
     *
     * @param info
     */
    public static void fillEvent(AdTrackInfo info) {
        try {
            AdEventBean eventBean = new AdEventBean();
            eventBean.type = 2;
            // The local keeps the raw id for logging, but String.valueOf below rewrites the bean
            // field, so a null id is stored as the text "null".
            String placementId = eventBean.placementId = info.getPlacementId();
            eventBean.requestId = info.getRequestId();
            eventBean.placementId = String.valueOf(info.getPlacementId());
            eventBean.unitId = info.getAdUnitId();
            eventBean.requestLevel = info.getCurrentHierarchy();
            eventBean.fillTime = info.getFillTime();
            handleEventSend(placementId, eventBean, info);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 输出事件日志并提交给统计管理器
     *
     * @param placementId
     * @param eventBean
     * @param info
     */
    public static void handleEventSend(String placementId, final AdEventBean eventBean, AdTrackInfo info) {
        // The message is passed as a lambda rather than a prebuilt string, and logging happens
        // before the event is handed to the stat manager.
        LogUtil.iP(placementId, TAG, () -> TAG + ":\n" + JsonUtil.getJsonFormatStringFromObject(eventBean.toJson()), -1);

        AdStatManager.getInstance().addAdEvent(eventBean, info);
    }

    /**
     * 广告聚合单元加载失败（瀑布流单元层）
     *
     * @param info
     * @param reason
     * @param error
     * @param startTime
     */
    public static void onAdsourceLoadFail(AdTrackInfo info, int reason, AdError error, long startTime) {
        try {
            // Waterfall case: the unit id and the layer both come from the track info's current
            // state.
            onAdsourceLoadFail(info, info.getRequestId(), info.getPlacementId(), info.getAdUnitId(), info.getFormat(), info.getCurrentHierarchy(), reason, error, startTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告请求失败（当前层广告调度并行单元层）
     *
     * @param info
     * @param adUnit
     * @param currentHierarchy 请求层
     * @param reason           失败原因
     * @param error            错误码
     * @param startTime
     */
    public static void onAdsourceLoadFail(AdTrackInfo info, AdPlacement.AdUnit adUnit, int currentHierarchy, int reason, AdError error, long startTime) {
        try {
            // Parallel case: the unit id comes from the given unit and the layer from the
            // argument, not from the track info, so each unit of one layer can be reported on its
            // own.
            onAdsourceLoadFail(info, info.getRequestId(), info.getPlacementId(), adUnit.unitId, info.getFormat(), currentHierarchy, reason, error, startTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告请求失败事件
     *
     * @param requestId        请求Id
     * @param placementId      广告位id
     * @param adUnitId         广告id（广告平台id）
     * @param format           广告类型
     * @param currentHierarchy 请求层
     * @param reason           失败原因
     * @param error            错误码
     */
    public static void onAdsourceLoadFail(AdTrackInfo info, String requestId, final String placementId, String adUnitId, int format, int currentHierarchy, int reason, AdError error, long startTime) {
        AdEventBean eventBean = new AdEventBean();
        eventBean.type = 1;
        eventBean.requestId = requestId;
        eventBean.placementId = placementId;
        eventBean.unitId = adUnitId;
        eventBean.requestLevel = currentHierarchy;
        eventBean.reason = reason;
        eventBean.format = format;
        // A null error leaves both the message and the code as empty strings rather than null.
        eventBean.errorMsg = error != null ? error.getPlatformMSG() : "";
        eventBean.errorCode = error != null ? error.getPlatformCode() : "";
        // failTime is set only for reason 0, as the decimal text of startTime, so 1700 becomes
        // "1700"; any other reason leaves the bean's default.
        if (reason == 0) {
            eventBean.failTime = String.valueOf(startTime);
        }
        handleEventSend(placementId, eventBean, info);
    }

    /**
     * 上报sdk加载失败
     *
     * @param trackInfo
     * @param error
     */
    public static void onSdkLoadFail(AdTrackInfo trackInfo, AdError error) {
        try {
            AdEventBean eventBean = new AdEventBean();
            eventBean.type = 0;
            String placementId = eventBean.placementId = trackInfo.getPlacementId();
            if (error != null) {
                // The message is the string that AdError.printStackTrace returns, and a null error
                // leaves message and code unset; reason below is copied from the track info either
                // way.
                eventBean.errorMsg = error.printStackTrace();
                eventBean.errorCode = error.getCode();
            }
            eventBean.reason = trackInfo.getReason();
            handleEventSend(placementId, eventBean, trackInfo);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


}
