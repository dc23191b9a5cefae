/*
 * Exposes analytics and error-reporting back ends as string-named route actions. registerAll binds
 * each action name under the "analysis" module to a static handler. Each handler reads named
 * parameters from a BBRouteRequest, checks them, and forwards them to AiolosAnalytics,
 * AiolosAnalysisManager, UmengAnalytics, UmengAnalysisManager, AnalysisManager or SentryPao.
 * Missing string parameters default to the empty string and numeric ones to zero, so emptiness
 * checks decide both whether a call is rejected with a parameter error and which overload is used,
 * usually by dropping trailing empty arguments. The class has no fields; three handlers only ever
 * return a fixed failure.
 */
package com.jalnoren.route.routetable;

import android.text.TextUtils;

import com.jalnoren.analytics.AiolosAnalytics;
import com.jalnoren.app.App;
import com.jalnoren.plugins.pao.SentryPao;
import com.jalnoren.umeng.UmengAnalytics;
import com.jalnoren.utils.BBLogUtil;
import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager;
import com.ralbetec.jalnoren.analysis.proxy.UmengAnalysisManager;
import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteFunction;
import com.ralbetec.jalnoren.base.route.BBRouteRequest;
import com.ralbetec.jalnoren.base.route.BBRouteResponse;
import com.ralbetec.jalnoren.utils.BBCollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * analysis 路由中心
 */
public class AnalysisRouteTable {

    /**
     * Binds every action name to its handler through registerAction, one name per line. Two names,
     * aiolosEndEvent and aiolosEndEventAction, lead to the same logic. Three A/B-test lookup names
     * lead to handlers that only fail.
     */
    public static void registerAll() {

        //友盟统计
        registerAction("umengSendEvent", AnalysisRouteTable::sendEvent2);
        registerAction("umengSendEventWithMap", AnalysisRouteTable::sendEventWithMap2);
        registerAction("umengBeginPage", AnalysisRouteTable::beginPage2);
        registerAction("umengEndPage", AnalysisRouteTable::endPage2);
        registerAction("umengOnEventBegin", AnalysisRouteTable::onEventBegin2);
        registerAction("umengOnEventEnd", AnalysisRouteTable::onEventEnd2);
        registerAction("umengEventValue", AnalysisRouteTable::sendEventValue2);
        registerAction("umengEventValueWithMap", AnalysisRouteTable::sendEventValueWithMap2);
        registerAction("umengEventValueWithAge", AnalysisRouteTable::sendEventValueWithAge2);
        registerAction("umengEventValueWithJson", AnalysisRouteTable::onEventObject2);
        // The uGame actions forward the raw request parameter string whole, unlike the ug actions
        // further down, which read typed fields one by one.
        registerAction("uGameUse", AnalysisRouteTable::uGameUse2);
        registerAction("uGameBuy", AnalysisRouteTable::uGameBuy2);
        registerAction("uGameBonus", AnalysisRouteTable::uGameBonus2);
        registerAction("uGameLevel", AnalysisRouteTable::uGameLevel2);
        registerAction("uGamePay", AnalysisRouteTable::uGamePay2);
        registerAction("ugStartLevel", AnalysisRouteTable::ugStartLevel2);
        registerAction("ugFinishLevel", AnalysisRouteTable::ugFinishLevel2);
        registerAction("ugFailLevel", AnalysisRouteTable::ugFailLevel2);
        registerAction("ugBuy", AnalysisRouteTable::ugBuy2);
        registerAction("ugUse", AnalysisRouteTable::ugUse2);
        registerAction("ugBonus", AnalysisRouteTable::ugBonus2);
        registerAction("ugOnProfileSignIn", AnalysisRouteTable::ugOnProfileSignIn2);
        registerAction("ugSetPlayerLevel", AnalysisRouteTable::ugSetPlayerLevel2);
        registerAction("umengDuration", AnalysisRouteTable::sendDuration2);

        registerAction("sendEventUMengWithAge", AnalysisRouteTable::sendEventWithAge2);
        registerAction("viewActivating", AnalysisRouteTable::viewActivating2);
        // Both error actions report the same text to two sinks, AiolosAnalytics and SentryPao,
        // within one request.
        registerAction("caughtLuaError", AnalysisRouteTable::caughtLuaError2);
        registerAction("caughtu3dError", AnalysisRouteTable::caughtU3dError2);

        registerAction("requestAbTest", AnalysisRouteTable::requestABTest2);
        registerAction("requestAbTestNew", AnalysisRouteTable::requestABTestNew2);
        registerAction("getAbTestType", AnalysisRouteTable::getAbTestType);
        registerAction("getAbTestTypeNew", AnalysisRouteTable::getAbTestTypeNew);
        registerAction("isAbTestNeedReportNew", AnalysisRouteTable::isAbTestNeedReportNew);

        registerAction("getAiolosImei", AnalysisRouteTable::getAiolosImei);
        registerAction("getAiolosMac", AnalysisRouteTable::getAiolosMac);
        registerAction("getAiolosOaid", AnalysisRouteTable::getAiolosOaid);
        registerAction("aiolosSetTag", AnalysisRouteTable::setTag2);
        registerAction("loginAction", AnalysisRouteTable::loginAction2);
        registerAction("cppCrashPath", AnalysisRouteTable::cppCrashPath2);

        // allPlatformRecordEvent goes through the static AnalysisManager rather than the
        // AiolosAnalysisManager instance used by the aiolos-prefixed actions that follow.
        registerAction("allPlatformRecordEvent", AnalysisRouteTable::recordEventSimple);

        //将下面的方法注册到aiolos中
        registerAction("aiolosRecordEvent", AnalysisRouteTable::recordEvent2);
        registerAction("aiolosStartEvent", AnalysisRouteTable::startEvent2);
        registerAction("aiolosEndEvent", AnalysisRouteTable::endEventAlias);
        registerAction("aiolosCalculateEvent", AnalysisRouteTable::calculateEvent2);
        registerAction("aiolosEndEventAction", AnalysisRouteTable::endEvent2);
        registerAction("aiolosStartTrackMap", AnalysisRouteTable::startTrackMap2);
        registerAction("aiolosStartTrack", AnalysisRouteTable::startTrack3);

        // Both sharjah actions build an AnalyticsDataBean and hand it to
        // AnalysisManager.sharjah(); they differ in which fields they fill.
        registerAction("sharjahRecordEvent", AnalysisRouteTable::sharjahRecordEvent);
        registerAction("sharjah", AnalysisRouteTable::sharjah);


    }

