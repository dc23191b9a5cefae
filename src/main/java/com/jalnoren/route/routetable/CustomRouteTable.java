/*
 * Binds ten action names in the "custom" route group to static handlers. Each handler reads named
 * parameters from a BBRouteRequest, passes them to a plugin, activity or analytics call, and
 * returns a BBRouteResponse. registerRoutes must run before BBRoute can dispatch any of these
 * actions, because registration goes through registerAction into BBRoute.addAction. Handlers that
 * need a value (url, path, raw params, or a night countdown for type 1) return a parameter error
 * before calling anything when that value is missing. The three native-ad actions only show a
 * not-found toast, and checkBanner and isGameNativeAdLoad report a boolean.
 */
package com.jalnoren.route.routetable;

import android.text.TextUtils;

import com.jalnoren.analytics.AiolosAnalytics;
import com.jalnoren.base.webview.ShoppingWebViewActivity;
import com.jalnoren.plugins.pao.AdBasePao;
import com.jalnoren.plugins.pao.CharacterRestPao;
import com.jalnoren.plugins.pao.MathCustomPao;
import com.jalnoren.plugins.pao.MusicBoxCustomPao;
import com.jalnoren.route.BBRouteUtil;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteFunction;
import com.ralbetec.jalnoren.base.route.BBRouteRequest;
import com.ralbetec.jalnoren.base.route.BBRouteResponse;

import java.util.HashMap;
import java.util.Map;

public class CustomRouteTable {
    /**
     * Each action name is registered together with a method reference, so the route name callers
     * use stays fixed even if a handler method is renamed.
     */
    public static void registerRoutes() {
        registerAction("showCharactersRest", CustomRouteTable::showCharactersRest);
        registerAction("requestConfigImage", CustomRouteTable::requestConfigImage);
        registerAction("startTrackWith3DLittleGame", CustomRouteTable::startTrackWith3DLittleGame);
        registerAction("playMusicBoxVideo", CustomRouteTable::playMusicBoxVideo);
        registerAction("playMathVideo", CustomRouteTable::playMathVideo);
        registerAction("isGameNativeAdLoad", CustomRouteTable::isGameNativeAdLoad);
        registerAction("showGameNativeAd", CustomRouteTable::showGameNativeAd);
        registerAction("removeGameNativeAd", CustomRouteTable::removeGameNativeAd);
        registerAction("checkBanner", CustomRouteTable::checkBanner);
        registerAction("openShoppingMall", CustomRouteTable::openShoppingMall);
    }

    /**
     * Every action here goes into the "custom" group through plain addAction, while
     * DownloadRouteTable registers its actions through the IPC variant.
     */
    private static void registerAction(String action, BBRouteFunction routeFunction) {
        BBRoute.addAction("custom", action, routeFunction);
    }

