/*
 * Wraps one key-value storage, created once in a static initializer under a fixed name, with
 * static getters and setters that skip the storage call and fall back to the default when the key
 * is empty or the context is null. Methods ending in 2 that take no Context fetch the Application
 * from AiolosCore and hand off to the matching 3 methods, so AiolosCore must already hold an
 * application before they are called. String values pass through PrefixXorCodec on both write and
 * read; ints, longs and booleans go straight to the storage.
 */
package com.jalnoren.aiolos.util;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.aiolos.storage.PersistentFactory;
import com.jalnoren.aiolos.facade.AiolosCore;
import com.jalnoren.aiolos.interfaces.IAiolosLocalPersistent;


/**
 * All methods share one storage named "jalnoren_aiolos". Strings are encoded with PrefixXorCodec;
 * ints, longs and booleans are stored unencoded.
 */
public class PersistentStore {
    //统一的kvStorage管理类
    private static IAiolosLocalPersistent storage;

    static {
        // Runs once when the class first loads, so every method works on this one instance.
        storage = new PersistentFactory().createPersistent("jalnoren_aiolos");
    }

    private static IAiolosLocalPersistent getStorage() {
        return storage;
    }

    public static void putString2(String key, String value) {
        // An empty value is dropped rather than stored, so writing an empty string leaves any
        // earlier value under the key in place.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        putString3(AiolosCore.getInstance().getApplication(), key, value);
    }

    /**
     * Unlike the other methods, the key is not checked here and the call goes straight to the
     * storage.
     */
    public static void remove2(String key) {
        getStorage().remove(key);
    }


    public static String getString2(String key, String defValue) {

        if (TextUtils.isEmpty(key)) {
            return defValue;
        }

        return getString3(AiolosCore.getInstance().getApplication(), key, defValue);
    }

    public static void putString3(Context context, String key, String value) {

        if (context == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }

        String cryptoxor = PrefixXorCodec.encode(value);

        getStorage().putString(key, cryptoxor);
    }

    public static String getString3(Context context, String key, String defValue) {

        if (context == null || TextUtils.isEmpty(key)) {
            return defValue;
        }

        // When the key is absent the storage hands back defValue, and that value still goes
        // through decode below, so callers receive the decoded form of defValue in that case.
        String encoded = getStorage().getString(key, defValue);
        return PrefixXorCodec.decode(encoded);
    }

    public static int getInt2(Context context, String key, int defValue) {
        if (context == null || TextUtils.isEmpty(key)) {
            return defValue;
        }
        return getStorage().getInt(key, defValue);
    }

    /**
     * The context is only tested for null here; the value itself is written to the shared storage.
     */
    public static void putInt2(Context context, String key, int value) {
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }
        getStorage().putInt(key, value);
    }

    public static long getLong2(String key, long defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        return getLong3(AiolosCore.getInstance().getApplication(), key, defaultValue);
    }

    public static void putLong2(String key, long value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        putLong3(AiolosCore.getInstance().getApplication(), key, value);
    }

    public static long getLong3(Context context, String key, long defaultValue) {
        if (context == null || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        return getStorage().getLong(key, defaultValue);
    }

    public static void putLong3(Context context, String key, long value) {
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }
        getStorage().putLong(key, value);
    }

    public static void putBoolean2(Context context, String key, Boolean value) {
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }
        getStorage().putBoolean(key, value);
    }

    public static boolean getBoolean2(Context context, String key, boolean defValue) {

        if (context == null || TextUtils.isEmpty(key)) {
            return defValue;
        }

        return getStorage().getBoolean(key, defValue);
    }
}
