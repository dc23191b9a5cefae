/*
 * Registers rest and night-rest actions as IPC actions under the "rest" module. Setters read an
 * enable flag and forward it to TimerPao. Getters read from TimerPao or from the RestTimeHelper
 * singleton and wrap the value in a result.
 */
package com.jalnoren.route.routetable;

import com.jalnoren.plugins.pao.TimerPao;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteFunction;
import com.ralbetec.jalnoren.baseservice.rest.RestTimeHelper;

/**
 * 有关休息相关的路由表
 */
public class RestRouteTable {

    public RestRouteTable() {
    }

    public static void registerRoutes() {
        registerAction("setRestSwitch", handleSetRestSwitch());

        registerAction("isSleepTime", handleIsSleepTime());

        registerAction("getSleepTime", handleGetSleepTime());

        registerAction("getWakeTime", handleGetWakeTime());

        registerAction("nightRestSwitch", handleNightRestSwitch());

        registerAction("setEnableNightRest", handleSetEnableNightRest());
    }

    public static BBRouteFunction handleSetRestSwitch() {
        return request -> {
            //休息时间配置是否启用
            boolean enable = request.getBooleanParam("enable", false);

            // A missing enable parameter defaults to false, so a request without it turns the rest
            // switch off.
            TimerPao.setRestSwitch(enable);

            return BBRoute.getRequestSuccess();
        };
    }

    public static BBRouteFunction handleIsSleepTime() {
        return request -> {
            return BBRoute.getRequestSuccess(TimerPao.isSleepTime());
        };
    }

    public static BBRouteFunction handleGetWakeTime() {
        // Wake and sleep times go through getJsonResult, while the night-rest switch and the
        // sleep-time check go through getRequestSuccess.
        return request -> BBRoute.getJsonResult(RestTimeHelper.INSTANCE.getWakeUpTime());
    }

    public static BBRouteFunction handleNightRestSwitch() {
        return request -> BBRoute.getRequestSuccess(RestTimeHelper.INSTANCE.getNightRestSwitch());
    }

    public static BBRouteFunction handleSetEnableNightRest() {
        return request -> {
            //开关标志
            boolean enable = request.getBooleanParam("enable", false);

            // Uses the same default as setRestSwitch: a request with no enable parameter disables
            // night rest.
            TimerPao.setEnableNightRest(enable);

            return BBRoute.getRequestSuccess();
        };
    }

    public static BBRouteFunction handleGetSleepTime() {
        return request -> BBRoute.getJsonResult(RestTimeHelper.INSTANCE.getSleepTime());
    }

    private static void registerAction(String action, BBRouteFunction function) {
        // Registered with addIPCAction, as in AppRouteTable.
        BBRoute.addIPCAction("rest", action, function);
    }
}
