/*
 * Reads values from the application's manifest meta-data and caches them by name. loadMetaData
 * checks a ConcurrentHashMap first, then re-checks and fills it under a lock, so each name is
 * fetched from PackageManager at most once after a non-null result. getMeta does the actual
 * PackageManager lookup.
 */
package com.ralbetec.android.sign.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.videoplayer.core.common.L;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <br/> description :读取资源配置工具
 */
public class GetMetadataUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all callers; only non-null values are stored, because ConcurrentHashMap rejects
     * null.
     */
    private static final Map<String, Object> META_DATA_CACHE = new ConcurrentHashMap<>();

    /**
     * <br/> description :加载AndroidManifest.xml里面<application>内的manifest
     * <br/> param:key为manifest的android:name
     * <br/> return value为manifest的android:value值
     */
    public static Object loadMetaData(final Context context, String name) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, name}, null, changeQuickRedirect, true,
                "loadMetaData(Context,String)", new Class[]{Context.class, String.class}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        Object val = META_DATA_CACHE.get(name);
        // Lock-free fast path for names already cached.
        if (val != null)
            return val;

        synchronized (META_DATA_CACHE) {
            // Second lookup inside the lock so two threads that both missed do not both query
            // PackageManager.
            val = META_DATA_CACHE.get(name);
            if (null == val) {
                // A null result (name absent from the bundle) is logged and not cached, so the
                // lookup repeats on every call.
                val = getMeta(context, name);
                if (val != null) {
                    META_DATA_CACHE.put(name, val);
                } else {
                    L.e("signature", "ProjectHelper ************** can not find value for " + name);
                }
            }
        }
        return val;
    }

    public static Object getMeta(final Context context, String name) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, name}, null, changeQuickRedirect, true,
                "getMeta(Context,String)", new Class[]{Context.class, String.class}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        Object val = null;
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            if (bundle != null) {
                // Bundle.get returns the value in the type the manifest declared, for example
                // Integer for a plain number, so callers receive an Object.
                val = bundle.get(name);
                return val;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the app has no meta-data bundle or the lookup threw; this empty string is
        // non-null and so gets cached by loadMetaData.
        return "";
    }
}
