/*
 * Static helpers that read, write and remove typed key-value pairs in a persistent preference
 * store obtained from PersistManager. Most methods use the default store named by CONFIG. The
 * overloads that take a name use a separately named store. No store instance is kept: every call
 * fetches the store again and passes the key, default or value through unchanged.
 */
package com.ralbetec.jalnoren.pc.core.utils;

import com.ralbetec.jalnoren.base.interfaces.ISharePreference;
import com.ralbetec.jalnoren.base.proxy.PersistManager;

import java.util.Map;

public class SpUtil {
    /**
     * Name of the default store, used by every method that has no name parameter, through getSp().
     */
    public static final String CONFIG = "Cocos2dxPrefsFile";
    public static boolean getBoolean(String key, boolean val) {
        return getSp().getBoolean(key, val);
    }

    public static float getFloat(String key, float val) {
        return getSp().getFloat(key, val);
    }

    public static int getInt(String key, int val) {
        return getSp().getInt(key, val);
    }

    public static long getLong(String key, long val) {
        return getSp().getLong(key, val);
    }

    /**
     * Runs anew for every read and write, so nothing in this class caches the store; the true flag
     * goes to PersistManager as is.
     */
    private static ISharePreference getSp() {
        return PersistManager.createSharePreference(CONFIG , true);
    }
    /**
     * Looks up the named store with getSharePreference, whereas the default store comes from
     * createSharePreference.
     */
    private static ISharePreference getSp(String name) {
        return PersistManager.getSharePreference(name);
    }

    public static String getString(String key, String val) {
        return getSp().getString(key, val);
    }


    /**
     * 新建指定文件名 sp
     */
    public static String getString(String name,String key, String val) {
        return getSp(name).getString(key, val);
    }


    /**
     * isMulti is passed through untouched; what it changes is decided by the store implementation.
     */
    public static String getString(String key, String val, boolean isMulti) {
        return getSp().getString(key, val, isMulti);
    }

    public static boolean isContain(String key) {
        return getSp().contains(key);
    }

    public static void putBoolean(String key, Boolean val) {
        getSp().putBoolean(key, val);
    }

    public static void putFloat(String key, float value) {
        getSp().putFloat(key, value);
    }

    public static void putInt(String key, int value) {
        getSp().putInt(key, value);
    }

    public static void putLong(String key, long value) {
        getSp().putLong(key, value);
    }

    public static void putString(String key, String value) {
        getSp().putString(key, value);
    }

    /**
     * 新建指定文件名 sp
     */
    public static void putString(String name,String key, String value) {
        getSp(name).putString(key, value);

    }

    public static void putString(String key, String value, boolean isMulti) {
        getSp().putString(key, value, isMulti);
    }

    public static void remove(String key) {
        getSp().remove(key);
    }

    /**
     * Removes the keys one at a time, in argument order; a call with no arguments does nothing.
     */
    public static void removeKeys(String... keys) {
        for (String key : keys) {
            remove(key);
        }
    }

    /**
     * 存储StringMap 对象
     */
    public static void putStringMap(Map<String, String> stringMap) {
        // A null or empty map writes nothing; otherwise each entry is stored by its own putString,
        // with a fresh getSp() call for every entry.
        if (stringMap == null || stringMap.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : stringMap.entrySet()) {
            getSp().putString(entry.getKey(), entry.getValue());
        }
    }


}
