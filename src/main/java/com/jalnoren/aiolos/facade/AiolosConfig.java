/*
 * Holds the SDK's configuration and device state in public static fields that other code reads
 * directly. configBuild must be assigned before init, which copies values from it and from
 * package, OS and device queries, resolves the open id through InitDataStore, then calls
 * fillDerivedValues to copy those values into alias fields. Device checks run separately:
 * initAfterPrivacy calls initDeviceExtra and loadFileTimes, and prepareSafeValues turns the
 * collected results into fourteen ordered strings. init, initDeviceExtra, loadFileTimes and
 * getConfig first ask PatchProxy.proxy whether a replacement handles the call, and return early
 * when it reports isSupported.
 */
package com.jalnoren.aiolos.facade;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.jalnoren.aiolos.AiolosConfigBuild;
import com.jalnoren.aiolos.cache.InitDataStore;
import com.jalnoren.aiolos.util.DeviceInfo;
import com.jalnoren.aiolos.util.LogUtil2;
import com.jalnoren.aiolos.util.PersistentStore;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.safe.BBSafe;
import com.ralbetec.jalnoren.safe.SafeBean;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AiolosConfig {

    /**
     * init reads this field directly rather than through getConfig, so if it is still null, init
     * throws a NullPointerException, which sneakyThrow rethrows.
     */
    public static AiolosConfigBuild configBuild;
    /**
     * Held weakly so this static field does not keep the Context alive; loadFileTimes skips its
     * work once the Context has been collected.
     */
    private static WeakReference<Context> contextRef;
    public static boolean hasSimCard = false;
    /**
     * Set by loadFileTimes after a successful run, so the file times and permission flags are read
     * at most once.
     */
    public static boolean contextLoaded = false;

    public static String versionCode;
    public static String versionName2 = "";
    public static String appVersionName = "";
    public static String appKey = "";
    public static String versionName;
    public static String appName = "";
    public static String osVersion;
    public static String osName;
    public static String platform;
    public static String platformVariant;
    public static String deviceType;
    public static String productId;
    public static String projectId;
    public static String channel = "";
    public static String deviceId;
    public static String deviceUid = "";
    public static String brand = "";
    public static String oaid = "";
    public static String vaid = "";
    public static String aaid = "";
    public static String unionId = "";
    public static long startTime;
    public static boolean enabled = true;
    public static boolean isReleaseBuild;
    public static boolean isDebugForRequest;
    public static boolean hasLocationPermission;
    public static boolean handleException;
    public static String packageName = "";
    public static boolean isRooted;
    public static boolean hasStoragePermission;
    public static boolean hasXposed;
    public static boolean isEmulator;
    public static boolean isVirtualApk;
    public static boolean isCharging;
    public static String clientId = "";
    public static Map<String, String> outsideHeaders;
    public static SafeBean.Cell cell = new SafeBean.Cell();
    // 电池电量，-1 表示未初始化
    public static int batteryLevel = -1;
    // 屏幕亮度，-1 表示未初始化
    public static int brightness = -1;
    /**
     * -1 means not read: these stay -1 when loadFileTimes has not run or the storage permission is
     * missing, and prepareSafeValues then reports "-1".
     */
    public static long wxLastModified = -1;
    public static long aliLastModified = -1;
    public static long qqLastModified = -1;
    public static long accountId;
    public static String openId;
    public static String sdkVersion;

    /**
     * Event内 arg 的最大长度
     */
    public static int eventArgLength = 512;

    /**
     * 后台停留超过该秒数后回到前台视为新会话
     */
    public static int sessionTimeout = 1800;

    // 以下由init按配置和包信息填充
    public static String appPackageName = "";
    public static String appVersion = "";
    public static String platform2 = "";
    public static String version = "";
    public static String verCode = "";
    public static String verId = "";
    public static String chCode = "";
    public static String channelCode = "";
    public static String subChannelCode = "";
    public static String osVer = "";
    public static String osSdkVer = "";
    public static String deviceModel = "";
    public static String devType = "";
    /**
     * 系统类型，与请求头OsType一致，2为Android
     */
    public static String systemType = "2";
    public static int screenWidth;
    public static int screenHeight;
    public static String screenLongSide = "";
    public static String screenShortSide = "";
    public static Map<String, String> header;
    public static boolean debug;
    public static boolean isDebug;
    public static boolean debugMode;
    public static boolean debugEnabled;
    public static boolean logEnabled;
    /**
     * 是否使用测试环境的服务地址
     */
    public static boolean isStaging;
    public static long startTimeSeconds;

    // 设备号
    public static String deviceIdType = "";
    public static boolean deviceKeyReadable;
    public static String customDeviceId = "";
    public static String fixedDeviceId = "";

    // 推广扩展信息（json），见ExtraInfoManager
    public static String extraInfo = "";

    /**
     * 会话阈值（秒），init 时由 sessionTimeout 填充
     */
    public static long thresholdDays;
    public static long specialThresholdDays;
    /**
     * 使用时长数据的有效天数（配置中没有此项）
     */
    public static long windowDays;

    // 安全检测结果，顺序与SafeBean构造参数一致，由prepareSafeValues填充
    public static String firstSafeValue;
    public static String secondSafeValue;
    public static String thirdSafeValue;
    public static String fourthSafeValue;
    public static String fifthSafeValue;
    public static String sixthSafeValue;
    public static String seventhSafeValue;
    public static String eighthSafeValue;
    public static String ninthSafeValue;
    public static String tenthSafeValue;
    public static String eleventhSafeValue;
    public static String twelfthSafeValue;
    public static String thirteenthSafeValue;
    public static String fourteenthSafeValue;

    /**
     * Any failure leaves the fields set so far in place and propagates unchanged through
     * sneakyThrow, including a checked package-lookup exception.
     */
    public static void init(Context ctx) {
        if (PatchProxy.proxy(new Object[]{ctx}, null, changeQuickRedirect, true, "a(Context)", new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        try {
            // Kept for loadFileTimes, which may run later than init.
            contextRef = new WeakReference<>(ctx);
            // config
            handleException = configBuild.isHandleException();
            isDebugForRequest = configBuild.isDebugForRequest();
            productId = configBuild.getProductID();
            projectId = configBuild.getProjectID();
            appKey = configBuild.getAppKey();
            channel = configBuild.getChannel();
            //package info
            packageName = ctx.getPackageName();
            platform = configBuild.getPlatform();
            platformVariant = configBuild.getPlatform2();
            // The int versionCode becomes a string, e.g. 42 gives "42". A NameNotFoundException
            // here goes to the catch and is rethrown.
            versionCode = ctx.getPackageManager().getPackageInfo(packageName, 0).versionCode + "";
            // versionName2 and appVersionName get the same name, and fillDerivedValues copies it
            // on into appVersion, version and verId.
            versionName2 = appVersionName = ctx.getPackageManager().getPackageInfo(packageName, 0).versionName;

            // 缓存手机屏幕尺寸
            DeviceInfo.cacheScreenSize(ctx);
            //os info
            sdkVersion = DeviceInfo.getBrandModel();
            osVersion = Build.VERSION.RELEASE;
            // Holds the API level as text, e.g. "33", while osVersion holds the release string.
            osName = "" + Build.VERSION.SDK_INT;
            // device type
            if (!TextUtils.isEmpty(configBuild.getDeviceType())) {
                deviceType = configBuild.getDeviceType();
            } else {
                // Used when the config's device type is empty or null, since TextUtils.isEmpty is
                // true for both.
                deviceType = DeviceInfo.getScreenSizeType(ctx);
            }
            // open id
            openId = InitDataStore.getInstance().getOpenId();
            // InitDataStore returns "" if it was not initialised or the read failed, which leads
            // to the branch below.
            LogUtil2.info("", "openid:" + openId);
            if (TextUtils.isEmpty(openId)) {
                // An empty open id is replaced by a fresh random UUID, which is saved through
                // PersistentStore under "open_id".
                openId = DeviceInfo.getRandomUuid();
                LogUtil2.info("", "openid为空，重新获取:" + openId);
                PersistentStore.putString2("open_id", openId);
            }
            accountId = configBuild.getAccountId();

            //device id
            if (!TextUtils.isEmpty(configBuild.getOaid())) {
                // Each advertising id prefers a non-empty config value and otherwise asks
                // DeviceInfo; vaid and aaid below follow the same rule.
                oaid = configBuild.getOaid();
            } else {
                oaid = DeviceInfo.getOaid2(ctx);
            }
            if (!TextUtils.isEmpty(configBuild.getVaid())) {
                vaid = configBuild.getVaid();
            } else {
                vaid = DeviceInfo.getVaid2(ctx);
            }
            if (!TextUtils.isEmpty(configBuild.getAaid())) {
                aaid = configBuild.getAaid();
            } else {
                aaid = DeviceInfo.getAaid2(ctx);
            }
            deviceUid = DeviceInfo.getAppSetId();
            unionId = configBuild.getUnionID();
            eventArgLength = configBuild.getEventArgLength();
            //外部header
            outsideHeaders = configBuild.getOutsideHeader();
            // Must run after every field above is set, because it copies them.
            fillDerivedValues(ctx);
            LogUtil2.info("config = " + new Gson().toJson(configBuild));
        } catch (Throwable t) {
            // 不声明受检异常（如 NameNotFoundException），原样抛出
            throw sneakyThrow(t);
        }
    }

    /**
     * Runs the BBSafe checks and stores each result. An Exception stops the checks that follow and
     * leaves their fields at earlier values, e.g. batteryLevel stays -1.
     */
    public static void initDeviceExtra(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "b(Context)", new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        try {
            LogUtil2.info("【Safe】:initDeviceExtra");
            // 检测root
            isRooted = BBSafe.checkIsRoot();
            // 检测xposed
            hasXposed = BBSafe.checkIsXposedExist();
            // 在子线程中检测Emulator
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "run()", new Class[]{}, void.class).isSupported) {
                        return;
                    }
                    // Set later on a separate thread, so a read made right after initDeviceExtra
                    // returns may still see the default false.
                    isEmulator = BBSafe.checkIsRunningInEmulator(context, null);
                }
            }).start();
            //检测是否虚拟APP
            isVirtualApk = BBSafe.checkIsRunningInVirtualApk(context.getPackageName(), null);
            // 是否在充电
            isCharging = BBSafe.checkIsCharging(context);
            // 电池电量
            batteryLevel = BBSafe.getBatteryLevel(context);
            // 屏幕亮度
            brightness = BBSafe.getBrightness(context);
            //是否有SIM卡
            hasSimCard = BBSafe.hasSimCard(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加載各app文件最后一次修改事件，如果context沒有初始化，則跳過
     */
    public static void loadFileTimes() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "", new Class[]{}, void.class).isSupported) {
            return;
        }
        try {
            // Does its work only until it succeeds once, and only while init has stored a Context
            // that is still alive; otherwise it returns, and a later call tries again.
            if (!contextLoaded && contextRef != null && contextRef.get() != null) {
                Context mCtx = contextRef.get();
                //判断是否有sd卡权限
                if (BBSafe.hasPermission(mCtx, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // The three modification times are read only with write-storage permission;
                    // without it they keep -1.
                    wxLastModified = BBSafe.getWxLastModified(mCtx);
                    aliLastModified = BBSafe.getAliLastModified(mCtx);
                    qqLastModified = BBSafe.getQQLastModified(mCtx);
                }
                hasStoragePermission = BBSafe.hasPermission(mCtx, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                hasLocationPermission = BBSafe.hasPermission(mCtx, Manifest.permission.ACCESS_COARSE_LOCATION);
                // Set last, so an exception in any read above leaves it false and the next call
                // retries.
                contextLoaded = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 由已读取的配置和包信息填充其余各处使用的字段
     */
    private static void fillDerivedValues(Context ctx) {
        // Called only from init once the source fields are set; each target mirrors its source.
        appPackageName = packageName;
        appVersion = appVersionName;
        version = appVersionName;
        verCode = versionCode;
        verId = appVersionName;
        chCode = channel;
        channelCode = channel;
        // Besides the debug flag below, this is the only value here taken from configBuild rather
        // than from a field set in init.
        subChannelCode = configBuild.getPromoteType();
        osVer = osVersion;
        osSdkVer = osName;
        deviceModel = Build.MODEL;
        devType = deviceType;
        platform2 = platformVariant;
        screenWidth = ctx.getResources().getDisplayMetrics().widthPixels;
        screenHeight = ctx.getResources().getDisplayMetrics().heightPixels;
        header = outsideHeaders;
        // All five debug flags mirror the single isDebug setting.
        debug = configBuild.isDebug();
        isDebug = debug;
        debugMode = debug;
        debugEnabled = debug;
        logEnabled = debug;
        // Follows the request-debug flag, not the general debug flag.
        isStaging = isDebugForRequest;
        // Both thresholds are copied from sessionTimeout without unit conversion, so they hold
        // seconds, e.g. 1800 unless it was changed before init.
        thresholdDays = sessionTimeout;
        specialThresholdDays = sessionTimeout;
    }

    /**
     * 同意隐私协议后才进行的设备检测
     */
    public static void initAfterPrivacy(Context ctx) {
        // loadFileTimes uses the Context saved by init, not ctx passed here.
        initDeviceExtra(ctx);
        loadFileTimes();
    }

    /**
     * 把设备检测结果整理为安全事件的各项值
     */
    public static void prepareSafeValues() {
        // Loads file times and permission flags if they are not loaded yet, so the ninth to
        // thirteenth values are current once init has run.
        loadFileTimes();
        // Booleans become "true" or "false" and numbers their decimal text, e.g. an unset
        // batteryLevel gives "-1".
        firstSafeValue = String.valueOf(isRooted);
        secondSafeValue = String.valueOf(hasXposed);
        thirdSafeValue = String.valueOf(isEmulator);
        fourthSafeValue = String.valueOf(isVirtualApk);
        fifthSafeValue = String.valueOf(isCharging);
        sixthSafeValue = String.valueOf(batteryLevel);
        seventhSafeValue = String.valueOf(brightness);
        eighthSafeValue = String.valueOf(hasSimCard);
        ninthSafeValue = String.valueOf(wxLastModified);
        tenthSafeValue = String.valueOf(aliLastModified);
        eleventhSafeValue = String.valueOf(qqLastModified);
        twelfthSafeValue = String.valueOf(hasStoragePermission);
        thirteenthSafeValue = String.valueOf(hasLocationPermission);
        // The cell info is serialized to JSON with Gson rather than with String.valueOf.
        fourteenthSafeValue = new Gson().toJson(cell);
    }

    /**
     * 当前配置，同getConfig
     */
    public static AiolosConfigBuild getInstance() {
        return getConfig();
    }

    public static AiolosConfigBuild getConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "", new Class[]{}, AiolosConfigBuild.class);
        if (result.isSupported) {
            return (AiolosConfigBuild) result.result;
        }
        // The default is stored in configBuild, so a later init reads it.
        if (configBuild == null) {
            configBuild = new AiolosConfigBuild();
        }
        return configBuild;
    }

    /**
     * The type parameter is inferred as RuntimeException at the call site and the cast is erased,
     * so the original Throwable is thrown unwrapped. The return type only lets callers write throw
     * sneakyThrow(t); the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static hook passed to each PatchProxy.proxy call in this class, including the one in the
     * anonymous Runnable.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
