/*
 * Maps bug-reporting route actions in the group "bugly" onto BugPao.INSTANCE. Each handler reads
 * its string and int parameters with defaults. It returns a parameter-error response when required
 * strings are empty, and otherwise forwards the values unchanged and reports success.
 */
package com.jalnoren.route.routetable;

import android.text.TextUtils;

import com.jalnoren.plugins.pao.BugPao;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteFunction;
import com.ralbetec.jalnoren.base.route.BBRouteRequest;
import com.ralbetec.jalnoren.base.route.BBRouteResponse;

/**
 * Describe:Bug路由表
 */
public class BugRouteTable {

    /**
     * 注册路由
     */
    public static void registerActions() {
        addRoute("setUserId", BugRouteTable::setUserId);
        addRoute("reportException", BugRouteTable::reportException);
        addRoute("putUserData", BugRouteTable::putUserData);
        addRoute("printLog", BugRouteTable::printLog);
    }

    private static void addRoute(String name, BBRouteFunction func) {
        BBRoute.addAction("bugly", name, func);
    }

    public static BBRouteResponse setUserId(BBRouteRequest request) {
        // A missing userId defaults to empty and so fails the check below.
        String userId = request.getStringParam("userId", "");
        if (TextUtils.isEmpty(userId)) {
            return BBRoute.getRequestParamError("");
        }
        BugPao.INSTANCE.setUserId(userId);
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse reportException(BBRouteRequest request) {
        // type defaults to 0 and is passed through unchecked; only the three strings are required,
        // and any one of them empty yields the parameter error.
        int type = request.getIntParam("type", 0);
        String name = request.getStringParam("name", "");
        String reason = request.getStringParam("reason", "");
        String stacktrace = request.getStringParam("stacktrace", "");
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(reason) || TextUtils.isEmpty(stacktrace)) {
            return BBRoute.getRequestParamError("");
        }
        BugPao.INSTANCE.reportException(type, name, reason, stacktrace);
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse putUserData(BBRouteRequest request) {
        String key = request.getStringParam("key", "");
        String value = request.getStringParam("value", "");
        // Both key and value must be non-empty, unlike the crash table's setCustomKey, which
        // accepts an empty value.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return BBRoute.getRequestParamError("");
        }
        BugPao.INSTANCE.putUserData(key, value);
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse printLog(BBRouteRequest request) {
        int logType = request.getIntParam("logType", 0);
        String tag = request.getStringParam("tag", "");
        String message = request.getStringParam("message", "");
        // Only a request with both tag and message empty is rejected; for example tag "net" with
        // an empty message passes and is logged with an empty message.
        if (TextUtils.isEmpty(tag) && TextUtils.isEmpty(message)) {
            return BBRoute.getRequestParamError("");
        }
        BugPao.INSTANCE.printLog(logType, tag, message);
        return BBRoute.getRequestSuccess();
    }

}
