/*
 * Resolves app-wide identifiers (app version, project ID, business product ID, channel ID and
 * code, token type) and the business secret and XXTEA keys. Each value is read lazily from the
 * application manifest meta-data, under a key name taken from a string resource, and kept in a
 * static field. Each public method first offers its call to the Robust PatchProxy and returns the
 * proxy's result whenever it reports isSupported. The per-product overloads prefer data saved
 * through NestedProductInfo for that product key and otherwise fall back to the global values.
 * Setters overwrite the static caches directly, so a value set before the first read suppresses
 * the manifest lookup.
 */
package com.ralbetec.jalnoren.network.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.base.BaseBB;
import com.ralbetec.android.base.module.ISignature;
import com.ralbetec.jalnoren.videoplayer.core.common.L;
import com.ralbetec.android.network.R;
import com.ralbetec.jalnoren.network.bean.NestedProductInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProjectHelper {
    /**
     * Passed to every PatchProxy.proxy call; the shown code never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * For the int ID fields, 0 doubles as "not loaded yet", so a stored 0 makes the next getter
     * call read the manifest again.
     */
    private static int sBusinessProductID;
    private static String sBusinessSecretKey = "";
    private static String sBusinessXxteaKey = "";
    private static String sChCode = "";
    private static int sChID;
    private static int sProductID;
    private static int sProjectID;
    /**
     * -1 marks the token type as not yet loaded; any negative value set later triggers a reload on
     * the next read.
     */
    private static int sTokenType = -1;

    /**
     * Returns the installed package's versionCode, or 0 when the package lookup throws
     * NameNotFoundException or yields no info.
     */
    public static int getCurrentVersion() {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[0], null, changeQuickRedirect, true, "getCurrentVersion()", new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int code = 0;
        try {
            PackageInfo verinfo = BBModuleManager.getContext().getPackageManager().getPackageInfo(BBModuleManager.getContext().getPackageName(), 0);
            if (verinfo != null) {
                code = verinfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Returns null when the package manager gives no PackageInfo, and an empty string when the
     * lookup throws.
     */
    public static String getCurrentVersionName() {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[0], null, changeQuickRedirect, true, "getCurrentVersionName()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String versionName = "";
        try {
            PackageInfo verinfo = BBModuleManager.getContext().getPackageManager().getPackageInfo(BBModuleManager.getContext().getPackageName(), 0);
            if (verinfo == null) {
                return null;
            }
            versionName = verinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * The manifest value goes through String.valueOf before parsing, so a missing key becomes the
     * text "null", fails parseInt and leaves the ID at 0. A numeric meta-data entry such as 1024
     * parses to 1024, is cached, and is returned widened to long.
     */
    public static long getProjectID() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getProjectID()", new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        if (sProjectID == 0) {
            String projectIDName = BBModuleManager.getContext().getString(R.string.base_project_id);
            Object projectId = loadMetaData(BBModuleManager.getContext(), projectIDName);
            try {
                sProjectID = Integer.parseInt(String.valueOf(projectId));
            } catch (NumberFormatException e) {
                sProjectID = 0;
            }
        }
        return (long) sProjectID;
    }

    /**
     * Setting 0 does not pin the value; the next getProjectID call treats 0 as unset and reads the
     * manifest.
     */
    public static void setProjectID(int projectID) {
        sProjectID = projectID;
    }

    public static long getBusinessProductID() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getBusinessProductID()", new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        // Same lazy pattern as getProjectID, keyed by the business_product_id resource name.
        if (sBusinessProductID == 0) {
            String productIDName = BBModuleManager.getContext().getString(R.string.business_product_id);
            Object businessProductId = loadMetaData(BBModuleManager.getContext(), productIDName);
            try {
                sBusinessProductID = Integer.parseInt(String.valueOf(businessProductId));
            } catch (NumberFormatException e) {
                sBusinessProductID = 0;
            }
        }
        return (long) sBusinessProductID;
    }

    public static void setBusinessProductID(int businessProductID) {
        sBusinessProductID = businessProductID;
    }

    public static int getChID() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getChID()", new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Loaded only while the cache is 0; an unparsable or absent manifest value keeps it 0, so
        // the lookup repeats on later calls.
        if (sChID == 0) {
            String chIDName = BBModuleManager.getContext().getString(R.string.ch_id);
            Object chId = loadMetaData(BBModuleManager.getContext(), chIDName);
            try {
                sChID = Integer.parseInt(String.valueOf(chId));
            } catch (NumberFormatException e) {
                sChID = 0;
            }
        }
        return sChID;
    }

    public static void setChID(int chID) {
        sChID = chID;
    }

    public static String getChCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getChCode()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A missing key is stored as the non-empty text "null", so the manifest is not consulted
        // again until setChCode clears the field.
        if (TextUtils.isEmpty(sChCode)) {
            String chCodeName = BBModuleManager.getContext().getString(R.string.ch_code);
            sChCode = String.valueOf(loadMetaData(BBModuleManager.getContext(), chCodeName));
        }
        // Both the "null" text and an empty value map to the default channel code "Official".
        return ("null".equals(sChCode) || TextUtils.isEmpty(sChCode)) ? "Official" : sChCode;
    }

    public static void setChCode(String chCode) {
        sChCode = chCode;
    }

    /**
     * Unlike the ID getters, any result here, including the fallback 0, is stored, so the manifest
     * is read at most once until a negative value is set.
     */
    public static int getTokenType() {
        int i = 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getTokenType()", new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (sTokenType < 0) {
            String tokenTypeName = BBModuleManager.getContext().getString(R.string.token_type);
            Object tokenType = loadMetaData(BBModuleManager.getContext(), tokenTypeName);
            try {
                i = Integer.parseInt(String.valueOf(tokenType));
            } catch (NumberFormatException e) {
                // an unparsable value falls back to token type 0
            }
            // i starts at 0, so the cache becomes 0 when parsing fails.
            sTokenType = i;
        }
        return sTokenType;
    }

    public static void setTokenType(int type) {
        sTokenType = type;
    }

    /**
     * When a signature module is registered it is asked on every call, and only a non-empty key
     * replaces the cached one. A previously cached key therefore survives an empty answer.
     */
    public static String getBusinessSecretKey() {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[0], null, changeQuickRedirect, true, "getBusinessSecretKey()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        ISignature signature = BaseBB.getSignature();
        if (signature != null) {
            String sk = signature.getSecretKey(BBModuleManager.getContext());
            if (!TextUtils.isEmpty(sk)) {
                sBusinessSecretKey = sk;
            }
        } else if (TextUtils.isEmpty(sBusinessSecretKey)) {
            String secretKeyName = BBModuleManager.getContext().getString(R.string.business_secret_key);
            sBusinessSecretKey = String.valueOf(loadMetaData(BBModuleManager.getContext(), secretKeyName));
        }
        // The "null" text from a missing manifest key and an empty key are both returned as an
        // empty string, never as null.
        return ("null".equals(sBusinessSecretKey) || TextUtils.isEmpty(sBusinessSecretKey)) ? "" : sBusinessSecretKey;
    }

    public static void setBusinessSecretKey(String secretKey) {
        sBusinessSecretKey = secretKey;
    }

    public static String getBusinessXxteaKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getBusinessXxteaKey()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Mirrors getBusinessSecretKey: the signature module wins when present, and the manifest
        // is the fallback when it is absent.
        ISignature signature = BaseBB.getSignature();
        if (signature != null) {
            String key = signature.getXXTeaKey(BBModuleManager.getContext());
            if (!TextUtils.isEmpty(key)) {
                sBusinessXxteaKey = key;
            }
        } else if (TextUtils.isEmpty(sBusinessXxteaKey)) {
            String xxteaKeyName = BBModuleManager.getContext().getString(R.string.business_xxtea_key);
            sBusinessXxteaKey = String.valueOf(loadMetaData(BBModuleManager.getContext(), xxteaKeyName));
        }
        return ("null".equals(sBusinessXxteaKey) || TextUtils.isEmpty(sBusinessXxteaKey)) ? "" : sBusinessXxteaKey;
    }

    public static void setBusinessXxteaKey(String xxteaKey) {
        sBusinessXxteaKey = xxteaKey;
    }

    /**
     * A product counts as nested when NestedProductInfo.Helper.obtain returns an object whose
     * isNotNull reports true.
     */
    public static boolean isNestedProduct(String productKey) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{productKey}, null, changeQuickRedirect, true, "isNestedProduct(String)", new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return NestedProductInfo.Helper.obtain(productKey).isNotNull();
    }

    /**
     * Checks the single static nested-product record saved through setNestedProductV2, not a
     * per-key entry.
     */
    public static boolean isNestedProductV2() {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[0], null, changeQuickRedirect, true, "isNestedProductV2()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return NestedProductInfo.StaticHelper.isNotNull();
    }

    /**
     * Stores a per-key record that the String-keyed getters below look up through Helper.obtain.
     */
    public static void setNestedProduct(NestedProductInfo info) {
        if (!PatchProxy
                .proxy(new Object[]{info}, null, changeQuickRedirect, true, "setNestedProduct(NestedProductInfo)", new Class[]{NestedProductInfo.class}, Void.TYPE).isSupported) {
            NestedProductInfo.Helper.save(info);
        }
    }

    /**
     * Saves one set of product key, business key, XXTEA key and channel code into the static
     * record that isNestedProductV2 checks.
     */
    public static void setNestedProductV2(String productKey, String businessKey, String businessXXTeaKey, String bbchCode) {
        if (!PatchProxy
                .proxy(new Object[]{productKey, businessKey, businessXXTeaKey, bbchCode}, null, changeQuickRedirect, true, "setNestedProductV2(String,String,String,String)", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            NestedProductInfo.StaticHelper.save(productKey, businessKey, businessXXTeaKey, bbchCode);
        }
    }

    /**
     * Obtains the nested record twice, once inside isNestedProduct and once here. A product
     * without a nested record gets the global key, including the signature-module logic.
     */
    public static String getBusinessSecretKey(String productKey) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{productKey}, null, changeQuickRedirect, true, "getBusinessSecretKey(String)", new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (isNestedProduct(productKey)) {
            return NestedProductInfo.Helper.obtain(productKey).getSecretKey();
        }
        return getBusinessSecretKey();
    }

    public static String getBusinessXxteaKey(String productKey) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{productKey}, null, changeQuickRedirect, true, "getBusinessXxteaKey(String)", new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Nested products take their XXTEA key from the saved record; others fall back to the
        // global key.
        if (isNestedProduct(productKey)) {
            return NestedProductInfo.Helper.obtain(productKey).getxXteaKey();
        }
        return getBusinessXxteaKey();
    }

    /**
     * Returns the ID as a String; the fallback is the global long ID converted with
     * String.valueOf, for example "0" when none is configured.
     */
    public static String getProjectID(String productKey) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{productKey}, null, changeQuickRedirect, true, "getProjectID(String)", new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (isNestedProduct(productKey)) {
            return NestedProductInfo.Helper.obtain(productKey).getProjectID();
        }
        return String.valueOf(getProjectID());
    }

    public static String getChCode(String productKey) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{productKey}, null, changeQuickRedirect, true, "getChCode(String)", new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Nested products report their saved channel code; others get the global code, which
        // defaults to "Official".
        if (isNestedProduct(productKey)) {
            return NestedProductInfo.Helper.obtain(productKey).getChCode();
        }
        return getChCode();
    }

    public static String getChID(String productKey) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{productKey}, null, changeQuickRedirect, true, "getChID(String)", new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The fallback converts the global int channel ID, so an unconfigured ID comes back as
        // "0".
        if (isNestedProduct(productKey)) {
            return NestedProductInfo.Helper.obtain(productKey).getChID();
        }
        return String.valueOf(getChID());
    }

    /**
     * Holds only non-null meta-data values, keyed by the meta-data name; entries are never
     * removed.
     */
    private static final Map<String, Object> META_DATA_CACHE = new ConcurrentHashMap();

    /**
     * The first get runs without the lock for the common cached case. The second get inside the
     * synchronized block stops two threads from both reading the package manager for the same key.
     */
    public static Object loadMetaData(Context context, String key) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{context, key}, null, changeQuickRedirect, true, "loadMetaData(Context,String)", new Class[]{Context.class, String.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        Object value = META_DATA_CACHE.get(key);
        if (value != null) {
            return value;
        }
        // re-check under the lock so the manifest is read only once per key
        synchronized (META_DATA_CACHE) {
            Object value2 = META_DATA_CACHE.get(key);
            if (value2 == null) {
                // getMeta returns an empty string when it cannot read the bundle, so that empty
                // value is cached. A key missing from an existing bundle yields null, which is
                // logged and not cached, so it is looked up again on the next call.
                value2 = getMeta(context, key);
                if (value2 != null) {
                    META_DATA_CACHE.put(key, value2);
                } else {
                    L.e("bbnetwork", "ProjectHelper ************** can not find value for " + key);
                }
            }
            return value2;
        }
    }

    /**
     * Reads the application's meta-data Bundle with GET_META_DATA and returns the raw stored
     * object, whose type depends on how the manifest declares the value.
     */
    private static Object getMeta(Context context, String key) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{context, key}, null, changeQuickRedirect, true, "getMeta(Context,String)", new Class[]{Context.class, String.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            if (bundle != null) {
                return bundle.get(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the bundle is absent or the lookup threw; callers get a non-null empty
        // string rather than null.
        return "";
    }

    /**
     * Accepts only the standard Base64 alphabet, followed by at most two '=' padding characters at
     * the very end.
     */
    private static final String BASE64_REGEX = "^[A-Za-z0-9+/]*={0,2}$";

    /**
     * Combines a length check with the regex: "abcd" and "ab==" pass; "abc" fails the length
     * check, and "a=b=" fails the regex because padding appears mid-string.
     */
    public static boolean isBase64(String str) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{str}, null, changeQuickRedirect, true, "isBase64(String)", new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Empty or null input returns false, as does any length not divisible by 4, before the
        // regex runs.
        if (TextUtils.isEmpty(str) || str.length() % 4 != 0) {
            return false;
        }
        return str.matches(BASE64_REGEX);
    }
}
