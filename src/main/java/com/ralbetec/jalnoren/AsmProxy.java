/*
 * Lancet proxies that stand in for the app's calls to device-identifier, port-check and
 * installed-app APIs. Each proxy first offers the call to Robust's PatchProxy, and if a patch is
 * in place it returns that patch's result. Otherwise it logs through callMethod, answers from
 * static caches, and for serial, Android ID and IMEI also from SpUtil-persisted keys. It reaches
 * the real API through Origin.call only when BBHelper reports the app in the foreground and the
 * value has not been fetched yet. All proxies share the static fields below, so one proxy's fetch
 * can answer or throttle another.
 */
package com.ralbetec.jalnoren;

import android.content.ContentResolver;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.managers.GetInstallAppListLogic;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.ele.lancet.base.Origin;
import me.ele.lancet.base.This;
import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

/**
 * Describe: ASM 代理方案
 * <p>
 */
public class AsmProxy {

    private static final String TAG = "AsmProxy";
    /**
     * Robust hook passed to every PatchProxy.proxy call in this class. When the returned result is
     * supported, the method returns that result and skips the rest of its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by getDeviceId and both getImei overloads. An empty string means not yet known, so
     * the first of them to fetch answers all three.
     */
    public static String imei = "";
    public static String macAddress = "";
    /**
     * Shared by the Settings.Secure and Settings.System proxies, which also share one SpUtil key
     * and the fetchAndroidID flag.
     */
    public static String androidID = "";
    /**
     * Holds the array from the most recent original getHardwareAddress call, whichever interface
     * it came from. The per-interface values live in hardwareAddressMap.
     */
    public static byte[] hardwareAddress;
    /**
     * Keyed by NetworkInterface.getName(). A present key, even one mapped to null, stops any
     * further original call for that interface.
     */
    public static Map<String, byte[]> hardwareAddressMap = new HashMap<>();
    public static String serial = "";
    public static boolean fetchHardwareAddress;
    /**
     * The fetch flags block a second original call once the first has run, even if that first call
     * returned an empty string. After that, the proxy returns whatever is cached.
     */
    public static boolean fetchIMEI;
    public static boolean fetchMacAddress;
    public static boolean fetchAndroidID;
    public static boolean fetchSerial;
    /**
     * Keyed by the flags argument, so each distinct flags value is fetched and cached on its own.
     */
    public static Map<Integer, List<PackageInfo>> packageInfoMap = new HashMap<>();
    public static Map<Integer, List<ApplicationInfo>> applicationInfoMap = new HashMap<>();
    public static boolean onForeground = true;
    /**
     * Uptime in milliseconds of the last successful installed-list fetch. It is shared by both
     * list proxies, so a fetch by either one blocks the other for 3000 ms. It starts at 0, so the
     * first call passes once uptime reaches 3000.
     */
    public static long getInstallAppInfoTime = 0;

    //端口是否被占用
    public static final String METHOD_isPortUsing = "isPortUsing";
    public static final String METHOD_CN_SecurityCheckUtil_isPortUsing = "端口是否被占用";

    //获取序列号
    public static final String METHOD_getSerial = "getSerial";
    public static final String METHOD_CN_Describe_getSerial = "获取序列号";

    //获取AndroidId
    public static final String METHOD_getString = "getString";
    public static final String METHOD_CN_Describe_getAndroidId = "获取AndroidId";

    /**
     * No label constant exists for this name, because its proxy returns without logging.
     */
    public static final String METHOD_getSubscriberId = "getSubscriberId";

    //getDeviceId方法
    public static final String METHOD_getDeviceId = "getDeviceId";
    //getImei方法
    public static final String METHOD_getImei = "getImei";

    public static final String METHOD_CN_Describe_getImei = "获取IMEI";

    //获取当前 WiFi AP 的 MAC 地址方法
    public static final String METHOD_getMacAddress = "getMacAddress";
    public static final String METHOD_CN_Describe_getMac = "获取mac";

    //获取当前网络设备的物理地址 (MAC) 信息
    public static final String METHOD_getHardwareAddress = "getHardwareAddress";

