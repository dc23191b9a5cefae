/*
 * Route actions in the group "crash" that fan each request out to two crash reporters,
 * BugPao.INSTANCE and UmCrashPao. setCustomKey and printLog send the same values to both.
 * reportException picks a type from the request platform and sends to BugPao only for one of the
 * two types.
 */
package com.jalnoren.route.routetable;

import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.plugins.pao.BugPao;
import com.jalnoren.plugins.pao.UmCrashPao;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteFunction;
import com.ralbetec.jalnoren.base.route.BBRouteRequest;
import com.ralbetec.jalnoren.base.route.BBRouteResponse;

/**
 * Describe:Crash上报路由表
 */
public class CrashRouteTable {

    /**
     * 注册路由
     */
    public static void registerActions() {
        addRoute("setCustomKey", CrashRouteTable::setCustomKey);
        addRoute("reportException", CrashRouteTable::reportException);
        addRoute("printLog", CrashRouteTable::printLog);
    }

    private static void addRoute(String name, BBRouteFunction func) {
        BBRoute.addAction("crash", name, func);
    }

    public static BBRouteResponse setCustomKey(BBRouteRequest request) {
        String key = request.getStringParam("key", "");
        String value = request.getStringParam("value", "");
        // Only key is required; an empty value is still forwarded to both reporters.
        if (TextUtils.isEmpty(key)) {
            return BBRoute.getRequestParamError("");
        }
        BugPao.INSTANCE.setCustomKey(key, value);
        UmCrashPao.setCustomKey(key, value);
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse reportException(BBRouteRequest request) {
        String name = request.getStringParam("name", "");
        String reason = request.getStringParam("reason", "");
        String stacktrace = request.getStringParam("stacktrace", "");
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(reason) || TextUtils.isEmpty(stacktrace)) {
            return BBRoute.getRequestParamError("");
        }
        // Example: platform 3 gives type 2, sent only to UmCrashPao; any other platform gives type
        // 1, sent to UmCrashPao and then, renumbered, to BugPao.
        int type = 1;
        if (request.getPlatform() == 3) {
            type = 2;
        }
        // UmCrashPao takes one string, so the three fields are joined with newlines.
        UmCrashPao.reportException(type, name + "\n" + reason + "\n" + stacktrace);
        if (type == 1) {
            // BugPao gets its own type: 4 when App's u3d flag is set, otherwise 6.
            type = 6;
            if (App.get().u3d) {
                type = 4;
            }
            BugPao.INSTANCE.reportException(type, name, reason, stacktrace);
        }
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse printLog(BBRouteRequest request) {
        int logType = request.getIntParam("logType", 0);
        String tag = request.getStringParam("tag", "");
        String message = request.getStringParam("message", "");
        // As in the bug table, the request is rejected only when tag and message are both empty.
        if (TextUtils.isEmpty(tag) && TextUtils.isEmpty(message)) {
            return BBRoute.getRequestParamError("");
        }
        BugPao.INSTANCE.printLog(logType, tag, message);
        UmCrashPao.printLog(logType, tag, message);
        return BBRoute.getRequestSuccess();
    }

}
