/*
 * Registers handlers for the "push" route module through BBRoute.addIPCAction, binding each action
 * name to a BBRouteFunction lambda built by a factory method. registerRoutes must run before any
 * of these actions can be dispatched. Each lambda reads its parameters from the request, calls an
 * app-level helper (analytics, browser or WebView launch, member center, shared preferences) and
 * returns a BBRoute result object. The handlers keep no state of their own and rely only on the
 * App singleton and stored preferences.
 */
package com.jalnoren.route.routetable;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.jalnoren.analysis.PurchaseTraceData;
import com.jalnoren.analytics.AiolosAnalytics;
import com.jalnoren.app.App;
import com.jalnoren.base.webview.PushWebViewActivity;
import com.jalnoren.managers.PurchaseTraceManager;
import com.jalnoren.plugins.pao.MemberCenterPao;
import com.jalnoren.route.BBRouteUtil;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.BusinessMarketUtil;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteFunction;

/**
 * app模块路由表
 */
public class AppRouteTable {

    public AppRouteTable() {
    }

    public static void registerRoutes() {
        registerAction("openPush", handlePushRoute());

        //移除
        registerAction("openActivity", handleUnsupportedRoute());

        registerAction("openBrowser", handleOpenBrowser());

        registerAction("openApp", handleOpenApp());

        registerAction("openWebView", handleOpenWebView());

        registerAction("openHome", openHome());

        registerAction("openGame", handleSaveSchemeUrl());

        registerAction("toMemberCenter", handleMemberCenter());

        registerAction("toConvertCode", handleConvertCode());
    }

    /**
     * 处理推送路由
     */
    public static BBRouteFunction handlePushRoute() {
        // Records an analytics event with the platform type and id before routing. Only type
        // "getui" forwards the uri to BBRouteUtil.openProtocol; any other type is recorded and
        // nothing else happens.
        return request -> {
            //unique id
            String id = request.getStringParam("id", "");

            //第三方平台
            String type = request.getStringParam("type", "");

            //路由地址
            String uri = request.getStringParam("uri", "");

            AiolosAnalytics.get().recordEvent("b99f7371-8ffd-4908-b30c-1cdab041e40c", type, id);

            switch (type) {
                case "getui":
                    BBLogUtil.d("getui: " + uri);

                    if (TextUtils.isEmpty(uri)) {
                        //没有路由地址
                    }

                    //跳转到相应处理路由
                    BBLogUtil.d("uri：" + uri);
                    if (uri.contains("jalnoren://push/openHome")) {

                    }
                    // The uri is handed on whatever its value, including an empty string, with 1
                    // as the second argument.
                    BBRouteUtil.openProtocol(uri, 1);
                    break;
                default:
                    break;
            }
            // Success is returned for every type, whether recognised or not.
            return BBRoute.getRequestSuccess();
        };
    }

    public static BBRouteFunction handleMemberCenter() {
        return request -> {
            String source = request.getStringParam("source", "");
            String from = request.getStringParam("from", "");
            String extra = request.getStringParam("extra", "");
            String functionName = request.getStringParam("name", "");
            // The platform int is turned into a string by concatenation; for example, platform 3
            // becomes "3". Missing name, source, from or extra parameters become empty strings in
            // the trace data.
            PurchaseTraceData data = PurchaseTraceManager.handleRouteData(request.getPlatform() + "", functionName, source, from, extra);
            // Platforms 0 and 3 use the overload that takes an empty string plus the source. Any
            // other platform, for example 1, passes the callback tag MEMBER_CENTER_CALLBACK
            // instead and no source.
            if (request.getPlatform() == 0 || request.getPlatform() == 3) {
                MemberCenterPao.toMemberCenter(App.get().getCurAct(), "", source, data,true);
            } else {
                MemberCenterPao.toMemberCenter(App.get().getCurAct(), "MEMBER_CENTER_CALLBACK", data,true);
            }
            return BBRoute.getRequestSuccess();
        };
    }

