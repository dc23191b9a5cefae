/*
 * Forwards the two "wemedia" report actions to BBAdSystemPao. Both handlers pass the request's
 * whole params string through without parsing it. An empty string is rejected with a param error
 * before anything is reported.
 */
package com.jalnoren.route.routetable;

import android.text.TextUtils;

import com.jalnoren.plugins.pao.BBAdSystemPao;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteFunction;
import com.ralbetec.jalnoren.base.route.BBRouteRequest;
import com.ralbetec.jalnoren.base.route.BBRouteResponse;

public class WeMediaRoutes {

    public static void registerActions() {
        // "clickApp" reaches reportClick and "exposureApp" reaches reportExposure.
        registerAction("clickApp", WeMediaRoutes::reportClick);
        registerAction("exposureApp", WeMediaRoutes::reportExposure);
    }

    /**
     * 曝光上报
     */
    public static BBRouteResponse reportExposure(BBRouteRequest request) {
        String params = request.getParams();
        if (TextUtils.isEmpty(params)) {
            return BBRoute.getRequestParamError("");
        }
        BBAdSystemPao.exposureApp(params);
        return BBRoute.getRequestSuccess();
    }

    private static void registerAction(String methodName, BBRouteFunction func) {
        // Both actions share the "wemedia" group, so a request names that group plus the action.
        BBRoute.addAction("wemedia", methodName, func);
    }

    /**
     * 点击事件上报
     */
    public static BBRouteResponse reportClick(BBRouteRequest request) {
        String params = request.getParams();
        if (TextUtils.isEmpty(params)) {
            return BBRoute.getRequestParamError("");
        }
        BBAdSystemPao.clickApp(params);
        return BBRoute.getRequestSuccess();
    }
}