    public static BBRouteResponse openShoppingMall(BBRouteRequest request) {
        String url = request.getStringParam("url", "");
        // An empty or absent url stops here with a parameter error, so the shopping page is never
        // opened without a target.
        if (TextUtils.isEmpty(url)) {
            return BBRoute.getRequestParamError("");
        }
        // landscape and addHeader are read with a default of false, so a request that omits them
        // opens the page in portrait without the extra header.
        ShoppingWebViewActivity.toActivity(url, request.getBooleanParam("landscape", false),
                request.getBooleanParam("addHeader", false));
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse showCharactersRest(BBRouteRequest request) {
        // The time parameter defaults to -1 and is passed to CharacterRestPao without any check.
        int restCountDown = request.getIntParam("time", -1);
        boolean forceRest = request.getBooleanParam("forceRest", false);
        String clientInfo = request.getStringParam("clientInfo", "");
        String accessToken = request.getStringParam("accessToken", "");
        String appId = request.getStringParam("appId", "");
        int itemShowType = request.getIntParam("type", 0);
        long nightEndCountdown = request.getLongParam("nightEndCountdown", 0L);
        // Only type 1 needs a positive nightEndCountdown. For example, type 1 with
        // nightEndCountdown 0 returns a parameter error, while type 0 with 0 goes on to showRest.
        if (itemShowType == 1) {
            if (nightEndCountdown <= 0) {
                return BBRoute.getRequestParamError("");
            }
        }
        CharacterRestPao.showRest(itemShowType, restCountDown, forceRest, clientInfo, accessToken, appId,
                nightEndCountdown);
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse requestConfigImage(BBRouteRequest request) {
        String appId = request.getStringParam("appId", "");
        String clientInfo = request.getStringParam("clientInfo", "");
        // The token is read from the "token" key, while showCharactersRest reads "accessToken".
        String accessToken = request.getStringParam("token", "");
        String babyId = request.getStringParam("babyId", "");
        String callBackMethod = request.getStringParam("finish", "");
        String vipRemainDay = request.getStringParam("vipRemainDay", "");
        String variableName = request.getStringParam("buttonCallBackMethod", "");
        // No value is checked here, so empty strings for the finish and buttonCallBackMethod
        // callback names still reach CharacterRestPao.
        CharacterRestPao.requestConfigImage(appId, clientInfo, accessToken, babyId, callBackMethod, vipRemainDay,
                variableName);
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse startTrackWith3DLittleGame(BBRouteRequest request) {
        // Tracks event ZMT017 with one entry keyed by the package name, whose value is one of two
        // fixed labels chosen by whether that package is installed. The handler only tracks the
        // event and launches nothing.
        String status = "跳转渠道";
        if (ApkUtil.isInstalled("com.ralbetec.jalnoren.talk2kiki")) {
            status = "打开";
        }
        Map<String, String> updateMap = new HashMap<>();
        updateMap.put("com.ralbetec.jalnoren.talk2kiki", status);
        AiolosAnalytics.get().startTrack("ZMT017", updateMap);
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse playMusicBoxVideo(BBRouteRequest request) {
        String videoPath = request.getStringParam("path", "");
        if (TextUtils.isEmpty(videoPath)) {
            return BBRoute.getRequestParamError("");
        }
        MusicBoxCustomPao.INSTANCE.playVideo(videoPath);
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse playMathVideo(BBRouteRequest request) {
        // Unlike playMusicBoxVideo, this handler uses the whole raw params string as the video
        // path instead of reading a named key.
        String videoPath = request.getParams();
        if (TextUtils.isEmpty(videoPath)) {
            return BBRoute.getRequestParamError("");
        }
        MathCustomPao.INSTANCE.playVideo(videoPath);
        return BBRoute.getRequestSuccess();
    }

    // 原生广告是否已加载
    public static BBRouteResponse isGameNativeAdLoad(BBRouteRequest request) {
        // Always answers false after the toast, so callers treat the native ad as not loaded.
        BBRouteUtil.showNotFoundToast("isGameNativeAdLoad");
        return BBRoute.getRequestSuccess(false);
    }

    //展示原生广告
    public static BBRouteResponse showGameNativeAd(BBRouteRequest request) {
        try {
            // Like removeGameNativeAd, this handler only shows the not-found toast and reports
            // success.
            BBRouteUtil.showNotFoundToast("showGameNativeAd");
            return BBRoute.getRequestSuccess();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return BBRoute.getRequestFormatError();
        }
    }

    //原生广告移除
    public static BBRouteResponse removeGameNativeAd(BBRouteRequest request) {
        BBRouteUtil.showNotFoundToast("removeGameNativeAd");
        return BBRoute.getRequestSuccess();
    }

    // 是否可以加载banner，国际化环境不加载
    public static BBRouteResponse checkBanner(BBRouteRequest request) {
        // International builds always get false without consulting AdBasePao; in other builds the
        // answer is whatever isCanLoadBanner returns.
        if (ApkUtil.isInternationalApp()) {
            BBLogUtil.ad("Banner_TAG, checkBanner:国际化环境");
            return BBRoute.getRequestSuccess(false);
        } else {
            if (!AdBasePao.Companion.isCanLoadBanner()) {
                return BBRoute.getRequestSuccess(false);
            }
            BBLogUtil.ad("Banner_TAG, checkBanner:有广告");
            return BBRoute.getRequestSuccess(true);
        }
    }
}
