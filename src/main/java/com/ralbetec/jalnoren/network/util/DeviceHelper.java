/*
 * Gathers device, app and network facts as strings: OS version, carrier code, app version and
 * package, device type and model, screen size, network type, and the hardware identifiers Android
 * ID, MAC, IMEI and serial. Cheap values are computed once and cached in static fields. Each
 * hardware identifier is also persisted through SpUtil under its own value key, with a timestamp
 * key that allows a real re-read at most once per ten minutes; otherwise the stored copy is
 * returned. Every method first offers its call to PatchProxy and returns that result instead
 * whenever it reports isSupported.
 */
package com.ralbetec.jalnoren.network.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.base.util.LanguageUtil;
import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.android.util.NetworkUtils;
import com.ralbetec.jalnoren.network.bean.NestedProductInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class DeviceHelper {
    /**
     * Passed to every PatchProxy.proxy call in this class; when the proxy result reports
     * isSupported, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily filled caches: each getter fills its field only while it is null or empty, so the
     * first non-empty value is kept for the life of the process.
     */
    private static String sOsVer;
    private static String sMnc;
    private static String sVerID;
    /**
     * Holds the last IMEI loaded from or written to SpUtil; getIMEI reassigns it on every call,
     * and isCanRetryFetchIMEI reads it to decide on a retry.
     */
    private static String sImei = "";
    private static String sPackageName;
    private static String sVerName;
    /**
     * Holds the last Android ID loaded from or written to SpUtil; getAndroidID reassigns it on
     * every call rather than using it as a cache.
     */
    private static String sAndroidId = "";
    /**
     * Holds the last MAC loaded from or written to SpUtil; getMacAddress reassigns it on every
     * call.
     */
    private static String sMac = "";
    private static String sDeviceName;
    private static String sDeviceType;

    /**
     * Holds the last serial loaded from or written to SpUtil; getSerial reassigns it on every
     * call.
     */
    private static String sSerial = "";

    /**
     * Created once by getScreenSize; index 0 is width and index 1 is height in pixels.
     */
    private static int[] sScreenSize;

    private static String sDeviceModel;

    /**
     * 判断最近十分钟是否请求过获取key对应的Head
     * 如果没请求过，允许重新获取
     * 如果有，判断距离上次新数据是否已经过去了10分钟以上，10分钟以上，允许请求，10分钟以内，不允许请求
     *
     * @return 如果当前允许请求，返回true，反之返回false
     */
    private static boolean canFetchNewHead(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, "canFetchNewHead(String)", new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }

        // With no stored timestamp the default is -1, so the difference is larger than the window
        // and the first call for a key is always allowed.
        long lastFetchTime = SpUtil.getInstance().get(key, -1L);
        // The window is 10 * 60 * 1000 = 600000 ms; a timestamp exactly 600000 ms old still counts
        // as too recent, and 600001 ms allows a fetch.
        if (System.currentTimeMillis() - lastFetchTime <= 10 * 60 * 1000) {
            return false;
        }
        return true;
    }

    /**
     * 更新获取head的时间
     */
    public static void updateFetchNewHeadTime(String key) {
        if (PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, "updateFetchNewHeadTime(String)", new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        // Public, so any caller can restart the ten-minute window for a key without storing a new
        // value.
        SpUtil.getInstance().set(key, System.currentTimeMillis());

    }

    /**
     * 获取android id
     * 限制10分钟以内只允许获取一次，反之则直接从sp中获取
     */
    public synchronized static String getAndroidID(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "getAndroidID(Context)", new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // The persisted copy is loaded first, so inside the ten-minute window the caller gets the
        // last stored value, or "" if nothing was ever stored.
        sAndroidId = SpUtil.getInstance().get("sp_key_head_android_id", "");

        // Fetch, then stamp the time, then persist: the time is stamped even when the fresh read
        // is empty, so an empty result is served for the next ten minutes.
        if (canFetchNewHead("sp_key_last_fetch_androidid_head_time")) {
            sAndroidId = getAndroidIDInner(context);
            updateFetchNewHeadTime("sp_key_last_fetch_androidid_head_time");
            SpUtil.getInstance().set("sp_key_head_android_id", sAndroidId);
        }

        return sAndroidId;
    }

    private static String getAndroidIDInner(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "getAndroidIDInner(Context)", new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        String aID = "";
        try {
            // Reads the "android_id" setting from the content resolver of BBModuleManager's
            // context through the DeviceHelper$_lancet helper.
            String androidid = DeviceHelper$_lancet.com_ralbetec_jalnoren_AsmProxy_getString(BBModuleManager.getContext().getContentResolver(), "android_id");
            // A null or empty setting leaves the result as "".
            if (!TextUtils.isEmpty(androidid)) {
                aID = androidid;
            }
        } catch (Exception e) {
            // Any exception while reading the setting is printed and the method returns "".
            e.printStackTrace();
        }
        return aID;
    }

    /**
     * 获取中数设备类型
     * 1代表：手机；2代表：平板
     */
    public static String getDeviceType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getDeviceType()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // Computed only once per process, so a later change of window mode or screen does not
        // change the returned type.
        if (TextUtils.isEmpty(sDeviceType)) {

            // "2" needs both a screen layout size of LARGE or larger and a diagonal of at least
            // 7.5 inches from isPadScreenSize; either test alone gives "1".
            if ((BBModuleManager.getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE && isPadScreenSize()) {
                sDeviceType = "2";
            } else {
                sDeviceType = "1";
            }
            // Being in one of the detected window modes overrides the size checks and forces "2".
            if (isInMagicWindow()) {
                sDeviceType = "2";
            }
        }
        return sDeviceType;
    }

    ///活动大小 模式，设备类型：平板
    public static boolean isInMagicWindow() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isInMagicWindow()", new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }

        // Detection is a plain substring search in Configuration.toString(); any of the three
        // markers sets the result to true.
        String config = BBModuleManager.getContext().getResources().getConfiguration().toString();
        boolean working = false;
        if (config.contains("hwMultiwindow-magic")
                || config.contains("-magic-windows")
                || config.contains("multi-landscape")) {
            working = true;
        }
        return working;
    }

    ///活动大小 计算设备类型
    public static boolean isPadScreenSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isPadScreenSize()", new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }

        boolean pad = false;


        WindowManager systemService = (WindowManager) BBModuleManager.getContext().getSystemService(Context.WINDOW_SERVICE);
        double x, y;

        // Above Q the size comes from the app's current window bounds divided by densityDpi on
        // both axes; older versions use the default display's metrics with separate x and y dpi.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

            // Missing window metrics or bounds give false, which makes getDeviceType report "1"
            // through this path.
            if (systemService.getCurrentWindowMetrics() == null) return false;
            Rect currentBounds = systemService.getCurrentWindowMetrics().getBounds();
            if (currentBounds == null) return false;

            Configuration configuration = BBModuleManager.getContext().getResources().getConfiguration();

            // Example: bounds of 1600 x 2560 at densityDpi 320 give 5 and 8 inches, so x = 25 and
            // y = 64.
            x = Math.pow(currentBounds.width() / (double) configuration.densityDpi, 2);
            y = Math.pow(currentBounds.height() / (double) configuration.densityDpi, 2);
        }else{

            Display mDisplay = systemService.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            mDisplay.getMetrics(dm);
            // Pixels divided by the float dpi gives inches; 1080 x 2340 at 440 dpi gives about
            // 2.45 and 5.32 inches.
            x = Math.pow(dm.widthPixels / dm.xdpi, 2);
            y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        }

        //在7.5英寸以上为平板
        double screenInches = Math.sqrt(x + y);
        // Pythagoras on the squared sides: sqrt(25 + 64) is about 9.43, which is a pad, while
        // sqrt(6.0 + 28.3) is about 5.86, which is not.
        if (screenInches >= 7.5) {
            pad = true;
        }

        return pad;
    }

    /**
     * 获取移动os版本  android，ios等
     */
    public static String getOSVer() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getOSVer()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if (TextUtils.isEmpty(sOsVer)) {
            // Build.VERSION.RELEASE is the user-visible version string of the Android release.
            sOsVer = Build.VERSION.RELEASE;
        }
        return sOsVer;
    }

    /**
     * 获取移动网络运营商代码
     */
    public static String getMNC() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getMNC()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if (TextUtils.isEmpty(sMnc)) {
            // Left empty if LanguageUtil returns empty, so the next call asks again.
            sMnc = LanguageUtil.getMNC();
        }
        return sMnc;
    }

    /**
     * 获取版本id
     */
    public static String getVerID() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getVerID()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if (TextUtils.isEmpty(sVerID)) {
            // The numeric version from ProjectHelper is turned into a string once and then cached.
            sVerID = String.valueOf(ProjectHelper.getCurrentVersion());
        }
        return sVerID;
    }

    public static String getVerID(String productName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{productName}, null, changeQuickRedirect, true, "getVerID(String)", new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // A nested product reports the version ID from its own NestedProductInfo; any other name
        // falls back to the host app's cached value.
        if (ProjectHelper.isNestedProduct(productName)) {
            return NestedProductInfo.Helper.obtain(productName).getVerID();
        }
        return getVerID();
    }

    /**
     * 获取版本名称
     */
    public static String getVerName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getVerName()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if (TextUtils.isEmpty(sVerName)) {
            sVerName = ProjectHelper.getCurrentVersionName();
        }
        return sVerName;
    }

    public static String getVerName(String productName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{productName}, null, changeQuickRedirect, true, "getVerName(String)", new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // A nested product takes the value from its NestedProductInfo; any other name falls back
        // to the host app's version name.
        if (ProjectHelper.isNestedProduct(productName)) {
            return NestedProductInfo.Helper.obtain(productName).getVerCode();
        }
        return getVerName();
    }

    /**
     * 获取包名
     */
    public static String getPackageName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getPackageName()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if (TextUtils.isEmpty(sPackageName)) {
            // Package name of the context held by BBModuleManager, cached after the first
            // non-empty read.
            sPackageName = BBModuleManager.getContext().getPackageName();
        }
        return sPackageName;
    }

    public static String getPackageName(String productName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{productName}, null, changeQuickRedirect, true, "getPackageName(String)", new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if (ProjectHelper.isNestedProduct(productName)) {
            // A nested product reports its own package name from NestedProductInfo instead of the
            // host's.
            return NestedProductInfo.Helper.obtain(productName).getPackageName();
        }
        return getPackageName();
    }

    /**
     * 获取设备名称（只有Android 12以下的系统可以返回设备名称）
     */
    public static String getDeviceName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getDeviceName()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // Only below Android S is the "bluetooth_name" setting read; from S on the method returns
        // "" and never touches the cache.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (TextUtils.isEmpty(sDeviceName)) {
                // Cached only when non-empty, so a missing setting is read again on the next call.
                sDeviceName = DeviceHelper$_lancet.com_ralbetec_jalnoren_AsmProxy_getString(BBModuleManager.getContext().getContentResolver(), "bluetooth_name");
            }
            return sDeviceName;
        } else {
            return "";
        }
    }


    /**
     * 获取mac地址
     * 限制10分钟以内只允许获取一次，反之则直接从sp中获取
     */
    public synchronized static String getMacAddress() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getMacAddress()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Returns the persisted MAC unless the ten-minute window for the MAC timestamp key has
        // passed.
        sMac = SpUtil.getInstance().get("sp_key_head_mac", "");

        // As with the other identifiers, the timestamp is updated even if the fresh read only
        // yields the placeholder address.
        if (canFetchNewHead("sp_key_last_fetch_mac_head_time")) {
            sMac = getMacAddressInner();
            updateFetchNewHeadTime("sp_key_last_fetch_mac_head_time");
            SpUtil.getInstance().set("sp_key_head_mac", sMac);
        }

        return sMac;
    }

    private static String getMacAddressInner() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getMacAddressInner()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // Without ACCESS_WIFI_STATE neither source is tried and the placeholder address is
        // returned.
        if (BBModuleManager.getContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            String mac = getMacAddressByWifiInfo(BBModuleManager.getContext());
            // The placeholder address counts as no answer, so the Wi-Fi value falls through to the
            // network interface scan.
            if (mac != null && !"02:00:00:00:00:00".equals(mac)) {
                return mac;
            }
            mac = getMacAddressByNetworkInterface();
            if (mac != null && !"02:00:00:00:00:00".equals(mac)) {
                return mac;
            }
        }
        // Returned when the permission is missing or both sources give null or the placeholder.
        return "02:00:00:00:00:00";
    }

    /**
     * 获取IMEI
     * 限制10分钟以内只允许获取一次，反之则直接从sp中获取
     */
    public synchronized static String getIMEI() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getIMEI()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // Load the stored IMEI first; it also feeds the retry test below through sImei.
        sImei = SpUtil.getInstance().get("sp_key_head_imei", "");

        // A fresh read happens when the ten-minute window has passed, or before Q with
        // READ_PHONE_STATE granted whenever the stored IMEI is empty, even inside the window.
        if (canFetchNewHead("sp_key_last_fetch_iemi_head_time") || isCanRetryFetchIMEI()) {
            sImei = getIMEIInner();
            updateFetchNewHeadTime("sp_key_last_fetch_iemi_head_time");
            SpUtil.getInstance().set("sp_key_head_imei", sImei);
        }
        return sImei;
    }

    /**
     * 判断是否可以再尝试获取一次IMEI
     *
     * @return 在Android 10 之前的版本（兼容Android 6.0以下），当且仅当要获取IMEI的时候，获取IMEI失败后，再尝试一次
     * Android 10 （包含）以上的版本都不允许再尝试获取IMEI
     */
    private static boolean isCanRetryFetchIMEI() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isCanRetryFetchIMEI()", new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }

        // All three must hold: SDK below Q, READ_PHONE_STATE granted, and an empty sImei; on Q and
        // above this is always false.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                && (BBModuleManager.getContext().checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
                && TextUtils.isEmpty(sImei);
    }

    private static String getIMEIInner() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getIMEIInner()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // From M on the permission is a runtime one and must be checked; below M the read goes
        // straight to getImeiOrMeid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (BBModuleManager.getContext().checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
        }

        // Always asks for the IMEI variant; this is the only caller of getImeiOrMeid in this
        // class.
        return getImeiOrMeid(true);
    }

    /**
     * 获取伪唯一ID
     */
    public static String getPseudoUniqueID() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getPseudoUniqueID()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // Read from the separate SpUtil store named "uid", not the default one used for the
        // hardware identifiers.
        String uuid = SpUtil.getInstance("uid").get("uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            // A random UUID with the four dashes removed leaves 32 hex characters; it is stored
            // once and reused on every later call.
            uuid = UUID.randomUUID().toString().replaceAll("-", "");
            SpUtil.getInstance("uid").set("uuid", uuid);
        }

        return uuid;
    }

    /**
     * Android 10以下系统
     *
     * @return 硬件序列号
     */
    public synchronized static String getSerial() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getSerial()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }


        // Same pattern as the other identifiers: stored copy first, a real read at most once per
        // ten minutes.
        sSerial = SpUtil.getInstance().get("sp_key_head_serial", "");

        if (canFetchNewHead("sp_key_last_fetch_serial_head_time")) {
            sSerial = getSerialInner();
            updateFetchNewHeadTime("sp_key_last_fetch_serial_head_time");
            SpUtil.getInstance().set("sp_key_head_serial", sSerial);
        }
        return sSerial;
    }

    private static String getSerialInner() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getSerialInner()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below M no permission check is needed and Build.SERIAL is returned directly.
            return Build.SERIAL;
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Between M and P the serial is read only with READ_PHONE_STATE; without it the result
            // is "".
            if (BBModuleManager.getContext().checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        // From O the serial comes from the DeviceHelper$_lancet helper; any
                        // exception it throws becomes "".
                        return DeviceHelper$_lancet.com_ralbetec_jalnoren_AsmProxy_getSerial();
                    } catch (Exception e) {
                        return "";
                    }
                } else {
                    return Build.SERIAL;
                }
            } else {
                return "";
            }
        }

        // Q and above always get "", with no permission check.
        return "";
    }

    /**
     * 获取屏幕宽高
     */
    public static int[] getScreenSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getScreenSize()", new Class[0], int[].class);
        if (proxyResult.isSupported) {
            return (int[]) proxyResult.result;
        }

        // Filled once from the resources' display metrics; the cached array itself is returned, so
        // a caller writing into it changes what later callers see.
        if (sScreenSize == null) {
            sScreenSize = new int[2];

            DisplayMetrics dm = BBModuleManager.getContext().getResources().getDisplayMetrics();
            sScreenSize[0] = dm.widthPixels;
            sScreenSize[1] = dm.heightPixels;
        }
        return sScreenSize;
    }

    public static String getDeviceMode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getDeviceMode()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if (TextUtils.isEmpty(sDeviceModel)) {
            // Example: manufacturer "Acme" and model "X1" give "Acme X1".
            sDeviceModel = Build.MANUFACTURER + " " + Build.MODEL;
        }
        return sDeviceModel;
    }

    private static String getMacAddressByWifiInfo(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "getMacAddressByWifiInfo(Context)", new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        try {
            // Uses the application context to get the Wi-Fi service.
            WifiManager wifiManager = (WifiManager)
                    context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    // The address comes from WifiInfo through the DeviceHelper$_lancet helper;
                    // whatever it returns, including null, is handed back as is.
                    return DeviceHelper$_lancet.com_ralbetec_jalnoren_AsmProxy_getMacAddress(wifiInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when the manager or connection info is null or any exception is thrown.
        return "02:00:00:00:00:00";
    }

    private static String getMacAddressByNetworkInterface() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getMacAddressByNetworkInterface()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        try {
            // Scans every network interface and uses the first one named "wlan0", in any letter
            // case, that reports a non-empty hardware address.
            List<NetworkInterface> nilist = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni : nilist) {
                if ("wlan0".equalsIgnoreCase(ni.getName())) {
                    byte[] macBytes = DeviceHelper$_lancet.com_ralbetec_jalnoren_AsmProxy_getHardwareAddress(ni);
                    if (macBytes != null && macBytes.length > 0) {
                        StringBuilder res1 = new StringBuilder();
                        for (byte b : macBytes) {
                            // Each byte becomes two lowercase hex digits plus a colon; bytes 0x1a
                            // and 0xab give "1a:ab:".
                            res1.append(String.format("%02x:", b));
                        }
                        // Drops the trailing colon, so "1a:ab:" becomes "1a:ab".
                        res1.deleteCharAt(res1.length() - 1);
                        return res1.toString();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when no matching interface has an address or when listing the interfaces
        // throws.
        return "02:00:00:00:00:00";
    }

    /**
     * 获取手机的imei或者meid
     * <p>
     * android>=10 或没有权限,返回空
     * android>=8 使用 getImei / getMeid
     * 其他版本先读取系统属性，取不到再用 getDeviceId
     */
    private static String getImeiOrMeid(boolean iMei) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(iMei ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "getImeiOrMeid(boolean)", new Class[]{boolean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // Q and above return "" at once, before any permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }

        // Without READ_PHONE_STATE the result is "", whichever SDK is in use.
        if (BBModuleManager.getContext().checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }

        // android版本>=8，直接读取
        TelephonyManager telephonyManager = getTelephonyManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O both slots 0 and 1 are read and getMinOne picks one, so a dual-SIM phone
            // reports the same slot value on every call.
            return iMei ? getMinOne(DeviceHelper$_lancet.com_ralbetec_jalnoren_AsmProxy_getImei(telephonyManager, 0), DeviceHelper$_lancet.com_ralbetec_jalnoren_AsmProxy_getImei(telephonyManager, 1))
                    : getMinOne(telephonyManager.getMeid(0), telephonyManager.getMeid(1));
        } else {
            // android版本<8 先用反射读取系统属性
            String result = getSystemPropertyByReflect(iMei ? "ril.gsm.imei" : "ril.cdma.meid");
            if (!TextUtils.isEmpty(result)) {
                // A comma-separated property with two parts goes through getMinOne, as in
                // "222,111" giving "111"; any other count returns the first part.
                String[] imeiArray = result.split(",");
                if (imeiArray.length == 2) {
                    return getMinOne(imeiArray[0], imeiArray[1]);
                } else {
                    return imeiArray[0];
                }
            }

            // The default device ID is read through the DeviceHelper$_lancet helper.
            String deviceId = DeviceHelper$_lancet.com_ralbetec_jalnoren_AsmProxy_getDeviceId(telephonyManager);

            String deviceId2 = "";
            try {
                // The slot-indexed getDeviceId(int) is looked up by reflection with 1 for the IMEI
                // case and 2 otherwise; if it is missing or fails, deviceId2 stays "".
                Method getDeviceId = telephonyManager.getClass().getMethod("getDeviceId", int.class);
                deviceId2 = (String) getDeviceId.invoke(telephonyManager, iMei ? 1 : 2);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }

            if (iMei) {
                // In the IMEI case any value shorter than 15 characters is discarded before the
                // two are compared.
                if (deviceId != null && deviceId.length() < 15) {
                    deviceId = "";
                }
                if (deviceId2 != null && deviceId2.length() < 15) {
                    deviceId2 = "";
                }
            } else {
                if (deviceId != null && deviceId.length() == 14) {
                    deviceId = "";
                }
                if (deviceId2 != null && deviceId2.length() == 14) {
                    deviceId2 = "";
                }
            }
            // Picks one of the two remaining device IDs with getMinOne; if both were discarded the
            // result is "".
            return getMinOne(deviceId, deviceId2);
        }
    }

    /**
     * 如果2个字符串都为空，返回""
     * 如果其中一个为空， 则返回另外一个
     * 否则返回最小那个
     *
     * @return 最小字符
     */
    private static String getMinOne(String str1, String str2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str1, str2}, null, changeQuickRedirect, true, "getMinOne(String,String)", new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // TextUtils.isEmpty treats null as empty, so a null argument is handled like "".
        boolean empty1 = TextUtils.isEmpty(str1);
        boolean empty2 = TextUtils.isEmpty(str2);
        // Two values are compared as strings, not numbers: "35012" and "86001" give "35012", and
        // equal strings return the first.
        if (empty1 && empty2)
            return "";
        else if (empty1 || empty2)
            return empty1 ? str2 : str1;
        else
            return str1.compareTo(str2) <= 0 ? str1 : str2;
    }

    /**
     * 获取TelephonyManager
     **/
    private static TelephonyManager getTelephonyManager() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getTelephonyManager()", new Class[0], TelephonyManager.class);
        if (proxyResult.isSupported) {
            return (TelephonyManager) proxyResult.result;
        }

        // The telephony service of BBModuleManager's context; the caller uses it without a null
        // check.
        return (TelephonyManager) BBModuleManager.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }


    private static String getSystemPropertyByReflect(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, "getSystemPropertyByReflect(String)", new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        try {
            // Reflective call to SystemProperties.get(key, "") on the hidden class; any exception
            // from lookup or invoke falls through to "".
            @SuppressLint("PrivateApi") Class<?> clz = Class.forName("android.os.SystemProperties");
            Method getMethod = clz.getMethod("get", new Class[]{String.class, String.class});
            return (String) getMethod.invoke(clz, key, "");
        } catch (Exception ignored) {
        }
        return "";
    }

    
    public static int getScreenWidth() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getScreenWidth()", new Class[0], int.class);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }

        // Shares getScreenSize's cache, so the width is fixed after the first call even if the
        // screen later rotates.
        return getScreenSize()[0];
    }

    public static int getScreenHeight() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getScreenHeight()", new Class[0], int.class);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }

        // Reads index 1 of the same cached array, so height and width always come from one
        // measurement.
        return getScreenSize()[1];
    }

    public static String getNetworkType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getNetworkType()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // Maps NetworkUtils' type to a code: no network "0", Wi-Fi "1", 2G to 5G as "2" to "5".
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType(BBModuleManager.getContext());
        String network;
        if (networkType == NetworkUtils.NetworkType.NETWORK_NO) {
            network = "0";
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            network = "1";
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            network = "2";
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            network = "3";
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            network = "4";
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_5G) {
            network = "5";
        } else {
            // Any other type, including a null result from NetworkUtils, maps to "6".
            network = "6";
        }
        return network;
    }
}
