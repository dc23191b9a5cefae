/*
 * Exposes device, page, image, system and media abilities to route callers under the module name
 * "util", each as a static handler that takes a BBRouteRequest and returns a BBRouteResponse.
 * registerActions must run before any of these names can be dispatched; it binds every action name
 * to its handler through addAction, which fixes the module to "util". A typical handler reads
 * named parameters with fallback defaults, rejects missing required values with a parameter error,
 * hands the work to a manager, plugin or utility, and then answers. Several handlers answer with
 * success as soon as the work is started, not when it finishes. The four private environment codes
 * are used only by getDomainState.
 */
package com.jalnoren.route.routetable;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.jalnoren.activity.BaseUnifyWebViewActivity;
import com.jalnoren.app.App;
import com.jalnoren.base.webview.WebViewMediaPlayerUtil;
import com.jalnoren.bean.ShareDataBean;
import com.jalnoren.helper.RecordNumberLogic;
import com.jalnoren.interfaces.IAlbumPickListener;
import com.jalnoren.managers.CrashExtraInfoManager;
import com.jalnoren.managers.GlobalPlatformCallbackManager;
import com.jalnoren.managers.SaveImageToAlbumManager;
import com.jalnoren.managers.verify.BaseVerifyManager;
import com.jalnoren.plugins.interfaces.IPayView;
import com.jalnoren.plugins.pao.AlbumPao;
import com.jalnoren.plugins.pao.CameraPao;
import com.jalnoren.plugins.pao.ImageCropPao;
import com.jalnoren.plugins.pao.PayViewPao;
import com.jalnoren.plugins.pao.ScreenRecordPao;
import com.jalnoren.plugins.pao.UmengSharePao;
import com.jalnoren.plugins.pao.VibratePao;
import com.jalnoren.plugins.pao.VideoViewPao;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBFileUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.BitmapUtil;
import com.jalnoren.utils.BusinessAdUtil;
import com.jalnoren.utils.BusinessMarketUtil;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.SdUtil;
import com.jalnoren.utils.ToastUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.UserUtil;
import com.jalnoren.utils.permissionsutils.PermissionUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteFunction;
import com.ralbetec.jalnoren.base.route.BBRouteRequest;
import com.ralbetec.jalnoren.base.route.BBRouteResponse;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import com.ralbetec.jalnoren.business.pay.base.core.PayManager;
import com.ralbetec.jalnoren.baseservice.utils.NotchScreenUtil;
import com.ralbetec.jalnoren.utils.RxBus;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe：util相关
 */
public class UtilRouteActions {

    //正式服代表
    private static final String RELEASE_ENV_CODE= "4";
    //测试服代表
    private static final String DEV_ENV_CODE= "1";
    //debug服代表
    private static final String DEBUG_ENV_CODE= "2";
    //预服代表
    private static final String PRE_ENV_CODE= "3";

