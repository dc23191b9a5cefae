/*
 * Registers three decibel-recording actions under the "record" module through BBRoute.addAction,
 * each a thin lambda that forwards to RecordPao and wraps its result.
 */
package com.jalnoren.route.routetable;

import com.jalnoren.plugins.pao.RecordPao;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteFunction;

/**
 * 录制功能路由表
 */
public class RecordRouteTable {
    public RecordRouteTable() {
    }

    public static void registerRoutes() {
        registerAction("startRecordDecibels", handleStartRecordDecibels());

        registerAction("stopRecordDecibels", handleStopRecordDecibels());

        registerAction("getRecordDecibelsList", handleGetRecordDecibelsList());
    }

    public static BBRouteFunction handleStartRecordDecibels() {
        return request -> {
            // Defaults are interval 100 and maxLength 10 when the caller omits them. The boolean
            // from RecordPao is wrapped in a success result, so a start that returns false still
            // arrives as success carrying false.
            int interval = request.getIntParam("interval", 100);
            int maxLength = request.getIntParam("maxLength", 10);
            String audioFileName = request.getStringParam("audioFileName", "");
            boolean result = RecordPao.startRecordDecibels(interval, maxLength, audioFileName);
            return BBRoute.getRequestSuccess(result);
        };
    }

    public static BBRouteFunction handleStopRecordDecibels() {
        return request -> {
            // Stop returns its value through getJsonResult, while the list uses getRequestSuccess.
            return BBRoute.getJsonResult(RecordPao.stopRecordDecibels());
        };
    }

    public static BBRouteFunction handleGetRecordDecibelsList() {
        return request -> {
            return BBRoute.getRequestSuccess(RecordPao.getRecordDecibelsList());
        };
    }

    private static void registerAction(String action, BBRouteFunction function) {
        BBRoute.addAction("record", action, function);
    }
}