    //获取已安装应用 (PackageInfo 的集合)
    public static final String METHOD_getInstalledPackages = "getInstalledPackages";
    public static final String METHOD_CN_Describe_getInstalled = "获取已安装应用";

    //检索有关安装在系统上的应用程序包的一般信息.(ApplicationInfo)
    public static final String METHOD_getInstalledApplications = "getInstalledApplications";

    /**
     * Appended to every log tag by getTAG.
     */
    private static int VERSION = 2;


    /**
     * In the background this returns false without running the original check, so the port reports
     * as unused. In the foreground the original runs on every call, and its result is neither
     * cached nor persisted.
     */
    @Proxy(METHOD_isPortUsing)
    @TargetClass(value = "com.ralbetec.jalnoren.safe.internal.SecurityCheckUtil")
    public boolean isPortUsing(String host, int port) {
        // The receiver is this and the static flag is false because the target is an instance
        // method. The signature string and class array identify the method to any patch.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{host, new Integer(port)}, this, changeQuickRedirect, false, "isPortUsing(String,int)", new Class[]{String.class, int.class}, boolean.class);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        callMethod(METHOD_CN_SecurityCheckUtil_isPortUsing, METHOD_isPortUsing);
        if (!BBHelper.isAppOnForeground(true)) {
            callMethodInBackGround(METHOD_CN_SecurityCheckUtil_isPortUsing, METHOD_isPortUsing);
            return false;
        }
        callImpl(METHOD_CN_SecurityCheckUtil_isPortUsing, METHOD_isPortUsing);
        boolean data = (boolean) Origin.call();
        LogUtil.e(getTAG(), "data = " + data);
        return data;
    }

    /**
     * Lookup order is the memory field, then the SpUtil key, then a single original call in the
     * foreground. Example: the first foreground call with nothing stored gets "X" from Build,
     * writes "X" to both stores, and sets fetchSerial; later calls return from memory, and a new
     * process reads "X" from SpUtil.
     */
    @Proxy(METHOD_getSerial)
    @TargetClass(value = "android.os.Build")
    public static String getSerial() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getSerial()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        callMethod(METHOD_CN_Describe_getSerial, METHOD_getSerial);
        if (!TextUtils.isEmpty(serial)) {
            return serial;
        }

        SpUtil sp = SpUtil.getInstance();
        // The stored value replaces the field on every call that gets this far, so an empty store
        // resets the field to empty.
        serial = sp.get("sp_key_head_serial", "");
        if (!TextUtils.isEmpty(serial)) {
            return serial;
        }

        if (!fetchSerial && BBHelper.isAppOnForeground(true)) {
            callImpl(METHOD_CN_Describe_getSerial, METHOD_getSerial);
            serial = (String) Origin.call();
            SpUtil.getInstance().set("sp_key_head_serial", serial);
            fetchSerial = true;
            return serial;
        }

