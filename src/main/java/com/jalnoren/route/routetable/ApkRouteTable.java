/*
 * Registers the apk group of route actions with BBRoute, each as a lambda keyed by a method name
 * under the apk classify. A handler reads named parameters from the request and rejects missing or
 * empty ones with a parameter-error response. Otherwise it calls an app, market, download or
 * account utility and wraps the result in a success response. A few actions do no work and answer
 * with a fixed failure message. None of these actions is reachable until registerActions has run,
 * which BBRouteUtil.initRouteTable does.
 */
package com.jalnoren.route.routetable;

import android.text.TextUtils;

import com.jalnoren.plugins.pao.DownloadManagerPao;
import com.jalnoren.route.BBRouteUtil;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.BusinessMarketUtil;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.UserUtil;
import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteFunction;

import java.util.List;

/**
 * 描述：apk相关路由表
 */
public class ApkRouteTable {
    /**
     * Every action in this class is registered through here, so all are addressed as classify apk
     * plus the given method name.
     */
    private static void addApkAction(String methodName, BBRouteFunction action) {
        BBRoute.addAction(BBRouteUtil.CLASSIFY_APK, methodName, action);
    }

    /**
     * 注册路由
     */
    public static void registerActions() {
        //分类是否安装app
        addApkAction("isAppInstalled", (request) -> {
            // The TypeToken subclass keeps the full generic type List<String>, which erasure would
            // otherwise lose, so the parameter can be read as a list of strings.
            List<String> appKeys = request.getListParam("appKeys", new TypeToken<List<String>>() {
            }.getType());
            // A null list and an empty list both end in a parameter error; only a non-empty list
            // reaches the installed-app lookup, whose result becomes the success payload.
            if (appKeys != null && appKeys.size() > 0) {
                return BBRoute.getRequestSuccess(ApkUtil.isInstalleds(appKeys));
            } else {
                return BBRoute.getRequestParamError("");
            }
        });

        //检查存不存在apk文件
        addApkAction("existsApk", (request) -> {
            return BBRoute.getRequestFailed("功能移除");
        });

        //检查安装微信
        addApkAction("isWXInstalled", (request) -> BBRoute.getRequestSuccess(ApkUtil.isInstalled("com.tencent.mm")));

        //检查是否安装QQ
        addApkAction("isQQInstalled", (request) -> BBRoute.getRequestSuccess(ApkUtil.isInstalled("com.tencent.mobileqq") || ApkUtil.isInstalled("com.tencent.mobileqqi")));

        //检查是否三星市场
        addApkAction("checkSamsungMarket", (request) -> BBRoute.getRequestSuccess(BusinessMarketUtil.checkSamsungMarket()));

        //仅检测小米市场
        addApkAction("checkXiaoMiMarket", (request) -> BBRoute.getRequestSuccess(BusinessMarketUtil.checkXiaoMiMarket()));

        //检测下载市场
        addApkAction("checkDownloadMarket", (request) -> {
            // 平台 3：Android web
            if ((request.getPlatform() == 3)) {
                // Web callers (platform 3) also get true when NetUtil.isUseTraffic is true. For
                // example, with checkDownloadMarket false and isUseTraffic true, a web request
                // gets true while a native or cocos request gets false.
                return BBRoute.getRequestSuccess(BusinessMarketUtil.checkDownloadMarket() || NetUtil.isUseTraffic());
            } else {
                return BBRoute.getRequestSuccess(BusinessMarketUtil.checkDownloadMarket());
            }
        });

        addApkAction("getApkVersionCode", (request) -> {
            // The default empty string sends a missing appKey down the same error branch as an
            // empty one, since TextUtils.isEmpty is true for both null and empty input.
            String appKey = request.getStringParam("appKey", "");
            if (!TextUtils.isEmpty(appKey)) {
                return BBRoute.getRequestSuccess(ApkUtil.getApkVersionCode(appKey));
            } else {
                return BBRoute.getRequestParamError("");
            }
        });

        // openOtherMarket, openLink, openMarketOrTip and openApp all run the same steps on the
        // same parameter. A change to how one of them opens an app has to be copied to the others
        // to keep them alike.
        addApkAction("openOtherMarket", (request) -> {
            String appKey = request.getStringParam("appKey", "");
            if (!TextUtils.isEmpty(appKey)) {
                BusinessMarketUtil.openApp(appKey);
                return BBRoute.getRequestSuccess();
            }
            return BBRoute.getRequestParamError("");
        });

        addApkAction("openLink", (request) -> {
            String appKey = request.getStringParam("appKey", "");
            if (!TextUtils.isEmpty(appKey)) {
                BusinessMarketUtil.openApp(appKey);
                return BBRoute.getRequestSuccess();
            }
            return BBRoute.getRequestParamError("");
        });

        addApkAction("openMarketOrTip", (request) -> {
            String appKey = request.getStringParam("appKey", "");
            if (!TextUtils.isEmpty(appKey)) {
                BusinessMarketUtil.openApp(appKey);
                return BBRoute.getRequestSuccess();
            }
            return BBRoute.getRequestParamError("");
        });

        addApkAction("downloadApk", (request) -> {
            return BBRoute.getRequestFailed("功能移除，需配合6要素才能下载apk");
        });

        addApkAction("downloadFromServer", (request) -> {

            String savePath = request.getStringParam("savePath", "");
            String url = request.getStringParam("url", "");
            String suffixName = request.getStringParam("suffixName", "");
            // url, savePath and suffixName are all required; if any is empty, no download is
            // started and the caller gets a parameter error.
            if (!TextUtils.isEmpty(suffixName) && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(savePath)) {
                // The last argument is null, and success is returned as soon as this call returns,
                // so the response carries no progress or outcome of the download.
                DownloadManagerPao.startDownloadFromServer(url, savePath, suffixName, null);
                return BBRoute.getRequestSuccess();
            } else {
                return BBRoute.getRequestParamError("");
            }

        });

        addApkAction("getApkDlProgress", (request) -> {
            return BBRoute.getRequestFailed("功能移除");
        });

        addApkAction("installApkWithInfo", (request) -> {
            return BBRoute.getRequestFailed("功能移除");
        });

        addApkAction("install", (request) -> {
            // Reports success although nothing is installed; in debug builds the toast names this
            // method.
            BBRouteUtil.showNotFoundToast("install");
            return BBRoute.getRequestSuccess();
        });

        addApkAction("installApk", (request) -> {
            BBRouteUtil.showNotFoundToast("installApk");
            return BBRoute.getRequestSuccess();
        });

        //启动一个APP
        addApkAction("launchApp", (request) -> {
            String appKey = request.getStringParam("appKey", "");
            if (!TextUtils.isEmpty(appKey)) {
                // isCleanup defaults to false when the request does not supply it.
                ApkUtil.launchApp(appKey, request.getBooleanParam("isCleanup", false));
                return BBRoute.getRequestSuccess();
            } else {
                return BBRoute.getRequestParamError("");
            }
        });

        //若存在，卸载app
        addApkAction("uninstallApp", (request) -> {
            String appKey = request.getStringParam("appKey", "");
            if (!TextUtils.isEmpty(appKey)) {
                // The key is logged before the uninstall call, and success is returned once that
                // call returns.
                BBLogUtil.d("uninstallApp:" + appKey);
                ApkUtil.uninstallApp(appKey);
                return BBRoute.getRequestSuccess();
            } else {
                return BBRoute.getRequestParamError("");
            }
        });

        //打开某个app
        addApkAction("openApp", (request) -> {
            String appKey = request.getStringParam("appKey", "");
            if (!TextUtils.isEmpty(appKey)) {
                BusinessMarketUtil.openApp(appKey);
                return BBRoute.getRequestSuccess();
            } else {
                return BBRoute.getRequestParamError("");
            }
        });

        //加入qq群聊
        addApkAction("joinQQGroup", (request) -> {
            String groupKey = request.getStringParam("groupKey", "");
            if (!TextUtils.isEmpty(groupKey)) {
                // An empty groupKey gives a parameter error, while a key for which
                // UserUtil.joinQQGroup returns false gives a plain failure with an empty message,
                // so callers can tell the two cases apart.
                if (UserUtil.joinQQGroup(groupKey)) {
                    return BBRoute.getRequestSuccess();
                } else {
                    return BBRoute.getRequestFailed("");
                }
            } else {
                return BBRoute.getRequestParamError("");
            }
        });
    }
}