    /**
     * 注册util动作集合
     */
    public static void registerActions() {
        /*------------------------------ 设备能力 ------------------------------*/

        /**
         * 获取网络状态
         */
        addAction("getNetworkType", UtilRouteActions::getNetworkType);

        /**
         * 拉起QQgroup界面
         */
        addAction("joinQQGroup", UtilRouteActions::joinQQGroup);

        /**
         * 检查图片是否下载完成
         */
        addAction("isCompletePng", UtilRouteActions::isCompletePng);

        /**
         * 保存图片到相册
         */
        addAction("saveImageToAlbum", UtilRouteActions::saveImageToAlbum);

        /**
         * 保存视频到相册
         */
        addAction("saveVideoToAlbum", UtilRouteActions::saveVideoToAlbum);

        /**
         * 开始录屏
         */
        addAction("startScreenRecord", UtilRouteActions::startScreenRecord);

        /**
         * 结束录屏
         */
        addAction("stopScreenRecord", UtilRouteActions::stopScreenRecord);

        /**
         * 打开相册
         */
        addAction("openAlbum", UtilRouteActions::openAlbum);

        /**
         * 是否有读写sd卡权限
         */
        addAction("isCurrentHaveSDCardPermission", UtilRouteActions::isCurrentHaveSDCardPermission);

        /**
         * 日志记录
         */
        addAction("addGameLog", UtilRouteActions::addGameLog);

        /*------------------------------ 页面能力 ------------------------------*/

        /**
         * 给我好评
         */
        addAction("giveMePraise", UtilRouteActions::giveMePraise);

        /**
         * 三方分享
         */
        addAction("shareOne", UtilRouteActions::shareOne);

        /**
         * 播放百宝箱视频
         */
        addAction("playBoxMovie", UtilRouteActions::playBoxMovie);

        /**
         * 显示Toast
         */
        addAction("showToast", UtilRouteActions::showToast);

        /**
         * 打开浏览器
         */
        addAction("openBrowser", UtilRouteActions::openBrowser);

        /*------------------------------ 图片能力 ------------------------------*/

        /**
         * 图片缩放（按比例）
         */
        addAction("imageScaleByPercentage", UtilRouteActions::imageScaleByPercentage);

        /**
         * 图片缩放（按大小）
         */
        addAction("imageScaleBySize", UtilRouteActions::imageScaleBySize);

        /*------------------------------ 系统能力 ------------------------------*/

        /**
         * 获取SD卡可用空间
         */
        addAction("getSDAvailableSizeByte", UtilRouteActions::getSDAvailableSizeByte);

        /**
         * 获取可用内存
         */
        addAction("getAvailMemory", UtilRouteActions::getAvailMemory);

        /**
         * 获取总内存（bytes)
         */
        addAction("getTotalMemory", UtilRouteActions::getTotalMemory);

        /**
         * 获取系统版本
         */
        addAction("getSystemVersion", UtilRouteActions::getSystemVersion);

        /**
         * 获取挖孔尺寸
         */
        addAction("getNotchSize", UtilRouteActions::getNotchSize);

        /**
         * 是否有刘海屏
         */
        addAction("hasNotch", UtilRouteActions::hasNotch);

        /**
         * 跳转小程序
         */
        addAction("openMiniProgram", UtilRouteActions::openMiniProgram);

        /**
         * 是否有相机权限
         */
        addAction("hasCameraPermission", UtilRouteActions::hasCameraPermission);

        /**
         * 申请相机权限
         */
        addAction("requestCameraPermission", UtilRouteActions::requestCameraPermission);

        /**
         * 拍照
         */
        addAction("takePickture", UtilRouteActions::takePicture);

        /**
         * 剪切图片
         */
        addAction("imageCrop", UtilRouteActions::imageCrop);

        /**
         * 选择图片并剪切
         */
        addAction("imagePickAndCrop", UtilRouteActions::imagePickAndCrop);

        /**
         * 申请读写外部存储权限
         */
        addAction("requestExternalStoragePermission", UtilRouteActions::requestExternalStoragePermission);

        /**
         * app是否支持 bundle
         */
        addAction("supportBundle", UtilRouteActions::supportBundle);

        /**
         * 设备是否需要限制内存占用
         */
        addAction("needLimitMemoryUsage", UtilRouteActions::needLimitMemoryUsage);

        // Binds closeWebClick, which does not read the request and only posts a close event on
        // RxBus.
        addAction("closeWebClick", UtilRouteActions::closeWebClick);

        /**
         * 分享
         */
        addAction("share", UtilRouteActions::share);


        /**
         * 获取域名类型
         */
        addAction("getDomainState", UtilRouteActions::getDomainState);


        /**
         * 打开网页
         */
        addAction("openWebView", UtilRouteActions::openWebView);

        /**
         * 是否存在sim卡
         */
        addAction("hasSimCard", UtilRouteActions::hasSimCard);

        /**
         * 获取pay sdk
         */
        addAction("getPaySdk", UtilRouteActions::getPaySdk);

        /**
         * 震动
         */
        addAction("vibrate", UtilRouteActions::vibrate);

        /**
         * 长震动
         */
        addAction("vibrateLong", UtilRouteActions::vibrateLong);

        /**
         * 取消震动
         */
        addAction("vibrateCancel", UtilRouteActions::vibrateCancel);

        /**
         * 家长检测
         */
        addAction("parentCheck", UtilRouteActions::parentCheck);

        /**
         * 播放音频
         */
        addAction("playAudio", UtilRouteActions::playAudio);

        /**
         * 停止播放音频
         */
        addAction("stopAudio", UtilRouteActions::stopAudio);

        /**
         * 显示无网页面
         */
        addAction("showOffline", UtilRouteActions::showOffline);

        /**
         * 显示loading
         */
        addAction("showloading", UtilRouteActions::showLoading);

        /**
         * 隐藏loading
         */
        addAction("hideloading", UtilRouteActions::hideLoading);

        /**
         * 打开备案网页
         */
        addAction("openRecordNumberWeb", UtilRouteActions::openRecordNumberWeb);

        /**
         * 获取备案字符
         */
        addAction("getRecordNumber", UtilRouteActions::getRecordNumber);

        /**
         * 设置CrashTag
         */
        addAction("setCrashTag", UtilRouteActions::setCrashTag);


    }

    /**
     * 添加动作
     *
     * @param functionName  方法名
     * @param routeFunction 方法
     */
    private static void addAction(String functionName, BBRouteFunction routeFunction) {
        // Every action registered here is grouped under "util", so a caller names both "util" and
        // the function name to reach it.
        BBRoute.addAction("util", functionName, routeFunction);
    }