        // Reached in the background, or after a fetch that produced an empty value. The null guard
        // covers an original result of null stored by the fetch branch.
        return serial != null ? serial : "";
    }

    /**
     * Only the android_id key is cached. Every other key goes straight to the original on each
     * call, with no foreground check.
     */
    @Proxy(METHOD_getString)
    @TargetClass(value = "android.provider.Settings$Secure")
    public static String getString(ContentResolver resolver, String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resolver, name}, null, changeQuickRedirect, true, "getString(ContentResolver,String)", new Class[]{ContentResolver.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        callMethod(METHOD_CN_Describe_getAndroidId, METHOD_getString);
        if (!TextUtils.isEmpty(name) && "android_id".equals(name)) {

            if (!TextUtils.isEmpty(androidID)) {
                return androidID;
            }

            SpUtil sp = SpUtil.getInstance();
            androidID = sp.get("sp_key_head_android_id", "");
            if (!TextUtils.isEmpty(androidID)) {
                return androidID;
            }

            // Once fetchAndroidID is set by either Settings proxy, neither of them calls the
            // original again in this process.
            if (!fetchAndroidID && BBHelper.isAppOnForeground(true)) {
                callImpl(METHOD_CN_Describe_getAndroidId, METHOD_getString);
                androidID = (String) Origin.call();
                SpUtil.getInstance().set("sp_key_head_android_id", androidID);
                fetchAndroidID = true;
                return androidID;
            }

            return androidID != null ? androidID : "";

        }
        // Keys other than android_id pass through here, including a null or empty name.
        return (String) Origin.call();
    }

    /**
     * Same flow as getString but for Settings.System. It uses the same androidID field, SpUtil key
     * and flag, so a value fetched through Settings.Secure also answers here.
     */
    @Proxy(METHOD_getString)
    @TargetClass(value = "android.provider.Settings$System")
    public static String getSystemString(ContentResolver resolver, String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resolver, name}, null, changeQuickRedirect, true, "getSystemString(ContentResolver,String)", new Class[]{ContentResolver.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        callMethod(METHOD_CN_Describe_getAndroidId, METHOD_getString);
        if (!TextUtils.isEmpty(name) && "android_id".equals(name)) {

            if (!TextUtils.isEmpty(androidID)) {
                return androidID;
            }

            SpUtil sp = SpUtil.getInstance();
            androidID = sp.get("sp_key_head_android_id", "");
            if (!TextUtils.isEmpty(androidID)) {
                return androidID;
            }

            if (!fetchAndroidID && BBHelper.isAppOnForeground(true)) {
                callImpl(METHOD_CN_Describe_getAndroidId, METHOD_getString);
                androidID = (String) Origin.call();
                SpUtil.getInstance().set("sp_key_head_android_id", androidID);
                fetchAndroidID = true;
                return androidID;
            }

            return androidID != null ? androidID : "";

        }
        return (String) Origin.call();
    }

    /**
     * Returns an empty string on every call. It never checks Robust, logs, or runs the original.
     */
    @Proxy(METHOD_getSubscriberId)
    @TargetClass(value = "android.telephony.TelephonyManager")
    public String getSubscriberId() {
        return "";
    }


    /**
     * Same memory, SpUtil and flag flow as getSerial, using the imei field and the
     * sp_key_head_imei key shared with both getImei overloads.
     */
    @Proxy(METHOD_getDeviceId)
    @TargetClass(value = "android.telephony.TelephonyManager")
    public String getDeviceId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getDeviceId()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        callMethod(METHOD_CN_Describe_getImei, METHOD_getDeviceId);
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }

        SpUtil sp = SpUtil.getInstance();
        imei = sp.get("sp_key_head_imei", "");
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }

        if (!fetchIMEI && BBHelper.isAppOnForeground(true)) {
            callImpl(METHOD_CN_Describe_getImei, METHOD_getDeviceId);
            imei = (String) Origin.call();
            SpUtil.getInstance().set("sp_key_head_imei", imei);
            fetchIMEI = true;
            return imei;
        }

        return imei != null ? imei : "";
    }

    @Proxy(METHOD_getImei)
    @TargetClass(value = "android.telephony.TelephonyManager")
    public String getImei() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getImei()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        callMethod(METHOD_CN_Describe_getImei, METHOD_getImei);
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }

        SpUtil sp = SpUtil.getInstance();
        imei = sp.get("sp_key_head_imei", "");
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }

        if (!fetchIMEI && BBHelper.isAppOnForeground(true)) {
            callImpl(METHOD_CN_Describe_getImei, METHOD_getImei);
            imei = (String) Origin.call();
            SpUtil.getInstance().set("sp_key_head_imei", imei);
            fetchIMEI = true;
            return imei;
        }

        return imei != null ? imei : "";
    }

    @Proxy(METHOD_getImei)
    @TargetClass(value = "android.telephony.TelephonyManager")
    public String getImei(int slotIndex) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(slotIndex)}, this, changeQuickRedirect, false, "getImei(int)", new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The _index suffix tells this overload apart from getImei() in the logs.
        callMethod(METHOD_CN_Describe_getImei, METHOD_getImei + "_index");
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }

        SpUtil sp = SpUtil.getInstance();
        imei = sp.get("sp_key_head_imei", "");
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }

        if (!fetchIMEI && BBHelper.isAppOnForeground(true)) {
            callImpl(METHOD_CN_Describe_getImei, METHOD_getImei + "_index");
            imei = (String) Origin.call();
            SpUtil.getInstance().set("sp_key_head_imei", imei);
            fetchIMEI = true;
            return imei;
        }

        return imei != null ? imei : "";
    }

    /**
     * Unlike the identifier proxies, the MAC address is kept only in memory, so each process can
     * fetch it once while in the foreground.
     */
    @Proxy(value = METHOD_getMacAddress)
    @TargetClass(value = "android.net.wifi.WifiInfo")
    public String getMacAddress() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getMacAddress()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        callMethod(METHOD_CN_Describe_getMac, METHOD_getMacAddress);
        LogUtil.e(getTAG(), "getMac");

        if (!TextUtils.isEmpty(macAddress)) {
            return macAddress;
        }

        if (!fetchMacAddress && BBHelper.isAppOnForeground(true)) {
            try {
                callImpl(METHOD_CN_Describe_getMac, METHOD_getMacAddress);
                macAddress = (String) Origin.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The flag is set even when the original threw, so macAddress stays empty for the rest
            // of the process.
            fetchMacAddress = true;
            return macAddress;
        }

        return macAddress == null ? "" : macAddress;
    }

    /**
     * There is no fetch flag here. Each interface name is fetched at most once, the first time it
     * is seen in the foreground.
     */
    @Proxy(value = METHOD_getHardwareAddress)
    @TargetClass("java.net.NetworkInterface")
    public byte[] getHardwareAddress() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getHardwareAddress()", new Class[0], byte[].class);
        if (result.isSupported) {
            return (byte[]) result.result;
        }

        callMethod(METHOD_CN_Describe_getMac, METHOD_getHardwareAddress);

        // Each interface's array is cached by interface name. Before that interface's first
        // foreground fetch this returns null.
        String name = ((NetworkInterface) This.get()).getName();
        if (hardwareAddressMap.containsKey(name)) {
            return hardwareAddressMap.get(name);
        }
        if (BBHelper.isAppOnForeground(true)) {
            try {
                callImpl(METHOD_CN_Describe_getMac, METHOD_getHardwareAddress);
                // If this throws, hardwareAddress keeps the array from the previous fetch (null if
                // there was none), and that value is what gets stored for this name below.
                hardwareAddress = (byte[]) Origin.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cached even when the original threw, which leaves that interface's address null for
            // the rest of the process.
            fetchHardwareAddress = true;
            hardwareAddressMap.put(name, hardwareAddress);
            return hardwareAddress;
        }

        // Returned in the background for an uncached interface, the same value the map holds after
        // a failed first fetch.
        return null;
    }

    /**
     * 获取已安装的应用信息
     */
    @Proxy(METHOD_getInstalledPackages)
    @TargetClass(value = "android.content.pm.PackageManager")
    public List<PackageInfo> getInstalledPackages(int flags) {
        // Passes this as the receiver and false as the static flag because getInstalledPackages is
        // an instance method.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(flags)}, this, changeQuickRedirect, false, "getInstalledPackages(int)", new Class[]{Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        callMethod(METHOD_CN_Describe_getInstalled, METHOD_getInstalledPackages);

        // The cache check comes before the permission gate, so a list cached before
        // GetInstallAppListLogic disallowed access is still returned.
        if (packageInfoMap.containsKey(flags)) {
            return packageInfoMap.get(flags);
        }

        if (!GetInstallAppListLogic.get().isEnableToGetInstallAppList()) {
            LogUtil.e(getTAG(), "安装列表api getInstalledPackages 被限制使用");
            return new ArrayList<>();
        }

        // 仅在前台且距上次获取至少 3 秒时才真正调用
        if (!BBHelper.isAppOnForeground(true) || SystemClock.uptimeMillis() - getInstallAppInfoTime < 3000) {
            // Neither this empty result nor the gated one above is cached, so a later call with
            // the same flags can still fetch. Example: flags 0 fetched at uptime 10000; flags 128
            // at 11500 gets an empty list because 1500 < 3000, and at 13100 it fetches.
            return new ArrayList<>();
        }

        List<PackageInfo> list = new ArrayList<>();
        try {
            callImpl(METHOD_CN_Describe_getInstalled, METHOD_getInstalledPackages);
            list = (List<PackageInfo>) Origin.call();
            // The timestamp is updated only on success, so a throw does not start the 3000 ms
            // window.
            getInstallAppInfoTime = SystemClock.uptimeMillis();
        } catch (Exception e) {
            // list is still the empty ArrayList here, because the assignment never completed.
            return list;
        }

        // The list is cached per flags value only when the call returned. After a throw the empty
        // list is returned uncached, so later calls with the same flags retry.
        packageInfoMap.put(flags, list);
        return list;
    }

    /**
     * 检索有关安装在系统上的应用程序包的一般信息
     */
    @Proxy(METHOD_getInstalledApplications)
    @TargetClass(value = "android.content.pm.PackageManager")
    public List<ApplicationInfo> getInstalledApplications(int flags) {
        // Mirrors getInstalledPackages with its own per-flags cache, but shares
        // getInstallAppInfoTime, so either list fetch throttles the other.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(flags)}, this, changeQuickRedirect, false, "getInstalledApplications(int)", new Class[]{Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        callMethod(METHOD_CN_Describe_getInstalled, METHOD_getInstalledApplications);

        if (applicationInfoMap.containsKey(flags)) {
            return applicationInfoMap.get(flags);
        }

        if (!GetInstallAppListLogic.get().isEnableToGetInstallAppList()) {
            LogUtil.e(getTAG(), "安装列表api getInstalledApplications 被限制使用");
            return new ArrayList<>();
        }

        if (!BBHelper.isAppOnForeground(true) || SystemClock.uptimeMillis() - getInstallAppInfoTime < 3000) {
            return new ArrayList<>();
        }
        List<ApplicationInfo> list = new ArrayList<>();
        try {
            callImpl(METHOD_CN_Describe_getInstalled, METHOD_getInstalledApplications);
            list = (List<ApplicationInfo>) Origin.call();
            getInstallAppInfoTime = SystemClock.uptimeMillis();
        } catch (Exception e) {
            return list;
        }

        // As above, the cache is written only after a call that returned normally.
        applicationInfoMap.put(flags, list);
        return list;
    }

    public static void printStackTrace() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "printStackTrace()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Outside debug builds this method does nothing, so callImpl only logs its begin and end
        // lines.
        if (!BBHelper.isDebug()) {
            return;
        }
        StackTraceElement[] stackElements = new Throwable().getStackTrace();
        StringBuffer buffer = new StringBuffer();
        buffer.append("\n");
        // Index 0 is this method's own frame, so the loop starts at 1. Only class and method names
        // are logged, without file or line.
        for (int i = 1; i <= stackElements.length - 1; ++i) {
            buffer.append("at ").append(stackElements[i].getClassName()).append(" ");
            buffer.append(stackElements[i].getMethodName()).append("\n");
        }
        LogUtil.i(getTAG(), buffer.toString());
    }

    /**
     * Called at the start of each proxy before any cache decision, so the log records every
     * intercepted call, including ones served from cache.
     */
    public static void callMethod(String describe, String method) {
        if (PatchProxy.proxy(new Object[]{describe, method}, null, changeQuickRedirect, true, "callMethod(String,String)", new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.e(getTAG(), "Call Method " + describe + " " + method);
    }

    /**
     * Called only by isPortUsing, when it answers without running the original in the background.
     */
    public static void callMethodInBackGround(String describe, String method) {
        if (PatchProxy.proxy(new Object[]{describe, method}, null, changeQuickRedirect, true, "callMethodInBackGround(String,String)", new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.e(getTAG(), "Call Method In BackGround：" + describe + " " + method);
    }

    /**
     * Marks an upcoming original call with begin and end log lines around a debug stack trace. It
     * does not invoke the original itself; the caller's Origin.call that follows does.
     */
    public static void callImpl(String describe, String method) {
        if (PatchProxy.proxy(new Object[]{describe, method}, null, changeQuickRedirect, true, "callImpl(String,String)", new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        String info = describe + " " + method;

        LogUtil.e(getTAG(), "Call Begin " + info);

        printStackTrace();

        LogUtil.e(getTAG(), "Call End " + info);
    }

    public static String getTAG() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getTAG()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Built on each call from App.get().packName. Example: package com.example gives
        // "AsmProxy_com.example_2".
        return TAG + "_" + App.get().packName + "_" + VERSION;
    }

}
