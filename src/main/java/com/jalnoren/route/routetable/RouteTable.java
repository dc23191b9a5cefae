/*
 * Registers named actions under the "base" group of BBRoute and implements each one as a static
 * handler that turns a BBRouteRequest into a BBRouteResponse. Tags can only be dispatched after
 * registerRoutes has run. Most handlers read string or int parameters with defaults, check them,
 * and reply with getRequestSuccess, getJsonResult, getRequestParamError or getRequestFailed. The
 * three HTTP handlers start asynchronous calls through HttpUtil and return success straight away;
 * the real outcome goes back through a BBPlatformRequestObserver built by one of the two factory
 * methods at the end. Two static fields keep the last MAC address and device info that were read
 * while the app was in the foreground.
 */
package com.jalnoren.route.routetable;

import android.os.Build;
import android.text.TextUtils;

import com.jalnoren.analytics.AiolosAnalytics;
import com.jalnoren.app.App;
import com.jalnoren.app.ExtendC;
import com.jalnoren.channel.ChannelUtil;
import com.jalnoren.logic.AppConfigProvider;
import com.jalnoren.managers.DeviceInfoManager;
import com.jalnoren.managers.PreRequestManager;
import com.jalnoren.managers.RequestPermissionManager;
import com.jalnoren.managers.WebAgreementManager;
import com.jalnoren.plugins.pao.HotFixPao;
import com.jalnoren.plugins.pao.ShutdownPao;
import com.jalnoren.route.BBRouteUtil;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.HttpUtil;
import com.jalnoren.utils.IntentActionUtil;
import com.jalnoren.utils.SDCardUtil;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.jalnoren.utils.StringUtil;
import com.jalnoren.utils.ToastUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.deviceutils.DeviceUtil;
import com.jalnoren.utils.downloadutils.ApiManager;
import com.jalnoren.utils.network.BBPlatformRequestObserver;
import com.jalnoren.utils.permissionsutils.PermissionUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteFunction;
import com.ralbetec.jalnoren.base.route.BBRouteRequest;
import com.ralbetec.jalnoren.base.route.BBRouteResponse;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import com.ralbetec.jalnoren.baseservice.net.PackageDataApiManager;
import com.ralbetec.jalnoren.bbnetwork.NetworkManager;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteTable {
    /**
     * Every action registered through this helper shares the fixed group "base", so only the tag
     * tells the actions apart.
     */
    private static void registerAction(String tag, BBRouteFunction function) {
        BBRoute.addAction("base", tag, function);
    }

    /**
     * Several tags point to methods with different names, for example "exit" to exit2,
     * "getCountry" to getCountry2 and "getBaseUrl" to getBaseUrl2. When renaming a method, change
     * the reference and keep the tag string the same.
     */
    public static void registerRoutes() {
        // 游戏退出
        registerAction("exit", RouteTable::exit2);
        // 获取metadata值
        registerAction("getMetaData", RouteTable::getMetaData);
        // 获取项目是否是Debug模式
        registerAction("getDebug", RouteTable::getDebug);
        // 获取是否开启接口debug
        registerAction("isNetworkDebug", RouteTable::isNetworkDebug);
        // 获取语言
        registerAction("getLanguage", RouteTable::getLanguage);
        // 获取设备信息
        registerAction("getDeviceInfo", RouteTable::getDeviceInfo);
        // 获取版本号
        registerAction("getVersionName", RouteTable::getVersionName);
        // 获取包名
        registerAction("getPackageName", RouteTable::getPackageName);
        // 获取国家
        registerAction("getCountry", RouteTable::getCountry2);
        // 获取mac地址
        registerAction("getLocalMacAddress", RouteTable::getLocalMacAddress);
        // 是否是平板
        registerAction("isTablet", RouteTable::isTablet);
        // 获取设备型号
        registerAction("getDeviceModel", RouteTable::getDeviceModel);
        // 获取运营商
        registerAction("getCarrier", RouteTable::getCarrier);
        // 获取AndroidID
        registerAction("getAndroidId", RouteTable::getAndroidId2);
        // 获取旧的设备ID
        registerAction("getOldDeviceId", RouteTable::getOldDeviceId);
        // 获取新的设备ID
        registerAction("getNewDeviceId", RouteTable::getNewDeviceId);
        // 获取存储总空间
        registerAction("getSDTotalSize", RouteTable::getSDTotalSize);
        // 获取SD卡可用空间
        registerAction("getSDCardAvailaleSize", RouteTable::getSDCardAvailaleSize);
        // 获取SD卡地址
        registerAction("getSDCardPath", RouteTable::getSDCardPath);
        // 获取String
        registerAction("getStringForKey", RouteTable::getStringForKey);
        // These three tags go to handlers that show a not-found toast for their tag and then
        // return a failed response.
        registerAction("setKeyChain", RouteTable::setKeyChain);
        registerAction("getKeyChain", RouteTable::getKeyChain);
        registerAction("deleteKeyChain", RouteTable::deleteKeyChain);
        // 生成GUID
        registerAction("getGUID", RouteTable::getGUID);
        //获取Patch资源包路径
        registerAction("getGamePatchPath", RouteTable::getGamePatchPath);
        //退出游戏
        registerAction("exitGameForSuperApp", RouteTable::exitGameForSuperApp);
        //存储数据
        registerAction("setSharedPreferences", RouteTable::setSharedPreferences);
        //获取数据
        registerAction("getSharedPreferences", RouteTable::getSharedPreferences);
        // 设置accountKeychain
        registerAction("setAKeyChain", RouteTable::setAKeyChain);
        // 获取accountKeychain
        registerAction("getAKeyChain", RouteTable::getAKeyChain);
        // 获取所有的accountKeychain
        registerAction("getAllAKeyChain", RouteTable::getAllAKeyChain);
        // 删除accountKeychain
        registerAction("removeAKeyChainKey", RouteTable::removeAKeyChainKey);
        // 获取渠道
        registerAction("getChannel", RouteTable::getChannel);
        // 获取scheme数据
        registerAction("getSchemeUrlParams", RouteTable::getSchemeUrlParams);
        // 打开系统权限页面
        registerAction("jumpToPermissionPage", RouteTable::jumpToPermissionPage);
        // 打开系统应用设置界面
        registerAction("jumpToApplicationSettingPage", RouteTable::jumpToApplicationSettingPage);
        // 是否是国际版
        registerAction("isInternationalApp", RouteTable::isInternationalApp);
        // 删除数据
        registerAction("removeSharedPreferences", RouteTable::removeSharedPreferences);
        // 获取缓存的Aiolos打点数据
        registerAction("getAiolosServiceCache", RouteTable::getAiolosServiceCache);
        // 发送get请求
        registerAction("getRequest", RouteTable::getRequest);
        // 发送post请求
        registerAction("postRequest", RouteTable::postRequest);
        // 文件上传
        registerAction("uploadFile", RouteTable::uploadFile);
        // 获取游戏基本根地址
        registerAction("getBaseUrl", RouteTable::getBaseUrl2);
        // 判断权限是否允许
        registerAction("hasPermission", RouteTable::hasPermission);
        // 发起权限申请
        registerAction("requestPermissions", RouteTable::requestPermissions);
        // 防录屏
        registerAction("setPreventRecordingScreen", RouteTable::setPreventRecordingScreen);
        // 取消防录屏
        registerAction("clearPreventRecordingScreen", RouteTable::clearPreventRecordingScreen);
        // 获取框架代码
        registerAction("getFrameworkCode", RouteTable::getFrameworkCode);
        // 获取隐私协议弹框所需的各种值
        registerAction("getPrivacyProtocolInfo", RouteTable::getPrivacyProtocolInfo);
        // 测试路由
        registerAction("test", RouteTable::test);
        // 获取app配置
        registerAction("getAppConfig", RouteTable::getAppConfig);
        // 获取网络时间
        registerAction("getNetworkTime", RouteTable::getNetworkTime);
        // 获取预请求数据
        registerAction("getPreRequestData", RouteTable::getPreRequestData2);
        // 获取屏幕尺寸
        registerAction("getScreenSizeOfDevice", RouteTable::getScreenSizeOfDevice);
        // 是否第一次安装
        registerAction("isFirstInstall", RouteTable::isFirstInstall);
    }

    /**
     * Passes ApkUtil.isFirstInstall() through as the success payload; the request parameters are
     * not read.
     */
    public static BBRouteResponse isFirstInstall(BBRouteRequest request) {
        return BBRoute.getRequestSuccess(ApkUtil.isFirstInstall());
    }

    /**
     * Requires url, then starts HttpUtil.getRequest and returns success as soon as the call is
     * issued. The route response says nothing about the HTTP result, which arrives later through
     * the observer.
     */
    public static BBRouteResponse getRequest(BBRouteRequest request) {
        String url = request.getStringParam("url", "");
        if (TextUtils.isEmpty(url)) {
            return BBRoute.getRequestParamError("");
        }
        // headers is passed on as a raw string; get_params is the only parameter parsed here.
        String getParams = request.getStringParam("get_params", "");
        String headers = request.getStringParam("headers", "");
        String callbackMethod = request.getStringParam("callback_method", "");
        String callbackKey = request.getStringParam("callback_key", "");
        // Stays null when get_params is empty or fails to parse, so the request goes out with no
        // query map and the route does not fail.
        Map getParamsMap = null;
        if (!TextUtils.isEmpty(getParams)) {
            try {
                // The parsed result is cast to a raw Map. Any Throwable thrown while parsing is
                // printed and swallowed.
                getParamsMap = (Map) JsonUtil.fromJson(getParams, new TypeToken<Map<String, String>>() {
                }.getType());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // A non-empty callbackName takes precedence: the observer then carries only the name and
        // platform, and callback_method and callback_key are ignored.
        String callbackName = request.getStringParam("callbackName", "");
        String originPlatform = request.getPlatform() + "";
        String platform;
        // Example: with platform 1, a true App.get().u3d sends "2" and a false one sends "1".
        // Platform 3 passes through as "3". postRequest and uploadFile repeat this same rule.
        if (1 == request.getPlatform()) {
            // 平台为1时按是否为U3D改写平台值
            platform = App.get().u3d ? "2" : "1";
        } else {
            platform = originPlatform;
        }
        HttpUtil.getRequest(url, getParamsMap, headers, !TextUtils.isEmpty(callbackName) ? createNameObserver(callbackName, platform) :
                createPlatformObserver(callbackMethod, callbackKey, platform));
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse isInternationalApp(BBRouteRequest request) {
        return BBRoute.getRequestSuccess(ApkUtil.isInternationalApp());
    }

    public static BBRouteResponse getBaseUrl2(BBRouteRequest request) {
        // Type examples: "2" gives PackageDataApiManager's URL, "1" the account URL, "5" the
        // account sync URL, and "8" getAccountSyncCnBaseUrl. Any other value, including the
        // default "0" or an unknown "3", falls back to getCommonBaseUrl.
        String type = request.getStringParam("type", "0");
        String baseUrl;
        if ("2".equals(type)) {
            baseUrl = PackageDataApiManager.getInstance().getBaseUrl();
        } else {
            if ("1".equals(type)) {
                baseUrl = BBNetWorkHelper.getAccountBaseUrl();
            } else if ("5".equals(type)) {
                baseUrl = ApiManager.getAccountSyncBaseUrl();
            } else if ("8".equals(type)) {
                baseUrl = ApiManager.getAccountSyncCnBaseUrl();
            } else {
                baseUrl = BBNetWorkHelper.getCommonBaseUrl();
            }
        }
        return BBRoute.getJsonResult(baseUrl);
    }

    public static BBRouteResponse isNetworkDebug(BBRouteRequest request) {
        // Reports NetworkManager's own debug flag, which is separate from App.get().debug returned
        // by getDebug.
        return BBRoute.getRequestSuccess(NetworkManager.getInstance().isDebug());
    }

    public static BBRouteResponse getAiolosServiceCache(BBRouteRequest request) {
        return BBRoute.getJsonResult(AiolosAnalytics.get().getDevInitData());
    }

    public static BBRouteResponse getCarrier(BBRouteRequest request) {
        return BBRoute.getJsonResult(UIUtil.getCarrier(App.get()));
    }

    public static BBRouteResponse getChannel(BBRouteRequest request) {
        return BBRoute.getJsonResult(ChannelUtil.getModificationChannel());
    }

    public static BBRouteResponse getCountry2(BBRouteRequest request) {
        // Uses the JVM default locale's country code, which can be an empty string when the locale
        // has no country.
        return BBRoute.getJsonResult(Locale.getDefault().getCountry());
    }

    public static BBRouteResponse getSDCardAvailaleSize(BBRouteRequest request) {
        return BBRoute.getJsonResult(SDCardUtil.getSDAvailableSize());
    }

    public static BBRouteResponse isTablet(BBRouteRequest request) {
        return BBRoute.getRequestSuccess(UIUtil.isTablet());
    }

    /**
     * Reads the id through AiolosAnalytics, while getAndroidId2 reads through DeviceInfoManager;
     * the two tags use different sources.
     */
    public static BBRouteResponse getNewDeviceId(BBRouteRequest request) {
        return BBRoute.getJsonResult(AiolosAnalytics.get().getAndroidId(App.get()));
    }

    public static BBRouteResponse getGUID(BBRouteRequest request) {
        return BBRoute.getJsonResult(UIUtil.getUUID());
    }

    public static BBRouteResponse getVersionName(BBRouteRequest request) {
        return BBRoute.getJsonResult(DeviceUtil.getVersionName());
    }

    /**
     * Read-once value: it is cleared right after reading, so a second call returns an empty string
     * until something stores SCHEME_URL_PARAMS again.
     */
    public static BBRouteResponse getSchemeUrlParams(BBRouteRequest request) {
        String jumpUrl = SpUtil.getString("SCHEME_URL_PARAMS", "");
        SpUtil.putString("SCHEME_URL_PARAMS", "");
        return BBRoute.getJsonResult(jumpUrl);
    }

    public static BBRouteResponse jumpToApplicationSettingPage(BBRouteRequest request) {
        // Starts the settings screen from the App context and returns success at once; it does not
        // wait for or report anything the user does there.
        App.get().startActivity(IntentActionUtil.getAppSettingIntent());
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse removeSharedPreferences(BBRouteRequest request) {
        String key = request.getStringParam("key", "");
        // An empty key is rejected before SpUtil.remove, so the store is never called with an
        // empty key.
        if (TextUtils.isEmpty(key)) {
            return BBRoute.getRequestParamError("");
        }
        SpUtil.remove(key);
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse getSharedPreferences(BBRouteRequest request) {
        String key = request.getStringParam("key", "");
        if (TextUtils.isEmpty(key)) {
            return BBRoute.getRequestParamError("");
        }
        // A missing key comes back as an empty string, so a caller cannot tell an unset key from
        // one stored as empty.
        return BBRoute.getJsonResult(SpUtil.getString(key, ""));
    }

    public static BBRouteResponse setSharedPreferences(BBRouteRequest request) {
        String key = request.getStringParam("key", "");
        String value = request.getStringParam("value", "");
        // Only key is required. A missing value stores an empty string instead of being rejected.
        if (TextUtils.isEmpty(key)) {
            return BBRoute.getRequestParamError("");
        }
        SpUtil.putString(key, value);
        return BBRoute.getRequestSuccess();
    }

    /**
     * Same flow as getRequest, except headers and post_params go to HttpUtil.postRequest as raw
     * strings without being parsed here.
     */
    public static BBRouteResponse postRequest(BBRouteRequest request) {
        String url = request.getStringParam("url", "");
        if (TextUtils.isEmpty(url)) {
            return BBRoute.getRequestParamError("");
        }
        String headers = request.getStringParam("headers", "");
        String postParams = request.getStringParam("post_params", "");
        String callbackMethod = request.getStringParam("callback_method", "");
        String callbackKey = request.getStringParam("callback_key", "");
        String callbackName = request.getStringParam("callbackName", "");
        String originPlatform = request.getPlatform() + "";
        String platform;
        if (1 == request.getPlatform()) {
            // 平台为1时按是否为U3D改写平台值
            platform = App.get().u3d ? "2" : "1";
        } else {
            platform = originPlatform;
        }
        HttpUtil.postRequest(url, headers, postParams, !TextUtils.isEmpty(callbackName) ? createNameObserver(callbackName, platform) :
                createPlatformObserver(callbackMethod, callbackKey, platform));
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse removeAKeyChainKey(BBRouteRequest request) {
        // Returns a failed response whatever the request holds and does nothing else; the other
        // A-keychain handlers below behave the same.
        return BBRoute.getRequestFailed("功能移除");
    }

    public static BBRouteResponse getAndroidId2(BBRouteRequest request) {
        // Reads through DeviceInfoManager; getOldDeviceId and getNewDeviceId use DeviceUtil and
        // AiolosAnalytics instead.
        return BBRoute.getJsonResult(DeviceInfoManager.get().getAndroidID());
    }

    public static BBRouteResponse getOldDeviceId(BBRouteRequest request) {
        return BBRoute.getJsonResult(DeviceUtil.getDeviceId(App.get()));
    }

    /**
     * parmType chooses which typed SpUtil getter reads key. Missing keys fall back to 0, false or
     * "" depending on the type. Any type outside the five listed gives a parameter error.
     */
    public static BBRouteResponse getStringForKey(BBRouteRequest request) {
        String key = request.getStringParam("key", "");
        String parmType = request.getStringParam("parmType", "string");
        if (TextUtils.isEmpty(key)) {
            return BBRoute.getRequestParamError("");
        }
        String numTypeLower = parmType.toLowerCase(Locale.ENGLISH);
        switch (numTypeLower) {
            case "double":
                //读取Float值后以Double返回
                return BBRoute.getRequestSuccess(Double.valueOf(SpUtil.getFloat(key, 0)));
            case "boolean":
                return BBRoute.getRequestSuccess(SpUtil.getBoolean(key, false));
            case "int":
                return BBRoute.getRequestSuccess(SpUtil.getInt(key, 0));
            case "long":
                return BBRoute.getRequestSuccess(SpUtil.getLong(key, 0));
            case "string":
                return BBRoute.getJsonResult(SpUtil.getString(key, ""));
            default:
                return BBRoute.getRequestParamError("");
        }
    }

    public static BBRouteResponse getGamePatchPath(BBRouteRequest request) {
        // type defaults to 2 and only 2 or 3 are accepted. For example, type 1 or 4 returns a
        // parameter error before HotFixPao is called.
        int type = request.getIntParam("type", 2);
        if (type != 2
                && type != 3) {
            return BBRoute.getRequestParamError("");
        }
        return BBRoute.getJsonResult(HotFixPao.getGamePatchPath(type));
    }

    public static BBRouteResponse exitGameForSuperApp(BBRouteRequest request) {
        ShutdownPao.exitGameForSuperApp();
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse test(BBRouteRequest request) {
        // Shows a long toast and returns success, with no other effect.
        ToastUtil.toastLong("测试路由成功");
        return BBRoute.getRequestSuccess();
    }

    /**
     * Checks run in a fixed order: url, then file_path, then that the file exists, then storage
     * permission. Each check returns a parameter error with its own message, and the upload starts
     * only after all of them pass.
     */
    public static BBRouteResponse uploadFile(BBRouteRequest request) {
        String url = request.getStringParam("url", "");
        if (TextUtils.isEmpty(url)) {
            return BBRoute.getRequestParamError("");
        }
        String filePath = request.getStringParam("file_path", "");
        if (TextUtils.isEmpty(filePath)) {
            return BBRoute.getRequestParamError("file_path为空");
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return BBRoute.getRequestParamError("文件不存在");
        }
        // The permission name comes from StringUtil.getPermission, whereas hasPermission passes
        // the caller's name through as given.
        if (!PermissionUtil.hasPermission(StringUtil.getPermission("WRITE_EXTERNAL_STORAGE"))) {
            return BBRoute.getRequestParamError("无SD卡存储权限");
        }
        String mediaType = request.getStringParam("media_type", "");
        String headerParams = request.getStringParam("header_params", "");
        String postParams = request.getStringParam("post_params", "");
        JSONObject postParamsJson;
        // Empty or invalid post_params fall back to an empty object, because new JSONObject("")
        // throws. The upload then goes out carrying only the file.
        try {
            postParamsJson = new JSONObject(postParams);
        } catch (JSONException e) {
            e.printStackTrace();
            postParamsJson = new JSONObject();
        }
        try {
            // The File object itself, not its path, is stored under "file", and it replaces any
            // "file" entry that came from post_params.
            postParamsJson.put("file", file);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String callbackMethod = request.getStringParam("callback_method", "");
        String callbackKey = request.getStringParam("callback_key", "");
        String callbackName = request.getStringParam("callbackName", "");
        String originPlatform = request.getPlatform() + "";
        String platform;
        if (1 == request.getPlatform()) {
            // 平台为1时按是否为U3D改写平台值
            platform = App.get().u3d ? "2" : "1";
        } else {
            platform = originPlatform;
        }
        // The observer is chosen the same way as in getRequest: a non-empty callbackName wins,
        // otherwise method and key are used.
        HttpUtil.uploadFile(url, headerParams, postParamsJson, mediaType,
                !TextUtils.isEmpty(callbackName) ? createNameObserver(callbackName, platform) : createPlatformObserver(callbackMethod, callbackKey, platform));
        return BBRoute.getRequestSuccess();
    }

    /**
     * Collects app identity, channel, plugin and permission lists and screen size into one JSON
     * string. If a JSONException occurs, it returns whatever fields were already added.
     */
    public static BBRouteResponse getPrivacyProtocolInfo(BBRouteRequest request) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appName", UIUtil.getString("app_name"));
            jsonObject.put("channel", App.get().channel);
            jsonObject.put("appId", App.getAppInfo().getPackName());
            jsonObject.put("company", App.getAppInfo().getCertType());
            jsonObject.put("sign", App.getAppInfo().getCompanySign());
            jsonObject.put("appSdK", WebAgreementManager.getPlugins());
            jsonObject.put("permissions", WebAgreementManager.getPermission());
            // When isScreenVertical is false, width and height are swapped. For example, a phone
            // conf of 1080 by 2340 reports width "2340" and height "1080". Both values are sent as
            // strings.
            if (App.get().isScreenVertical) {
                jsonObject.put("width", App.getPhoneConf().getWidth() + "");
                jsonObject.put("height", App.getPhoneConf().getHeight() + "");
            } else {
                jsonObject.put("width", App.getPhoneConf().getHeight() + "");
                jsonObject.put("height", App.getPhoneConf().getWidth() + "");
            }
            jsonObject.put("isModal", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return BBRoute.getJsonResult(jsonObject.toString());
    }

    public static BBRouteResponse getPreRequestData2(BBRouteRequest request) {
        return BBRoute.getJsonResult(PreRequestManager.get().getPreRequestData());
    }

    public static BBRouteResponse getScreenSizeOfDevice(BBRouteRequest request) {
        return BBRoute.getRequestSuccess(UIUtil.getScreenSizeOfDevice());
    }

    public static BBRouteResponse setAKeyChain(BBRouteRequest request) {
        return BBRoute.getRequestFailed("功能移除");
    }

    public static BBRouteResponse getAKeyChain(BBRouteRequest request) {
        return BBRoute.getRequestFailed("功能移除");
    }

    public static BBRouteResponse getAllAKeyChain(BBRouteRequest request) {
        return BBRoute.getRequestFailed("功能移除");
    }

    public static BBRouteResponse getKeyChain(BBRouteRequest request) {
        // Shows the not-found toast for its own tag before returning the failed response;
        // setKeyChain and deleteKeyChain do the same.
        BBRouteUtil.showNotFoundToast("getKeyChain");
        return BBRoute.getRequestFailed("功能移除");
    }

    public static BBRouteResponse setKeyChain(BBRouteRequest request) {
        BBRouteUtil.showNotFoundToast("setKeyChain");
        return BBRoute.getRequestFailed("功能移除");
    }

    public static BBRouteResponse deleteKeyChain(BBRouteRequest request) {
        BBRouteUtil.showNotFoundToast("deleteKeyChain");
        return BBRoute.getRequestFailed("功能移除");
    }

    public static BBRouteResponse setPreventRecordingScreen(BBRouteRequest request) {
        UIUtil.setPreventRecordingScreen();
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse clearPreventRecordingScreen(BBRouteRequest request) {
        UIUtil.clearPreventRecordingScreen();
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse getFrameworkCode(BBRouteRequest request) {
        return BBRoute.getJsonResult(ExtendC.frameworkVersion);
    }

    public static BBRouteResponse getNetworkTime(BBRouteRequest request) {
        // The time comes from NetworkManager.currentTimeMillis, not the device clock.
        return BBRoute.getRequestSuccess(NetworkManager.getInstance().currentTimeMillis());
    }

    public static BBRouteResponse exit2(BBRouteRequest request) {
        // exit() is posted through UIUtil.postTaskSafely rather than called directly, so this
        // route returns success before the app exits.
        UIUtil.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                App.get().exit();
            }
        });
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse requestPermissions(BBRouteRequest request) {
        // Below API 23 there are no runtime permissions, so the route returns success without
        // prompting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return BBRoute.getRequestSuccess();
        }
        // Expects a JSON array of permission names. Only JsonSyntaxException is caught, and a
        // malformed array leaves permissions null.
        String permissionsStr = request.getStringParam("permissions", "");
        String[] permissions = null;
        if (!TextUtils.isEmpty(permissionsStr)) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<String[]>() {
                }.getType();
                permissions = gson.fromJson(permissionsStr, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // A non-empty list is requested from the current activity with request code 7007.
        if (permissions != null && permissions.length != 0) {
            RequestPermissionManager.requestPermissionsByTip(App.get().getCurAct(), permissions
                    , 7007);
            return BBRoute.getRequestSuccess();
        }
        // A missing, empty or malformed list falls through to requestFirstPermissions on
        // mainActivity instead. In every case success is returned without waiting for the user's
        // answer.
        RequestPermissionManager.requestFirstPermissions(App.get().mainActivity);
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse jumpToPermissionPage(BBRouteRequest request) {
        PermissionUtil.jumpToPermissionPage();
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse getDebug(BBRouteRequest request) {
        return BBRoute.getRequestSuccess(App.get().debug);
    }

    public static BBRouteResponse getPackageName(BBRouteRequest request) {
        return BBRoute.getJsonResult(App.get().packName);
    }

    /**
     * 缓存的mac地址
     */
    static String cachedMac;

    /**
     * Reads the MAC only while BBHelper.isAppOnForeground() is true. In the background it returns
     * the last value read, which is still null if no foreground call has happened yet.
     */
    public static BBRouteResponse getLocalMacAddress(BBRouteRequest request) {
        //如果当前App在后台，就返回之前缓存的mac地址值
        if (BBHelper.isAppOnForeground()) {
            cachedMac = DeviceInfoManager.get().getMac();
        }
        return BBRoute.getJsonResult(cachedMac);
    }

    public static BBRouteResponse getDeviceModel(BBRouteRequest request) {
        return BBRoute.getJsonResult(UIUtil.getDeviceModel());
    }

    public static BBRouteResponse getSDCardPath(BBRouteRequest request) {
        return BBRoute.getJsonResult(SDCardUtil.getSDPATH());
    }

    public static BBRouteResponse getSDTotalSize(BBRouteRequest request) {
        return BBRoute.getJsonResult(SDCardUtil.getSDTotalSize());
    }

    /**
     * 缓存设备信息
     */
    static String cachedDeviceInfo;

    /**
     * Uses the same foreground-only caching as getLocalMacAddress, but keeps its own field
     * cachedDeviceInfo.
     */
    public static BBRouteResponse getDeviceInfo(BBRouteRequest request) {
        if (BBHelper.isAppOnForeground()) {
            cachedDeviceInfo = DeviceUtil.getDeviceInfo();
        }
        return BBRoute.getJsonResult(cachedDeviceInfo);
    }

    /**
     * Uses the same type switch as getStringForKey but reads from App.get().METADATA. Here
     * "double" uses getDouble directly, so there is no float widening.
     */
    public static BBRouteResponse getMetaData(BBRouteRequest request) {
        String key = request.getStringParam("key", "");
        if (TextUtils.isEmpty(key)) {
            return BBRoute.getRequestParamError("");
        }
        String parmType = request.getStringParam("parmType", "string").toLowerCase(Locale.ENGLISH);
        switch (parmType) {
            case "double":
                return BBRoute.getRequestSuccess(App.get().METADATA.getDouble(key, 0));
            case "boolean":
                return BBRoute.getRequestSuccess(App.get().METADATA.getBoolean(key, false));
            case "int":
                return BBRoute.getRequestSuccess(App.get().METADATA.getInt(key, 0));
            case "long":
                return BBRoute.getRequestSuccess(App.get().METADATA.getLong(key, 0));
            case "string":
                return BBRoute.getJsonResult(App.get().METADATA.getString(key, ""));
            default:
                return BBRoute.getRequestParamError("");
        }
    }

    public static BBRouteResponse getLanguage(BBRouteRequest request) {
        return BBRoute.getJsonResult(UIUtil.getLanguage());
    }

    public static BBRouteResponse hasPermission(BBRouteRequest request) {
        // permissionName is passed to PermissionUtil exactly as given; an empty name is rejected
        // first.
        String permissionName = request.getStringParam("permissionName", "");
        if (TextUtils.isEmpty(permissionName)) {
            return BBRoute.getRequestParamError("");
        }
        return BBRoute.getRequestSuccess(PermissionUtil.hasPermission(permissionName));
    }

    public static BBRouteResponse getAppConfig(BBRouteRequest request) {
        // A new AppConfigProvider is created on every call, and no config is cached in this class.
        String appConfigJson = new AppConfigProvider().getAppConfigJson();
        return BBRoute.getJsonResult(appConfigJson);
    }

    //消息监听对象,用于平台调用
    private static BBPlatformRequestObserver createPlatformObserver(String callbackMethod, String callbackKey,
                                                                    String platform) {
        // Used when callbackName is empty. The result is delivered by platform plus callback
        // method and key, either of which may be an empty string.
        BBPlatformRequestObserver observer = new BBPlatformRequestObserver();
        observer.setPlatform(platform);
        observer.setCallbackMethod(callbackMethod);
        observer.setCallbackKey(callbackKey);
        return observer;
    }

    //消息监听对象,按回调名回调
    private static BBPlatformRequestObserver createNameObserver(String callbackName,
                                                                String platform) {
        // Used when callbackName is non-empty. Only the name and platform are set, and the method
        // and key stay unset on this observer.
        BBPlatformRequestObserver observer = new BBPlatformRequestObserver();
        observer.setPlatform(platform);
        observer.setCallbackName(callbackName);
        return observer;
    }
}
