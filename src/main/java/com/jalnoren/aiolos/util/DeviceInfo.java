/*
 * Collects device identifiers and screen, memory and locale facts, and persists identifiers
 * through MacAddressStore. The identifier getters follow one order: PatchProxy first, then the
 * matching collection flag on AiolosConfig, then an in-memory cache, then the encoded store, and
 * only then the system, with non-empty results written back to the store. The caches
 * androidIdCache, serialCache and macCache use the sentinel "IS_ALREADY" to remember a failed
 * lookup, so the system is not asked again in the same process, and their getters return an empty
 * string instead of the sentinel. prepare builds the composite device key from getStoredI, getMac
 * and getBrandModel and records in AiolosConfig.deviceKeyReadable whether that key is usable.
 */
package com.jalnoren.aiolos.util;

import android.Manifest;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.facade.AiolosCore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.UUID;

public class DeviceInfo {
    /**
     * Patch hook handed to each PatchProxy.proxy call below; when the returned result reports
     * isSupported, the method returns the patched result, or simply returns, instead of running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 用于设置aaid
     */
    public static void setAaid(Context context, String aaid) {
        if (PatchProxy.proxy(new Object[]{context, aaid}, null, changeQuickRedirect, true, "a(Context,String)",
                new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Empty values are dropped with a log, so an aaid already in the store is never replaced
        // by an empty one.
        if (TextUtils.isEmpty(aaid)) {
            LogUtil2.info("【device信息】setAaid aaid为空，不设置到本地");
            return;
        }
        MacAddressStore.putEncodedString("aaid", aaid);
    }


    /**
     * 用于设置oaid
     */
    public static void setOaid(Context context, String oaid) {
        if (PatchProxy.proxy(new Object[]{context, oaid}, null, changeQuickRedirect, true, "b(Context,String)",
                new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same rule as setAaid: an empty oaid leaves the stored value untouched.
        if (TextUtils.isEmpty(oaid)) {
            LogUtil2.info("【device信息】setOaid oaid为空，不设置到本地");
            return;
        }
        MacAddressStore.putEncodedString("oaid", oaid);
    }

    /**
     * 获取 AppSetId
     */
    public static String getAppSetId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "c()",
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only reads what setAppSetId stored; when nothing was stored the result is the empty
        // default.
        return MacAddressStore.getDecodedString("app_set_id", "");

    }

    /**
     * Per-process cache: empty means not looked up yet, "IS_ALREADY" means a lookup found nothing,
     * and any other value is the id itself.
     */
    private static String androidIdCache = "";

    /**
     * 获取AndroidId
     */
    public static String getAndroidId(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "d(Context)", new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The flag is checked before the cache, so turning collection off hides even an id that is
        // already cached.
        if (!AiolosConfig.getInstance().isAllowToCollectAndroidId()) {
            return "";
        }
        if (!TextUtils.isEmpty(androidIdCache)) {
            if (TextUtils.equals("IS_ALREADY", androidIdCache)) {
                return "";
            } else {
                return androidIdCache;
            }
        }
        // On a cache miss the encoded store outranks the system; Settings is read only when the
        // store is empty, and a non-empty result is persisted.
        androidIdCache = MacAddressStore.getDecodedString("android_id", "");
        try {
            if (TextUtils.isEmpty(androidIdCache)) {
                androidIdCache = getAndroidIdFromSettings(context);
                if (!TextUtils.isEmpty(androidIdCache)) {
                    MacAddressStore.putEncodedString("android_id", androidIdCache);
                } else {
                    // The failure is remembered only in memory, so later calls in this process
                    // skip Settings, while a new process tries again.
                    androidIdCache = "IS_ALREADY";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps the sentinel from reaching callers.
        if (TextUtils.equals("IS_ALREADY", androidIdCache)) {
            return "";
        }
        return androidIdCache;
    }

    /**
     * 拼接设备标识：i值_Mac地址_品牌机型
     *
     * @param context 上下文对象
     * @return 设备标识
     */
    public static String getDeviceKey(final Context context) {
        // The key has the form i_mac_brandModel, and spaces are removed only inside the
        // brand/model part; e.g. no stored i, no MAC, brand "Brand" and model "Model A" give
        // "-1_null_Brand_ModelA".
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "f(Context)", new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // brandKey + model
        String brandKey = getBrandModel();
        // Mac地址
        String macKey = getMac(context);
        String imeiKey = getStoredI(context);
        if (TextUtils.isEmpty(macKey)) {
            // The "null" placeholder is persisted under m, so later getMac calls return "null"
            // from the store and no longer query the network interface.
            MacAddressStore.putEncodedString("m", "null");
            macKey = "null";
        }

        if (TextUtils.isEmpty(imeiKey)) {
            // The "-1" placeholder is persisted as well; getStoredI maps it back to empty, so it
            // only shows inside the key.
            MacAddressStore.putEncodedString("i", "-1");
            imeiKey = "-1";
        }
        // A key built from both placeholders starts with "-1_null", which isInvalidDeviceKey
        // rejects.
        return imeiKey + "_" + macKey + "_" + brandKey.replace(" ", "");
    }


    /**
     * 读取本地存储的i值，为-1时返回空字符串
     */
    public static String getStoredI(final Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "g(Context)", new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only the exact "-1" placeholder written by getDeviceKey is hidden; any other stored
        // value is returned as read.
        String storedI = MacAddressStore.getDecodedString("i", "");
        if ("-1".equals(storedI)) {
            return "";
        }
        return storedI;
    }

    /**
     * 获取设备Mac，先读取本地，为空再从网卡获取并存储
     */
    public static String getMac(final Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "h(Context)", new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A stored value wins, including the "null" placeholder that getDeviceKey may have
        // written.
        String mac = MacAddressStore.getDecodedString("m", "");//从本地读取
        if (TextUtils.isEmpty(mac)) {
            //本地为空则从网卡获取
            try {
                // An empty result, from a disallowed collection or no wlan0 address, is not
                // stored, so the next call tries again, subject to getMacAddress's own cache.
                mac = getMacAddress();
                if (!TextUtils.isEmpty(mac)) {
                    MacAddressStore.putEncodedString("m", mac);
                }
            } catch (Exception e) {
                // A SocketException from enumerating interfaces leaves mac as the empty value read
                // from the store.
                e.printStackTrace();
            }
        }
        return mac;
    }

    /**
     * 获取header使用的Mac，先读取本地，再取设备Mac，仍无效时从网卡获取
     */
    public static String getAiolosMHeader(final Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "i(Context)", new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Sources in order: the header's own stored value, then getMac, then the network interface
        // directly.
        String aiolosMAd = MacAddressStore.getDecodedString("aiolos_m_header", "");
        if (TextUtils.isEmpty(aiolosMAd)) {
            aiolosMAd = getMac(context);
        }
        // The "null" placeholder from getDeviceKey counts as invalid here, so the interface is
        // read directly instead of through the m store.
        if (TextUtils.isEmpty(aiolosMAd) || TextUtils.equals("null", aiolosMAd)) {
            //无效时从网卡获取
            try {
                aiolosMAd = getMacAddress();
                if (!TextUtils.isEmpty(aiolosMAd)) {
                    MacAddressStore.putEncodedString("aiolos_m_header", aiolosMAd);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A valid value is written back on every call, which copies the device MAC into the
            // header key on first use.
            MacAddressStore.putEncodedString("aiolos_m_header", aiolosMAd);
        }
        return aiolosMAd;
    }

    /**
     * 获取OAID，先读取本地留存，为空再从配置中获取并存储
     */
    public static String getOaid2(final Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "j(Context)", new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The store outranks AiolosConfig; once an oaid is persisted, later config values are
        // ignored unless setOaid replaces it.
        String oaid = MacAddressStore.getDecodedString("oaid", "");//从本地读取
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }
        oaid = AiolosConfig.getInstance().getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            MacAddressStore.putEncodedString("oaid", oaid);
        }
        return oaid;
    }


    /**
     * Same empty / "IS_ALREADY" / value scheme as androidIdCache.
     */
    private static String serialCache = "";

    /**
     * 获取序列号，安卓10及以上直接返回空字符串
     */
    public static String getSerial(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "k(Context)", new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (!AiolosConfig.getInstance().isAllowToCollectSerial()) {
            return "";
        }
        // On Android 10 (Q) and above the method returns empty without touching the cache.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }
        if (!TextUtils.isEmpty(serialCache)) {
            if (TextUtils.equals("IS_ALREADY", serialCache)) {
                return "";
            } else {
                return serialCache;
            }
        }
        LogUtil2.info("===getSerial===");
        try {
            // From Android 8 with READ_PHONE_STATE the serial goes through the Lancet proxy, which
            // adds foreground and persistence rules; below Android 8, or without the permission,
            // the Build.SERIAL field is read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PermissionUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {// 安卓8版本以上
                serialCache = DeviceInfo_lancet.com_ralbetec_jalnoren_AsmProxy_getSerial();
            } else {
                serialCache = Build.SERIAL;
            }
            // Build reports "unknown" when no serial is available, so that value is treated like
            // an empty one.
            if (!TextUtils.equals("unknown", serialCache) && !TextUtils.isEmpty(serialCache)) {
                return serialCache;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on an empty or "unknown" serial or on an exception; the sentinel stops further
        // lookups in this process.
        serialCache = "IS_ALREADY";
        return "";
    }

    /**
     * 获取序列号，先读取本地，为空再获取并存储
     */
    public static String getSerialId(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "l(Context)", new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String serialId = MacAddressStore.getDecodedString("serial_id", "");//从本地读取
        // getSerial returns empty on Android 10 and above, so there only a previously stored
        // serial_id can be returned.
        if (TextUtils.isEmpty(serialId)) {
            //本地为空则重新获取
            try {
                serialId = getSerial(context);
                if (!TextUtils.isEmpty(serialId)) {
                    MacAddressStore.putEncodedString("serial_id", serialId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return serialId;
    }

    /**
     * 获取Vaid，先读取本地留存，为空再从配置中获取并存储
     */
    public static String getVaid2(final Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "m(Context)", new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Same store-first order as getOaid2, with setVaid as the way to replace a persisted
        // value.
        String vaid = MacAddressStore.getDecodedString("vaid", "");//从本地读取
        if (!TextUtils.isEmpty(vaid)) {
            return vaid;
        }
        vaid = AiolosConfig.getInstance().getVaid();
        if (!TextUtils.isEmpty(vaid)) {
            MacAddressStore.putEncodedString("vaid", vaid);
        }
        return vaid;
    }

    /**
     * 判断device字段是否无效
     */
    public static boolean isInvalidDeviceKey(String deviceKey) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{deviceKey}, null, changeQuickRedirect, true,
                "a(String)", new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Null or empty counts as invalid; otherwise only the double-placeholder prefix is, so
        // "123_null_..." or "-1_AA:BB:..." still pass.
        if (TextUtils.isEmpty(deviceKey)) {
            return true;
        }
        // 默认规则为：-1_null
        return deviceKey.startsWith("-1_null");
    }

    /**
     * Same empty / "IS_ALREADY" / value scheme as androidIdCache, filled from the wlan0 interface.
     */
    private static String macCache = "";

    /**
     * 获取mac地址
     */
    public static String getMacAddress() throws SocketException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "f()",
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Checked before the cache, so turning collection off hides a cached address too.
        if (!AiolosConfig.getInstance().isAllowToCollectMac()) {
            return "";
        }
        if (!TextUtils.isEmpty(macCache)) {
            if (TextUtils.equals("IS_ALREADY", macCache)) {
                return "";
            } else {
                return macCache;
            }
        }
        LogUtil2.info("===getMacAddress===");
        // getNetworkInterfaces may throw SocketException, which reaches the caller with macCache
        // left unchanged, so a later call scans again.
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        while (interfaces.hasMoreElements()) {
            NetworkInterface nif = interfaces.nextElement();
            // Only the interface named wlan0 is read, through the Lancet proxy, which may hand
            // back a cached or null address.
            if ("wlan0".equals(nif.getName())) {
                byte[] macBytes = DeviceInfo_lancet.com_ralbetec_jalnoren_AsmProxy_getHardwareAddress(nif);
                // A null or empty address moves on to the next interface without setting the
                // cache.
                if (macBytes == null || macBytes.length == 0) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon; %02X prints a
                    // negative byte as its unsigned value, e.g. (byte) 0xAB gives "AB:", and six
                    // bytes give 17 characters once the trailing colon is cut.
                    sb.append(String.format("%02X:", b));
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                macCache = sb.toString();
            }
        }
        if (!TextUtils.isEmpty(macCache)) {
            if (TextUtils.equals("IS_ALREADY", macCache)) {
                return "";
            } else {
                return macCache;
            }
        }
        // No wlan0 address was found; the sentinel stops further scans in this process.
        macCache = "IS_ALREADY";
        return "";
    }

    public static void clearAiolosMHeader() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "a()", new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Only a stored "IS_ALREADY" is cleared, since getAiolosMHeader would otherwise return it
        // as a valid value; any real address is kept.
        String aiolosMAd = MacAddressStore.getDecodedString("aiolos_m_header", "");
        if (TextUtils.equals("IS_ALREADY", aiolosMAd)) {
            MacAddressStore.putEncodedString("aiolos_m_header", "");
        }
    }

    /**
     * 设备号生成前的准备：判断设备key（i值_Mac地址_品牌机型）是否可读，结果存入AiolosConfig.deviceKeyReadable
     */
    public static void prepare() {
        // This method has no PatchProxy hook; without an application context the key is treated as
        // unreadable.
        Context context = AiolosCore.getInstance().getApplication();
        if (context == null) {
            AiolosConfig.deviceKeyReadable = false;
            return;
        }
        // getDeviceKey has side effects here: it persists the "null" and "-1" placeholders when
        // the MAC or i value is missing.
        AiolosConfig.deviceKeyReadable = !isInvalidDeviceKey(getDeviceKey(context));
    }

    /**
     * 获取brand名称和机型
     */
    public static String getBrandModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "b()",
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        //手机品牌Brand
        String brand = Build.BRAND;
        //手机机型model
        String model = Build.MODEL;
        return brand + "_" + model;
    }

    /**
     * 获取Android可用内存
     */
    public static float getAvailableMemory() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "d()",
                new Class[0], Float.TYPE);
        if (result.isSupported) {
            return (Float) result.result;
        }
        float maxMemory = (float) Runtime.getRuntime().maxMemory();//获取Android VM内存上限
        float totalMemory = (float) Runtime.getRuntime().totalMemory();//获取Android已经从系统申请的内存空间
        float freeMemory = (float) Runtime.getRuntime().freeMemory();//空闲内存空间
        // Memory the VM can still use in bytes: the part not yet claimed from the system (max
        // minus total) plus the free part of what is claimed; e.g. max 512 MB, total 100 MB and
        // free 20 MB give 432 MB.
        float FreeMemory = maxMemory - totalMemory + freeMemory;
        if (AiolosConfig.logEnabled) {
            // The log divides by 1024 * 1024 to show megabytes; the returned value stays in bytes.
            LogUtil2.info("【内存信息】:maxMemory " + maxMemory / (1024 * 1024) + " totalMemory " + totalMemory / (1024 * 1024) + " freeMemory " + freeMemory / (1024 * 1024) + " FreeMemory " + FreeMemory / (1024 * 1024));
        }
        return FreeMemory;
    }


    /**
     * 是否为大屏设备
     */
    private static boolean isLargeScreen(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "n(Context)", new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Masks the size bits of screenLayout; the size constants rise with size, so both LARGE
        // and XLARGE pass.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    /**
     * 用于设置Vaid
     */
    public static void setVaid(Context context, String vaid) {
        if (PatchProxy.proxy(new Object[]{context, vaid}, null, changeQuickRedirect, true, "c(Context,String)",
                new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same rule as setAaid: an empty vaid leaves the stored value untouched.
        if (TextUtils.isEmpty(vaid)) {
            LogUtil2.info("【device信息】setVaid vaid为空，不设置到本地");
            return;
        }
        MacAddressStore.putEncodedString("vaid", vaid);
    }


    /**
     * 获取屏幕尺寸类型
     */
    public static String getScreenSizeType(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "e(Context)", new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // "2" for large or extra-large screens, "1" for every other size, including an undefined
        // one.
        return isLargeScreen(context) ? "2" : "1";
    }

    /**
     * 获取设备当前系统语言区域
     */
    public static String getLocale() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "e()",
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Language and country joined by a hyphen, e.g. "en-US"; a locale without a country gives
        // "en-".
        return Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
    }

    /**
     * 生成去掉横线的随机UUID
     */
    public static String getRandomUuid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "g()",
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Removing the four hyphens from the 36-character UUID string leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }


    /**
     * 初始化真实屏幕长宽
     */
    public static void cacheScreenSize(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "a(Context)",
                new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // getRealMetrics includes system decoration such as the navigation bar, unlike getMetrics.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        int h = dm.heightPixels;
        int w = dm.widthPixels;
        // Sides are stored as strings regardless of rotation: 1080x2400 or 2400x1080 both give
        // long side "2400" and short side "1080".
        AiolosConfig.screenLongSide = "" + Math.max(w, h);
        AiolosConfig.screenShortSide = "" + Math.min(w, h);
    }

    /**
     * 设置AppSetId
     */
    public static void setAppSetId(String appSetId) {
        if (PatchProxy.proxy(new Object[]{appSetId}, null, changeQuickRedirect, true, "b(String)",
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same rule as setAaid: an empty id leaves the stored value untouched.
        if (TextUtils.isEmpty(appSetId)) {
            LogUtil2.info("【device信息】setAppSetId appSetId为空，不设置到本地");
            return;
        }
        MacAddressStore.putEncodedString("app_set_id", appSetId);
    }

    public static String getAndroidIdFromSettings(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "c(Context)", new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        LogUtil2.info("===getAndroidId===");
        try {
            // The read goes through the Lancet proxy, which may return a cached or persisted value
            // instead of asking Settings.
            String androidID = DeviceInfo_lancet.com_ralbetec_jalnoren_AsmProxy_getSystemString(context.getContentResolver(), Settings.System.ANDROID_ID);
            if (!TextUtils.isEmpty(androidID)) {
                return androidID;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty or failed reads give an empty string, so callers never get null from this body.
        return "";
    }

    /**
     * 获取AAID，先读取本地留存，为空再从配置中获取并存储
     */
    public static String getAaid2(final Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "b(Context)", new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Same store-first order as getOaid2, with setAaid as the way to replace a persisted
        // value.
        String aaid = MacAddressStore.getDecodedString("aaid", "");//从本地读取
        if (!TextUtils.isEmpty(aaid)) {
            return aaid;
        }
        aaid = AiolosConfig.getInstance().getAaid();
        if (!TextUtils.isEmpty(aaid)) {
            MacAddressStore.putEncodedString("aaid", aaid);
        }
        return aaid;
    }
}