    public static BBRouteFunction handleConvertCode() {
        return request -> {
            String from = request.getStringParam("from", "");//触发兑换码页的模块名
            String extra = request.getStringParam("extra", "");//如果模块名不是我们的标识，这里传模块名
            String source = request.getStringParam("source", "");//	购买的渠道 跟toMemberCenter保持一致

            // Opens the convert-code page with from and extra; any missing value arrives as an
            // empty string.
            MemberCenterPao.toConvertCode(from, extra, true);
            return BBRoute.getRequestSuccess();
        };
    }


    /**
     * 格式错误处理
     */
    public static BBRouteFunction handleUnsupportedRoute() {
        // Every request gets a format error whatever its parameters, so openActivity stays
        // registered but never performs any work.
        return request -> BBRoute.getRequestFormatError("9.68.70移除");
    }

    /**
     * 根据key打开后台配置的产品跳转
     */
    public static BBRouteFunction handleOpenApp() {
        return request -> {
            String key = request.getStringParam("key", "");
            // A missing or empty key yields a parameter error before BusinessMarketUtil is
            // reached. Otherwise success is returned without checking whether anything opened.
            if (TextUtils.isEmpty(key)) {
                return BBRoute.getRequestParamError("");
            }
            BusinessMarketUtil.openApp(key);
            return BBRoute.getRequestSuccess();
        };
    }

    /**
     * 打开浏览器
     */
    public static BBRouteFunction handleOpenBrowser() {
        return request -> {
            String url = request.getStringParam("url", "");
            if (TextUtils.isEmpty(url)) {
                return BBRoute.getRequestParamError("");
            }
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context rather than from an activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Uri.parse does not validate its input, so any non-empty string reaches
            // startActivity.
            Uri uri = Uri.parse(url);
            i.setData(uri);
            App.get().startActivity(i);
            return BBRoute.getRequestSuccess();
        };
    }

    /**
     * 打开WebView或者浏览器
     */
    public static BBRouteFunction handleOpenWebView() {
        return request -> {
            // The url is read with getUrlParam, while the other handlers use getStringParam.
            String url = request.getUrlParam("url");
            String external = request.getStringParam("external", "");
            if (TextUtils.isEmpty(url)) {
                return BBRoute.getRequestParamError("");
            }

            // Only external equal to "1" opens the system browser. Any other value, including
            // empty, opens the in-app WebView, with landscape and addHeader defaulting to false.
            if (TextUtils.equals("1", external)) {
                ApkUtil.openBrowser(url, 0);
            } else {
                PushWebViewActivity.toActivity(url, request.getBooleanParam("landscape", false), request.getBooleanParam("addHeader", false));
            }
            return BBRoute.getRequestSuccess();
        };
    }

    /**
     * 直接跳转首页
     */
    public static BBRouteFunction openHome() {
        return request -> {
            PackageManager packageManager = App.get().getBaseContext().getPackageManager();
            // Uses the app's own launch intent. FLAG_ACTIVITY_CLEAR_TOP brings an existing
            // instance of the launch activity forward and finishes the activities above it.
            Intent intent = packageManager.getLaunchIntentForPackage(App.get().getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            App.get().startActivity(intent);
            return BBRoute.getRequestSuccess();
        };
    }

    /**
     * 保存打开具体游戏的schemeUrl
     */
    public static BBRouteFunction handleSaveSchemeUrl() {
        return request -> {
            String url = request.getStringParam("url", "");
            BBLogUtil.d("url：" + url);
            // Only stores the url for later use and starts nothing; a missing url is stored as an
            // empty string.
            SpUtil.putString("SCHEME_URL_PARAMS", url);
            return BBRoute.getRequestSuccess();
        };
    }

    private static void registerAction(String action, BBRouteFunction function) {
        // All actions in this table live under the "push" module and are registered as IPC
        // actions, while RecordRouteTable and SoundEvaluationRouteTable use addAction.
        BBRoute.addIPCAction("push", action, function);
    }
}