    /*------------------------------ 设备能力 ------------------------------*/

    /**
     * 获取网络状态
     */
    public static BBRouteResponse getNetworkType(BBRouteRequest request) {
        // Answers through getJsonResult rather than getRequestSuccess, passing NetUtil's value
        // unchanged; the request is not read.
        return BBRoute.getJsonResult(NetUtil.getNetworkType());
    }

    /**
     * 拉起QQgroup界面
     */
    public static BBRouteResponse joinQQGroup(BBRouteRequest request) {
        // Answers success right after the call, whatever the outcome of opening the group page.
        UserUtil.joinQQGroup();
        return BBRoute.getRequestSuccess();
    }

    /**
     * 检查图片是否下载完成
     */
    public static BBRouteResponse isCompletePng(BBRouteRequest request) {
        // An absent filePath falls back to "" and is rejected just below as a parameter error.
        String filePath = request.getStringParam("filePath", "");
        if (TextUtils.isEmpty(filePath)) {
            return BBRoute.getRequestParamError("");
        }
        // The response carries BBFileUtil's check result; only a non-empty path gets this far.
        return BBRoute.getRequestSuccess(BBFileUtil.isCompletePng(filePath));
    }

    /**
     * 保存图片到相册
     */
    public static BBRouteResponse saveImageToAlbum(BBRouteRequest request) {
        // Both sources are read, but a non-empty local filePath wins and url is then ignored; with
        // neither given the request fails as a parameter error.
        String filePath = request.getStringParam("filePath", "");
        String url = request.getStringParam("url", "");
        //本地保存的图片路径
        if (!TextUtils.isEmpty(filePath)) {
            // The platform value is turned into a String by appending it to "", so the manager
            // gets the platform as text.
            SaveImageToAlbumManager.get().saveImageToAlbumWithLocal(filePath, request.getPlatform() + "");
            return BBRoute.getRequestSuccess();
        }
        //线上图片地址
        if (!TextUtils.isEmpty(url)) {
            SaveImageToAlbumManager.get().saveImageToAlbumWithOnline(url, request.getPlatform() + "");
            return BBRoute.getRequestSuccess();
        }
        return BBRoute.getRequestParamError("");
    }

