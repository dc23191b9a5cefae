/*
 * Registers the sound evaluation actions under the "soundevaluation" module with
 * BBRoute.addAction, each forwarding to SoundEvaluationPao. init and start take the whole raw
 * parameter string from request.getParams rather than named values; downloadOffLineResource reads
 * appId and clientInfo by name. Most handlers return plain success. The isEnable,
 * isHasRecordPermission and isOffLineResourceExist queries wrap their value with
 * getRequestSuccess, and getSoundPath uses getJsonResult.
 */
package com.jalnoren.route.routetable;

import android.text.TextUtils;

import com.jalnoren.plugins.pao.SoundEvaluationPao;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteFunction;

/**
 * 声音评测相关路由表
 */
public class SoundEvaluationRouteTable {
    public SoundEvaluationRouteTable() {
    }

    public static void registerRoutes() {
        registerAction("init", handleInit());

        registerAction("isEnable", handleIsEnable());

        registerAction("isHasRecordPermission", handleIsHasRecordPermission());

        registerAction("requestRecordAudioPermssion", handleRequestRecordPermission());

        registerAction("start", handleStart());

        registerAction("stop", handleStop());

        registerAction("cancel", handleCancel());

        registerAction("playBack", handlePlayBack());

        registerAction("stopPlayBack", handleStopPlayBack());

        registerAction("release", handleRelease());

        registerAction("getSoundPath", handleGetSoundPath());

        registerAction("downloadOffLineResource", handleDownloadOffLineResource());

        registerAction("isOffLineResourceExist", handleIsOffLineResourceExist());
    }

    public static BBRouteFunction handleInit() {
        return request -> {
            String content = request.getParams();
            // A null or empty parameter string is turned into an empty string, so init never
            // receives null from this handler.
            if (TextUtils.isEmpty(content)) {
                SoundEvaluationPao.init("");
            } else {
                SoundEvaluationPao.init(content);
            }
            return BBRoute.getRequestSuccess();
        };
    }

    public static BBRouteFunction handleIsEnable() {
        return request -> BBRoute.getRequestSuccess(SoundEvaluationPao.isEnable());
    }


    public static BBRouteFunction handleIsHasRecordPermission() {
        return request -> BBRoute.getRequestSuccess(SoundEvaluationPao.isHasRecordPermission());
    }

    public static BBRouteFunction handleRequestRecordPermission() {
        return request -> {
            // Success is returned straight after the call; the result carries no permission
            // outcome.
            SoundEvaluationPao.requestRecordAudioPermssion();
            return BBRoute.getRequestSuccess();
        };
    }


    public static BBRouteFunction handleStart() {
        return request -> {
            String content = request.getParams();
            // Unlike init, start rejects an empty or null parameter string with a parameter error
            // and never calls SoundEvaluationPao.
            if (TextUtils.isEmpty(content)) {
                return BBRoute.getRequestParamError("");
            }
            SoundEvaluationPao.start(content);
            return BBRoute.getRequestSuccess();
        };
    }

    /**
     * stop, cancel, playBack, stopPlayBack and release each return success unconditionally once
     * the call returns.
     */
    public static BBRouteFunction handleStop() {
        return request -> {
            SoundEvaluationPao.stop();
            return BBRoute.getRequestSuccess();
        };
    }

    public static BBRouteFunction handleCancel() {
        return request -> {
            SoundEvaluationPao.cancel();
            return BBRoute.getRequestSuccess();
        };
    }

    public static BBRouteFunction handlePlayBack() {
        return request -> {
            SoundEvaluationPao.playBack();
            return BBRoute.getRequestSuccess();
        };
    }

    public static BBRouteFunction handleStopPlayBack() {
        return request -> {
            SoundEvaluationPao.stopPlayBack();
            return BBRoute.getRequestSuccess();
        };
    }

    public static BBRouteFunction handleRelease() {
        return request -> {
            SoundEvaluationPao.release();

            return BBRoute.getRequestSuccess();
        };
    }

    public static BBRouteFunction handleGetSoundPath() {
        return request -> BBRoute.getJsonResult(SoundEvaluationPao.getSoundPath());
    }

    public static BBRouteFunction handleDownloadOffLineResource() {
        return request -> {
            //appid
            String appId = request.getStringParam("appId", "");

            String clientInfo = request.getStringParam("clientInfo", "");

            // Missing appId or clientInfo are passed on as empty strings; nothing here rejects
            // them.
            SoundEvaluationPao.downloadOffLineResource(appId, clientInfo);

            return BBRoute.getRequestSuccess();
        };
    }

    public static BBRouteFunction handleIsOffLineResourceExist() {
        return request -> BBRoute.getRequestSuccess(SoundEvaluationPao.isOffLineResourceExist());
    }

    private static void registerAction(String action, BBRouteFunction function) {
        // Registered with addAction, not with addIPCAction as in AppRouteTable and RestRouteTable.
        BBRoute.addAction("soundevaluation", action, function);
    }
}