    /**
     * Every route in this class passes through here, so each handler is reachable as the module
     * "analysis" plus its action name.
     */
    private static void registerAction(String action, BBRouteFunction target) {
        BBRoute.addAction("analysis", action, target);
    }

    /**
     * Rejects a missing or empty error with a parameter error. Otherwise it reports the text to
     * AiolosAnalytics, records one event with a fixed id and the label lua, and passes the same
     * text to SentryPao before answering success.
     */
    public static BBRouteResponse caughtLuaError2(BBRouteRequest request) {
        String error = request.getStringParam("error", "");
        if (!TextUtils.isEmpty(error)) {
            AiolosAnalytics.get().caughtLuaError(error);
            // The event id is shared with caughtU3dError2; only the second argument, lua or u3d,
            // tells the two sources apart in the recorded events.
            AiolosAnalytics.get().recordEvent("e52c02c2-72f4-46dc-b697-1fa72cbd3445", "lua");
            //添加到Sentry
            SentryPao.Companion.caughtLuaError(error);
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getRequestParamError("");
        }

    }

    /**
     * Same three-step report as caughtLuaError2, with the u3d label and the U3D variants of the
     * AiolosAnalytics and SentryPao calls.
     */
    public static BBRouteResponse caughtU3dError2(BBRouteRequest request) {
        String error = request.getStringParam("error", "");
        if (!TextUtils.isEmpty(error)) {
            AiolosAnalytics.get().caughtU3dError(error);
            AiolosAnalytics.get().recordEvent("e52c02c2-72f4-46dc-b697-1fa72cbd3445", "u3d");
            //添加到Sentry
            SentryPao.Companion.caughtU3dError(error);
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getRequestParamError("");
        }
    }

    /**
     * Both testKey and testVar must be non-empty. If either is missing, the request gets a
     * parameter error and nothing is sent.
     */
    public static BBRouteResponse requestABTest2(BBRouteRequest request) {
        String testKey = request.getStringParam("testKey", "");
        String testVar = request.getStringParam("testVar", "");
        if (!TextUtils.isEmpty(testKey) && !TextUtils.isEmpty(testVar)) {
            AiolosAnalytics.get().requestABTest(testKey, testVar);
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getRequestParamError("");
        }
    }

    /**
     * Same checks as requestABTest2, forwarded to requestABTestNew instead.
     */
    public static BBRouteResponse requestABTestNew2(BBRouteRequest request) {
        String testKey = request.getStringParam("testKey", "");
        String testVar = request.getStringParam("testVar", "");
        if (!TextUtils.isEmpty(testKey) && !TextUtils.isEmpty(testVar)) {
            AiolosAnalytics.get().requestABTestNew(testKey, testVar);
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getRequestParamError("");
        }

    }

    /**
     * Ignores the request and always returns a failed response carrying a fixed message.
     * getAbTestTypeNew and isAbTestNeedReportNew behave the same way.
     */
    public static BBRouteResponse getAbTestType(BBRouteRequest request) {
        return BBRoute.getRequestFailed("功能已经废弃");
    }

    public static BBRouteResponse getAbTestTypeNew(BBRouteRequest request) {
        return BBRoute.getRequestFailed("功能已经废弃");
    }