    /**
     * 开始录屏
     */
    public static BBRouteResponse startScreenRecord(BBRouteRequest request) {
        // Audio is left out of the recording unless the caller passes isSupportRecordAudio as
        // true.
        boolean isSupportRecordAudio = request.getBooleanParam("isSupportRecordAudio", false);
        ScreenRecordPao.INSTANCE.startRecord(isSupportRecordAudio);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 结束录屏
     */
    public static BBRouteResponse stopScreenRecord(BBRouteRequest request) {
        ScreenRecordPao.INSTANCE.stopRecord();
        return BBRoute.getRequestSuccess();
    }

    /**
     * 打开相册
     */
    public static BBRouteResponse openAlbum(BBRouteRequest request) {
        boolean isScale = request.getBooleanParam("isScale", false);
        int targetLength = request.getIntParam("targetLength", 1024);
        // No listener is passed: the album plugin then tells the game the chosen image itself
        // (CommonCallback OpenAlbum). targetLength defaults to 1024 when absent.
        AlbumPao.openAlbum(isScale, targetLength, null);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 是否有读写sd卡权限
     */
    public static BBRouteResponse isCurrentHaveSDCardPermission(BBRouteRequest request) {
        // Reports only whether WRITE_EXTERNAL_STORAGE is granted; it does not ask for it
        // (requestExternalStoragePermission does).
        return BBRoute.getRequestSuccess(PermissionUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    /**
     * 日志记录
     */
    public static BBRouteResponse addGameLog(BBRouteRequest request) {
        String msg = request.getStringParam("msg", "");
        if (TextUtils.isEmpty(msg)) {
            return BBRoute.getRequestParamError("");
        }
        // The log level argument is fixed at "0"; the caller's type, default 0, is sent as text,
        // so type 3 arrives as "3".
        BBLogUtil.gameLog(msg, "0", request.getIntParam("type", 0) + "");
        return BBRoute.getRequestSuccess();
    }

    /*------------------------------ 页面能力 ------------------------------*/

    /**
     * 给我好评
     */
    public static BBRouteResponse giveMePraise(BBRouteRequest request) {
        // appKey is required; an empty or absent value returns a parameter error before the market
        // page is touched.
        String appKey = request.getStringParam("appKey", "");
        if (TextUtils.isEmpty(appKey)) {
            return BBRoute.getRequestParamError("");
        }

        BusinessMarketUtil.giveMePraise(appKey);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 三方分享
     */
    @Deprecated
    public static BBRouteResponse shareOne(BBRouteRequest request) {
        // platform 0 is both the default and a rejected value, so a missing platform and an
        // explicit 0 both yield a parameter error.
        int platform = request.getIntParam("platform", 0);
        String title = request.getStringParam("title", "");
        String text = request.getStringParam("text", "");
        String imagePath = request.getStringParam("imagePath", "");
        String url = request.getStringParam("url", "");
        // All five values must be present: the platform non-zero and each of the four strings
        // non-empty.
        if (platform == 0 || TextUtils.isEmpty(title) || TextUtils.isEmpty(text) || TextUtils.isEmpty(imagePath) || TextUtils.isEmpty(url)) {
            return BBRoute.getRequestParamError("");
        }
        UmengSharePao.shareOne(platform, title, text, imagePath, url);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 播放百宝箱视频
     */
    public static BBRouteResponse playBoxMovie(BBRouteRequest request) {
        // The path is only checked for emptiness here; whether the file exists is left to
        // VideoViewPao.
        String filePath = request.getStringParam("filePath", "");
        if (TextUtils.isEmpty(filePath)) {
            return BBRoute.getRequestParamError("");
        }
        VideoViewPao.playBoxMovie(filePath);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 显示Toast
     */
    public static BBRouteResponse showToast(BBRouteRequest request) {
        // toastStr is required; the two flags default to false, giving a short, non-forced toast.
        String toastStr = request.getStringParam("toastStr", "");
        boolean isLongToast = request.getBooleanParam("isLongToast", false);
        boolean isForce = request.getBooleanParam("isForce", false);
        if (TextUtils.isEmpty(toastStr)) {
            return BBRoute.getRequestParamError("");
        }

        // With isForce false, isLongToast picks toastLong or toastShort; with isForce true,
        // showToastLong is used.
        if (isLongToast) {
            if (isForce) {
                ToastUtil.showToastLong(toastStr);
            } else {
                ToastUtil.toastLong(toastStr);
            }
        } else {
            if (isForce) {
                ToastUtil.showToastLong(toastStr);
            } else {
                ToastUtil.toastShort(toastStr);
            }
        }
        return BBRoute.getRequestSuccess();
    }

    /**
     * 打开浏览器
     */
    public static BBRouteResponse openBrowser(BBRouteRequest request) {
        String url = request.getStringParam("url", "");
        if (TextUtils.isEmpty(url)) {
            return BBRoute.getRequestParamError("");
        }
        // The URL is only checked for emptiness before being passed on; 0 is forwarded as
        // ApkUtil's second argument.
        ApkUtil.openBrowser(url, 0);
        return BBRoute.getRequestSuccess();
    }

    /*------------------------------ 图片能力 ------------------------------*/

    /**
     * 图片缩放（按比例）
     */
    public static BBRouteResponse imageScaleByPercentage(BBRouteRequest request) {
        // pathIn and pathOut are both required; scale defaults to 0, and 0 counts as missing.
        String pathIn = request.getStringParam("pathIn", "");
        String pathOut = request.getStringParam("pathOut", "");
        double scale = request.getDoubleParam("scale", 0);
        if (TextUtils.isEmpty(pathIn) || TextUtils.isEmpty(pathOut) || scale == 0) {
            return BBRoute.getRequestParamError("");
        }
        try {
            // The scale arrives as a double and is narrowed to float; the current activity is
            // passed as the context for the scaling.
            BitmapUtil.scaleImage(App.get().getCurAct(), pathIn, pathOut, (float) scale);
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException while reading or writing the image turns into a failed response
            // rather than a parameter error.
            return BBRoute.getRequestFailed("");
        }

        return BBRoute.getRequestSuccess();
    }

    /**
     * 图片缩放（按大小）
     */
    public static BBRouteResponse imageScaleBySize(BBRouteRequest request) {
        // Both dimensions default to 0 and must be non-zero, as must both paths.
        String pathIn = request.getStringParam("pathIn", "");
        String pathOut = request.getStringParam("pathOut", "");
        double width = request.getDoubleParam("width", 0);
        double height = request.getDoubleParam("height", 0);
        if (TextUtils.isEmpty(pathIn) || TextUtils.isEmpty(pathOut) || width == 0 || height == 0) {
            return BBRoute.getRequestParamError("");
        }
        try {
            // The double sizes are cast to int, which drops any fraction: a width of 120.7 becomes
            // 120.
            BitmapUtil.scaleImage(App.get().getCurAct(), pathIn, pathOut, (int) width, (int) height);
        } catch (IOException e) {
            e.printStackTrace();
            return BBRoute.getRequestFailed("");
        }
        return BBRoute.getRequestSuccess();
    }

    /*------------------------------ 系统能力 ------------------------------*/

    /**
     * 获取SD卡可用空间
     */
    public static BBRouteResponse getSDAvailableSizeByte(BBRouteRequest request) {
        //国际版判断空间，默认200M
        int size = 200000000;
        //国内版判断空间，默认300M
        if (!ApkUtil.isInternationalApp()) {
            // The threshold passed to SdUtil is 200000000 bytes for the international app and
            // 300000000 bytes otherwise; the response carries whatever SdUtil returns for that
            // threshold.
            size = 300000000;
        }
        return BBRoute.getRequestSuccess(SdUtil.getGameSDAvailableSizeByte(size));
    }

    /**
     * 获取可用内存
     */
    public static BBRouteResponse getAvailMemory(BBRouteRequest request) {
        // The app context supplies the ActivityManager; if none comes back the answer is success
        // with 0 rather than an error.
        ActivityManager manager = (ActivityManager) App.get().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        if (manager == null) {
            return BBRoute.getRequestSuccess(0);
        }
        manager.getMemoryInfo(memoryInfo);
        // availMem is the memory the system reports as available, in bytes, at the time of the
        // call.
        return BBRoute.getRequestSuccess(memoryInfo.availMem);
    }

    /**
     * 获取总内存（bytes)
     */
    public static BBRouteResponse getTotalMemory(BBRouteRequest request) {
        // Same lookup as getAvailMemory, with the same 0 answer when no ActivityManager is
        // returned.
        ActivityManager manager = (ActivityManager) App.get().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        if (manager == null) {
            return BBRoute.getRequestSuccess(0);
        }
        manager.getMemoryInfo(memoryInfo);
        // totalMem is the device's total memory in bytes, as reported by the system.
        return BBRoute.getRequestSuccess(memoryInfo.totalMem);
    }

    /**
     * 获取系统版本
     */
    public static BBRouteResponse getSystemVersion(BBRouteRequest request) {
        // The release string of the running Android version is returned through getJsonResult as
        // it stands.
        return BBRoute.getJsonResult(Build.VERSION.RELEASE);
    }

    /**
     * 获取挖孔尺寸
     */
    public static BBRouteResponse getNotchSize(BBRouteRequest request) {
        // Uses the application object as the context; the size comes unchanged from
        // NotchScreenUtil.
        return BBRoute.getRequestSuccess(NotchScreenUtil.getNotchUnitSize(App.get()));
    }

    /**
     * 是否有刘海屏
     */
    public static BBRouteResponse hasNotch(BBRouteRequest request) {
        // Uses the application object as the context and returns NotchScreenUtil's answer
        // unchanged.
        return BBRoute.getRequestSuccess(NotchScreenUtil.hasNotch(App.get()));
    }

    /**
     * 跳转小程序
     */
    public static BBRouteResponse openMiniProgram(BBRouteRequest request) {
        // No parameter is validated here: type defaults to 0 and both strings to "", and
        // BusinessAdUtil's return value becomes the response.
        int type = request.getIntParam("type", 0);
        String miniId = request.getStringParam("miniId", "");
        String path = request.getStringParam("path", "");
        return BBRoute.getRequestSuccess(BusinessAdUtil.openMiniProgram(type, miniId, path));
    }

    /**
     * 是否有相机权限
     */
    public static BBRouteResponse hasCameraPermission(BBRouteRequest request) {
        // The answer is CameraPao's check; no permission is requested here.
        return BBRoute.getRequestSuccess(CameraPao.Companion.hasCameraPermission());
    }

    /**
     * 申请相机权限
     */
    public static BBRouteResponse requestCameraPermission(BBRouteRequest request) {
        // Success here only means the request was started; the user's grant or denial is not part
        // of this response.
        CameraPao.Companion.requestCameraPermission();
        return BBRoute.getRequestSuccess();
    }

    /**
     * 拍照
     */
    public static BBRouteResponse takePicture(BBRouteRequest request) {
        // Answers success once capture is started; the photo itself does not come back in this
        // response.
        CameraPao.Companion.takePickture();
        return BBRoute.getRequestSuccess();
    }

    /**
     * 剪切图片
     */
    public static BBRouteResponse imageCrop(BBRouteRequest request) {
        // cropPath is not checked for emptiness; outputX and outputY default to 300 each, so a
        // bare request asks for a 300 by 300 result.
        String cropPath = request.getStringParam("cropPath", "");
        int outputX = request.getIntParam("outputX", 300);
        int outputY = request.getIntParam("outputY", 300);
        ImageCropPao.Companion.crop(cropPath, outputX, outputY);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 选择图片并剪切
     */
    public static BBRouteResponse imagePickAndCrop(BBRouteRequest request) {
        // The sizes are final so the anonymous listener below can read them after this method has
        // returned.
        final int outputX = request.getIntParam("outputX", 300);
        final int outputY = request.getIntParam("outputY", 300);
        // Picking and cropping are chained: the listener starts the crop only with the path the
        // album reports.
        AlbumPao.openAlbum(new IAlbumPickListener() {
            @Override
            public void onSucceed(String path) {
                // The path chosen by the user is cropped to the sizes read from this request.
                ImageCropPao.Companion.crop(path, outputX, outputY);
            }

            // A failed or abandoned pick is ignored, so no crop runs and nothing further is
            // reported from here.
            @Override
            public void onFail() {

            }
        });
        // Success is returned at once, before the user has picked anything.
        return BBRoute.getRequestSuccess();
    }

    /**
     * 申请读写外部存储权限
     */
    public static BBRouteResponse requestExternalStoragePermission(BBRouteRequest request) {
        // Only starts the permission request through the album plugin; the result is not part of
        // this response.
        AlbumPao.requestExternalStoragePermission();
        return BBRoute.getRequestSuccess();
    }

    /**
     * app是否支持 bundle
     */
    public static BBRouteResponse supportBundle(BBRouteRequest request) {
        // Reads the SUPPORT_BUNDLE flag from the app's meta-data; if the key is absent the answer
        // is false.
        boolean support = App.getMetaData().getBoolean("SUPPORT_BUNDLE", false);
        return BBRoute.getRequestSuccess(support);
    }

    /**
     * 设备是否需要限制内存占用
     */
    public static BBRouteResponse needLimitMemoryUsage(BBRouteRequest request) {
        // Returns UIUtil's decision unchanged; the request is not read.
        return BBRoute.getRequestSuccess(UIUtil.needLimitMemoryUsage());
    }

    /**
     * 是否有sim卡
     */
    public static BBRouteResponse hasSimCard(BBRouteRequest request) {
        // Passes the application object to NetUtil and returns its answer.
        return BBRoute.getRequestSuccess(NetUtil.hasSimCard(App.get()));
    }

    /**
     * 保存视频到相册
     */
    public static BBRouteResponse saveVideoToAlbum(BBRouteRequest request) {
        // filePath is required; an empty value is a parameter error and AlbumPao is not called.
        String filePath = request.getStringParam("filePath", "");
        if (TextUtils.isEmpty(filePath)) {
            return BBRoute.getRequestParamError("");
        }
        AlbumPao.saveVideoToAlbum(filePath);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 获取pay sdk
     */
    public static BBRouteResponse getPaySdk(BBRouteRequest request) {
        // An empty JSON array serialises as "[]", and that text is the answer whenever no pay SDK
        // can be asked.
        JSONArray response = new JSONArray();

        // When PayManager is disabled, "[]" is returned through getJsonResult instead of a success
        // response.
        if (!PayManager.isEnable()) {
            return BBRoute.getJsonResult(response.toString());
        }
        IPayView payView = PayViewPao.getInstance();
        // With pay enabled but no pay view instance, the answer is the same "[]".
        if (payView == null) {
            return BBRoute.getJsonResult(response.toString());
        }
        // Only this path answers through getRequestSuccess, carrying the pay view's own value.
        return BBRoute.getRequestSuccess(payView.getPaySdk());
    }

    /**
     * 震动
     */
    public static BBRouteResponse vibrate(BBRouteRequest request) {
        try {
            // timing defaults to 0, and 0 is rejected below; amplitude defaults to -1, which is
            // passed on as it stands.
            long timing = request.getLongParam("timing", 0);
            double amplitude = request.getDoubleParam("amplitude", -1);
            if (timing == 0) {
                return BBRoute.getRequestParamError("");

            }
            // The duration and amplitude go to VibratePao unchanged, for example timing 50 with
            // amplitude 0.5.
            VibratePao.shortVibration(timing, amplitude);

        } catch (Exception e) {
            // Any exception while reading the parameters or starting vibration is reported as a
            // parameter error.
            e.printStackTrace();
            return BBRoute.getRequestParamError("");
        }

        return BBRoute.getRequestSuccess();
    }

    /**
     * 取消震动
     */
    public static BBRouteResponse vibrateCancel(BBRouteRequest request) {
        VibratePao.vibrateCancel();
        return BBRoute.getRequestSuccess();
    }

    /**
     * 长震动
     */
    public static BBRouteResponse vibrateLong(BBRouteRequest request) {
        try {
            // Both arrays arrive as JSON text and default to "[]", which Gson turns into empty
            // arrays.
            String timingsJson = request.getStringParam("timings", "[]");
            String amplitudesJson = request.getStringParam("amplitudes", "[]");
            boolean repeat = request.getBooleanParam("repeat", false);
            Gson gson = new Gson();

            // Gson parses the text into primitive arrays, so "[100,200,100]" becomes a long array
            // of three elements.
            long[] timings = gson.fromJson(timingsJson, long[].class);
            double[] amplitudes = gson.fromJson(amplitudesJson, double[].class);
            VibratePao.longVibration(timings, amplitudes, repeat);

        } catch (Exception e) {
            // Text that Gson cannot parse throws here, and the request is answered as a parameter
            // error.
            e.printStackTrace();
            return BBRoute.getRequestParamError("");
        }

        return BBRoute.getRequestSuccess();
    }

    /**
     * 家长检测
     */
    public static BBRouteResponse parentCheck(BBRouteRequest request) {
        // Neither value is validated; both default to "" and go to GlobalPlatformCallbackManager
        // as they are.
        String title = request.getStringParam("title", "");
        String callbackName = request.getStringParam("callbackName", "");

        GlobalPlatformCallbackManager.get().parentCheck(title, callbackName);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 播放音频
     */
    public static BBRouteResponse playAudio(BBRouteRequest request) {

        // url is required; an empty value stops here before the player is touched.
        String url = request.getStringParam("url", "");
        if (TextUtils.isEmpty(url)) {
            return BBRoute.getRequestParamError("");
        }
        // The caller's value is read under the key "timeout" and defaults to 0; no listener is
        // passed to the player.
        int errorTimeout = request.getIntParam("timeout", 0);
        WebViewMediaPlayerUtil.get().playAudio(url, errorTimeout, null);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 停止播放音频
     */
    public static BBRouteResponse stopAudio(BBRouteRequest request) {
        // Delegates to the shared player instance; the request is not read.
        WebViewMediaPlayerUtil.get().stopAudio();
        return BBRoute.getRequestSuccess();
    }

    /**
     * 显示无网页面
     */
    public static BBRouteResponse showOffline(BBRouteRequest request) {
        // Delegates to GlobalPlatformCallbackManager and answers success; the request is not read.
        GlobalPlatformCallbackManager.get().showOffline();
        return BBRoute.getRequestSuccess();
    }


    /**
     * 显示loading
     */
    public static BBRouteResponse showLoading(BBRouteRequest request) {
        // Delegates to GlobalPlatformCallbackManager; hideloading is its counterpart.
        GlobalPlatformCallbackManager.get().showLoading();
        return BBRoute.getRequestSuccess();
    }

    /**
     * 隐藏loading
     */
    public static BBRouteResponse hideLoading(BBRouteRequest request) {
        // Delegates to GlobalPlatformCallbackManager and answers success without reading the
        // request.
        GlobalPlatformCallbackManager.get().hideLoading();
        return BBRoute.getRequestSuccess();
    }

    /**
     * 关闭网页
     */
    public static BBRouteResponse closeWebClick(BBRouteRequest request) {
        // Posts true under the tag "CLOSE_WEBVIEW" on RxBus; the close itself is done by whichever
        // subscriber listens for that tag.
        RxBus.get().post("CLOSE_WEBVIEW", true);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 分享
     */
    public static BBRouteResponse share(BBRouteRequest request) {
        // Each value is read as a string with "" as its default; none is checked here one by one.
        String platform = request.getStringParam("platform", "");
        String type = request.getStringParam("type", "");
        String title = request.getStringParam("title", "");
        String text = request.getStringParam("text", "");
        String image = request.getStringParam("image", "");
        // The caller's url key is stored in gameUrl and placed in the bean with setUrl.
        String gameUrl = request.getStringParam("url", "");
        String appletUserName = request.getStringParam("appletUserName", "");
        String path = request.getStringParam("path", "");
        String miniprogramType = request.getStringParam("miniprogramType", "");
        ShareDataBean shareBean=new ShareDataBean();
        shareBean.setPlatform(platform);
        shareBean.setType(type);
        // The caller's text becomes the bean's description and title becomes its content title.
        shareBean.setDescription(text);
        shareBean.setContentTitle(title);
        shareBean.setImageUrl(image);
        shareBean.setUrl(gameUrl);
        shareBean.setAppletUserName(appletUserName);
        shareBean.setPath(path);
        shareBean.setMiniProgramType(miniprogramType);
        // Which field combinations count as invalid is decided only by ShareDataBean.isErrorParam,
        // after all fields are set.
        if (shareBean.isErrorParam()){
            return BBRoute.getRequestParamError("");
        }
        UmengSharePao.share(shareBean);
        return BBRoute.getRequestSuccess();
    }


    /**
     * 获取域名类型
     */
    public static BBRouteResponse getDomainState(BBRouteRequest request) {
        // Maps the network helper's domain state name to a numeric string code: for example, "PRE"
        // becomes "3" and "DEV" becomes "1".
        String domainState = BBNetWorkHelper.getDomainState();
        String result;
        switch (domainState) {
            case "DEBUG":
                result = DEBUG_ENV_CODE;
                break;
            case "RELEASE":
                result = RELEASE_ENV_CODE;
                break;
            case "PRE":
                result = PRE_ENV_CODE;
                break;
            case "DEV":
                result = DEV_ENV_CODE;
                break;
            // Any other state falls back by build kind: "2" for a debug app and "4" otherwise.
            default:
                if (BBHelper.isDebugApp()) {
                    result = DEBUG_ENV_CODE;
                } else {
                    result = RELEASE_ENV_CODE;
                }
                break;
        }
        // The code is returned through getJsonResult, not getRequestSuccess.
        return BBRoute.getJsonResult(result);
    }


    /**
     * 打开网页，external 为 "1" 时使用外部浏览器，parentCheck 带 type 时先做家长验证
     */
    public static BBRouteResponse openWebView(BBRouteRequest request) {
        // url is read with getUrlParam, unlike the other values; type defaults to "1", which
        // selects the new title bar style.
        String url = request.getUrlParam("url");
        String external = request.getStringParam("external", "");
        String title = request.getStringParam("title", "");
        String type = request.getStringParam("type", "1");
        JsonObject parentCheckBean = request.getJsonObjectParam("parentCheck");
        if (TextUtils.isEmpty(url)) {
            return BBRoute.getRequestParamError("");
        }
        // An external value of exactly "1" sends the URL to the outside browser and skips the
        // parent check entirely.
        if (TextUtils.equals("1", external)) {
            ApkUtil.openBrowser(url, 0);
            return BBRoute.getRequestSuccess();
        }
        // Without a parentCheck object the page opens directly.
        if (parentCheckBean == null) {
            openWebActivity(url, title, type);
        } else {
            // The check is needed when the parentCheck object has a non-empty "type" field, so
            // {"type":"x"} asks for verification and {} does not.
            boolean isNeedParentCheck = false;
            try {
                JSONObject jsonObject = new JSONObject(parentCheckBean.toString());
                String typeStr = jsonObject.optString("type");
                isNeedParentCheck = !TextUtils.isEmpty(typeStr);
            } catch (Exception e) {
                e.printStackTrace();
                // If the object cannot be parsed, verification is still required.
                isNeedParentCheck = true;
            }

            if (isNeedParentCheck) {
                // The page opens only from the success listener, so it stays closed until
                // verification succeeds; the dialog is shown on the current activity.
                BaseVerifyManager.verify().setTitleKind(1).setRequestVoice(false).setRequestCode(14001).setPlace("网页").addSuccessListener(success -> {
                    openWebActivity(url, title, type);
                }).show(App.get().getCurAct());
            } else {
                openWebActivity(url, title, type);
            }
        }

        // Success is returned at once, whether the page opened, is waiting on verification, or
        // went to the browser.
        return BBRoute.getRequestSuccess();
    }
    /**
     * @param url   webView链接地址
     * @param title webView标题
     * @param type  标题栏样式，为 "1" 时传 true
     */
    private static void openWebActivity(String url, String title, String type) {
        // Only the exact string "1" selects the new title style; any other value, including "",
        // selects the other one.
        boolean isNewTitle = TextUtils.equals("1", type);
        // The web activity is started from the app's current activity.
        BaseUnifyWebViewActivity.toActivity(App.get().getCurAct(), isNewTitle, url, title);
    }


    /**
     * 打开备案网页
     */
    public static BBRouteResponse openRecordNumberWeb(BBRouteRequest request) {

        // A new RecordNumberLogic is made for each call, so no state carries over between calls.
        new RecordNumberLogic().openRecordNumberWeb();
        return BBRoute.getRequestSuccess();
    }


    /**
     * 获取备案字符
     */
    public static BBRouteResponse getRecordNumber(BBRouteRequest request) {

        // The record number text comes from BBHelper and is returned through getJsonResult.
        return BBRoute.getJsonResult(BBHelper.getCaseNumber());
    }




    /**
     * 设置CrashTag
     */
    public static BBRouteResponse setCrashTag(BBRouteRequest request) {
        // key and value are both required; if either is empty, nothing is stored and a parameter
        // error is returned.
        String key = request.getStringParam("key", "");
        String value = request.getStringParam("value", "");
        if (TextUtils.isEmpty(key)||TextUtils.isEmpty(value)){
            return BBRoute.getRequestParamError("");
        }
        // The pair is handed to CrashExtraInfoManager; how a repeated key is handled is up to that
        // manager.
        CrashExtraInfoManager.INSTANCE.setExtraInfo(key, value);
        return BBRoute.getRequestSuccess();
    }
}
