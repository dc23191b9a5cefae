/*
 * Builds JSON log records in debug mode only, covering three cases: placements or ad units held
 * back by show or failure caps, ad API calls with their results, and ad errors. Each public method
 * checks LogUtil.isDebug first and builds nothing otherwise. Each one then fills a JSONObject and
 * passes it to printJson. printJson logs at error or info level, prefixed with the placement id
 * and its description from the platform's ad config. Exceptions thrown while a record is built are
 * caught and printed, so they do not reach the caller.
 */
package com.ralbetec.jalnoren.ad.strategy.util;

import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.bean.AdFormat;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.bean.AdTrackInfo;
import com.ralbetec.jalnoren.ad.core.internal.util.ConvertUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.JsonUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import org.json.JSONObject;

public class CommonSDKUtil {

    /**
     * 某个广告位被Cap时打印，不算错误
     */
    public static void adPacementLogWhenCap(String placementId, AdTrackInfo info, String msg,
                                            AdPlacement adPlacement,
                                            int hourShowTime, int dayShowTime, int placementRequestFail) {
        if (LogUtil.isDebug()) {
            try {
                JSONObject object = new JSONObject();
                object.put("reason", msg);
                object.put("placementId", placementId);
                object.put("format", AdFormat.getFormatName(info.getFormat()));

                object.put("hour_show", hourShowTime);
                object.put("hour_limit", adPlacement.getCapsByHour());
                object.put("day_show", dayShowTime);
                object.put("day_limit", adPlacement.getCapsByDay());
                object.put("placement_show_interval", info.getPlacementShowInterval());

                object.put("hour_request_fail", placementRequestFail);
                object.put("hour_request_fail_limit", adPlacement.getRequestFailureLimitHour());

                printJson(placementId, "Limit", "", object, true, 1);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 某个adUnit被Cap时打印，不算错误
     */
    public static void adUnitLogWhenCap(String placementId, AdTrackInfo info,
                                        String msg, AdPlacement.AdUnit adUnit,
                                        int hourShowTime, int dayShowTime, int unitRequestFail, int unitShowFail) {
        if (LogUtil.isDebug()) {
            try {
                JSONObject object = new JSONObject();
                object.put("reason", msg);
                object.put("placementId", placementId);
                object.put("adProviderType", info.getAdProviderType());
                object.put("appId", adUnit.getAppId());
                object.put("adUnit", adUnit.getUnitId());
                object.put("format", AdFormat.getFormatName(info.getFormat()));
                object.put("hybridType", ConvertUtil.getHybridTypeName(info.getHybridType()));

                object.put("hour_show", hourShowTime);
                object.put("hour_limit", adUnit.capsByHour);
                object.put("day_show", dayShowTime);
                object.put("day_limit", adUnit.capsByDay);

                object.put("hour_request_fail", unitRequestFail);
                object.put("hour_request_fail_limit", adUnit.requestFailureLimitHour);
                object.put("hour_show_fail", unitShowFail);
                object.put("hour_show_fail_limit", adUnit.showFailureLimitHour);

                object.put("request_fail_interval", adUnit.getRequestFailInterval());
                object.put("ad_unit_show_interval", info.getAdUnitShowInterval());
                printJson(placementId, "Limit", "", object, true, 1);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void apiLog(AdTrackInfo info, String action, String result, String retObject) {
        if (LogUtil.isDebug()) {
            // Returns before any JSON is built when info is null.
            if (info == null) return;
            JSONObject object = new JSONObject();
            try {
                object.put("placementId", info.getPlacementId());//广告位名称
                object.put("adProviderType", info.getAdProviderType());//渠道名称，如GDT/admob等
                object.put("appId", info.adAppID);//广告应用ID
                object.put("adUnit", info.getAdUnitId());//广告单元ID
                object.put("format", AdFormat.getFormatName(info.getFormat()));//广告格式，如banner/interstial等
                object.put("hybridType", ConvertUtil.getHybridTypeName(info.getHybridType()));
                object.put("action", action);//行为，如initialize/request等
                object.put("result", result);//结果，如success/fail
                object.put("hierarchyLimit", info.getHierarchyLimit());
                object.put("msg", retObject);

                object.put("hour_show", info.getHourShowTime());
                // Price is stored as a string via String.valueOf rather than as a number.
                object.put("price", String.valueOf(info.getPrice()));
                object.put("hour_limit", info.getHourShowLimit());

                object.put("day_show", info.getDayShowTime());
                object.put("day_limit", info.getDayShowLimit());

                object.put("isbidding", info.isFromHB());

                // Error level is chosen only for the exact lowercase "fail". For example, "Fail"
                // or null result logs at info level.
                boolean isFail = result != null && result.equals("fail");
                // The message looks like "ad:<provider>,action:request,result:fail", with the
                // provider's string form in place.
                printJson(info.getPlacementId(), "Node", "ad:" + info.getAdProviderType() + ",action:" + action + ",result:"
                        + result, object, isFail, 1);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * errorObject goes only into the message text, not the JSON. A null errorObject prints as
     * "object:null". These records always log at info level.
     */
    public static void apiLog(String placementId, String adtype, String action, String result, boolean preload, Object errorObject) {
        if (LogUtil.isDebug()) {
            JSONObject object = new JSONObject();
            try {
                object.put("placementId", placementId);
                object.put("adtype", adtype);
                object.put("api", action);
                object.put("result", result);
                object.put("preload", preload);
                printJson(placementId, "Node", "action:" + action + ",result:" + result + ",object:"
                        + errorObject, object, false, 1);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as the preload variant, but without the "preload" key.
     */
    public static void apiLog(String placementId, String adtype, String action, String result, Object errorObject) {
        if (LogUtil.isDebug()) {
            JSONObject object = new JSONObject();
            try {
                object.put("placementId", placementId);
                object.put("adtype", adtype);
                object.put("api", action);
                object.put("result", result);
                printJson(placementId, "Node", "action:" + action + ",result:" + result + ",object:"
                        + errorObject, object, false, 1);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void printAdErrorSimple(String placementId, AdPlacement.AdUnit adUnit,
                                          String action, String result, String retObject) {
        if (LogUtil.isDebug()) {
            JSONObject object = new JSONObject();
            try {
                object.put("placementId", placementId);
                // A null provider type becomes an empty string in both the JSON and the message,
                // so the record is still built.
                object.put("adProviderType", adUnit.getAdProviderType() != null ? adUnit.getAdProviderType().name() : "");
                object.put("appId", adUnit.getAppId());
                object.put("adUnit", adUnit.getUnitId());
                object.put("action", action);
                object.put("result", result);
                object.put("msg", retObject);
                // Always logged as an error under tag "Error".
                printJson(placementId, "Error", "ad:" + (adUnit.getAdProviderType() != null ? adUnit.getAdProviderType().name() : "") + ",action:" + action
                        + ",result:" + result, object, true, 1);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 打印Json
     *
     * @param isError 是否是错误日志
     */
    private static void printJson(final String placementId, final String tag, final String msg, final JSONObject object, boolean isError, int count) {
        if (LogUtil.isDebug()) {
            if (isError) {
                LogUtil.eP(placementId, tag, () -> {
                    return "PlacementId:" + placementId + " " + BBAdPlatform.getInstance().getAdConfig().getPlacementDesc(placementId)
                            + " " + msg + " \n" + JsonUtil.getJsonFormatStringFromObject(object);
                }, count);
            } else {
                LogUtil.iP(placementId, tag, () -> {
                    return "PlacementId:" + placementId + " " + BBAdPlatform.getInstance().getAdConfig().getPlacementDesc(placementId)
                            + " " + msg + " \n" + JsonUtil.getJsonFormatStringFromObject(object);
                }, count);
            }
        }
    }
}