    /**
     * Both key and value are required; an empty value is treated as missing, so a tag cannot be
     * set to the empty string through this route.
     */
    public static BBRouteResponse setTag2(BBRouteRequest request) {
        String key = request.getStringParam("key", "");
        String value = request.getStringParam("value", "");
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            AiolosAnalytics.get().setTag(key, value);
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getRequestParamError("");
        }
    }

    /**
     * screenName is required and spriteName is optional. With both present the two-argument call
     * is used; with screenName alone, the one-argument call. spriteName without screenName, for
     * example screenName "" and spriteName "btn", is rejected.
     */
    public static BBRouteResponse cppCrashPath2(BBRouteRequest request) {
        String screenName = request.getStringParam("screenName", "");
        String spriteName = request.getStringParam("spriteName", "");
        if (!TextUtils.isEmpty(screenName) && !TextUtils.isEmpty(spriteName)) {
            AiolosAnalytics.get().cppCrashPath(screenName, spriteName);
            return BBRoute.getRequestSuccess();
        } else if (!TextUtils.isEmpty(screenName)) {
            AiolosAnalytics.get().cppCrashPath(screenName);
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getRequestParamError("");
        }
    }

    /**
     * Reads no parameters; returns the identifier from AiolosAnalytics wrapped by getJsonResult.
     */
    public static BBRouteResponse getAiolosImei(BBRouteRequest request) {
        String result = AiolosAnalytics.get().getAiolosImei();
        return BBRoute.getJsonResult(result);
    }

    /**
     * Same shape as getAiolosImei, for the MAC value.
     */
    public static BBRouteResponse getAiolosMac(BBRouteRequest request) {
        String result = AiolosAnalytics.get().getAiolosMac();
        return BBRoute.getJsonResult(result);
    }

    /**
     * var1 is mandatory. Trailing empty values are dropped to pick the overload, but a gap is not
     * allowed. With var1 "a", var2 "" and var3 "c", the request reaches the final branch and
     * returns a parameter error instead of recording anything.
     */
    public static BBRouteResponse recordEventSimple(BBRouteRequest request) {
        String var1 = request.getStringParam("var1", "");
        if (TextUtils.isEmpty(var1)) {
            return BBRoute.getRequestParamError("");
        }
        String var2 = request.getStringParam("var2", "");
        String var3 = request.getStringParam("var3", "");
        // The full three-argument form is checked first, so it wins whenever all values are
        // present.
        if (!TextUtils.isEmpty(var3) && !TextUtils.isEmpty(var2)) {
            //var2，var3均不为空
            AnalysisManager.recordEvent(var1, var2, var3);
            return BBRoute.getRequestSuccess();
        } else if (TextUtils.isEmpty(var3) && !TextUtils.isEmpty(var2)) {
            //var2不为空，var3为空
            AnalysisManager.recordEvent(var1, var2);
            return BBRoute.getRequestSuccess();
        } else if (TextUtils.isEmpty(var3) && TextUtils.isEmpty(var2)) {
            //var2，var3均为空
            AnalysisManager.recordEvent(var1);
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getRequestParamError("");
        }
    }

    /**
     * The string arguments collapse from the right, and an empty middle value hides the later one.
     * With var1 "a", var2 "" and var3 "c", the var1-only form is called and var3 is dropped
     * without an error. recordEventSimple rejects that same shape.
     */
    public static BBRouteResponse calculateEvent2(BBRouteRequest request) {
        String var1 = request.getStringParam("var1", "");
        String var2 = request.getStringParam("var2", "");
        String var3 = request.getStringParam("var3", "");
        // count is read before any check and is never validated. A missing count becomes 0, and a
        // negative count is passed on unchanged to whichever overload runs.
        int count = request.getIntParam("count", 0);
        if (!TextUtils.isEmpty(var1) && !TextUtils.isEmpty(var2) && !TextUtils.isEmpty(var3)) {
            AiolosAnalysisManager.getInstance().calculateEvent(var1, var2, var3, count);
            return BBRoute.getRequestSuccess();
        } else if (!TextUtils.isEmpty(var1) && !TextUtils.isEmpty(var2)) {
            AiolosAnalysisManager.getInstance().calculateEvent(var1, var2, count);
            return BBRoute.getRequestSuccess();
        } else if (!TextUtils.isEmpty(var1)) {
            AiolosAnalysisManager.getInstance().calculateEvent(var1, count);
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getRequestParamError("");
        }
    }

    /**
     * accountid, spelled in lower case, is the only required string. loginSignature may be empty,
     * and vipType, vipStartTime and vipEndTime default to 0 when absent.
     */
    public static BBRouteResponse loginAction2(BBRouteRequest request) {

        String accountId = request.getStringParam("accountid", "");
        if (TextUtils.isEmpty(accountId)) {
            return BBRoute.getRequestParamError("");
        }
        String loginSignature = request.getStringParam("loginSignature", "");
        int vipType = request.getIntParam("vipType", 0);
        long vipStartTime = request.getLongParam("vipStartTime", 0L);
        long vipEndTime = request.getLongParam("vipEndTime", 0L);
        // platform is read as a JSON list of integers. An empty list is rejected before any report
        // is made.
        List<Integer> list = request.getListParam("platform", new TypeToken<List<Integer>>() {
        }.getType());

        if (list.isEmpty()) {
            return BBRoute.getRequestParamError("");
        }
        // Reports once per list entry, not once per distinct platform. For example, platform [0,
        // 3] sends two identical loginAction calls, and [2, 2] also sends two. Each value is
        // logged at error level first.
        for (Integer i : list) {
            BBLogUtil.e(i + "");

            // Every case, including values outside 0 to 6, falls through to default. The platform
            // value therefore never changes the arguments sent.
            switch (i) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                default:
                    //每个平台类型都同样上报
                    AiolosAnalytics.get().loginAction(accountId, loginSignature, vipType, vipStartTime, vipEndTime);
            }

        }

        return BBRoute.getRequestSuccess();

    }

    /**
     * A missing level and an explicit 0 both read as 0 and are rejected; negative levels pass
     * through unchanged.
     */
    public static BBRouteResponse ugSetPlayerLevel2(BBRouteRequest request) {

        int level = request.getIntParam("level", 0);
        if (level == 0) {
            return BBRoute.getRequestParamError("");
        }
        UmengAnalysisManager.getInstance().ugSetPlayerLevel(level);
        return BBRoute.getRequestSuccess();

    }

    public static BBRouteResponse ugOnProfileSignIn2(BBRouteRequest request) {
        // The key is upper-case ID, unlike the lower-case id read by the sendEventValue handlers.
        String id = request.getStringParam("ID", "");
        if (TextUtils.isEmpty(id)) {
            return BBRoute.getRequestParamError("");
        } else {
            UmengAnalysisManager.getInstance().ugOnProfileSignIn(id);
            return BBRoute.getRequestSuccess();
        }
    }

    /**
     * Only item is checked; number defaults to 0 and price to 0.0. price is read as a double and
     * narrowed to float for the call, so a value such as 19.99 reaches ugUse as the nearest float
     * rather than the exact double.
     */
    public static BBRouteResponse ugUse2(BBRouteRequest request) {
        String item = request.getStringParam("item", "");
        int number = request.getIntParam("number", 0);
        double price = request.getDoubleParam("price", 0.0d);
        if (!TextUtils.isEmpty(item)) {
            UmengAnalysisManager.getInstance().ugUse(item, number, (float) price);
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getRequestParamError("");
        }
    }

    /**
     * Never rejects the request. With an empty item it reports a coin bonus from coin and trigger,
     * ignoring number and price. With an item it reports an item bonus and ignores coin. For
     * example, item "" with coin 50 and no trigger calls ugBonus(50f, 0).
     */
    public static BBRouteResponse ugBonus2(BBRouteRequest request) {
        String item = request.getStringParam("item", "");
        int number = request.getIntParam("number", 0);
        double price = request.getDoubleParam("price", 0.0d);
        double coin = request.getDoubleParam("coin", 0.0d);
        int trigger = request.getIntParam("trigger", 0);
        if (TextUtils.isEmpty(item)) {
            UmengAnalysisManager.getInstance().ugBonus((float) coin, trigger);
        } else {
            UmengAnalysisManager.getInstance().ugBonus(item, number, (float) price, trigger);
        }
        return BBRoute.getRequestSuccess();
    }

    /**
     * item is required. number and price default to zero, and price is narrowed to float as in
     * ugUse2.
     */
    public static BBRouteResponse ugBuy2(BBRouteRequest request) {
        String item = request.getStringParam("item", "");
        int number = request.getIntParam("number", 0);
        double price = request.getDoubleParam("price", 0.0d);
        if (TextUtils.isEmpty(item)) {
            return BBRoute.getRequestParamError("");
        }
        UmengAnalysisManager.getInstance().ugBuy(item, number, (float) price);
        return BBRoute.getRequestSuccess();
    }

    /**
     * The level here is a string, unlike the integer level read by ugSetPlayerLevel2.
     * ugFinishLevel2 and ugStartLevel2 apply the same single emptiness check.
     */
    public static BBRouteResponse ugFailLevel2(BBRouteRequest request) {
        String level = request.getStringParam("level", "");
        if (TextUtils.isEmpty(level)) {
            return BBRoute.getRequestParamError("");
        }
        UmengAnalysisManager.getInstance().ugFailLevel(level);
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse ugFinishLevel2(BBRouteRequest request) {
        String level = request.getStringParam("level", "");
        if (TextUtils.isEmpty(level)) {
            return BBRoute.getRequestParamError("");
        }
        UmengAnalysisManager.getInstance().ugFinishLevel(level);
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse ugStartLevel2(BBRouteRequest request) {
        String level = request.getStringParam("level", "");
        if (TextUtils.isEmpty(level)) {
            return BBRoute.getRequestParamError("");
        }
        UmengAnalysisManager.getInstance().ugStartLevel(level);
        return BBRoute.getRequestSuccess();
    }

    /**
     * Only eventName is required. eventDescription may be forwarded empty, and duration defaults
     * to 0.
     */
    public static BBRouteResponse sendDuration2(BBRouteRequest request) {
        String eventName = request.getStringParam("eventName", "");
        String eventDescription = request.getStringParam("eventDescription", "");
        int duration = request.getIntParam("duration", 0);
        if (TextUtils.isEmpty(eventName)) {
            return BBRoute.getRequestParamError("");
        }
        UmengAnalysisManager.getInstance().sendDuration(eventName, eventDescription, duration);
        return BBRoute.getRequestSuccess();
    }

    /**
     * Calls UmengAnalytics directly rather than UmengAnalysisManager; eventDescription may be
     * forwarded empty.
     */
    public static BBRouteResponse sendEventWithAge2(BBRouteRequest request) {
        String eventName = request.getStringParam("eventName", "");
        String eventDescription = request.getStringParam("eventDescription", "");
        if (TextUtils.isEmpty(eventName)) {
            return BBRoute.getRequestParamError("");
        }
        UmengAnalytics.get().sendEventWithAge(eventName, eventDescription);
        return BBRoute.getRequestSuccess();
    }

    /**
     * Calls getOaid rather than a getAiolos-prefixed method, but wraps the result with
     * getJsonResult like the two identifier handlers above.
     */
    public static BBRouteResponse getAiolosOaid(BBRouteRequest request) {
        String result = AiolosAnalytics.get().getOaid();
        return BBRoute.getJsonResult(result);
    }

    /**
     * eventName is required. The customMap string is parsed as a JSON object with string values
     * and attached as custom extras. Unlike sharjahRecordEvent, no source, create time or play
     * time is set on the bean.
     */
    public static BBRouteResponse sharjah(BBRouteRequest request) {
        String eventName = request.getStringParam("eventName", "");
        if (TextUtils.isEmpty(eventName)) {
            return BBRoute.getRequestParamError("");
        }
        String customStr = request.getStringParam("customMap", "");
        Map<String, String> customMap = JsonUtil.fromJson(customStr, new TypeToken<Map<String, String>>() {
        }.getType());

        AnalyticsDataBean event = new AnalyticsDataBean();
        event.setEventName(eventName);
        event.setCustomExtras(customMap);

        AnalysisManager.sharjah().recordEvent(event);
        return BBRoute.getRequestSuccess();
    }

    /**
     * The eventName parameter becomes the bean's event name, and every other field is optional.
     * The request key playTime feeds the stayTime variable and then setPlayTime.
     */
    public static BBRouteResponse sharjahRecordEvent(BBRouteRequest request) {
        String eventCode = request.getStringParam("eventName", "");
        String sectionCode = request.getStringParam("sectionCode", "");
        String pageCode = request.getStringParam("pageCode", "");
        String areaCode = request.getStringParam("areaCode", "");
        // Both times default to 0 when absent and are stored as given, with no unit conversion.
        long createTime = request.getLongParam("createTime", 0L);
        long stayTime = request.getLongParam("playTime", 0L);
        String customMapStr = request.getStringParam("customMap", "");
        String sourceStr = request.getStringParam("source", "");
        if (TextUtils.isEmpty(eventCode)) {
            return BBRoute.getRequestParamError("");
        }
        // The values are parsed as strings, so a number in the JSON arrives here as its text.
        Map<String, String> customMap = JsonUtil.fromJson(customMapStr, new TypeToken<Map<String, String>>() {
        }.getType());

        AnalyticsDataBean event = new AnalyticsDataBean();
        event.setEventName(eventCode);

        //source
        List<String> sourceList = null;
        // An explicit source list, given as a JSON array string, takes precedence over the three
        // code fields.
        if (!TextUtils.isEmpty(sourceStr)) {
            sourceList = JsonUtil.fromJson(sourceStr, new TypeToken<List<String>>() {
            }.getType());
        }
        // The fallback runs when source was absent or parsed to an empty list. It appends the
        // codes in section, page, area order and skips empty ones. For example, sectionCode
        // "home", pageCode "" and areaCode "top" give the source ["home", "top"].
        if (BBCollectionUtil.isEmpty(sourceList)) {
            sourceList = new ArrayList<>();
            if (!TextUtils.isEmpty(sectionCode)) {
                sourceList.add(sectionCode);
            }
            if (!TextUtils.isEmpty(pageCode)) {
                sourceList.add(pageCode);
            }
            if (!TextUtils.isEmpty(areaCode)) {
                sourceList.add(areaCode);
            }
        }
        // sourceList cannot be null here. If it is empty, a zero-length array is produced, so
        // setSource always receives an array.
        String[] strings = BBCollectionUtil.isEmpty(sourceList)
                ? new ArrayList<String>().toArray(new String[]{})
                : sourceList.toArray(new String[]{});
        event.setSource(strings);

        event.setCreateTime(createTime);
        event.setPlayTime(stayTime);

        event.setCustomExtras(customMap);

        AnalysisManager.sharjah().recordEvent(event);
        return BBRoute.getRequestSuccess();
    }

    /**
     * Same rule as cppCrashPath2: screenName is required and spriteName optional, and spriteName
     * alone is rejected.
     */
    public static BBRouteResponse viewActivating2(BBRouteRequest request) {
        String screenName = request.getStringParam("screenName", "");
        String spriteName = request.getStringParam("spriteName", "");
        if (!TextUtils.isEmpty(screenName) && !TextUtils.isEmpty(spriteName)) {
            AiolosAnalytics.get().viewActivating(screenName, spriteName);
            return BBRoute.getRequestSuccess();
        } else if (!TextUtils.isEmpty(screenName)) {
            AiolosAnalytics.get().viewActivating(screenName);
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getRequestParamError("");
        }
    }

    /**
     * The string arguments collapse from the right as in calculateEvent2. The key codes are used
     * only when every code slot for the chosen arity is filled: three values need both code1 and
     * code2, two values need only code1, and with one value the codes are ignored.
     */
    public static BBRouteResponse endEvent2(BBRouteRequest request) {
        String var1 = request.getStringParam("var1", "");
        String var2 = request.getStringParam("var2", "");
        String var3 = request.getStringParam("var3", "");
        String code1 = request.getStringParam("code1", "");
        String code2 = request.getStringParam("code2", "");
        if (!TextUtils.isEmpty(var1) && !TextUtils.isEmpty(var2) && !TextUtils.isEmpty(var3)) {
            // If only code1 is set alongside three values, the keyed form is skipped and code1 is
            // dropped. For example, var1, var2 and var3 as a, b and c with code1 k call
            // endEventAction(a, b, c).
            if (!TextUtils.isEmpty(code1) && !TextUtils.isEmpty(code2)) {
                AiolosAnalysisManager.getInstance().endEventWithKey(var1, code1, var2, code2, var3);
            } else {
                AiolosAnalysisManager.getInstance().endEventAction(var1, var2, var3);
            }
            return BBRoute.getRequestSuccess();
        } else if (!TextUtils.isEmpty(var1) && !TextUtils.isEmpty(var2)) {
            // In this branch var3 is empty, and code2 is not consulted because the two-value keyed
            // form takes a single code.
            if (!TextUtils.isEmpty(code1)) {
                AiolosAnalysisManager.getInstance().endEventWithKey(var1, code1, var2);
            } else {
                AiolosAnalysisManager.getInstance().endEventAction(var1, var2);
            }
            return BBRoute.getRequestSuccess();
        } else if (!TextUtils.isEmpty(var1)) {
            AiolosAnalysisManager.getInstance().endEventAction(var1);
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getRequestParamError("");
        }
    }

    /**
     * Uses the same selection as endEvent2, with the outer test inverted. The first branch handles
     * any request with at least one empty value, and the else branch handles requests where all
     * three are present.
     */
    public static BBRouteResponse startEvent2(BBRouteRequest request) {
        String var1 = request.getStringParam("var1", "");
        String var2 = request.getStringParam("var2", "");
        String var3 = request.getStringParam("var3", "");
        String code1 = request.getStringParam("code1", "");
        String code2 = request.getStringParam("code2", "");
        if (TextUtils.isEmpty(var1) || TextUtils.isEmpty(var2) || TextUtils.isEmpty(var3)) {
            // var1 and var3 given without var2 fall to the one-argument startEvent, ignoring var3.
            if (!TextUtils.isEmpty(var1) && !TextUtils.isEmpty(var2)) {
                if (!TextUtils.isEmpty(code1)) {
                    AiolosAnalysisManager.getInstance().startEventWithKey(var1, code1, var2);
                } else {
                    AiolosAnalysisManager.getInstance().startEvent(var1, var2);
                }
                return BBRoute.getRequestSuccess();
            } else if (!TextUtils.isEmpty(var1)) {
                AiolosAnalysisManager.getInstance().startEvent(var1);
                return BBRoute.getRequestSuccess();
            } else {
                return BBRoute.getRequestParamError("");
            }
        } else {
            // The keyed three-value form needs both codes; with only one of them, both codes are
            // discarded.
            if (!TextUtils.isEmpty(code1) && !TextUtils.isEmpty(code2)) {
                AiolosAnalysisManager.getInstance().startEventWithKey(var1, code1, var2, code2, var3);
            } else {
                AiolosAnalysisManager.getInstance().startEvent(var1, var2, var3);
            }
            return BBRoute.getRequestSuccess();
        }
    }

    /**
     * Mirrors startEvent2 branch for branch, calling the record methods instead. Unlike
     * recordEventSimple, an empty var2 with var3 set is not rejected; the request falls back to
     * recordEvent(var1).
     */
    public static BBRouteResponse recordEvent2(BBRouteRequest request) {
        String var1 = request.getStringParam("var1", "");
        String var2 = request.getStringParam("var2", "");
        String var3 = request.getStringParam("var3", "");
        String code1 = request.getStringParam("code1", "");
        String code2 = request.getStringParam("code2", "");
        if (TextUtils.isEmpty(var1) || TextUtils.isEmpty(var2) || TextUtils.isEmpty(var3)) {
            if (!TextUtils.isEmpty(var1) && !TextUtils.isEmpty(var2)) {
                if (!TextUtils.isEmpty(code1)) {
                    AiolosAnalysisManager.getInstance().recordEventWithKey(var1, code1, var2);
                } else {
                    AiolosAnalysisManager.getInstance().recordEvent(var1, var2);
                }
                return BBRoute.getRequestSuccess();
            } else if (!TextUtils.isEmpty(var1)) {
                AiolosAnalysisManager.getInstance().recordEvent(var1);
                return BBRoute.getRequestSuccess();
            } else {
                return BBRoute.getRequestParamError("");
            }
        } else {
            if (!TextUtils.isEmpty(code1) && !TextUtils.isEmpty(code2)) {
                AiolosAnalysisManager.getInstance().recordEventWithKey(var1, code1, var2, code2, var3);
            } else {
                AiolosAnalysisManager.getInstance().recordEvent(var1, var2, var3);
            }
            return BBRoute.getRequestSuccess();
        }
    }

    /**
     * var1 and json are required and are checked before var2 is read. var2 only selects the
     * three-argument overload, with json always passed last. The json text is forwarded as a
     * string and not parsed here.
     */
    public static BBRouteResponse startTrackMap2(BBRouteRequest request) {
        String var1 = request.getStringParam("var1", "");
        String json = request.getStringParam("json", "");
        if (!TextUtils.isEmpty(var1) && !TextUtils.isEmpty(json)) {
            String var2 = request.getStringParam("var2", "");
            if (TextUtils.isEmpty(var2)) {
                AiolosAnalytics.get().startTrackMap(var1, json);
            } else {
                AiolosAnalytics.get().startTrackMap(var1, var2, json);
            }
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getRequestParamError("");
        }
    }

    /**
     * eventName and var1 are required. var2 is passed through even when empty, so only one
     * overload is ever used.
     */
    public static BBRouteResponse startTrack3(BBRouteRequest request) {
        String eventName = request.getStringParam("eventName", "");
        String var1 = request.getStringParam("var1", "");
        String var2 = request.getStringParam("var2", "");
        if (!TextUtils.isEmpty(eventName) && !TextUtils.isEmpty(var1)) {
            AiolosAnalytics.get().startTrack(eventName, var1, var2);
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getRequestParamError("");
        }
    }

    /**
     * desc selects the overload; a missing or empty desc calls the one-argument sendEvent.
     */
    public static BBRouteResponse sendEvent2(BBRouteRequest request) {
        String eventName = request.getStringParam("eventName", "");
        String desc = request.getStringParam("desc", "");
        if (TextUtils.isEmpty(eventName)) {
            return BBRoute.getRequestParamError("");
        }
        if (TextUtils.isEmpty(desc)) {
            UmengAnalytics.get().sendEvent(eventName);
        } else {
            UmengAnalytics.get().sendEvent(eventName, desc);
        }
        return BBRoute.getRequestSuccess();
    }

    /**
     * All three of eventName, key and value are required. The pair is forwarded as two separate
     * strings, not as a map.
     */
    public static BBRouteResponse sendEventWithMap2(BBRouteRequest request) {
        String eventName = request.getStringParam("eventName", "");
        String key = request.getStringParam("key", "");
        String value = request.getStringParam("value", "");
        if (!TextUtils.isEmpty(eventName) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            UmengAnalytics.get().sendEventWithMap(eventName, key, value);
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getRequestParamError("");
        }
    }

    /**
     * Only pageName is checked. Nothing here pairs a begin with its matching end, so that ordering
     * is left to the caller.
     */
    public static BBRouteResponse beginPage2(BBRouteRequest request) {
        String pageName = request.getStringParam("pageName", "");
        if (TextUtils.isEmpty(pageName)) {
            return BBRoute.getRequestParamError("");
        }
        UmengAnalytics.get().beginPage(pageName);
        return BBRoute.getRequestSuccess();
    }

    /**
     * Same single check as beginPage2, forwarded to endPage.
     */
    public static BBRouteResponse endPage2(BBRouteRequest request) {
        String pageName = request.getStringParam("pageName", "");
        if (TextUtils.isEmpty(pageName)) {
            return BBRoute.getRequestParamError("");
        }
        UmengAnalytics.get().endPage(pageName);
        return BBRoute.getRequestSuccess();
    }

    /**
     * Same three required fields as onEventEnd2, but without the App context argument that the end
     * call takes.
     */
    public static BBRouteResponse onEventBegin2(BBRouteRequest request) {
        String eventName = request.getStringParam("eventName", "");
        String key = request.getStringParam("key", "");
        String value = request.getStringParam("value", "");
        if (!TextUtils.isEmpty(eventName) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            UmengAnalytics.get().onEventBegin(eventName, key, value);
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getRequestParamError("");
        }
    }

    /**
     * Passes App.get() as the first argument, which onEventBegin2 does not do.
     */
    public static BBRouteResponse onEventEnd2(BBRouteRequest request) {
        String eventName = request.getStringParam("eventName", "");
        String key = request.getStringParam("key", "");
        String value = request.getStringParam("value", "");
        if (!TextUtils.isEmpty(eventName) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            UmengAnalytics.get().onEventEnd(App.get(), eventName, key, value);
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getRequestParamError("");
        }
    }

    /**
     * id must be present. du is read only after the check and defaults to 0.
     */
    public static BBRouteResponse sendEventValue2(BBRouteRequest request) {
        String id = request.getStringParam("id", "");
        if (TextUtils.isEmpty(id)) {
            return BBRoute.getRequestParamError("");
        }
        int du = request.getIntParam("du", 0);
        UmengAnalytics.get().sendEventValue(id, du);
        return BBRoute.getRequestSuccess();
    }

    /**
     * All three strings are required. du is read only once they pass and defaults to 0.
     */
    public static BBRouteResponse sendEventValueWithMap2(BBRouteRequest request) {
        String id = request.getStringParam("id", "");
        String key = request.getStringParam("key", "");
        String value = request.getStringParam("value", "");
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            int du = request.getIntParam("du", 0);
            UmengAnalytics.get().sendEventValueWithMap(id, key, value, du);
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getRequestParamError("");
        }
    }

    /**
     * id and value are required, and du defaults to 0. There is no key parameter, unlike
     * sendEventValueWithMap2.
     */
    public static BBRouteResponse sendEventValueWithAge2(BBRouteRequest request) {
        String id = request.getStringParam("id", "");
        String value = request.getStringParam("value", "");
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(value)) {
            int du = request.getIntParam("du", 0);
            UmengAnalytics.get().sendEventValueWithAge(id, value, du);
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getRequestParamError("");
        }
    }

    /**
     * json is forwarded as text; only its emptiness is checked here.
     */
    public static BBRouteResponse onEventObject2(BBRouteRequest request) {
        String id = request.getStringParam("id", "");
        String json = request.getStringParam("json", "");
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(json)) {
            UmengAnalytics.get().onEventObject(id, json);
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getRequestParamError("");
        }
    }

    /**
     * Uses getParams, the whole request parameter string, instead of named fields. Any non-empty
     * payload is accepted, and its contents are left to UmengAnalytics to interpret.
     */
    public static BBRouteResponse uGameUse2(BBRouteRequest request) {
        String params = request.getParams();
        if (!TextUtils.isEmpty(params)) {
            UmengAnalytics.get().uGameUse(params);
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getRequestParamError("");
        }
    }

    /**
     * Same raw-payload handling as uGameUse2, routed to uGameBuy.
     */
    public static BBRouteResponse uGameBuy2(BBRouteRequest request) {
        String params = request.getParams();
        if (!TextUtils.isEmpty(params)) {
            UmengAnalytics.get().uGameBuy(params);
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getRequestParamError("");
        }
    }

    /**
     * Same raw-payload handling as uGameUse2, routed to uGameBonus.
     */
    public static BBRouteResponse uGameBonus2(BBRouteRequest request) {
        String params = request.getParams();
        if (!TextUtils.isEmpty(params)) {
            UmengAnalytics.get().uGameBonus(params);
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getRequestParamError("");
        }
    }

    public static BBRouteResponse uGameLevel2(BBRouteRequest request) {

        // Same raw-payload handling as uGameUse2, routed to uGameLevel.
        String params = request.getParams();
        if (!TextUtils.isEmpty(params)) {
            UmengAnalytics.get().uGameLevel(params);
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getRequestParamError("");
        }
    }

    /**
     * Same raw-payload handling as uGameUse2, routed to uGamePay.
     */
    public static BBRouteResponse uGamePay2(BBRouteRequest request) {
        String params = request.getParams();
        if (!TextUtils.isEmpty(params)) {
            UmengAnalytics.get().uGamePay(params);
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getRequestParamError("");
        }
    }

    //aiolosEndEvent与aiolosEndEventAction处理相同
    public static BBRouteResponse endEventAlias(BBRouteRequest request) {
        // Delegating keeps both action names on one implementation, so any change to endEvent2
        // also changes what aiolosEndEvent does.
        return endEvent2(request);
    }

    /**
     * Ignores the request and always fails with the same fixed message as the two A/B lookup
     * handlers.
     */
    public static BBRouteResponse isAbTestNeedReportNew(BBRouteRequest request) {
        return BBRoute.getRequestFailed("功能已经废弃");
    }
}
